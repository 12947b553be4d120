/*
 * Covers OnboardingActivity2's sign-in. One test checks the three intro pages, then follows the
 * PKCE authorization: the button opens an authorize URL whose code_challenge must equal the
 * unpadded base64url SHA-256 of the code verifier. A redirect back with a wrong code must store no
 * token and start nothing, while the redirect obtained by requesting the authorize URL must store
 * a token, open MainActivity2 and finish the screen. The other test checks that a user who is
 * already signed in is sent straight on.
 */
package cl.norveno.megago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Set;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.oauth2.PKCEUtil;
import cl.norveno.megago.oauth2.TokenManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivity2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        // The server is started and every preference is cleared before each test, so no token from
        // an earlier test remains.
        StandInServer.start();
        MegaGOPreferences.getInstance(context).getPreferences().edit().clear().commit();
    }

    /** The browser's part: asks the SSO for the URL the app opened and returns where it redirects. */
    public static Uri browse(Uri authorize) throws Exception {
        // Redirects are not followed, so the first response's Location header, the URL the browser
        // would be sent to, is returned; try-with-resources closes the response.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response r = client.newCall(new Request.Builder().url(authorize.toString()).build()).execute()) {
            return Uri.parse(r.header("Location"));
        }
    }

    @Test
    public void threePagesThenTheAuthorizeUrlAndOnlyARightCodeSignsIn() throws Exception {
        ActivityController<OnboardingActivity2> controller = Robolectric.buildActivity(OnboardingActivity2.class).setup();
        OnboardingActivity2 activity = controller.get();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.screenPager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabIndicator)).getTabCount());

        activity.findViewById(R.id.button).performClick();
        Uri authorize = shadowOf(activity).getNextStartedActivity().getData();
        // The verifier's ASCII bytes are hashed with SHA-256 and encoded as base64url without
        // padding, which must equal the code_challenge in the URL.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(PKCEUtil.INSTANCE.getCodeVerifier().getBytes(StandardCharsets.US_ASCII));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest), authorize.getQueryParameter("code_challenge"));

        // Taking a snapshot of the live threads before the wrong code arrives lets the loop below
        // find the threads started to exchange it.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("oauth://android-pkce.sso.example?code=wrong")));
        // Each new thread with Java's default "Thread-" name is joined for up to 10 seconds, so
        // the assertions run after the exchange attempt has ended instead of racing it.
        for (Thread exchange : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(exchange) && exchange.getName().startsWith("Thread-")) {
                exchange.join(10000);
            }
        }
        // No prefTokenResponse key means the wrong code stored nothing.
        assertFalse(MegaGOPreferences.getInstance(context).getPreferences().contains("prefTokenResponse"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, browse(authorize)));
        // peekNextStartedActivity does not remove the Intent, so the getNextStartedActivity call
        // below still finds it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TokenManager.INSTANCE.isAutorized(context));
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserGoesStraightToTheMainScreen() throws Exception {
        // With a stored sign-in, the screen forwards to MainActivity2 during setup and finishes.
        StandIn.signIn(context, "ana");
        OnboardingActivity2 activity = Robolectric.buildActivity(OnboardingActivity2.class).setup().get();
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
