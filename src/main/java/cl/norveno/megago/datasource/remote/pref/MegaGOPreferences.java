package cl.norveno.megago.datasource.remote.pref;

import android.content.Context;
import android.content.SharedPreferences;

import cl.norveno.megago.oauth2.TokenResponse;

import com.google.gson.Gson;

/**
 * The app's stored settings and session: preference values and the SSO token response (as JSON).
 */
public class MegaGOPreferences {

    private static final String PREFS_NAME = "MegaGOPreferences";
    private static final String TOKEN_RESPONSE = "prefTokenResponse";

    private static MegaGOPreferences instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private MegaGOPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MegaGOPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MegaGOPreferences(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * A null value removes the key.
     */
    public void storePrefData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void storePrefData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void storePrefData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void storeTokenResponse(TokenResponse tokenResponse) {
        storePrefData(TOKEN_RESPONSE, gson.toJson(tokenResponse));
    }

    /**
     * Never null: with nothing stored, a token response whose fields are all null.
     */
    public TokenResponse readTokenResponse() {
        return gson.fromJson(preferences.getString(TOKEN_RESPONSE, "{}"), TokenResponse.class);
    }
}
