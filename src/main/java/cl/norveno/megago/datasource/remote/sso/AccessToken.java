/*
 * Gson model of the refresh answer from the token endpoint. The field names match the JSON keys
 * directly, so renaming a field breaks its mapping unless a SerializedName keeps the key.
 */
package cl.norveno.megago.datasource.remote.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Token endpoint answer to a refresh; expires_in is in seconds.
 */
public class AccessToken {

    private String access_token;
    private long expires_in;
    /**
     * This is the only renamed field; the annotation maps the id_token key to it.
     */
    @SerializedName("id_token")
    private String idToken;
    private String refresh_token;
    private String scope;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }
}
