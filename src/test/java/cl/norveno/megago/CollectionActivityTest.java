/*
 * Opens CollectionActivity under Robolectric for a signed-in user, with a collection id passed as
 * the "id" extra, then waits on the screen's asynchronous load. One test checks the section rows,
 * their titles and item counts, and that tapping a serie starts MediaDetailsActivity with its id.
 * The other checks that an unknown id finishes the screen and starts ErrorActivity with
 * ERROR_2100.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.model.Constantes;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void showsOneRowPerSectionWithItsItemsAndASerieOpensItsDetails() throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "ana");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("id", "collection-clasicos");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rvHomePlaylist);
        // Waits for the adapter, which the screen sets once the collection is loaded.
        Screens.waitFor(() -> rows.getAdapter() != null);

        assertEquals(3, rows.getAdapter().getItemCount());
        // Expected titles and item counts paired by index: row 0 is Series with two items, and row
        // 2 has one.
        String[] titles = {"Series", "Capítulos", "En vivo"};
        int[] items = {2, 2, 1};
        for (int i = 0; i < 3; i++) {
            View row = Screens.row(rows, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tvPlayListTitle)).getText().toString());
            assertEquals(items[i], ((RecyclerView) row.findViewById(R.id.rvMediaContent)).getAdapter().getItemCount());
        }

        RecyclerView series = Screens.row(rows, 0).findViewById(R.id.rvMediaContent);
        // The card of the first serie in the first row; Robolectric records the started intent
        // instead of opening the screen.
        Screens.row(series, 0).findViewById(R.id.cvContent).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("serie-el-faro", details.getStringExtra("id"));
    }

    @Test
    public void anUnknownCollectionOpensTheErrorScreen() throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "ana");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("id", "collection-none");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // Waits until the activity is finishing before reading the intent it started.
        Screens.waitFor(activity::isFinishing);

        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // 0 is the fallback, so the check fails if the code extra is missing.
        assertEquals(Constantes.ERROR_2100, error.getIntExtra("code", 0));
    }
}
