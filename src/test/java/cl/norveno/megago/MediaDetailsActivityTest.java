/*
 * Opens MediaDetailsActivity on "serie-el-faro" for the signed-in user and keeps its controller so
 * tests can pause, resume and destroy it. Setup waits until the episode list has an adapter, so
 * every test starts with episodes shown. The tests cover the serie text and season spinner, and
 * switching season, which swaps in a new episode adapter. They also check that the season is kept
 * across pause and resume, the favourite and thumb choices made through ThumbSelectActivity, and
 * the plans screen for a paid episode.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;

@RunWith(RobolectricTestRunner.class)
public class MediaDetailsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MediaDetailsActivity> controller;
    private MediaDetailsActivity activity;
    private RecyclerView episodes;

    @Before
    public void openElFaro() throws Exception {
        Screens.signInAna(context);
        controller = Robolectric.buildActivity(MediaDetailsActivity.class,
                new Intent(context, MediaDetailsActivity.class).putExtra("id", "serie-el-faro")).setup();
        activity = controller.get();
        episodes = activity.findViewById(R.id.rvMediaPlaylist);
        // The episode adapter is attached asynchronously after setup, so this wait lets every test
        // read rows right away.
        Screens.waitFor(() -> episodes.getAdapter() != null);
    }

    @After
    public void close() {
        // Destroying the screen after each test also ends the ones left paused or resumed by the
        // test.
        controller.destroy();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSerieItsSeasonsAndTheEpisodesOfTheChosenSeason() throws Exception {
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tvMediaHilightedResume).startsWith("Una guardiana de faro"));
        assertEquals("Ver Ahora", text(activity.getWindow().getDecorView(), R.id.tvSeguirViendo));
        assertEquals("La tormenta", text(activity.getWindow().getDecorView(), R.id.tvCWEpisodeResumen));
        Spinner seasons = activity.findViewById(R.id.spinner);
        assertEquals(2, seasons.getCount());
        assertEquals("Temporada 2", seasons.getItemAtPosition(1));
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("T1: 1 La tormenta", text(Screens.row(episodes, 0), R.id.tvEpisodeTitle));

        // A season change is detected by the adapter instance changing, because the new season's
        // episodes arrive in a new adapter.
        RecyclerView.Adapter<?> first = episodes.getAdapter();
        seasons.setSelection(1);
        Screens.waitFor(() -> episodes.getAdapter() != first);
        assertEquals("T2: 2 La última luz", text(Screens.row(episodes, 1), R.id.tvEpisodeTitle));
        // Episode 2 of season 2 is paid, so its lock is visible.
        assertEquals(View.VISIBLE, Screens.row(episodes, 1).findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void theChosenSeasonStaysWhenTheScreenComesBack() throws Exception {
        Spinner seasons = activity.findViewById(R.id.spinner);
        RecyclerView.Adapter<?> first = episodes.getAdapter();
        seasons.setSelection(1);
        Screens.waitFor(() -> episodes.getAdapter() != first);

        // Resuming redraws the list with yet another adapter; the one present right after resume
        // is captured so the wait sees that later replacement.
        controller.pause().resume();
        RecyclerView.Adapter<?> redrawn = episodes.getAdapter();
        Screens.waitFor(() -> episodes.getAdapter() != redrawn);
        // The spinner still points at season 2, and the first row is that season's first episode
        // rather than season 1's.
        assertEquals(1, seasons.getSelectedItemPosition());
        assertEquals("T2: 1 Marea alta", text(Screens.row(episodes, 0), R.id.tvEpisodeTitle));
    }

    @Test
    public void favouriteReachesFirestoreAndTheChosenThumbShows() throws Exception {
        MaterialButton favorite = activity.findViewById(R.id.btSSerieFavorite);
        favorite.performClick();
        // Firestore updates asynchronously, so the test polls the cached profile serie before
        // asserting.
        Screens.waitFor(() -> FirestoreAdapter.getInstance().getProfileSerie("serie-el-faro").isFavorite());
        assertTrue(FirestoreAdapter.getInstance().getProfileSerie("serie-el-faro").isFavorite());

        activity.findViewById(R.id.btThumb).performClick();
        // The thumb button starts its chooser for a result; the Intent carries the serie id.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("serie-el-faro", choose.getStringExtra("serieId"));
        ThumbSelectActivity thumbs = Robolectric.buildActivity(ThumbSelectActivity.class, choose).setup().get();
        // The details screen is paused while the chooser is in front, as it would be on a device.
        controller.pause();
        thumbs.findViewById(R.id.btThumbUp).performClick();
        Screens.waitFor(thumbs::isFinishing);
        // The chooser's result Intent is delivered with RESULT_OK before resume, matching the
        // platform order of onActivityResult before onResume.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(thumbs).getResultIntent());
        controller.resume();

        MaterialButton thumb = activity.findViewById(R.id.btThumb);
        // getCreatedFromResId tells which drawable resource each icon was built from: thumb up for
        // the thumb and the star for the favourite.
        assertEquals(R.drawable.ic_icon_thumb_up, shadowOf(thumb.getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_megago_icon_star, shadowOf(favorite.getIcon()).getCreatedFromResId());
    }

    @Test
    public void anUnpaidUserTappingAPaidEpisodeGetsThePlans() {
        // Row 1 of the default season is a paid episode, and this test sets no paid flag, so the
        // tap leads to the plans.
        Screens.row(episodes, 1).performClick();

        assertEquals(PlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
