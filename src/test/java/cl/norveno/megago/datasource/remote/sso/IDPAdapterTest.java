/*
 * Exercises IDPAdapter and TokenManager with what StandIn's signIn sets up. A signed-in token
 * yields the user's info, and a token the other end rejects yields error 401. An expired token is
 * refreshed before use and the new one is stored, while an unusable refresh token makes the
 * refresh report failure. Tokens are altered by rewriting the stored TokenResponse in
 * MegaGOPreferences, so every test must call signIn first.
 */
package cl.norveno.megago.datasource.remote.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.oauth2.JWTUtil;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.oauth2.TokenResponse;

@RunWith(RobolectricTestRunner.class)
public class IDPAdapterTest extends StandIn {

    /**
     * Replaces only the access token and its expiry, copying every other field from the stored
     * response. The refresh token and id token from signIn stay usable.
     */
    private void storeAccessToken(String accessToken, Date expiresDate) {
        TokenResponse t = MegaGOPreferences.getInstance(context).readTokenResponse();
        MegaGOPreferences.getInstance(context).storeTokenResponse(new TokenResponse(accessToken, t.getExpiresIn(), expiresDate,
                t.getIdToken(), t.getRefreshToken(), t.getScope(), t.getTokenType()));
    }

    @Test
    public void userInfoForAValidTokenAndAnErrorForABadOne() throws Exception {
        signIn("ana");
        Answer<UserInfo> info = new Answer<>(context);
        IDPAdapter.loadUserInfo4(context, info);
        assertEquals("3f6c2a9e-1b7d-4c85-9e20-5a8d7f1c4b60", await(info).result.getSub());
        assertEquals("ana.rojas@mail.example", info.result.getEmail());

        // The expiry is set a minute ahead so the token counts as current, and the malformed value
        // is sent rather than replaced by a refresh.
        storeAccessToken("not-a-token", new Date(System.currentTimeMillis() + 60000));
        Answer<UserInfo> refused = new Answer<>(context);
        IDPAdapter.loadUserInfo4(context, refused);
        assertEquals(401, await(refused).error);
        assertNull(refused.result);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheFreshOneHandedOn() throws Exception {
        signIn("beto");
        String old = MegaGOPreferences.getInstance(context).readTokenResponse().getAccessToken();
        // An expiry one second in the past marks the same token as expired, forcing the refresh
        // path the assertions below expect.
        storeAccessToken(old, new Date(System.currentTimeMillis() - 1000));
        String handed = accessToken();

        TokenResponse fresh = MegaGOPreferences.getInstance(context).readTokenResponse();
        assertNotEquals(old, handed);
        assertEquals(fresh.getAccessToken(), handed);
        assertTrue(fresh.getExpiresDate().after(new Date()));
        // Splitting the fresh id token on dots and decoding index 1, its payload segment, confirms
        // the refresh was issued for the same user.
        assertTrue(JWTUtil.getJsonFromSegment(fresh.getIdToken().split("\\.")[1]).contains("\"preferred_username\":\"beto\""));
    }

    @Test
    public void aRefusedRefreshHandsOnNoFreshToken() throws Exception {
        signIn("beto");
        TokenResponse t = MegaGOPreferences.getInstance(context).readTokenResponse();
        // Both the expiry and the refresh token are spoiled, so a refresh is attempted and cannot
        // succeed.
        MegaGOPreferences.getInstance(context).storeTokenResponse(new TokenResponse(t.getAccessToken(), t.getExpiresIn(),
                new Date(System.currentTimeMillis() - 1000), t.getIdToken(), "not-a-token", t.getScope(), t.getTokenType()));
        // A one-element array lets the lambda record the callback's result; null means the
        // callback has not run yet, which waitFor polls on.
        Boolean[] fresh = new Boolean[1];
        TokenManager.INSTANCE.performActionWithFreshTokens(context, (accessToken, success) -> fresh[0] = success);
        waitFor(() -> fresh[0] != null);

        assertFalse(fresh[0]);
    }
}
