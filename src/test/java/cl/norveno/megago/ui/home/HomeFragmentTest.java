package cl.norveno.megago.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.ui.TabsTest;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final MegaGOMobileApplication app = (MegaGOMobileApplication) RuntimeEnvironment.getApplication();

    /** Home for a profile that stopped at minute 1 of two El Faro episodes and one of Cocina de Barrio. */
    private HomeFragment home(String profile, boolean paid) throws Exception {
        StandIn.signIn(app, "ana");
        MegaGOPreferences preferences = MegaGOPreferences.getInstance(app);
        preferences.storePrefData("prefSubscriberId", profile);
        preferences.storePrefData("prefProfileId", profile);
        preferences.storePrefData("prefSubscriptionPaidOut", paid);
        FirestoreAdapter firestore = FirestoreAdapter.getInstance();
        firestore.enableCWListener(app);
        firestore.setPosition(app, "serie-el-faro", "vod-el-faro-1-1", 60000, 2640000);
        firestore.setPosition(app, "serie-el-faro", "vod-el-faro-1-2", 60000, 2580000);
        firestore.setPosition(app, "serie-cocina-de-barrio", "vod-cocina-1-2", 60000, 1500000);
        return TabsTest.show(new HomeFragment());
    }

    private PlayList continueWatching() {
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
        assertEquals(continueWatching(), app.getPlayLists().get(1));
        Set<String> series = new HashSet<>();
        for (MediaContent m : continueWatching().getContent()) {
            series.add(m.serieId);
            assertEquals(60f, m.getPosition(), 0);
        }
        assertEquals(Set.of("serie-el-faro", "serie-cocina-de-barrio"), series);
    }

    @Test
    public void playOpensPlansUnpaidAndThePlayerWhereTheProfileLeftOffWhenPaid() throws Exception {
        HomeFragment unpaid = home("home-play", false);
        unpaid.requireView().findViewById(R.id.btHomePlayHighligted).performClick();
        assertEquals(PlanActivity.class.getName(),
                shadowOf(unpaid.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        HomeFragment paid = home("home-play", true);
        View play = paid.requireView().findViewById(R.id.btHomePlayHighligted);
        Intent[] started = new Intent[1];
        StandIn.waitFor(() -> {
            play.performClick();
            started[0] = shadowOf(paid.requireActivity()).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("vod-el-faro-1-2", started[0].getStringExtra("id"));
        assertEquals(60000f, started[0].getFloatExtra("mediaPosition", 0), 0);
    }
}
