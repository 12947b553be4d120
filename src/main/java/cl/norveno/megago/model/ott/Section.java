/*
 * Read-only section of a collection or event: a titled, ordered list of Content entries with
 * publishing dates and a status. Nothing here assigns the fields, so they are set only by
 * reflection.
 */
package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * A section of a collection or event, e.g. type "CalendarGroup" for an event's calendar.
 */
public class Section {

    private String id;
    private String title;
    private String type;
    private List<Content> content;
    /**
     * This StatusEnum is the nested one below, which inside Section shadows any package-level type
     * with that name.
     */
    private StatusEnum status;
    private String createdAt;
    /**
     * Publishing dates are raw strings; nothing here compares them with the current time.
     */
    private String datePublishing;
    private String dateUnPublishing;
    private Integer order;
    private boolean highlighted;
    private String style;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<Content> getContent() {
        return content;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDatePublishing() {
        return datePublishing;
    }

    public String getDateUnPublishing() {
        return dateUnPublishing;
    }

    public Integer getOrder() {
        return order;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public String getStyle() {
        return style;
    }

    public enum StatusEnum {
        ENABLED,
        DISABLED;

        /**
         * Returns "ENABLED" or "DISABLED".
         */
        public String getValue() {
            return name();
        }
    }
}
