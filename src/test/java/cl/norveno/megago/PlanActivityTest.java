/*
 * Shows PlanActivity to the signed-in user, with the plan name and three features listed and a
 * plans card that opens the subscription page outside the app. Once Billing records a payment, a
 * pause and resume makes the screen finish. Billing and all preferences are reset after the test
 * so no payment carries over.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = MegaGOPreferences.getInstance(context).getPreferences();

    @After
    public void nobodyPaid() {
        Billing.reset();
        preferences.edit().clear().commit();
    }

    @Test
    public void thePlanLeadsToTheSubscriptionPageAndTheScreenClosesOncePaid() throws Exception {
        Screens.signInAna(context);
        ActivityController<PlanActivity> controller = Robolectric.buildActivity(PlanActivity.class).setup();
        PlanActivity plan = controller.get();
        assertEquals("MegaGO Plus", ((TextView) plan.findViewById(R.id.tvPlanName)).getText().toString());
        // The features list must hold three items.
        assertEquals(3, ((RecyclerView) plan.findViewById(R.id.rvPlanFeatures)).getAdapter().getItemCount());

        plan.findViewById(R.id.cvPlanes).performClick();
        Intent page = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://ms.example/plans", page.getDataString());

        // The screen stays open only after prefSubscriptionPaidOut has been written, and before
        // any payment is made.
        Screens.waitFor(() -> preferences.contains("prefSubscriptionPaidOut"));
        assertFalse(plan.isFinishing());
        // The payment is recorded first; the pause and resume then lead the screen to finish,
        // which happens asynchronously and is polled for.
        Billing.pay(Screens.ANA);
        controller.pause().resume();
        Screens.waitFor(plan::isFinishing);
        assertTrue(plan.isFinishing());
    }
}
