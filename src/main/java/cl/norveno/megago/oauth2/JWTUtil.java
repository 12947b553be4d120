package cl.norveno.megago.oauth2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads the parts of a JWT; the signature is not checked.
 */
public class JWTUtil {

    /**
     * The JSON text of one segment (base64url, with or without padding).
     */
    public static String getJsonFromSegment(String segment) {
        return new String(Base64.decode(segment, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
