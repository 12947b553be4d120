/*
 * Loads the home playlists for a signed-in user, builds a MediaContentItemRecyclerAdapter over one
 * playlist's content, binds a row into a fresh holder, clicks its card and reads the Intent that
 * the bare host Activity was asked to start. News items must open NewsActivity with a url extra.
 * Podcasts must open PodCastPlayerActivity, which is then launched and checked to be playing. VODs
 * open PlanActivity or PlayerActivity depending on the stored paid flag. The last test reuses one
 * holder across three items to check that nothing from an earlier bind remains. Preferences are
 * cleared after every test, so a paid flag set by one test never reaches another.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cl.norveno.megago.adapter.MediaContentItemRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;

/** Taps on the rows of the home's playlists (MediaContentItemRecyclerAdapter). */
@RunWith(RobolectricTestRunner.class)
public class ContentRowsTest {

    /**
     * The cast holds only when the Robolectric application is MegaGOMobileApplication; the VOD
     * test needs it to read getMediaContentToPlay.
     */
    private final MegaGOMobileApplication app = (MegaGOMobileApplication) RuntimeEnvironment.getApplication();
    /**
     * A plain Activity that has been set up hosts the adapters and receives their startActivity
     * calls, which its shadow records in order.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private List<PlayList> playLists;

    @Before
    public void playLists() throws Exception {
        // Sign-in happens before the load, so the playlists are fetched as the signed-in user.
        StandIn.signIn(app, "ana");
        // The answer collects the asynchronous result of loadPlayLists, and StandIn.await blocks
        // until it arrives, so every test starts with the list filled.
        StandIn.Answer<List<PlayList>> answer = new StandIn.Answer<>(app);
        OttApiAdapter.loadPlayLists(app, answer);
        playLists = StandIn.await(answer).result;
    }

    @After
    public void unpaid() {
        // Clearing every key drops both the sign-in data and prefSubscriptionPaidOut, which the
        // VOD test sets to true.
        MegaGOPreferences.getInstance(app).getPreferences().edit().clear().commit();
    }

    /** Binds the first item of the playlist of this type, taps it and returns what it started. */
    private Intent tapFirst(PlayList.TypeEnum type) {
        // Only the first playlist whose type matches is used; later playlists of the same type are
        // never bound.
        for (PlayList playList : playLists) {
            if (playList.getType() == type) {
                MediaContentItemRecyclerAdapter adapter = new MediaContentItemRecyclerAdapter(activity, playList.getContent(), type);
                // The FrameLayout serves only as the parent for inflation and view type 0 is
                // passed, so the holder is created the way the RecyclerView would create it.
                MediaContentItemRecyclerAdapter.MediaContentItemViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
                // Binding position 0 means the first item of the playlist is the one tapped.
                adapter.bindViewHolder(holder, 0);
                // The click goes to cvContent, the card the adapter wires its tap handler to.
                holder.itemView.findViewById(R.id.cvContent).performClick();
                // getNextStartedActivity removes and returns the oldest unread Intent, or null
                // when the tap started nothing.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // When no playlist has the asked type, this throws with the type as its message, so the
        // test fails instead of getting a null Intent.
        throw new AssertionError(type);
    }

    @Test
    public void aNewsItemOpensItsPage() {
        Intent news = tapFirst(PlayList.TypeEnum.NEWS);
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://mno.example/noticias/news-temporal", news.getStringExtra("url"));
    }

    @Test
    public void aPodcastItemOpensThePodcastPlayerWhichPlaysIt() throws Exception {
        Intent podcast = tapFirst(PlayList.TypeEnum.PODCAST);
        assertEquals(PodCastPlayerActivity.class.getName(), podcast.getComponent().getClassName());

        // The player is built from the captured Intent, so it receives exactly the extras the tap
        // produced.
        PodCastPlayerActivity player = Robolectric.buildActivity(PodCastPlayerActivity.class, podcast).setup().get();
        // The player view may be set up after setup() returns, so this polls until it exists.
        Screens.waitFor(() -> player.findViewById(R.id.video_skin_vod) != null);
        PlayerView skin = player.findViewById(R.id.video_skin_vod);
        // Only the path of the media item's URI is compared, so the host it is served from does
        // not matter.
        assertEquals("/stream/65f1a0c2e4b0a1b2c3d4e711/index.m3u8", skin.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());
        // playWhenReady being true shows that playback was started without any further tap.
        assertTrue(skin.getPlayer().getPlayWhenReady());
    }

    @Test
    public void aPaidVodPlaysForSubscribersOnlyElseOpensThePlans() {
        // No paid flag is stored at this point, because setup never sets one and @After clears it,
        // so the tap leads to the plans.
        Intent plans = tapFirst(PlayList.TypeEnum.VOD);
        assertEquals(PlanActivity.class.getName(), plans.getComponent().getClassName());

        // With the flag now true, a second tapFirst builds a new adapter over the same first VOD,
        // and the tap now goes to the player.
        MegaGOPreferences.getInstance(app).storePrefData("prefSubscriptionPaidOut", true);
        Intent player = tapFirst(PlayList.TypeEnum.VOD);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("vod-el-faro-2-1", player.getStringExtra("id"));
        // The tapped item is also handed over through the application; its id and idMedia must
        // match the id and mediaId extras.
        MediaContent toPlay = app.getMediaContentToPlay();
        assertEquals("vod-el-faro-2-1", toPlay.getId());
        assertEquals(toPlay.getIdMedia(), player.getStringExtra("mediaId"));
    }

    @Test
    public void aRecycledVodRowShowsItsNewItemAndNeverOpensThePreviousOne() {
        // The loop keeps the content of the last VOD playlist it meets, so if there are several
        // VOD playlists the last one is used.
        List<MediaContent> vods = null;
        for (PlayList playList : playLists) {
            vods = playList.getType() == PlayList.TypeEnum.VOD ? playList.getContent() : vods;
        }
        Gson gson = new Gson();
        // Item 1 is turned into a JSON tree so single fields can be removed before it is parsed
        // back into a MediaContent.
        JsonObject noImages = gson.toJsonTree(vods.get(1)).getAsJsonObject();
        noImages.remove("imagesMobile");
        // deepCopy keeps noImages untouched when serie is removed, so the three items are the full
        // item 0, item 1 without images, and item 1 without images and serie.
        JsonObject noSerie = noImages.deepCopy();
        noSerie.remove("serie");
        MediaContentItemRecyclerAdapter adapter = new MediaContentItemRecyclerAdapter(activity, List.of(vods.get(0),
                gson.fromJson(noImages, MediaContent.class), gson.fromJson(noSerie, MediaContent.class)), PlayList.TypeEnum.VOD);
        MediaContentItemRecyclerAdapter.MediaContentItemViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        // Binding item 0 first gives the holder a previous item's state before it is reused.
        adapter.bindViewHolder(holder, 0);

        // Rebinding to item 1, which has no images, must still replace the title with item 1's
        // own.
        adapter.bindViewHolder(holder, 1);
        assertEquals(vods.get(1).getTitle(), ((TextView) holder.itemView.findViewById(R.id.tvVODCWTitle)).getText().toString());
        // Item 2 has no serie; after it is bound, the tap must start nothing, in particular not
        // the item 0 or item 1 this holder showed before.
        adapter.bindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.cvContent).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
