package cl.norveno.megago.model;

/**
 * A page of the home slider; an empty backgroundImageURL falls back to imageUrl.
 */
public class HomeSlider {

    private String imageUrl;
    private String desc;
    private String backgroundImageURL;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }
}
