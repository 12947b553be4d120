/*
 * Calls the SSO server's OpenID Connect endpoints. loadUserInfo4 fetches the UserInfo with the
 * authorization value ApiClient.enqueue supplies. refreshToken posts the refresh grant itself,
 * reading the refresh token saved in MegaGOPreferences and wrapping resultProcess with
 * ApiClient.callback.
 */
package cl.norveno.megago.datasource.remote.sso;

import android.content.Context;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.oauth2.Config;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The SSO (OpenID Connect) server: the signed-in user's info and the token refresh.
 */
public class IDPAdapter {

    public static final String BASE_URL = "https://sso.example/auth/realms/demo/protocol/openid-connect/";

    public interface ApiService {
        @GET("userinfo")
        Call<UserInfo> getUserInfo(@Header("Authorization") String authorization);

        @FormUrlEncoded
        @POST("token")
        Call<AccessToken> refreshToken(@Field("client_id") String clientId, @Field("grant_type") String grantType,
                                       @Field("refresh_token") String refreshToken);
    }

    public static void loadUserInfo4(Context context, ResultProcess4<Context, UserInfo> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> service().getUserInfo(authorization));
    }

    /**
     * New tokens for the stored refresh token.
     */
    public static void refreshToken(Context context, ResultProcess4<Context, AccessToken> resultProcess) {
        // readTokenResponse does not return null, but with nothing stored the refresh token it
        // yields is null, and Retrofit then leaves that field out.
        String refreshToken = MegaGOPreferences.getInstance(context.getApplicationContext()).readTokenResponse().getRefreshToken();
        // This call does not go through ApiClient.enqueue and carries no Authorization header; the
        // client id and the refresh token are what the request sends.
        service().refreshToken(Config.CLIENT_ID, "refresh_token", refreshToken)
                .enqueue(ApiClient.callback(context, resultProcess));
    }

    private static ApiService service() {
        return ApiClient.create(BASE_URL, ApiService.class);
    }
}
