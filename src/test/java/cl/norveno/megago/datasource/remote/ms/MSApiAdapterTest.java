package cl.norveno.megago.datasource.remote.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.StandIn.Answer;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ms.Subscriber;
import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class MSApiAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = MegaGOPreferences.getInstance(context).getPreferences();

    @After
    public void nobodyPaid() {
        Billing.reset();
    }

    private Subscriber load(String sub) throws InterruptedException {
        Answer<Subscriber> subscriber = new Answer<>(context);
        MSApiAdapter.loadSubscriberFromApi(context, sub, subscriber);
        return StandIn.await(subscriber).result;
    }

    private boolean paidAfterUpdate(UserInfo userInfo) throws InterruptedException {
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriptionPaidOut", (String) null);
        MSApiAdapter.updateSubscriptionOnPreferences(context, userInfo);
        StandIn.waitFor(() -> preferences.contains("prefSubscriptionPaidOut"));
        return preferences.getBoolean("prefSubscriptionPaidOut", true);
    }

    @Test
    public void anUnknownSubscriberIsNullUntilCreatedAndStaysUnpaidUntilPaid() throws Exception {
        StandIn.signIn(context, "beto");
        Answer<UserInfo> info = new Answer<>(context);
        IDPAdapter.loadUserInfo4(context, info);
        UserInfo beto = StandIn.await(info).result;

        assertNull(load(beto.getSub()));
        Answer<Subscriber> created = new Answer<>(context);
        MSApiAdapter.createSubscriber(context, beto, created);
        assertEquals(beto.getSub(), StandIn.await(created).result.getIdp_id());
        assertTrue(created.result.getExternal_customer_id().startsWith("cus_"));
        assertEquals(created.result.getExternal_customer_id(), load(beto.getSub()).getExternal_customer_id());

        assertFalse(paidAfterUpdate(beto));
        Billing.pay(beto.getSub());
        assertTrue(paidAfterUpdate(beto));
    }
}
