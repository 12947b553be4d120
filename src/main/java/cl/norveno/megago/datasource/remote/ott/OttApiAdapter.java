/*
 * Loads catalogue content from the content service and joins it with the active profile's stored
 * playback state. Most load methods just hand ApiClient.enqueue a lambda that builds the call from
 * the authorization value. linkSerie mutates a SerieSeasons' VOD objects in place: it gives each
 * one its serie, any position, duration and viewed flag stored in FirestoreAdapter, and a
 * nextMediaContent link to the following episode. loadSerieInLinkedList and defineMediaBySerie
 * then walk that chain. defineMediaBySerie works on a serie the caller already has and runs on the
 * caller's thread.
 */
package cl.norveno.megago.datasource.remote.ott;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cl.norveno.megago.application.MegaGOApplication;
import cl.norveno.megago.datasource.remote.ApiClient;
import cl.norveno.megago.datasource.remote.ResultProcess4;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ott.Avatar;
import cl.norveno.megago.model.ott.Category;
import cl.norveno.megago.model.ott.Collection;
import cl.norveno.megago.model.ott.Event;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.MediaContentNext;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.Season;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.model.user.ProfileSerie;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The content service (playlists, series, media, events, collections, avatars), and what the app
 * works out from it with the active profile's stored positions (FirestoreAdapter.getVod).
 */
public class OttApiAdapter {

    public static final String BASE_URL = "https://ott.example/api/v1/";

    public interface ApiService {
        @GET("playlists")
        Call<List<PlayList>> getPlayLists(@Header("Authorization") String authorization);

        @GET("categories")
        Call<List<Category>> getCategories(@Header("Authorization") String authorization);

        /**
         * All series, or those of ids (comma separated) when given.
         */
        @GET("series")
        Call<List<Serie>> getSeries(@Header("Authorization") String authorization, @Query("ids") String ids);

        @GET("avatars")
        Call<List<Avatar>> getAvatars(@Header("Authorization") String authorization);

        @GET("series/{id}")
        Call<SerieSeasons> getSerie(@Header("Authorization") String authorization, @Path("id") String serieId);

        /**
         * type is the value of a MediaContent.MediaType, as getValue() gives it.
         */
        @GET("media/{type}/{id}")
        Call<MediaContent> getMediaContent(@Header("Authorization") String authorization, @Path("type") String type,
                                           @Path("id") String id);

        @GET("events/{id}")
        Call<Event> getEvent(@Header("Authorization") String authorization, @Path("id") String eventId);

        @GET("collections/{id}")
        Call<Collection> getCollection(@Header("Authorization") String authorization, @Path("id") String collectionId);
    }

    public static ApiService getApiService(Context context) {
        return ApiClient.create(BASE_URL, ApiService.class);
    }

    public static void loadPlayLists(Context context, ResultProcess4<Context, List<PlayList>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> getApiService(context).getPlayLists(authorization));
    }

    public static void loadCategories(Context context, ResultProcess4<Context, List<Category>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> getApiService(context).getCategories(authorization));
    }

    public static void loadSeries(Context context, ResultProcess4<Context, List<Serie>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> getApiService(context).getSeries(authorization, null));
    }

    /**
     * The series the profile keeps (favourites among them).
     */
    public static void loadFavorite(Context context, List<ProfileSerie> profileSeries, ResultProcess4<Context, List<Serie>> resultProcess) {
        // Collects the serie id of each ProfileSerie in list order; duplicates are kept.
        List<String> ids = new ArrayList<>();
        for (ProfileSerie profileSerie : profileSeries) {
            ids.add(profileSerie.getSerieId());
        }
        // The ids are joined with commas, so ids a, b and c become ids=a,b,c in the query.
        ApiClient.enqueue(context, resultProcess, authorization ->
                getApiService(context).getSeries(authorization, TextUtils.join(",", ids)));
    }

    public static void loadAvatarsFromApi(Context context, ResultProcess4<Context, List<Avatar>> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> getApiService(context).getAvatars(authorization));
    }

    /**
     * The serie with all its seasons, whatever the season index the screen starts on.
     */
    public static void loadSerie(Context context, String serieId, int seasonIndex, ResultProcess4<Context, SerieSeasons> resultProcess) {
        ApiClient.enqueue(context, resultProcess, authorization -> getApiService(context).getSerie(authorization, serieId));
    }

    public static void loadMediaContentVOD(Context context, String vodId, ResultProcess4<Context, MediaContent> resultProcess) {
        loadMediaContentByMediaType(MediaContent.MediaType.VOD, context, vodId, resultProcess);
    }

    /**
     * A VOD comes with its serie and the profile's stored position.
     */
    public static void loadMediaContentByMediaType(MediaContent.MediaType mediaType, Context context, String id,
                                                   ResultProcess4<Context, MediaContent> resultProcess) {
        // Wraps the caller's callback so the stored position is laid over the answer before the
        // caller sees it.
        ApiClient.enqueue(context, new Resultproces4Abstract<Context, MediaContent>(resultProcess) {
            @Override
            public void onComplete(Context context, MediaContent mediaContent) {
                // A null answer is forwarded untouched, since storedPosition reads the media's id.
                if (mediaContent != null) {
                    storedPosition(mediaContent);
                }
                resultProcess.onComplete(context, mediaContent);
            }
        }, authorization -> getApiService(context).getMediaContent(authorization, mediaType.getValue(), id));
    }

    /**
     * The episode of the serie with the id of media, its serie loaded and its episodes linked
     * (linkSerie); null when the serie no longer has it.
     */
    public static void loadSerieInLinkedList(Context context, String serieId, MediaContent media,
                                             ResultProcess4<Context, MediaContent> resultProcess) {
        ApiClient.enqueue(context, new Resultproces4Abstract<Context, SerieSeasons>(resultProcess) {
            @Override
            public void onComplete(Context context, SerieSeasons serie) {
                // linkSerie returns the serie's first episode and links the rest in order across
                // seasons, so the walk below can reach any episode. With seasons [e1, e2] and [e3]
                // and a media id of e3, the walk goes e1, e2, e3 and stops.
                MediaContent episode = serie == null ? null : linkSerie(serie);
                // When no episode has media's id, the walk runs off the end of the chain and
                // episode is null.
                while (episode != null && !episode.getId().equals(media.getId())) {
                    episode = episode.nextMediaContent;
                }
                resultProcess.onComplete(context, episode);
            }
        }, authorization -> getApiService(context).getSerie(authorization, serieId));
    }

    /**
     * The episode to play from the season at seasonIndex on: the furthest one the profile reached
     * while not watched to the end (CONTINUE_WATCHING); once watched, the one after it (NEXT); the
     * season's first when nothing was reached or the last episode was watched (NEXT). Null for no
     * episodes.
     */
    public static void defineMediaBySerie(Context context, SerieSeasons serie, int seasonIndex,
                                          ResultProcess4<Context, MediaContentNext> resultProcess) {
        try {
            // Must run before the scan, because it sets the positions, viewed flags and
            // nextMediaContent links the loop reads.
            linkSerie(serie);
            MediaContent first = firstEpisode(serie, seasonIndex);
            MediaContent reached = null;
            // Starts at the chosen season but follows links into later seasons; earlier seasons
            // are not scanned. reached ends as the last episode that has a position or the viewed
            // flag.
            for (MediaContent m = first; m != null; m = m.nextMediaContent) {
                if (m.getPosition() > 0 || m.getIsViewed()) {
                    reached = m;
                }
            }
            MediaContentNext next = null;
            // Take e1 viewed, e2 at position 120 and not viewed, and e3 untouched: reached is e2,
            // so the result is CONTINUE_WATCHING e2. Had e2 been viewed, it would be NEXT e3. Had
            // the serie's last episode e3 been viewed, it has no next, so the result is NEXT with
            // the season's first episode.
            if (reached != null && !reached.getIsViewed()) {
                next = new MediaContentNext(MediaContentNext.MediaContentNextTypeEnum.CONTINUE_WATCHING, reached);
            } else if (reached != null && reached.nextMediaContent != null) {
                next = new MediaContentNext(MediaContentNext.MediaContentNextTypeEnum.NEXT, reached.nextMediaContent);
            } else if (first != null) {
                next = new MediaContentNext(MediaContentNext.MediaContentNextTypeEnum.NEXT, first);
            }
            resultProcess.onComplete(context, next);
        } catch (Exception e) {
            resultProcess.onProcessError(context, e);
        }
    }

    /**
     * Same as MegaGOApplication.defineProfileActive, on the application of context.
     */
    public static void defineProfileActive(Context context, UserInfo userInfo) {
        ((MegaGOApplication) context.getApplicationContext()).defineProfileActive(context, userInfo);
    }

    /**
     * Gives each episode its serie, the stored position and the episode that follows it, across
     * seasons (nextMediaContent, which the player goes on with). Returns the first episode.
     */
    private static MediaContent linkSerie(SerieSeasons serie) {
        // first and previous track the chain as it is built; first stays null for a serie with no
        // episodes.
        MediaContent first = null;
        MediaContent previous = null;
        for (Season season : serie.getSeasons()) {
            for (VOD vod : season.getVods()) {
                vod.serie = serie;
                storedPosition(vod);
                if (previous != null) {
                    // Links the last episode of one season to the first of the next, so playback
                    // goes on across seasons.
                    previous.nextMediaContent = vod;
                } else {
                    first = vod;
                }
                previous = vod;
            }
        }
        return first;
    }

    private static MediaContent firstEpisode(SerieSeasons serie, int seasonIndex) {
        // get throws IndexOutOfBoundsException for an index outside the season list, and
        // defineMediaBySerie's catch turns that into onProcessError.
        List<VOD> vods = serie.getSeasons().get(seasonIndex).getVods();
        return vods.isEmpty() ? null : vods.get(0);
    }

    private static void storedPosition(MediaContent mediaContent) {
        // Looks the media up by id in the FirestoreAdapter singleton. An entry there overrides the
        // position, duration and viewed flag; a missing one leaves the service's values.
        MediaContent stored = FirestoreAdapter.getInstance().getVod(mediaContent.getId());
        if (stored != null) {
            mediaContent.setPosition(stored.getPosition()).setDuration(stored.getDuration()).setIsViewed(stored.getIsViewed());
        }
    }
}
