/*
 * Reads the token set stored through MegaGOPreferences to decide whether the user is signed in and
 * whether the access token has expired. performActionWithFreshTokens drives the main path: a
 * presence check, an expiry check, an optional refresh through IDPAdapter that rebuilds and stores
 * a TokenResponse, and then one call to the TokenStateAction. endSession builds a logout query
 * from Config and opens it in a Custom Tab. Every preferences access passes the application
 * context.
 */
package cl.norveno.megago.oauth2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import cl.norveno.megago.datasource.remote.Resultproces4Abstract
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences
import cl.norveno.megago.datasource.remote.sso.AccessToken
import cl.norveno.megago.datasource.remote.sso.IDPAdapter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Date

object TokenManager {
    /**
     * Converts the refresh response's expires_in seconds to milliseconds.
     */
    private const val MILLIS_PER_SECOND = 1000L

    internal const val TAG = "TokenManager"
    /**
     * Checks only that tokens are present, not whether they have expired.
     */
    fun isAutorized(context: Context): Boolean {
        return isValidToken(context)
    }

    fun getTokenResponse(context: Context): TokenResponse {
        return MegaGOPreferences.getInstance(context.applicationContext).readTokenResponse()
    }

    fun isValidToken(context: Context): Boolean {
        val tokenResponse = MegaGOPreferences.getInstance(context.applicationContext).readTokenResponse()
        // TokenResponse declares these fields non-null, so these checks only catch values left
        // null by however readTokenResponse builds the object.
        return tokenResponse.accessToken != null && tokenResponse.refreshToken != null
    }

    fun isExpired(context: Context): Boolean {
        try {
            val tokenResponse = MegaGOPreferences.getInstance(context.applicationContext).readTokenResponse()
            // Tokens count as expired when any of the three is missing or when the current time is
            // after expiresDate.
            return if(tokenResponse.idToken != null && tokenResponse.accessToken != null && tokenResponse.refreshToken != null) {
                Date(System.currentTimeMillis()).after(tokenResponse.expiresDate)
            } else {
                true
            }
        } catch(e: Exception) {
            // Any exception, including a null expiresDate passed to after(), is treated as
            // expired.
            return true
        }
    }

    /**
     * Expired tokens are refreshed first. Without stored tokens, or when the refresh fails, the
     * action gets execute(null, false).
     */
    fun performActionWithFreshTokens(context: Context, stateAction: TokenStateAction) {
        // This copy is used only for the log line; the checks and the action below read
        // preferences again.
        val tokenResponse = MegaGOPreferences.getInstance(context.applicationContext).readTokenResponse()
        if (isValidToken(context)) {
            if (isExpired(context)) {
                Log.d(TAG, "Old token expired date: " + tokenResponse.expiresDate)
                IDPAdapter.refreshToken(context, object : Resultproces4Abstract<Context, AccessToken>(context) {
                    override fun onComplete(context: Context, accessToken: AccessToken?) {
                        // When the refresh returns null, or fails below, the action gets
                        // execute(null, false).
                        if (accessToken != null) {
                            val access_token = accessToken.access_token
                            val expires_in = accessToken.expires_in
                            // With expires_in 300, the new expiry is the current time plus 300000
                            // ms.
                            val expires_date = Date(System.currentTimeMillis() + expires_in * MILLIS_PER_SECOND)
                            // A missing id token is stored as an empty string, which isExpired
                            // still accepts because it tests only for null.
                            val id_token = accessToken.idToken?:""
                            val refresh_token = accessToken.refresh_token
                            val scope = accessToken.scope
                            val token_type = accessToken.token_type

                            val tokenResponse = TokenResponse(
                                    accessToken = access_token,
                                    expiresIn = expires_in,
                                    expiresDate = expires_date,
                                    idToken = id_token,
                                    refreshToken = refresh_token,
                                    scope = scope,
                                    tokenType = token_type)

                            MegaGOPreferences.getInstance(context.applicationContext)
                                .storeTokenResponse(tokenResponse)

                            Log.d(TAG, "New token expired date: " + tokenResponse.expiresDate)
                            // The action receives the access token read back from storage after
                            // the store, not the local value.
                            stateAction.execute(
                                MegaGOPreferences.getInstance(context.applicationContext)
                                    .readTokenResponse().accessToken,
                                true
                            )
                        } else {
                            stateAction.execute(null, false)
                        }
                    }

                    // An HTTP error code and a network failure end the same way as a null token,
                    // so the callback cannot tell them apart.
                    override fun onCompleteError(context: Context, code: Int) {
                        stateAction.execute(null, false)
                    }

                    override fun onCallFailure(context: Context, t: Throwable) {
                        stateAction.execute(null, false)
                    }
                })
            } else {
                // A stored token that has not expired is passed on without a network call.
                stateAction.execute(
                    MegaGOPreferences.getInstance(context.applicationContext)
                        .readTokenResponse().accessToken,
                    true
                )
            }
        } else {
            stateAction.execute(null, false)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun endSessionUtf8(s: String): String {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name())
    }

    @Throws(UnsupportedEncodingException::class)
    fun endSession(context: Context?) {
        // mutableMapOf keeps insertion order, so the query lists client_id before redirect_uri.
        val params: MutableMap<String, String> = mutableMapOf()
        params["client_id"] = Config.CLIENT_ID
        params["redirect_uri"] = Config.REDIRECT_LOGOUT_URI

        var query = StringBuilder()

        for(item in params.entries) {
            val key = item.key
            val value = item.value
            // Parameters are joined with '&'
            if (query.isNotEmpty()) {
                query.append('&')
            }
            query.append(endSessionUtf8(key)).append('=').append(endSessionUtf8(value))
        }

        val authUri = Uri.parse(Config.LOGOUT_ENDPOINT + "?" + query)

        val intentBuilder = CustomTabsIntent.Builder()
        val customTabsIntent = intentBuilder.build()

        // With a null context the URL is built but nothing is opened.
        if (context != null) {
            customTabsIntent.launchUrl(context, authUri)
        }

    }

    /**
     * success is true only together with the stored access token; every false call passes null.
     */
    interface TokenStateAction {
        fun execute(accessToken: String?, success: Boolean)
    }
}
