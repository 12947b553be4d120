/*
 * Read-only holder for one scheduled live item; every field is private and has only a getter, so
 * values can only be set by reflection.
 */
package cl.norveno.megago.model.ott;

/**
 * A scheduled live broadcast; dates are written as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
 */
public class CalendarItem {

    private String id;
    private String idLive;
    private String title;
    private String description;
    /**
     * dateStart and dateEnd stay raw strings; nothing here parses or orders them.
     */
    private String dateStart;
    private String dateEnd;
    private SerieImagesSite imagesMobile;

    public String getId() {
        return id;
    }

    public String getIdLive() {
        return idLive;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public SerieImagesSite getImagesMobile() {
        return imagesMobile;
    }
}
