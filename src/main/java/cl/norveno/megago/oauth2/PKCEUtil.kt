/*
 * Produces PKCE verifier and challenge pairs. Reading codeChallenge creates a fresh random
 * verifier, keeps it in the shared verifier field and returns its SHA-256 challenge, while
 * codeVerifier returns the last verifier kept. Callers must read codeChallenge first, because
 * codeVerifier is empty until then, and each later read of codeChallenge replaces the verifier.
 */
package cl.norveno.megago.oauth2

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

object PKCEUtil {
    private var verifier = ""

    val codeChallenge: String
        get() {
            verifier =
                generateCodeVerifier()
            return generateCodeChallenge(
                verifier
            )
        }

    val codeVerifier: String
        get() = verifier

    /**
     * Generates a code verifier
     * @return code_verifier
     */
    private fun generateCodeVerifier(): String {
        val secureRandom =
            SecureRandom()
        val codeVerifier =
            ByteArray(32)
        secureRandom.nextBytes(codeVerifier)
        // 32 random bytes encode to 43 URL-safe Base64 characters without padding.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(codeVerifier)
    }

    /**
     * Generates a code challenge
     * @param codeVerifier A code_verifier
     * @return code_challenge
     */
    private fun generateCodeChallenge(codeVerifier: String): String {
        val bytes =
            codeVerifier.toByteArray(charset("US-ASCII"))
        val messageDigest =
            MessageDigest.getInstance("SHA-256")
        // The verifier is pure ASCII, so the hashed bytes are exactly its characters; the 32-byte
        // digest also encodes to 43 characters.
        messageDigest.update(bytes, 0, bytes.size)
        val digest =
            messageDigest.digest()
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }
}
