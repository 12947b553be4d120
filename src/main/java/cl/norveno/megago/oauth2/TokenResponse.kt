/*
 * One token set as stored and read back through Gson under snake_case keys. expiresDate is an
 * absolute time that TokenManager computes from expiresIn when a refresh succeeds.
 */
package cl.norveno.megago.oauth2

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TokenResponse(
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("expires_in") val expiresIn: Long,
    @field:SerializedName("expires_date") val expiresDate: Date,
    @field:SerializedName("id_token") val idToken: String,
    @field:SerializedName("refresh_token") val refreshToken: String,
    @field:SerializedName("scope") val scope: String,
    @field:SerializedName("token_type") val tokenType: String
)
