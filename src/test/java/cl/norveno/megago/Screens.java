package cl.norveno.megago;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;

/**
 * Test-only: a signed-in user with the profile caches on, and waits that let screens lay out.
 */
final class Screens {
    static final String ANA = "3f6c2a9e-1b7d-4c85-9e20-5a8d7f1c4b60";

    private Screens() {
    }

    static void signInAna(Context context) throws Exception {
        StandIn.signIn(context, "ana");
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriberId", ANA);
        MegaGOPreferences.getInstance(context).storePrefData("prefProfileId", ANA);
        FirestoreAdapter.getInstance().enableSeriesListener(context, (c, favorites) -> { });
        FirestoreAdapter.getInstance().enableCWListener(context);
    }

    /** Runs the main looper, its clock too (layout, spinner selection), until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The row at position as the list's adapter binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
