/*
 * Section entry that carries the same identity, text, image, pay and idMedia fields that
 * MediaContent's short constructor takes, plus a list of calendar items.
 */
package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * An entry of a section; type "Live" marks a live channel, anything else an episode.
 */
public class Content {

    private String id;
    private String title;
    private String resume;
    private SerieImagesSite imagesSite;
    private SerieImagesSite imagesMobile;
    private SerieImagesSite imagesTV;
    private boolean pay;
    private String idMedia;
    /**
     * A plain string, not an enum, so any value the source sends is kept as it is.
     */
    private String type;
    /**
     * Stays null when the source omits it; no empty list is put in its place.
     */
    private List<CalendarItem> calendarItems;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }

    public SerieImagesSite getImagesSite() {
        return imagesSite;
    }

    public SerieImagesSite getImagesMobile() {
        return imagesMobile;
    }

    public SerieImagesSite getImagesTV() {
        return imagesTV;
    }

    public boolean getPay() {
        return pay;
    }

    public String getIdMedia() {
        return idMedia;
    }

    public String getType() {
        return type;
    }

    public List<CalendarItem> getCalendarItems() {
        return calendarItems;
    }
}
