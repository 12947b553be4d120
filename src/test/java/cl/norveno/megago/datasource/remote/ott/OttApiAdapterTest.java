/*
 * Checks the content calls against the server's catalogue: play lists, a serie with its seasons,
 * events, collections and news. It also checks how defineMediaBySerie picks the episode to play
 * from positions kept by FirestoreAdapter. Adapter methods answer through an Answer awaited on the
 * main looper, while call() runs a Retrofit request synchronously with a fresh bearer token. The
 * second test fixes the profile ids and enables the continue-watching listener before writing
 * positions, so getVod sees them.
 */
package cl.norveno.megago.datasource.remote.ott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.meganoticias.MNOApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.Collection;
import cl.norveno.megago.model.ott.Event;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.MediaContentNext;
import cl.norveno.megago.model.ott.News;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.SerieSeasons;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class OttApiAdapterTest extends StandIn {

    /**
     * A fresh token is fetched through accessToken on every call.
     */
    private <T> T call(ApiCall<T> apiCall) throws Exception {
        return apiCall.call(OttApiAdapter.getApiService(context), "Bearer " + accessToken()).execute().body();
    }

    private interface ApiCall<T> {
        Call<T> call(OttApiAdapter.ApiService service, String authorization);
    }

    private SerieSeasons serie(String id) throws InterruptedException {
        Answer<SerieSeasons> serie = new Answer<>(context);
        OttApiAdapter.loadSerie(context, id, 0, serie);
        return await(serie).result;
    }

    /**
     * Reads result right after the call without await, so it relies on defineMediaBySerie
     * answering before it returns; otherwise result is null.
     */
    private MediaContentNext next(SerieSeasons serie, int seasonIndex) {
        Answer<MediaContentNext> next = new Answer<>(context);
        OttApiAdapter.defineMediaBySerie(context, serie, seasonIndex, next);
        return next.result;
    }

    @Test
    public void playlistsSerieEventCollectionAndNews() throws Exception {
        signIn("ana");
        Answer<List<PlayList>> playLists = new Answer<>(context);
        OttApiAdapter.loadPlayLists(context, playLists);
        PlayList highlighted = await(playLists).result.get(0);
        assertTrue(highlighted.isHighlighted());
        assertEquals("serie-el-faro", highlighted.getContent().get(0).getId());

        SerieSeasons serie = serie("serie-el-faro");
        assertEquals(2, serie.getSeasons().size());
        assertEquals("vod-el-faro-2-2", serie.getSeasons().get(1).getVods().get(1).getId());
        // An unknown serie id answers with a null result.
        assertNull(serie("no-such-serie"));

        Event event = call((service, authorization) -> service.getEvent(authorization, "event-copa-verano"));
        assertEquals("CalendarGroup", event.sections.get(1).getType());
        assertEquals(3, event.sections.get(1).getContent().get(0).getCalendarItems().size());
        Collection collection = call((service, authorization) -> service.getCollection(authorization, "collection-clasicos"));
        assertEquals("live-24-horas", collection.sections.get(2).getContent().get(0).getId());

        Answer<List<News>> news = new Answer<>(context);
        MNOApiAdapter.loadNews(context, news);
        assertEquals("Sistema frontal deja lluvias en la zona central", await(news).result.get(0).getTitulo());
    }

    @Test
    public void theEpisodeToPlayIsTheFurthestReachedThenTheOneAfterIt() throws Exception {
        signIn("ana");
        MegaGOPreferences.getInstance(context).storePrefData("prefSubscriberId", "sub-ott");
        MegaGOPreferences.getInstance(context).storePrefData("prefProfileId", "sub-ott");
        FirestoreAdapter.getInstance().enableCWListener(context);
        SerieSeasons serie = serie("serie-el-faro");

        // With no positions stored, each season starts at its own first episode.
        assertEquals("vod-el-faro-1-1", next(serie, 0).getMediaContent().getId());
        assertEquals("vod-el-faro-2-1", next(serie, 1).getMediaContent().getId());

        // 60000 ms into a 2580000 ms episode: not viewed, so it becomes the episode to resume.
        FirestoreAdapter.getInstance().setPosition(context, "serie-el-faro", "vod-el-faro-1-2", 60000, 2580000);
        // The position reaches getVod only through the listener, hence the wait.
        waitFor(() -> FirestoreAdapter.getInstance().getVod("vod-el-faro-1-2") != null);
        MediaContentNext resume = next(serie, 0);
        assertEquals(MediaContentNext.MediaContentNextTypeEnum.CONTINUE_WATCHING, resume.getType());
        // Read in seconds: 60000 ms gives 60.
        assertEquals(60f, resume.getMediaContent().getPosition(), 0);

        // Position equal to the duration marks the episode viewed, so the next pick is NEXT and,
        // although season index 0 is asked, lands on the first episode of the second season.
        FirestoreAdapter.getInstance().setPosition(context, "serie-el-faro", "vod-el-faro-1-2", 2580000, 2580000);
        // getVod is not null here because the earlier wait saw the entry.
        waitFor(() -> FirestoreAdapter.getInstance().getVod("vod-el-faro-1-2").getIsViewed());
        MediaContentNext following = next(serie, 0);
        assertEquals(MediaContentNext.MediaContentNextTypeEnum.NEXT, following.getType());
        assertEquals("vod-el-faro-2-1", following.getMediaContent().getId());

        Answer<MediaContent> linked = new Answer<>(context);
        // Loads the serie around the resumed episode; its nextMediaContent must be the same
        // following episode that defineMediaBySerie picked.
        OttApiAdapter.loadSerieInLinkedList(context, "serie-el-faro", resume.getMediaContent(), linked);
        assertEquals("vod-el-faro-2-1", await(linked).result.nextMediaContent.getId());
        assertEquals(2, linked.result.getSerie().getSeasons().size());
    }
}
