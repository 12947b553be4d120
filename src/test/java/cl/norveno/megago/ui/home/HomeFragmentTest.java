/*
 * Drives HomeFragment through StandIn, FirestoreAdapter and PlaylistRepository. home() signs in,
 * stores the subscriber, profile and paid flag, records watch positions and shows the fragment via
 * TabsTest.show. rendered() waits until the adapter exists and the app's continue-watching
 * playlist has content. The tests then check the highlighted serie and row count, and where Play
 * leads for unpaid and paid profiles. They also cover swipe refresh recovering after a rejected
 * token, how later repository inserts change the rows, and that a removed fragment logs no errors
 * when playlists arrive.
 */
package cl.norveno.megago.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.oauth2.TokenResponse;
import cl.norveno.megago.repository.PlaylistRepository;
import cl.norveno.megago.ui.TabsTest;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Robolectric creates the manifest's application class, so the cast holds; its playlists are
     * what continueWatching searches.
     */
    private final MegaGOMobileApplication app = (MegaGOMobileApplication) RuntimeEnvironment.getApplication();

    /** Home for a profile that stopped at minute 1 of two El Faro episodes and one of Cocina de Barrio. */
    private HomeFragment home(String profile, boolean paid) throws Exception {
        StandIn.signIn(app, "ana");
        MegaGOPreferences preferences = MegaGOPreferences.getInstance(app);
        // Subscriber and profile get the same id; the paid flag decides what the Play button
        // opens.
        preferences.storePrefData("prefSubscriberId", profile);
        preferences.storePrefData("prefProfileId", profile);
        preferences.storePrefData("prefSubscriptionPaidOut", paid);
        FirestoreAdapter firestore = FirestoreAdapter.getInstance();
        // The listener is enabled before any position is written.
        firestore.enableCWListener(app);
        // The third argument, 60000 ms, is minute 1. It comes back as position 60 in the
        // continue-watching row and as mediaPosition 60000 in the player intent.
        firestore.setPosition(app, "serie-el-faro", "vod-el-faro-1-1", 60000, 2640000);
        firestore.setPosition(app, "serie-el-faro", "vod-el-faro-1-2", 60000, 2580000);
        // A second serie is added, so continue-watching must show two items, one per serie,
        // although three positions were stored.
        firestore.setPosition(app, "serie-cocina-de-barrio", "vod-cocina-1-2", 60000, 1500000);
        return TabsTest.show(new HomeFragment());
    }

    /** Home with its first pass rendered, the continue-watching row included. */
    private RecyclerView rendered(HomeFragment home) throws InterruptedException {
        RecyclerView rows = home.requireView().findViewById(R.id.rvHomePlaylist);
        // Waits for the adapter and for continue-watching content, then advances one second of
        // looper time so the posted UI updates run.
        StandIn.waitFor(() -> rows.getAdapter() != null && continueWatching() != null
                && !continueWatching().getContent().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows;
    }

    /** A pull on the list: the spinner shows and SwipeRefreshLayout calls its listener. */
    private static void swipe(SwipeRefreshLayout srl) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private mListener field, and
        // setRefreshing(true) alone does not call it. The listener is fetched by reflection and
        // invoked as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** The playlists as MainActivity2 loads them. */
    private List<PlayList> playLists() throws InterruptedException {
        // Loaded anew on each call, so one test's edits to the returned list never reach a later
        // call.
        StandIn.Answer<List<PlayList>> answer = new StandIn.Answer<>(app);
        OttApiAdapter.loadPlayLists(app, answer);
        return StandIn.await(answer).result;
    }

    private PlayList continueWatching() {
        // Searches the app's current playlists by type and returns null when none is
        // continue-watching.
        for (PlayList p : app.getPlayLists()) {
            if (p.getType() == PlayList.TypeEnum.CONTINUE_WATCHING) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void showsTheHighlightedSerieAndRowsWithOneContinueWatchingItemPerSerie() throws Exception {
        HomeFragment home = home("home-rows", false);
        RecyclerView rows = home.requireView().findViewById(R.id.rvHomePlaylist);
        StandIn.waitFor(() -> rows.getAdapter() != null && continueWatching() != null
                && !continueWatching().getContent().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("El Faro", ((TextView) home.requireView().findViewById(R.id.tvHomeHilightedResume)).getText().toString());
        assertEquals(View.GONE, home.requireView().findViewById(R.id.clMainLoadding).getVisibility());
        assertEquals(8, rows.getAdapter().getItemCount());
        // Continue-watching must sit at index 1 of the app's playlists, right after the first one.
        assertEquals(continueWatching(), app.getPlayLists().get(1));
        // Collecting serie ids into a set checks for one item per serie: the two El Faro positions
        // must collapse to a single entry.
        Set<String> series = new HashSet<>();
        for (MediaContent m : continueWatching().getContent()) {
            series.add(m.serieId);
            // 60: the 60000 ms stored position, read back in seconds.
            assertEquals(60f, m.getPosition(), 0);
        }
        assertEquals(Set.of("serie-el-faro", "serie-cocina-de-barrio"), series);
    }

    @Test
    public void playOpensPlansUnpaidAndThePlayerWhereTheProfileLeftOffWhenPaid() throws Exception {
        HomeFragment unpaid = home("home-play", false);
        // For an unpaid profile, a single click starts PlanActivity with no waiting.
        unpaid.requireView().findViewById(R.id.btHomePlayHighligted).performClick();
        assertEquals(PlanActivity.class.getName(),
                shadowOf(unpaid.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        HomeFragment paid = home("home-play", true);
        View play = paid.requireView().findViewById(R.id.btHomePlayHighligted);
        Intent[] started = new Intent[1];
        // The click and check repeat inside waitFor until some activity has been started, so the
        // test does not depend on when the data behind Play arrives.
        StandIn.waitFor(() -> {
            play.performClick();
            started[0] = shadowOf(paid.requireActivity()).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        // Play resumes at vod-el-faro-1-2, the episode whose position was stored last for the
        // highlighted serie, at its 60000 ms mark.
        assertEquals("vod-el-faro-1-2", started[0].getStringExtra("id"));
        assertEquals(60000f, started[0].getFloatExtra("mediaPosition", 0), 0);
    }

    @Test
    public void aSwipeWhosePlaylistsFailStopsItsSpinnerAndTheNextSwipeRefreshes() throws Exception {
        HomeFragment home = home("home-swipe", false);
        rendered(home);
        SwipeRefreshLayout srl = home.requireView().findViewById(R.id.srlHome);
        MegaGOPreferences preferences = MegaGOPreferences.getInstance(app);
        TokenResponse t = preferences.readTokenResponse();
        // a token the server no longer accepts: the playlists answer 401
        preferences.storeTokenResponse(new TokenResponse("revoked", t.getExpiresIn(), t.getExpiresDate(), t.getIdToken(),
                t.getRefreshToken(), t.getScope(), t.getTokenType()));
        // The swipe's playlist request fails, yet the spinner must still be turned off.
        swipe(srl);
        StandIn.waitFor(() -> !srl.isRefreshing());
        assertFalse(srl.isRefreshing());

        // Signing in again stores a valid token, so this swipe's load succeeds.
        StandIn.signIn(app, "ana");
        swipe(srl);
        // Still refreshing right after the swipe, so the spinner is turned off only when the load
        // ends.
        assertTrue(srl.isRefreshing());
        StandIn.waitFor(() -> !srl.isRefreshing());
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void anUpdateWithAnEmptyHighlightedPlaylistShowsItsRowsAndTheNextUpdateToo() throws Exception {
        RecyclerView rows = rendered(home("home-empty-hero", false));
        List<PlayList> update = new ArrayList<>(playLists());
        // Empties the first playlist's content and drops the last playlist; from the full set of 8
        // rows, 7 are expected.
        update.get(0).setContent(new ArrayList<>());
        update.remove(update.size() - 1);
        PlaylistRepository.getInstance(app).insert(update);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(7, rows.getAdapter().getItemCount());

        // A fresh full load is inserted, so the rows must return to 8 after the reduced update.
        PlaylistRepository.getInstance(app).insert(playLists());
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals(8, rows.getAdapter().getItemCount());
    }

    @Test
    public void anUpdateWithoutTheContinueWatchingPlaylistShowsNoContinueWatchingRow() throws Exception {
        RecyclerView rows = rendered(home("home-no-cw", false));
        List<PlayList> update = new ArrayList<>(playLists());
        // Only the continue-watching playlist is removed, taking the rows from 8 to 7 and leaving
        // the app with no such playlist.
        update.removeIf(p -> p.getType() == PlayList.TypeEnum.CONTINUE_WATCHING);
        PlaylistRepository.getInstance(app).insert(update);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertNull(continueWatching());
    }

    @Test
    public void aHomeRemovedWhileItsActivityStaysTakesNoLaterPlaylists() throws Exception {
        HomeFragment home = home("home-removed", false);
        rendered(home);
        // The fragment is removed while its activity lives on; the later insert must not make it
        // log errors.
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        // Cleared so only the logs written after the removal are checked.
        ShadowLog.clear();
        PlaylistRepository.getInstance(app).insert(playLists());
        // Runs what the insert posted to the main thread before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HomeFragment")) {
            // Any ERROR entry under the HomeFragment tag fails the test, with its message as the
            // reason.
            assertFalse(item.msg, item.type == android.util.Log.ERROR);
        }
    }
}
