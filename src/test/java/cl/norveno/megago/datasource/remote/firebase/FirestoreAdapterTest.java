/*
 * Exercises the FirestoreAdapter singleton directly. Profiles are looked up and created by the
 * user's sub. Playback positions are stored per VOD and read back through the continue-watching
 * listener, and favourites come back through the series listener. Both listeners follow the
 * subscriber and profile ids held in preferences. Writes and queries complete on the main looper,
 * so each step is followed by idle() before its results are read.
 */
package cl.norveno.megago.datasource.remote.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.model.user.Profile;
import cl.norveno.megago.model.user.ProfileSerie;

@RunWith(RobolectricTestRunner.class)
public class FirestoreAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FirestoreAdapter adapter = FirestoreAdapter.getInstance();

    /**
     * Stores the same id as subscriber and profile id; these are the ids the listeners follow.
     */
    private void signIn(String sub) {
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriberId", sub);
        MegaGOPreferences.getInstance(context).storePrefData("prefProfileId", sub);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstProfileIsCreatedWhenNoneExistsAndFoundAfter() {
        // Only sub is set; the created profile's id is taken from it, as the assert on created
        // shows.
        UserInfo userInfo = new Gson().fromJson("{\"sub\":\"sub-1\"}", UserInfo.class);
        List<List<Profile>> found = new ArrayList<>();
        List<Profile> created = new ArrayList<>();

        adapter.getProfiles(context, userInfo, found::add);
        idle();
        adapter.createFirstProfile(context, userInfo, "avatar-1", created::add);
        idle();
        adapter.getProfiles(context, userInfo, found::add);
        idle();

        // The lookup made before creation delivers an empty list rather than null.
        assertTrue(found.get(0).isEmpty());
        assertEquals("sub-1", created.get(0).getId());
        assertEquals("avatar-1", found.get(1).get(0).getIdAvatar());
    }

    @Test
    public void playerPositionInMillisecondsComesBackThroughGetCWAndGetVod() {
        signIn("sub-2");
        adapter.enableCWListener(context);
        // 90000 ms into a 1800000 ms episode, far from the end, so it is not yet viewed.
        adapter.setPosition(context, "serie-1", "vod-1", 90000, 1800000);
        List<VOD> cw = new ArrayList<>();
        adapter.getCW(context, (c, list) -> cw.addAll(list));
        idle();

        MediaContent vod = adapter.getVod("vod-1");
        assertEquals(90000, vod.getPositionInMilliseconds());
        assertFalse(vod.getIsViewed());
        assertEquals("vod-1", cw.get(0).getId());
        assertEquals("serie-1", cw.get(0).serieId);
        // getPosition is in seconds: 90000 ms reads back as 90.
        assertEquals(90f, cw.get(0).getPosition(), 0);

        // 1795000 of 1800000 ms leaves 5 s, which the next assert expects to count as viewed.
        adapter.setPosition(context, "serie-1", "vod-1", 1795000, 1800000);
        idle();
        assertTrue(adapter.getVod("vod-1").getIsViewed());
    }

    @Test
    public void favouriteShowsInGetProfileSerieAfterTheListenerFires() {
        signIn("sub-3");
        List<List<ProfileSerie>> delivered = new ArrayList<>();
        // Every delivery is recorded, so the last element is the current favourite list.
        adapter.enableSeriesListener(context, (c, list) -> delivered.add(list));
        SerieSeasons serie = new SerieSeasons();
        serie._id = "serie-9";

        adapter.setFavoriteSerie(context, serie, true, ok -> { });
        idle();
        assertTrue(adapter.getProfileSerie("serie-9").isFavorite());
        assertEquals("serie-9", delivered.get(delivered.size() - 1).get(0).getSerieId());

        adapter.setFavoriteSerie(context, serie, false, ok -> { });
        idle();
        assertFalse(adapter.getProfileSerie("serie-9").isFavorite());
        // Removing the favourite delivers an empty list, not an entry with the flag off.
        assertTrue(delivered.get(delivered.size() - 1).isEmpty());
    }

    @Test
    public void listenersWaitForTheProfileIdsAndFollowThem() {
        // With cleared preferences there are no ids, so enabled listeners must deliver nothing
        // yet.
        MegaGOPreferences.getInstance(context).getPreferences().edit().clear().commit();
        List<List<ProfileSerie>> delivered = new ArrayList<>();
        adapter.enableSeriesListener(context, (c, list) -> delivered.add(list));
        adapter.enableCWListener(context);
        idle();
        assertTrue(delivered.isEmpty());

        signIn("sub-4");
        SerieSeasons serie = new SerieSeasons();
        serie._id = "serie-4";
        adapter.setFavoriteSerie(context, serie, true, ok -> { });
        // No new enable call: the listeners enabled above start following once the ids are stored.
        adapter.setPosition(context, "serie-4", "vod-4", 1000, 2000);
        idle();
        assertEquals("serie-4", delivered.get(delivered.size() - 1).get(0).getSerieId());
        assertEquals(1000, adapter.getVod("vod-4").getPositionInMilliseconds());

        // Switching to another sub drops the cached favourites and positions of the earlier one.
        signIn("sub-5");
        idle();
        assertNull(adapter.getProfileSerie("serie-4"));
        assertNull(adapter.getVod("vod-4"));
    }
}
