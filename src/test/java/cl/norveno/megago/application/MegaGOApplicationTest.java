/*
 * Checks MegaGOApplication.setupProfile against StandInServer in two cases. For a user with no
 * subscriber, setup must create the subscriber and store its customer and subscription ids with an
 * unpaid flag; it must also make one first profile, carrying the first avatar, the active one.
 * With an empty avatar list, setup must still load and activate an existing profile. Each test
 * signs in and passes one Answer as both callbacks, then runs the looper until the expected state
 * appears.
 */
package cl.norveno.megago.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ms.MSApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ms.Subscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = MegaGOApplication.class)
public class MegaGOApplicationTest extends StandIn {

    private static final String ANA = "3f6c2a9e-1b7d-4c85-9e20-5a8d7f1c4b60";
    private static final String BETO = "8d1e4b72-6a3f-4f09-b2c5-e7a9c0d3f218";

    private final MegaGOApplication app = (MegaGOApplication) context;

    /**
     * Loads the BETO subscriber through the adapter; the result is null while the server has none,
     * which the first test checks before setup.
     */
    private Subscriber subscriber() throws InterruptedException {
        Answer<Subscriber> subscriber = new Answer<>(app);
        MSApiAdapter.loadSubscriberFromApi(app, BETO, subscriber);
        return await(subscriber).result;
    }

    @Test
    public void setupProfileOfANewUserCreatesItsSubscriberAndFirstProfileAndMakesItActive() throws Exception {
        signIn("beto");
        SharedPreferences preferences = MegaGOPreferences.getInstance(app).getPreferences();
        assertNull(subscriber());

        Answer<UserInfo> caller = new Answer<>(app);
        app.setupProfile(app, caller, caller);
        // Waits on both the active profile and the stored subscription id, since either can appear
        // before the other.
        waitFor(() -> app.getProfileActive() != null && preferences.contains("prefActiveSubscriptionIdpId"));

        assertEquals(subscriber().getExternal_customer_id(), preferences.getString("prefActiveCostumerIdIdp", null));
        assertEquals(BETO, preferences.getString("prefActiveSubscriptionIdpId", null));
        assertFalse(preferences.getBoolean("prefSubscriptionPaidOut", true));
        assertEquals(BETO, app.getProfileActive().getId());
        assertEquals(1, app.getProfileList().size());
        assertEquals(app.getAvatarList().get(0).get_id(), app.getProfileActive().getIdAvatar());
        // No Answer callback may have run on this successful path, so done must still be false.
        assertFalse(caller.done);
    }

    @Test
    public void setupProfileLoadsTheProfilesWhenTheAvatarListIsEmpty() throws Exception {
        signIn("ana");
        // The profile document is written before setup so there is a profile for it to find while
        // the avatar list is empty.
        FirestoreAdapter.getInstance().getDb().collection("users").document(ANA).collection("profiles").document(ANA)
                .set(Map.of("id", ANA, "idAvatar", "avatar-faro", "fake", false));
        // Set only around setupProfile so the avatar list it loads comes back empty, as the size
        // assert below confirms; finally clears it even if the wait throws.
        System.setProperty("standin.empty", "avatars");
        try {
            Answer<UserInfo> caller = new Answer<>(app);
            app.setupProfile(app, caller, caller);
            waitFor(() -> app.getProfileActive() != null);
        } finally {
            System.clearProperty("standin.empty");
        }
        assertEquals(0, app.getAvatarList().size());
        assertNotNull(app.getProfileActive());
        assertEquals(ANA, app.getProfileActive().getId());
    }
}
