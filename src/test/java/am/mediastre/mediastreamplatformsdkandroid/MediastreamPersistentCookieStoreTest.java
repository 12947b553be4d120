/*
 * Checks that cookies written through one MediastreamPersistentCookieStore are read back by a
 * fresh store over the same context, and only for the server that set them. It also checks that
 * the server's Max-Age=0 cookie removes them for later stores.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediastreamPersistentCookieStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final URI embed = URI.create("https://embed.vendor.example/video/abc.json");

    private List<String> cookieHeader(URI uri) throws Exception {
        // A new manager and store on every call, so any header found here was read back from
        // storage, not from a live object.
        CookieManager manager = new CookieManager(new MediastreamPersistentCookieStore(context), CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        Map<String, List<String>> headers = manager.get(uri, Collections.emptyMap());
        return headers.getOrDefault("Cookie", Collections.emptyList());
    }

    @Test
    public void cookiesOfAServerOutliveTheStoreUntilTheServerDeletesThem() throws Exception {
        new CookieManager(new MediastreamPersistentCookieStore(context), CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                .put(embed, Map.of("Set-Cookie", List.of("sid=s1; Path=/")));

        assertEquals(List.of("sid=s1"), cookieHeader(embed));
        // Another host gets no cookie.
        assertTrue(cookieHeader(URI.create("https://metrics.example/")).isEmpty());

        new CookieManager(new MediastreamPersistentCookieStore(context), CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                .put(embed, Map.of("Set-Cookie", List.of("sid=; Path=/; Max-Age=0")));
        assertTrue(cookieHeader(embed).isEmpty());
    }
}
