/*
 * Reads and writes the subscriber kept for an SSO user. loadSubscriberFromApi fetches it by sub,
 * createSubscriber posts the user info to make one, and updateSubscriptionOnPreferences fetches
 * the subscription and writes its paid flag to MegaGOPreferences. All three go through
 * ApiClient.enqueue with a lambda that builds the call from the authorization value.
 */
package cl.norveno.megago.datasource.remote.ms;

import android.content.Context;

import com.google.gson.JsonObject;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ms.Subscriber;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The subscribers service: a subscriber per SSO user (keyed by sub) and its subscription.
 */
public class MSApiAdapter {

    public static final String BASE_URL = "https://ms.example/api/v1/";

    public interface ApiService {
        @GET("subscribers/{sub}")
        Call<Subscriber> getSubscriber(@Header("Authorization") String authorization, @Path("sub") String sub);

        @POST("subscribers")
        Call<Subscriber> createSubscriber(@Header("Authorization") String authorization, @Body UserInfo userInfo);

        /**
         * The answer is read as a raw JsonObject; only its paid member is used here.
         */
        @GET("subscribers/{sub}/subscription")
        Call<JsonObject> getSubscription(@Header("Authorization") String authorization, @Path("sub") String sub);
    }

    /**
     * Null when the user has no subscriber yet.
     */
    public static void loadSubscriberFromApi(Context context, String sub, ResultProcess4<Context, Subscriber> resultProcess) {
        // sub fills the subscribers/{sub} path segment as given.
        ApiClient.enqueue(context, resultProcess, authorization -> service().getSubscriber(authorization, sub));
    }

    public static void createSubscriber(Context context, UserInfo userInfo, ResultProcess4<Context, Subscriber> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> service().createSubscriber(authorization, userInfo));
    }

    /**
     * Stores prefSubscriptionPaidOut as the service tells; no subscriber counts as unpaid.
     */
    public static void updateSubscriptionOnPreferences(Context context, UserInfo userInfo) {
        // Here the callback is a Resultproces4Abstract made from context rather than a caller's
        // ResultProcess4, so the outcome only reaches preferences.
        ApiClient.enqueue(context, new Resultproces4Abstract<Context, JsonObject>(context) {
            @Override
            public void onComplete(Context context, JsonObject subscription) {
                // Uses the application context for the preferences singleton. For example,
                // {"paid": true} stores true, {"paid": false} stores false, and a null
                // subscription stores false.
                MegaGOPreferences.getInstance(context.getApplicationContext()).storePrefData("prefSubscriptionPaidOut",
                        subscription != null && subscription.get("paid").getAsBoolean());
            }
        }, authorization -> service().getSubscription(authorization, userInfo.getSub()));
    }

    private static ApiService service() {
        return ApiClient.create(BASE_URL, ApiService.class);
    }
}
