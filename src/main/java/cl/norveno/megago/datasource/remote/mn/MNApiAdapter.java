/*
 * Talks to the notifications service in three requests, each going through ApiClient.enqueue with
 * a lambda that builds the call from the authorization value. createMNUser registers the SSO user
 * and yields an MNUser. createMNUserDeviceToken then needs that MNUser, since its id picks the
 * users/{id}/devices path the device token is posted to. loadMessages reads the message list, and
 * service() builds the interface from BASE_URL for all of them.
 */
package cl.norveno.megago.datasource.remote.mn;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.mn.MNDevices;
import cl.norveno.megago.model.mn.MNMessage;
import cl.norveno.megago.model.mn.MNUser;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The notifications service: its user for the SSO user, the devices (FCM tokens) it sends to, and
 * the messages it sent.
 */
public class MNApiAdapter {

    public static final String BASE_URL = "https://mn.example/api/v1/";

    public interface ApiService {
        @POST("users")
        Call<MNUser> createUser(@Header("Authorization") String authorization, @Body UserInfo userInfo);

        /**
         * The body can be any string map; the adapter always sends a single entry keyed token.
         */
        @POST("users/{id}/devices")
        Call<MNDevices> createDevice(@Header("Authorization") String authorization, @Path("id") String userId,
                                     @Body Map<String, String> device);

        @GET("messages")
        Call<List<MNMessage>> getMessages(@Header("Authorization") String authorization);
    }

    public static void createMNUser(Context context, UserInfo userInfo, ResultProcess4<Context, MNUser> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> service().createUser(authorization, userInfo));
    }

    public static void createMNUserDeviceToken(Context context, MNUser mnUser, String token, ResultProcess4<Context, MNDevices> resultProcess) {
        // Calls mnUser.getId() when the call is built, so mnUser must be non-null and already
        // created on the service. Collections.singletonMap gives the one-entry body with token as
        // its only key.
        ApiClient.enqueue(context, resultProcess, authorization ->
                service().createDevice(authorization, mnUser.getId(), Collections.singletonMap("token", token)));
    }

    /**
     * The messages sent to the signed-in user, latest first.
     */
    public static void loadMessages(Context context, ResultProcess4<Context, List<MNMessage>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> service().getMessages(authorization));
    }

    /**
     * Every method goes through this, so a change to BASE_URL or the client reaches all three
     * requests.
     */
    private static ApiService service() {
        return ApiClient.create(BASE_URL, ApiService.class);
    }
}
