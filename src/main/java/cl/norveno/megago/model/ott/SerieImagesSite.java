package cl.norveno.megago.model.ott;

/**
 * Image URLs of one device family (site, mobile or TV).
 */
public class SerieImagesSite {

    private String hero;
    private String logo;
    private String thumbnail;
    private String poster;

    public String getHero() {
        return hero;
    }

    public String getLogo() {
        return logo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPoster() {
        return poster;
    }
}
