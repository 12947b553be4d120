/*
 * Home or collection row that holds its contents as MediaContent. The constructor sets all eleven
 * fields, but only title, type, content, highlighted and style can be read back.
 */
package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * A row of the home or of a collection: a titled list of contents of one type.
 */
public class PlayList {

    private String id;
    private String title;
    private TypeEnum type;
    /**
     * Elements may be subclass instances such as Serie or News, since both extend MediaContent.
     */
    private List<MediaContent> content;
    private String createdAt;
    private String datePublishing;
    private String dateUnPublishing;
    private Integer order;
    private boolean highlighted;
    private StatusEnum status;
    private String style;

    public PlayList(String id, String title, TypeEnum type, List<MediaContent> content, String createdAt,
                    String datePublishing, String dateUnPublishing, Integer order, boolean highlighted,
                    StatusEnum status, String style) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.createdAt = createdAt;
        this.datePublishing = datePublishing;
        this.dateUnPublishing = dateUnPublishing;
        this.order = order;
        this.highlighted = highlighted;
        this.status = status;
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public List<MediaContent> getContent() {
        return content;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * row.
     */
    public void setContent(List<MediaContent> content) {
        this.content = content;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Row kinds: CONTINUE_WATCHING and HIGHLIGHTED sit beside content kinds such as SERIE, LIVE or
     * PODCAST.
     */
    public enum TypeEnum {
        CONTINUE_WATCHING,
        HIGHLIGHTED,
        LIVE,
        SERIE,
        VOD,
        NEWS,
        EVENT,
        FLEX,
        COLLECTION,
        PODCAST
    }
}
