/*
 * Signs the user in and stores a subscription id and a customer id before each test; Billing and
 * preferences are reset afterwards. pay() records a payment and runs MSApiAdapter's subscription
 * update until the paid flag is true. One test opens a paid episode from MediaDetailsActivity,
 * checks its stream path and title, lets it play past 3 seconds and checks the position saved to
 * Firestore on pause. Others send an unpaid user to the plans and a paid user without access to
 * ErrorActivity with ERROR_4003, and check that forward during the next-episode countdown moves on
 * exactly once.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ms.MSApiAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.player.MegaGOMDSPlayer;
import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private final MegaGOMobileApplication app = (MegaGOMobileApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = MegaGOPreferences.getInstance(app).getPreferences();

    @Before
    public void signIn() throws Exception {
        Screens.signInAna(app);
        // These ids line up with the calls below: pay uses the same subscription id and
        // grantAccess the same customer id.
        MegaGOPreferences.getInstance(app).storePrefData("prefActiveSubscriptionIdpId", Screens.ANA);
        MegaGOPreferences.getInstance(app).storePrefData("prefActiveCostumerIdIdp", "cus_7Q2mX9");
    }

    @After
    public void nobodyPaid() {
        Billing.reset();
        preferences.edit().clear().commit();
    }

    /** Pays at the stand-in and lets the app's own subscription update store it. */
    private void pay() throws InterruptedException {
        Billing.pay(Screens.ANA);
        // The UserInfo holds only a sub equal to the paid subscription id; the update is
        // asynchronous, so the flag is polled.
        MSApiAdapter.updateSubscriptionOnPreferences(app, new Gson().fromJson("{\"sub\":\"" + Screens.ANA + "\"}", UserInfo.class));
        Screens.waitFor(() -> preferences.getBoolean("prefSubscriptionPaidOut", false));
    }

    private static long stored(String vodId) {
        return FirestoreAdapter.getInstance().getVod(vodId).getPositionInMilliseconds();
    }

    private ActivityController<PlayerActivity> play(VOD vod) {
        // The content to play is handed over through the application; the Intent carries only
        // videoType.
        app.setMediaContentToPlay(vod, "VOD");
        return Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("videoType", "VOD")).setup();
    }

    @Test
    public void aPaidUserPlaysTheTappedEpisodeAndItsPositionIsSavedOnPause() throws Exception {
        pay();
        // Access is granted on top of payment; the second test leaves it out to reach the error
        // screen.
        Billing.grantAccess("cus_7Q2mX9");
        MediaDetailsActivity details = Robolectric.buildActivity(MediaDetailsActivity.class,
                new Intent(app, MediaDetailsActivity.class).putExtra("id", "serie-el-faro")).setup().get();
        RecyclerView episodes = details.findViewById(R.id.rvMediaPlaylist);
        Screens.waitFor(() -> episodes.getAdapter() != null);
        // Row 1 is the second episode of the first season, whose id, media id and serie id the
        // Intent must carry.
        Screens.row(episodes, 1).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals("vod-el-faro-1-2", intent.getStringExtra("id"));
        assertEquals("65f1a0c2e4b0a1b2c3d4e512", intent.getStringExtra("mediaId"));
        assertEquals("serie-el-faro", intent.getStringExtra("serieId"));

        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // The player is created and prepared asynchronously, so the test waits for it to exist and
        // reach STATE_READY.
        Screens.waitFor(() -> app.getPlayer() != null && app.getPlayer().msPlayer.getPlaybackState() == Player.STATE_READY);
        MegaGOMDSPlayer player = app.getPlayer();
        Uri stream = player.msPlayer.getCurrentMediaItem().localConfiguration.uri;
        assertEquals("/stream/65f1a0c2e4b0a1b2c3d4e512/index.m3u8", stream.getPath());
        assertEquals("El Faro | T1: 2 El náufrago", ((TextView) controller.get().findViewById(R.id.vod_txt_title)).getText().toString());
        // Letting playback pass 3000 ms gives the saved position a value that a stored zero could
        // not match.
        Screens.waitFor(() -> player.getCurrentPosition() > 3000);

        // Pausing saves the current position; the test polls until the stored value passes 3000.
        controller.pause();
        Screens.waitFor(() -> stored("vod-el-faro-1-2") > 3000);
        // The longs widen to the double overload, so stored and current positions may differ by at
        // most 1 ms.
        assertEquals(player.getCurrentPosition(), stored("vod-el-faro-1-2"), 1);
        controller.destroy();
    }

    @Test
    public void anUnpaidUserIsSentToThePlansAndAPaidOneWithoutAccessToTheError() throws Exception {
        VOD vod = new VOD();
        // Only pay and idMedia are set, which is enough for the player to check payment and
        // access.
        vod.pay = true;
        vod.idMedia = "65f1a0c2e4b0a1b2c3d4e512";
        PlayerActivity player = play(vod).get();
        assertEquals(PlanActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // An unpaid user is sent to the plans and the player finishes at once.
        assertTrue(player.isFinishing());

        pay();
        PlayerActivity denied = play(vod).get();
        // After paying, with no access granted, the player finishes asynchronously and opens
        // ErrorActivity with code ERROR_4003.
        Screens.waitFor(denied::isFinishing);
        Intent error = shadowOf(denied).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(Constantes.ERROR_4003, error.getIntExtra("code", 0));
    }

    /** Whether the app's player is ready with the stream of this media. */
    private boolean playing(String idMedia) {
        MegaGOMDSPlayer player = app.getPlayer();
        // Each step is null-checked because this is polled while the application's player may not
        // exist yet; the stream path must contain the media id.
        return player != null && player.msPlayer != null && player.msPlayer.getPlaybackState() == Player.STATE_READY
                && player.msPlayer.getCurrentMediaItem().localConfiguration.uri.getPath().contains(idMedia);
    }

    @Test
    public void forwardDuringTheNextEpisodeCountdownMovesOnOnce() throws Exception {
        VOD first = new VOD();
        first._id = "vod-cocina-1-1";
        StandIn.Answer<MediaContent> episode = new StandIn.Answer<>(app);
        // Loading the serie from its first episode returns that episode, which is cast to VOD and
        // played.
        OttApiAdapter.loadSerieInLinkedList(app, "serie-cocina-de-barrio", first, episode);
        ActivityController<PlayerActivity> controller = play((VOD) StandIn.await(episode).result);
        Screens.waitFor(() -> playing("65f1a0c2e4b0a1b2c3d4e611"));
        // Seeking to 3 seconds before the end brings up the next-episode countdown.
        app.getPlayer().seekTo(app.getPlayer().getDuration() - 3000);
        View countdown = controller.get().findViewById(R.id.clNextEpisodeAutomatic);
        Screens.waitFor(() -> countdown.getVisibility() == View.VISIBLE);

        // Pressing forward during the countdown must move to the next episode.
        app.getPlayer().getBtfFowardPlayer().performClick();
        Screens.waitFor(() -> playing("65f1a0c2e4b0a1b2c3d4e612"));
        // Moving the main looper 11 seconds ahead lets any move still pending from the countdown
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The test waits for the player to leave the next episode and then asserts that it is
        // still there, so a second move would fail the test.
        Screens.waitFor(() -> !playing("65f1a0c2e4b0a1b2c3d4e612"));
        assertTrue(playing("65f1a0c2e4b0a1b2c3d4e612"));
        controller.destroy();
    }
}
