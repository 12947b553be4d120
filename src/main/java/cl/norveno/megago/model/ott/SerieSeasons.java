package cl.norveno.megago.model.ott;

import androidx.room.Entity;

import java.util.List;

/**
 * A serie with its seasons and their episodes.
 */
@Entity
public class SerieSeasons extends Serie {

    public List<Season> seasons;

    public SerieSeasons() {
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
