/*
 * Base for tests that talk to StandInServer, with the Robolectric application as context. signIn
 * runs the authorization-code flow with PKCE over OkHttp and stores the tokens in
 * MegaGOPreferences. accessToken reads a token back through TokenManager. Adapter calls answer
 * asynchronously, so tests pass an Answer and block in await, which runs the main looper through
 * waitFor. After each test, signOut clears the preferences and resets Billing so no test inherits
 * another's tokens or payments.
 */
package cl.norveno.megago.datasource.remote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.oauth2.PKCEUtil;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.oauth2.TokenResponse;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.Billing;
import standin.StandInServer;

/**
 * Test-only base: signs a user in at the stand-in server, waits for adapter answers, and signs out
 * (preferences cleared, nobody paid) after each test.
 */
public abstract class StandIn {

    protected final Context context = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        MegaGOPreferences.getInstance(context).getPreferences().edit().clear().commit();
        Billing.reset();
    }

    public void signIn(String user) throws Exception {
        signIn(context, user);
    }

    /** The PKCE code flow at the stand-in's SSO, the tokens stored as the app stores them. */
    public static void signIn(Context context, String user) throws Exception {
        StandInServer.start();
        // Redirects are not followed, so the authorize response's Location header, which carries
        // the code, can be read directly.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String sso = "https://sso.example/auth/realms/app/protocol/openid-connect/";
        // login_hint selects the user; the challenge here and the verifier below both come from
        // PKCEUtil.INSTANCE, so they belong to the same pair.
        String authorize = sso + "auth?client_id=YOUR_CLIENT_ID&redirect_uri=oauth%3A%2F%2Fandroid-pkce.sso.example"
                + "&response_type=code&scope=openid&code_challenge_method=S256&login_hint=" + user
                + "&code_challenge=" + PKCEUtil.INSTANCE.getCodeChallenge();
        String code;
        try (Response r = client.newCall(new Request.Builder().url(authorize).build()).execute()) {
            // With no Location header, Uri.parse receives null and the sign-in fails here.
            code = Uri.parse(r.header("Location")).getQueryParameter("code");
        }
        FormBody form = new FormBody.Builder().add("client_id", "YOUR_CLIENT_ID")
                .add("redirect_uri", "oauth://android-pkce.sso.example").add("grant_type", "authorization_code")
                .add("code_verifier", PKCEUtil.INSTANCE.getCodeVerifier()).add("code", code).build();
        try (Response r = client.newCall(new Request.Builder().url(sso + "token").post(form).build()).execute()) {
            // The token body is parsed into TokenResponse and stored through storeTokenResponse,
            // where the app's own calls look for it.
            MegaGOPreferences.getInstance(context).storeTokenResponse(new Gson().fromJson(r.body().string(), TokenResponse.class));
        }
    }

    /** A fresh access token, as TokenManager hands it to the app's calls. */
    public String accessToken() throws InterruptedException {
        String[] token = new String[1];
        // The callback may run later on the main looper, so the array carries the token out and
        // the wait below blocks for it.
        TokenManager.INSTANCE.performActionWithFreshTokens(context, (accessToken, success) -> token[0] = accessToken);
        // If no token arrives within the wait, null is returned.
        waitFor(() -> token[0] != null);
        return token[0];
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms; idle runs only tasks already due and does not move the looper
        // clock, unlike Screens.waitFor. The loop ends at the limit without failing, and callers
        // notice through their asserts.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static <T> Answer<T> await(Answer<T> answer) throws InterruptedException {
        // Returns the Answer even when done never became true, in which case result is null.
        waitFor(() -> answer.done);
        return answer;
    }

    /** Records what an adapter answered: a result, an error status, or -1 for any other failure. */
    public static class Answer<T> extends Resultproces4Abstract<Context, T> {
        /**
         * result stays null on every error path; error stays 0 unless a failure sets it.
         */
        public T result;
        public int error;
        public boolean done;

        public Answer(Context context) {
            super(context);
        }

        @Override
        public void onComplete(Context context, T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onCompleteError(Context context, int code) {
            error = code;
            done = true;
        }

        @Override
        public void onCallFailure(Context context, Throwable t) {
            error = -1;
            done = true;
        }

        @Override
        public void onProcessError(Context context, Throwable t) {
            error = -1;
            done = true;
        }

        @Override
        public void onUnAuthenticated(Context context) {
            error = -1;
            done = true;
        }
    }
}
