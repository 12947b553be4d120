package cl.norveno.megago.datasource.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cl.norveno.megago.conf.MegaGOSettingsSingleton;
import cl.norveno.megago.oauth2.TokenManager;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the app's servers (Gson, the API timeouts of MegaGOSettingsSingleton,
 * answers on the main thread), and their answers turned into ResultProcess4 calls: a body, or null
 * when the server has nothing (404); onCompleteError with any other error status; onCallFailure
 * when the server is not reached; onProcessError when the answer cannot be read or handled.
 */
public final class ApiClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static <S> S create(String baseUrl, Class<S> service) {
        MegaGOSettingsSingleton settings = MegaGOSettingsSingleton.getInstance();
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(settings.API_CONNECTION_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(settings.API_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(settings.API_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN::post)
                .build()
                .create(service);
    }

    /**
     * Makes the request with a fresh SSO access token ("Bearer ..."); without a signed-in user the
     * callback gets onUnAuthenticated.
     */
    public static <R> void enqueue(Context context, ResultProcess4<Context, R> resultProcess, AuthorizedCall<R> request) {
        TokenManager.INSTANCE.performActionWithFreshTokens(context, (accessToken, success) -> {
            if (success) {
                request.call("Bearer " + accessToken).enqueue(callback(context, resultProcess));
            } else {
                resultProcess.onUnAuthenticated(context);
            }
        });
    }

    public static <R> Callback<R> callback(Context context, ResultProcess4<Context, R> resultProcess) {
        return new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                try {
                    if (response.isSuccessful() || response.code() == 404) {
                        resultProcess.onComplete(context, response.body());
                    } else {
                        resultProcess.onCompleteError(context, response.code());
                    }
                } catch (Exception e) {
                    resultProcess.onProcessError(context, e);
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                if (t instanceof IOException) {
                    resultProcess.onCallFailure(context, t);
                } else {
                    resultProcess.onProcessError(context, t);
                }
            }
        };
    }

    public interface AuthorizedCall<R> {
        Call<R> call(String authorization);
    }
}
