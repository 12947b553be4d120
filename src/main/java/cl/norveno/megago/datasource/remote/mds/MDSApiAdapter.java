/*
 * Gives callers a Retrofit interface for the player-token endpoint. There is no enqueue helper
 * here, so callers run the Call themselves and pass the Authorization value, the media type and
 * the id.
 */
package cl.norveno.megago.datasource.remote.mds;

import android.content.Context;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.model.mds.MDSToken;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The player-token service: a token to play one media (type VOD or LIVE, MediaContent.MediaType).
 */
public class MDSApiAdapter {

    public static final String BASE_URL = "https://mds.example/api/v1/";

    public interface ApiService {
        /**
         * type and id fill the two path segments, so a request goes to player-token/<type>/<id>
         * under BASE_URL.
         */
        @GET("player-token/{type}/{id}")
        Call<MDSToken> getPlayerToken2(@Header("Authorization") String authorization, @Path("type") String type,
                                       @Path("id") String id);
    }

    public static ApiService getApiService(Context context) {
        return ApiClient.create(BASE_URL, ApiService.class);
    }
}
