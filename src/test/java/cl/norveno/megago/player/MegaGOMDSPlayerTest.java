/*
 * Builds MegaGOMDSPlayer inside a plain Robolectric activity and ConstraintLayout, then checks
 * what it derives from a MegaGOMDSPlayerConfig. That covers the stream URI and its query
 * parameters, muted buffering playback, the title, the skin picked for live content, error
 * delivery for an unknown id, and a seek issued before the player is ready. StandInServer is
 * started once for the class, and the ids used depend on the content it serves.
 */
package cl.norveno.megago.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MegaGOMDSPlayerTest {
    private static final String TRAILER = "65f1a0c2e4b0a1b2c3d4e500";
    private static final String LIVE = "65f1a0c2e4b0a1b2c3d4e801";

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and an
     * empty container for the player's views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ConstraintLayout container = new ConstraintLayout(activity);

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Fills each field a test inspects: the token becomes the access_token query parameter, mute
     * gives volume 0, and serieTitle is shown in vod_txt_title.
     */
    private MegaGOMDSPlayer player(String id, MegaGOMDSPlayerConfig.VideoTypes type) {
        MegaGOMDSPlayerConfig config = new MegaGOMDSPlayerConfig();
        config.id = id;
        config.type = type;
        config.accessToken = "t0k";
        config.mute = true;
        config.serieTitle = "El Faro | T1 E1";
        return new MegaGOMDSPlayer(activity, config, container);
    }

    @Test
    public void vodPlaysTheEmbedStreamMuted() {
        MegaGOMDSPlayer player = player(TRAILER, MegaGOMDSPlayerConfig.VideoTypes.VOD);

        // localConfiguration is the playback part of the current MediaItem; its URI is the stream
        // address the player was given.
        Uri stream = player.msPlayer.getCurrentMediaItem().localConfiguration.uri;
        assertEquals("/stream/" + TRAILER + "/index.m3u8", stream.getPath());
        // Only presence is required here; a missing parameter gives null, and calling isEmpty on
        // it fails the test as well.
        for (String key : new String[] {"uid", "sid", "pid"}) {
            assertFalse(stream.getQueryParameter(key).isEmpty());
        }
        assertEquals("t0k", stream.getQueryParameter("access_token"));
        assertEquals(stream.toString(), player.getCastUrl());
        // BUFFERING means preparation has started; nothing idles the looper in this test, so
        // loading has not completed.
        assertEquals(Player.STATE_BUFFERING, player.msPlayer.getPlaybackState());
        assertEquals(0f, player.msPlayer.getVolume(), 0f);
        assertEquals("El Faro | T1 E1", ((TextView) container.findViewById(R.id.vod_txt_title)).getText().toString());

        // releaseView must take out every view the player added to the container.
        player.releaseView();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void liveTakesTheLiveSkin() {
        MegaGOMDSPlayer player = player(LIVE, MegaGOMDSPlayerConfig.VideoTypes.LIVE);

        PlayerView live = container.findViewById(R.id.video_skin_live);
        assertSame(player.msPlayer, live.getPlayer());
        assertEquals(View.VISIBLE, live.getVisibility());
        // The VOD skin is present in the layout but left without a player.
        assertNull(((PlayerView) container.findViewById(R.id.video_skin_vod)).getPlayer());
        assertNotNull(player.getBtBack());
        assertSame(live.findViewById(R.id.btBackPlayer), player.getBtBack());
        assertSame(live.findViewById(R.id.btfFowardPlayer), player.getBtfFowardPlayer());
    }

    @Test
    public void unknownIdReachesOnErrorWithTheServersMessage() {
        MegaGOMDSPlayer player = player("65f1a0c2e4b0a1b2c3d4e999", MegaGOMDSPlayerConfig.VideoTypes.VOD);
        List<String> errors = new ArrayList<>();
        // A dynamic proxy implements the callback interface without spelling out each method; only
        // onError's first argument is kept.
        player.addPlayerCallback((MegaGOMDSPlayerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MegaGOMDSPlayerCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onError")) {
                        errors.add((String) args[0]);
                    }
                    return null;
                }));

        // Checked without idling the looper, so the message must already be in the list when
        // addPlayerCallback returns.
        assertEquals(List.of("Content not found"), errors);
        // After the failure, no ExoPlayer is kept and no controls are bound.
        assertNull(player.msPlayer);
        assertNull(player.getBtBack());
    }

    @Test
    public void seekBeforePrepareIsApplied() throws InterruptedException {
        MegaGOMDSPlayerConfig config = new MegaGOMDSPlayerConfig();
        config.id = TRAILER;
        // No type, token or mute is set, so this relies on the config's defaults.
        MegaGOMDSPlayer player = new MegaGOMDSPlayer(activity, config, container);

        // Issued before anything has loaded; the position must still read 12000 once the player is
        // ready.
        player.seekTo(12000);
        // Polls for up to 10 seconds. Each pass advances Robolectric's clock 10 ms, running the
        // main-looper messages that fall due, then sleeps so the loader threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (player.msPlayer.getPlaybackState() != Player.STATE_READY && System.currentTimeMillis() < end) {
            // ExoPlayer's loads run on their own threads; its messages come back on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }

        assertEquals(Player.STATE_READY, player.msPlayer.getPlaybackState());
        // 95000 ms is the duration the player reports for the TRAILER stream once ready.
        assertEquals(95000, player.getDuration());
        assertEquals(12000, player.getCurrentPosition());
        // Releases ExoPlayer so its playback thread does not outlive the test.
        player.releasePlayer();
    }
}
