package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * A collection screen: its images and its sections.
 */
public class Collection {

    private SerieImagesSite imagesMobile;
    public List<Section> sections;

    public SerieImagesSite getImagesMobile() {
        return imagesMobile;
    }
}
