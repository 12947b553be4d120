/*
 * Event details with a list of sections; title, resume, pay and sections are public fields, and
 * the rest are private with getters.
 */
package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * An event with its sections (contents and calendars).
 */
public class Event {

    private String id;
    public String title;
    public String resume;
    private String datePublishing;
    public boolean pay;
    private SerieImagesSite imagesMobile;
    private SerieImagesSite imagesTV;
    /**
     * sections and pay have no getter and are read straight from the field.
     */
    public List<Section> sections;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }

    public String getDatePublishing() {
        return datePublishing;
    }

    public SerieImagesSite getImagesMobile() {
        return imagesMobile;
    }

    public SerieImagesSite getImagesTV() {
        return imagesTV;
    }
}
