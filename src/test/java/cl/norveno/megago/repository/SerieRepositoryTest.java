/*
 * Inserts two Serie objects through SerieRepository and reads them back through Room-backed
 * LiveData. A single serie fetched by id keeps its title, favorite flag, order and nested trailer
 * VOD, and the full list holds both. The local await observes each LiveData and pumps the main
 * looper until a value arrives.
 */
package cl.norveno.megago.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.model.ott.VOD;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerieRepositoryTest {

    @Test
    public void insertedSeriesComeBackFromRoomByIdAndInTheList() throws Exception {
        SerieRepository repository = SerieRepository.getInstance(RuntimeEnvironment.getApplication());
        VOD trailer = new VOD();
        trailer.idMedia = "m-1";
        // One serie has a trailer and the other has none, so a null trailer must also store
        // without failing.
        repository.insert(Arrays.asList(serie("s1", "Uno", trailer), serie("s2", "Dos", null)));

        Serie one = await(repository.getSerie("s1"));
        assertEquals("Uno", one.getTitle());
        assertTrue(one.favorite);
        // Boxed to match the Integer getter, so assertEquals compares two objects.
        assertEquals(Integer.valueOf(3), one.getOrder());
        assertEquals("m-1", one.getVodTrailer().getIdMedia());
        List<Serie> all = await(repository.getSeries());
        // The count assumes the table held no other series when the test began.
        assertEquals(2, all.size());
    }

    private static Serie serie(String id, String title, VOD trailer) {
        Serie serie = new Serie();
        serie._id = id;
        serie.title = title;
        serie.favorite = true;
        serie.order = 3;
        serie.setVodTrailer(trailer);
        return serie;
    }

    /** Observes until Room has delivered a value; its queries run on a background thread. */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // Room's LiveData only runs its query while it has an active observer; the empty observer
        // just keeps it active.
        liveData.observeForever(value -> { });
        // Up to 500 passes of 10 ms, about 5 seconds; if no value arrives, null is returned and
        // the caller's assertions fail rather than hang.
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return liveData.getValue();
    }
}
