/*
 * Fetches the news list. loadNews gives ApiClient.enqueue a lambda that turns the authorization
 * value it is handed into the GET news call, and passes resultProcess along for the List<News>
 * result.
 */
package cl.norveno.megago.datasource.remote.meganoticias;

import android.content.Context;

import java.util.List;

import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.model.ott.News;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The news service.
 */
public class MNOApiAdapter {

    /**
     * Ends in a slash so Retrofit resolves the relative path news beneath it.
     */
    public static final String BASE_URL = "https://mno.example/api/v1/";

    public interface ApiService {
        @GET("news")
        Call<List<News>> getNews(@Header("Authorization") String authorization);
    }

    public static void loadNews(Context context, ResultProcess4<Context, List<News>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization ->
                ApiClient.create(BASE_URL, ApiService.class).getNews(authorization));
    }
}
