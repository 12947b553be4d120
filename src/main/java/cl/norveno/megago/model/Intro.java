package cl.norveno.megago.model;

/**
 * An onboarding page: imageUrl is a drawable resource id, backgroundImageURL a web image.
 */
public class Intro {

    private String title;
    private String desc;
    private int imageUrl;
    private String backgroundImageURL;

    public Intro(String title, String desc, int imageUrl, String backgroundImageURL) {
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.backgroundImageURL = backgroundImageURL;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }
}
