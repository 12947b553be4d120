package cl.norveno.megago;

import cl.norveno.megago.model.ott.Section;

/**
 * An event paired with one of its sections (one tab of the event screens), with the event's TV
 * images.
 */
public class LocalEvent {

    private final String id;
    private final String title;
    private final String resume;
    private final String datePublishing;
    private final String poster;
    private final String hero;
    private final String logo;
    private final Section section;
    private final boolean pay;

    public LocalEvent(String id, String title, String resume, String datePublishing, String poster, String hero,
                      String logo, Section section, boolean pay) {
        this.id = id;
        this.title = title;
        this.resume = resume;
        this.datePublishing = datePublishing;
        this.poster = poster;
        this.hero = hero;
        this.logo = logo;
        this.section = section;
        this.pay = pay;
    }

    public Section getSection() {
        return section;
    }
}
