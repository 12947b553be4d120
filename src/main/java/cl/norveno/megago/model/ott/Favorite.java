package cl.norveno.megago.model.ott;

/**
 * A serie marked as favourite by a profile.
 */
public class Favorite {

    private Serie serie;
    private String profileId;

    public Favorite(Serie serie) {
        this.serie = serie;
    }

    public Serie getSerie() {
        return serie;
    }

    public Favorite setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }
}
