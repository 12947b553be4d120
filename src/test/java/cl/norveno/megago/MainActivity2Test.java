/*
 * Starts MainActivity2 from a wiped state, with preferences and Room tables cleared, right after a
 * first sign-in. It waits for the application's active profile and checks the profile card. It
 * then marks a serie as favourite through FirestoreAdapter and checks that the favourite, serie,
 * category, news and playlist repositories each fill their LiveData.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.room.MegaGODatabase;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.repository.CategoryRepository;
import cl.norveno.megago.repository.FavoriteRepository;
import cl.norveno.megago.repository.NewsRepository;
import cl.norveno.megago.repository.PlaylistRepository;
import cl.norveno.megago.repository.SerieRepository;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * The profile id expected to become active for the user signed in as "ana".
     */
    private static final String ANA = "3f6c2a9e-1b7d-4c85-9e20-5a8d7f1c4b60";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The no-op observer makes the LiveData active so its source starts loading; the observer is
     * never removed. The wait accepts only a non-null, non-empty list, so an empty result keeps
     * polling.
     */
    private static <T> List<T> filled(LiveData<List<T>> data) throws InterruptedException {
        data.observeForever(value -> { });
        StandIn.waitFor(() -> data.getValue() != null && !data.getValue().isEmpty());
        return data.getValue();
    }

    @Test
    public void aSignedInUserEndsWithAProfileFavouritesAndTheCatalogueStored() throws Exception {
        MegaGOPreferences.getInstance(context).getPreferences().edit().clear().commit();
        // Room's clearAllTables refuses to run on the main thread, so it runs on its own thread,
        // and join holds the sign-in back until the tables are empty.
        Thread clear = new Thread(() -> MegaGODatabase.getInstance(context).clearAllTables()); // Room outlives other tests
        clear.start();
        clear.join();
        StandIn.signIn(context, "ana"); // a first sign-in on this device: no profile ids stored yet
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        MegaGOMobileApplication app = (MegaGOMobileApplication) activity.getApplication();

        // The active profile is set asynchronously after the screen starts, so the test waits
        // before reading its id.
        StandIn.waitFor(() -> app.getProfileActive() != null);
        assertEquals(ANA, app.getProfileActive().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvProfile).getVisibility());
        SerieSeasons serie = new SerieSeasons();
        serie._id = "serie-el-faro";
        // Only _id is set on the serie and the completion callback is ignored; the outcome is
        // checked through the favourites repository of the active profile and through Firestore's
        // cached profile serie.
        FirestoreAdapter.getInstance().setFavoriteSerie(context, serie, true, done -> { });
        // The favourite's serie title must be resolved, not just its id, for the first entry to
        // read "El Faro".
        assertEquals("El Faro", filled(FavoriteRepository.getInstance(app, app.getProfileActive().getId()).getFavorites()).get(0).getSerie().getTitle());
        assertTrue(FirestoreAdapter.getInstance().getProfileSerie("serie-el-faro").isFavorite());
        assertEquals(3, filled(SerieRepository.getInstance(app).getSeries()).size());
        assertEquals(3, filled(CategoryRepository.getInstance(app).getCategories()).size());
        assertEquals("1", filled(NewsRepository.getInstance(app).getNewsList()).get(0).get_id());
        // The playlists only need to become non-empty; no content is checked.
        filled(PlaylistRepository.getInstance(app).getPlayLists());
    }
}
