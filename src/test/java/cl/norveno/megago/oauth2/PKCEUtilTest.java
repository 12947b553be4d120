/*
 * Verifies PKCEUtil's verifier and challenge pair. The challenge is recomputed here as the SHA-256
 * of the verifier's ASCII bytes, Base64url-encoded without padding, and compared with what
 * PKCEUtil returned.
 */
package cl.norveno.megago.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;

public class PKCEUtilTest {

    @Test
    public void challengeIsTheUnpaddedBase64UrlSha256OfTheVerifier() throws Exception {
        // The challenge is requested before the verifier is read; the later second challenge call
        // is expected to produce a different verifier.
        String challenge = PKCEUtil.INSTANCE.getCodeChallenge();
        String verifier = PKCEUtil.INSTANCE.getCodeVerifier();

        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest), challenge);
        // A 32-byte SHA-256 digest encodes to 43 unpadded characters (256 bits / 6 = 42.7, rounded
        // up). The verifier is held to the same length.
        assertEquals(43, verifier.length());
        assertEquals(43, challenge.length());

        PKCEUtil.INSTANCE.getCodeChallenge();
        assertNotEquals(verifier, PKCEUtil.INSTANCE.getCodeVerifier());
    }
}
