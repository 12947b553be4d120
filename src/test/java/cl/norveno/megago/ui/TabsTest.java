/*
 * Checks the NoveltyFragment, CategoryFragment and FavoritesFragment tabs, each hosted in a
 * MegaGOMobileActivity. After StandIn.signIn, the catalogue is loaded through OttApiAdapter and
 * written to the repositories. Each tab's RecyclerView is then polled until it shows the expected
 * count. show is public and reused by HomeFragmentTest. Room's tables are cleared after every test
 * because the database singleton is shared.
 */
package cl.norveno.megago.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import cl.norveno.megago.MegaGOMobileActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.StandIn.Answer;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.room.MegaGODatabase;
import cl.norveno.megago.model.ott.Category;
import cl.norveno.megago.model.ott.Favorite;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.repository.CategoryRepository;
import cl.norveno.megago.repository.FavoriteRepository;
import cl.norveno.megago.repository.SerieRepository;
import cl.norveno.megago.ui.category.CategoryFragment;
import cl.norveno.megago.ui.favorites.FavoritesFragment;
import cl.norveno.megago.ui.novelty.NoveltyFragment;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Room outlives the test (the database is a singleton): the next test class starts empty. */
    @After
    public void forgetTheCatalogue() throws InterruptedException {
        // Room refuses clearAllTables on the main thread, so it runs on a new thread; join makes
        // the test end only once the tables are empty.
        Thread clear = new Thread(() -> MegaGODatabase.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
    }

    /** The tab in a MegaGOMobileActivity, as MainActivity2 hosts it. */
    public static <F extends Fragment> F show(F fragment) {
        MegaGOMobileActivity activity = Robolectric.buildActivity(MegaGOMobileActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when the caller looks
        // it up; android.R.id.content is the activity's root container.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The number of items the tab's list shows once it holds count (10 s at most). */
    private static int items(Fragment fragment, int id, int count) throws InterruptedException {
        RecyclerView list = fragment.requireView().findViewById(id);
        // The count is read again after waiting, so a failing assertion shows the value actually
        // reached, or -1 when no adapter was ever set.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The catalogue as MainActivity2 stores it. */
    private List<Serie> storeCatalogue() throws Exception {
        StandIn.signIn(context, "ana");
        Answer<List<Category>> categories = new Answer<>(context);
        OttApiAdapter.loadCategories(context, categories);
        Answer<List<Serie>> series = new Answer<>(context);
        OttApiAdapter.loadSeries(context, series);
        // Each answer is awaited before its result is inserted; series.result is therefore filled
        // when it is returned below.
        CategoryRepository.getInstance(null).insert(StandIn.await(categories).result);
        SerieRepository.getInstance(RuntimeEnvironment.getApplication()).insert(StandIn.await(series).result);
        return series.result;
    }

    @Test
    public void noveltyListsTheUsersMessagesAndClearsTheBadge() throws Exception {
        StandIn.signIn(context, "ana");
        // A nonzero badge count beforehand lets the test see the tab reset it to 0; reading with a
        // default of -1 tells a reset apart from a removed key.
        MegaGOPreferences.getInstance(context).storePrefData("prefNotificationBadgeCount", 3);

        NoveltyFragment novelty = show(new NoveltyFragment());

        assertEquals(2, items(novelty, R.id.rvNotifications, 2));
        assertEquals(0, MegaGOPreferences.getInstance(context).getPreferences().getInt("prefNotificationBadgeCount", -1));
    }

    @Test
    public void categoryListsTheSeriesOfTheChosenCategory() throws Exception {
        storeCatalogue();
        CategoryFragment category = show(new CategoryFragment());
        // The category selected first holds one serie.
        assertEquals(1, items(category, R.id.rvFavorites, 1)); // Drama: El Faro

        ((Spinner) category.requireView().findViewById(R.id.spinner)).setSelection(2);
        // Choosing spinner position 2 reloads the list for that category, which holds no series.
        assertEquals(0, items(category, R.id.rvFavorites, 0)); // Noticias: none
    }

    @Test
    public void favoritesListsTheProfilesFavouriteSeries() throws Exception {
        // Index 1 picks the second stored serie; only its presence as a favorite matters.
        Serie serie = storeCatalogue().get(1);
        // The stored profile id matches the one FavoriteRepository is built with, so the tab reads
        // this favorite.
        MegaGOPreferences.getInstance(context).storePrefData("prefProfileId", "fav-profile");
        FavoriteRepository.getInstance(null, "fav-profile").insert(Collections.singletonList(new Favorite(serie)));

        assertEquals(1, items(show(new FavoritesFragment()), R.id.rvFavorites, 1));
    }
}
