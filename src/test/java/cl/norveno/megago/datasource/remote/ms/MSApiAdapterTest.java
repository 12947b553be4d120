/*
 * Checks MSApiAdapter against StandInServer. Loading an unknown subscriber gives null, and
 * createSubscriber returns one with the sub as idp id plus a customer id. A later load returns the
 * same customer id. updateSubscriptionOnPreferences stores the paid flag, which turns true only
 * after Billing.pay. Signing in first gives the adapter tokens for its calls.
 */
package cl.norveno.megago.datasource.remote.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ms.Subscriber;
import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class MSApiAdapterTest extends StandIn {

    private final SharedPreferences preferences = MegaGOPreferences.getInstance(context).getPreferences();

    private Subscriber load(String sub) throws InterruptedException {
        Answer<Subscriber> subscriber = new Answer<>(context);
        MSApiAdapter.loadSubscriberFromApi(context, sub, subscriber);
        return await(subscriber).result;
    }

    private boolean paidAfterUpdate(UserInfo userInfo) throws InterruptedException {
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriptionPaidOut", (String) null);
        MSApiAdapter.updateSubscriptionOnPreferences(context, userInfo);
        // The update answers asynchronously; the loop runs the looper until the flag key is
        // present.
        waitFor(() -> preferences.contains("prefSubscriptionPaidOut"));
        // Default true, so a missing key would read as paid; the false assert therefore needs the
        // flag really stored as false.
        return preferences.getBoolean("prefSubscriptionPaidOut", true);
    }

    @Test
    public void anUnknownSubscriberIsNullUntilCreatedAndStaysUnpaidUntilPaid() throws Exception {
        signIn("ana");
        UserInfo carla = new Gson().fromJson("{\"sub\":\"sub-carla\",\"name\":\"Carla\",\"email\":\"carla@mail.example\"}", UserInfo.class);

        assertNull(load(carla.getSub()));
        Answer<Subscriber> created = new Answer<>(context);
        MSApiAdapter.createSubscriber(context, carla, created);
        assertEquals("sub-carla", await(created).result.getIdp_id());
        // Customer ids from the server start with cus_.
        assertTrue(created.result.getExternal_customer_id().startsWith("cus_"));
        assertEquals(created.result.getExternal_customer_id(), load(carla.getSub()).getExternal_customer_id());

        assertFalse(paidAfterUpdate(carla));
        // Marks this sub paid at the server; signOut's Billing.reset undoes it after the test.
        Billing.pay(carla.getSub());
        assertTrue(paidAfterUpdate(carla));
    }
}
