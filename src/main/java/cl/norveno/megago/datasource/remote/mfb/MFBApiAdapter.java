/*
 * Asks the service for a Firebase custom token for an SSO user. createMFBTokenAsync hands
 * ApiClient.enqueue a lambda that builds the POST custom-token call from the authorization value
 * and the user info, with resultProcess taking the MFBToken.
 */
package cl.norveno.megago.datasource.remote.mfb;

import android.content.Context;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.mfb.MFBToken;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The service that gives the SSO user a Firebase custom token.
 */
public class MFBApiAdapter {

    public static final String BASE_URL = "https://mfb.example/api/v1/";

    public interface ApiService {
        /**
         * The UserInfo, with its sub, name and email, is sent whole as the POST body.
         */
        @POST("custom-token")
        Call<MFBToken> createToken(@Header("Authorization") String authorization, @Body UserInfo userInfo);
    }

    public static void createMFBTokenAsync(Context context, UserInfo userInfo, ResultProcess4<Context, MFBToken> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization ->
                ApiClient.create(BASE_URL, ApiService.class).createToken(authorization, userInfo));
    }
}
