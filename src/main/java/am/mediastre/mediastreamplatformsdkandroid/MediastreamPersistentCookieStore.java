/*
 * Keeps all cookies as one JSON array string under a single preference key; each change loads the
 * whole array into a list, edits it and writes it all back. Loading drops cookies whose expiry
 * time has passed and resets each remaining cookie's Max-Age to the seconds it has left, so
 * callers see the lifetime that remains. Adds and removals hold one lock that every instance
 * shares, because every instance opens the same preferences file.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A CookieStore kept in SharedPreferences, so that the cookies of the platform outlive the player
 * and the process, and every store of the process sees the same cookies. Each cookie is stored
 * with the host it came from and the time it expires.
 */
public class MediastreamPersistentCookieStore implements CookieStore {
    private static final String TAG = "MSCookieStore";
    private static final String PREFERENCES_NAME = "MediastreamCookies";
    private static final String KEY_COOKIES = "cookies";
    /**
     * Static so that separate instances, which share one preferences file, still run their load,
     * edit and save steps one after another.
     */
    private static final Object LOCK = new Object();

    private final SharedPreferences preferences;

    private static class StoredCookie {
        URI uri;
        HttpCookie cookie;
        /**
         * Epoch ms, or -1 for a cookie that lasts as long as it is stored.
         */
        long expiresAt;
    }

    public MediastreamPersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        synchronized (LOCK) {
            List<StoredCookie> cookies = load();
            // A cookie replaces the one with the same name, domain and path; a Max-Age of 0
            // deletes it.
            removeEqual(cookies, cookie);
            if (cookie.getMaxAge() != 0) {
                StoredCookie stored = new StoredCookie();
                stored.uri = uri == null ? null : hostUri(uri);
                stored.cookie = cookie;
                // Max-Age is in seconds and is turned into an absolute expiry in epoch ms; for
                // example, Max-Age 3600 at now 1,000,000 gives 4,600,000. A negative Max-Age is a
                // session cookie, stored as -1.
                stored.expiresAt = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
                cookies.add(stored);
            }
            // Saved even when nothing was added, so that a deletion by Max-Age 0 is also written
            // back.
            save(cookies);
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        for (StoredCookie stored : load()) {
            // A cookie with a Domain attribute matches by domain rules, so .example.com covers
            // sub.example.com; a cookie without one needs the exact host it was stored from,
            // ignoring case.
            boolean matches = stored.cookie.getDomain() != null
                    ? HttpCookie.domainMatches(stored.cookie.getDomain(), host)
                    : stored.uri != null && host != null && host.equalsIgnoreCase(stored.uri.getHost());
            if (matches) {
                result.add(stored.cookie);
            }
        }
        return result;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (StoredCookie stored : load()) {
            result.add(stored.cookie);
        }
        return result;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (StoredCookie stored : load()) {
            // Lists each distinct host URI once; cookies stored with a null URI add nothing.
            if (stored.uri != null && !result.contains(stored.uri)) {
                result.add(stored.uri);
            }
        }
        return result;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        synchronized (LOCK) {
            List<StoredCookie> cookies = load();
            // The URI argument is not used; a cookie is removed by equality alone, which
            // HttpCookie defines over name, domain and path.
            boolean removed = removeEqual(cookies, cookie);
            save(cookies);
            return removed;
        }
    }

    @Override
    public boolean removeAll() {
        synchronized (LOCK) {
            // True only if some unexpired cookie was present, because load has already dropped the
            // expired ones.
            boolean removed = !load().isEmpty();
            save(new ArrayList<>());
            return removed;
        }
    }

    /**
     * Removes every match, not just the first, so duplicate entries are all removed.
     */
    private static boolean removeEqual(List<StoredCookie> cookies, HttpCookie cookie) {
        boolean removed = false;
        for (Iterator<StoredCookie> it = cookies.iterator(); it.hasNext(); ) {
            if (it.next().cookie.equals(cookie)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static URI hostUri(URI uri) {
        try {
            // If the URI constructor rejects the parts, the full original URI is kept instead.
            return new URI(uri.getScheme(), uri.getHost(), null, null);
        } catch (Exception e) {
            return uri;
        }
    }

    private void save(List<StoredCookie> cookies) {
        JSONArray array = new JSONArray();
        try {
            for (StoredCookie stored : cookies) {
                HttpCookie cookie = stored.cookie;
                JSONObject object = new JSONObject();
                // JSONObject.put with a null value removes the key, so a null URI, domain or path
                // is left out of the entry, and load reads it back as null.
                object.put("uri", stored.uri == null ? null : stored.uri.toString());
                object.put("name", cookie.getName());
                object.put("value", cookie.getValue());
                object.put("domain", cookie.getDomain());
                object.put("path", cookie.getPath());
                object.put("secure", cookie.getSecure());
                object.put("httpOnly", cookie.isHttpOnly());
                object.put("version", cookie.getVersion());
                object.put("expiresAt", stored.expiresAt);
                array.put(object);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load straight after sees the new list.
        preferences.edit().putString(KEY_COOKIES, array.toString()).apply();
    }

    /**
     * The stored cookies that have not expired.
     */
    private List<StoredCookie> load() {
        List<StoredCookie> cookies = new ArrayList<>();
        try {
            // A key that was never set reads as an empty array.
            JSONArray array = new JSONArray(preferences.getString(KEY_COOKIES, "[]"));
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                StoredCookie stored = new StoredCookie();
                stored.expiresAt = object.getLong("expiresAt");
                // Expired cookies are skipped here but stay in the stored string until the next
                // save rewrites the list without them.
                if (stored.expiresAt != -1 && now >= stored.expiresAt) {
                    continue;
                }
                stored.uri = object.has("uri") ? new URI(object.getString("uri")) : null;
                HttpCookie cookie = new HttpCookie(object.getString("name"), object.getString("value"));
                cookie.setDomain(object.optString("domain", null));
                cookie.setPath(object.optString("path", null));
                cookie.setSecure(object.getBoolean("secure"));
                cookie.setHttpOnly(object.getBoolean("httpOnly"));
                cookie.setVersion(object.getInt("version"));
                // Max-Age counts from the cookie's creation, so it is set to what is left of it.
                cookie.setMaxAge(stored.expiresAt == -1 ? -1 : Math.max(1, (stored.expiresAt - now) / 1000));
                stored.cookie = cookie;
                cookies.add(stored);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return cookies;
    }
}
