/*
 * Checks that MegaGOPreferences round-trips its data: a stored TokenResponse is read back field by
 * field. String, boolean and int values written through storePrefData are then read straight from
 * the underlying SharedPreferences. Storing null for a key is checked to remove the key, not to
 * keep a value.
 */
package cl.norveno.megago.datasource.remote.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import cl.norveno.megago.oauth2.TokenResponse;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MegaGOPreferencesTest {

    @Test
    public void storesAndReadsTheTokenResponseAndEachPrefType() {
        MegaGOPreferences prefs = MegaGOPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.getPreferences().edit().clear().commit(); // the singleton outlives earlier tests
        // On cleared preferences, readTokenResponse still returns an object, with a null access
        // token, rather than null.
        assertNull(prefs.readTokenResponse().getAccessToken());

        // The expiry is cut to whole seconds (divide by 1000, add 300, multiply back), so
        // 1700000000123 ms becomes 1700000300000. The equality check below stays exact even if the
        // stored form drops milliseconds.
        Date expires = new Date((System.currentTimeMillis() / 1000 + 300) * 1000);
        prefs.storeTokenResponse(new TokenResponse("at", 300L, expires, "a.b.c", "rt", "openid", "Bearer"));
        TokenResponse read = prefs.readTokenResponse();
        assertEquals("at", read.getAccessToken());
        assertEquals("rt", read.getRefreshToken());
        assertEquals(300L, read.getExpiresIn());
        assertEquals(expires, read.getExpiresDate());

        prefs.storePrefData("prefProfileId", "p1");
        prefs.storePrefData("prefSubscriptionPaidOut", true);
        prefs.storePrefData("prefNotificationBadgeCount", 4);
        SharedPreferences sp = prefs.getPreferences();
        assertEquals("p1", sp.getString("prefProfileId", null));
        assertTrue(sp.getBoolean("prefSubscriptionPaidOut", false));
        assertEquals(4, sp.getInt("prefNotificationBadgeCount", 0));
        // A null value removes the key instead of storing anything under it.
        prefs.storePrefData("prefProfileId", null);
        assertFalse(sp.contains("prefProfileId"));
    }
}
