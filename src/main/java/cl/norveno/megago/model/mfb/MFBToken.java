package cl.norveno.megago.model.mfb;

/**
 * Custom token to sign in to Firebase with.
 */
public class MFBToken {

    private String token;

    public String getToken() {
        return token;
    }
}
