/*
 * Compile-time constants for the OpenID Connect sign-in and logout flow: the client id, the
 * authorization, token and logout endpoints, the redirect URIs, the grant type and several
 * timeouts in milliseconds.
 */
package cl.norveno.megago.oauth2

object Config {
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val AUTHORIZE_ENDPOINT = "https://sso.example/auth/realms/demo/protocol/openid-connect/auth"
    const val TOKEN_ENDPOINT = "https://sso.example/auth/realms/demo/protocol/openid-connect/token"
    const val REDIRECT_URI = "oauth://android-pkce.sso.example"
    const val GRANT_TYPE = "authorization_code"
    /**
     * The Long timeouts and the Int player timeouts all equal 30 seconds; only their declared
     * types differ.
     */
    const val CONNECTION_TIMEOUT_MILLISECONDS: Long = 30000
    const val READ_TIMEOUT_MILLISECONDS: Long = 30000
    const val PLAYER_CONNECTION_TIMEOUT_MILLISECONDS = 30000
    const val PLAYER_READ_TIMEOUT_MILLISECONDS = 30000
    const val WRITE_TIMEOUT_MILLISECONDS: Long = 30000

    // End session (logout) params
    const val LOGOUT_ENDPOINT = "https://sso.example/auth/realms/demo/protocol/openid-connect/logout"
    const val REDIRECT_LOGOUT_URI = "oauth://end-android-pkce.sso.example"
}
