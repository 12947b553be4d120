/*
 * Asks which products a customer may play. hasAccessTo hands ApiClient.enqueue a lambda that
 * builds the GET customers/{customerId}/access call from the authorization value, and
 * resultProcess receives the list of product strings.
 */
package cl.norveno.megago.datasource.remote.mtlbx;

import android.content.Context;

import java.util.List;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The access check of paid content: the products a customer may play (none means no access).
 */
public class MTLBXApiAdapter {

    public static final String BASE_URL = "https://mtlbx.example/api/v1/";

    public interface ApiService {
        @GET("customers/{customerId}/access")
        Call<List<String>> getAccess(@Header("Authorization") String authorization, @Path("customerId") String customerId);
    }

    /**
     * customerId goes into the path as given; this method does no check on it or on the answer.
     */
    public static void hasAccessTo(Context context, String customerId, ResultProcess4<Context, List<String>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization ->
                ApiClient.create(BASE_URL, ApiService.class).getAccess(authorization, customerId));
    }
}
