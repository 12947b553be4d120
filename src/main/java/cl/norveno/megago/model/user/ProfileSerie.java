package cl.norveno.megago.model.user;

/**
 * What a profile keeps about one serie (or event): favourite and thumb.
 */
public class ProfileSerie {

    private String serieId;
    private boolean favorite;
    private Thumb thumb;

    public String getSerieId() {
        return serieId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public Thumb getThumb() {
        return thumb;
    }
}
