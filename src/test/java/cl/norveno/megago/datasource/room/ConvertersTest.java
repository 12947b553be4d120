/*
 * Checks that Converters turns season lists and SerieSeasons into column text and back without
 * losing nested VOD fields. A VOD's nextMediaContent link does not survive the trip, and a null
 * season list comes back null.
 */
package cl.norveno.megago.datasource.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cl.norveno.megago.model.ott.Season;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;

import java.util.List;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void seasonsWithTheirEpisodesSurviveTheColumnText() {
        SerieSeasons serie = Converters.fromStringToSerieSeasons("{\"_id\":\"s1\",\"seasons\":[{\"name\":\"T1\",\"order\":0,"
                + "\"vods\":[{\"_id\":\"v1\",\"order\":0,\"position\":12.5,\"pay\":true,\"serieId\":\"s1\"}]},{\"name\":\"T2\",\"order\":1}]}");
        // Set after parsing, so the round trip shows whether this link is written into the text;
        // it must come back null.
        serie.getSeasons().get(0).getVods().get(0).nextMediaContent = new VOD();

        List<Season> seasons = Converters.fromStringToSeasonList(Converters.fromSeasonListToString(serie.getSeasons()));
        VOD vod = seasons.get(0).getVods().get(0);
        assertEquals(2, seasons.size());
        assertEquals(1, seasons.get(1).getOrder());
        assertEquals("v1", vod.get_id());
        // Compared with zero tolerance: 12.5 is exact in binary floating point, so writing and
        // parsing must give it back unchanged.
        assertEquals(12.5f, vod.getPosition(), 0f);
        assertEquals("s1", vod.serieId);
        assertNull(vod.nextMediaContent);
        assertEquals("T1", Converters.fromStringToSerieSeasons(Converters.fromSerieSeasonsToStrring(serie)).getSeasons().get(0).getName());
        assertNull(Converters.fromStringToSeasonList(Converters.fromSeasonListToString(null)));
    }
}
