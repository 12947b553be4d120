package cl.norveno.megago.model.ott;

import java.util.List;

/**
 * A season of a serie; order 0 is the first season.
 */
public class Season {

    private String name;
    private int order;
    private List<VOD> vods;

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<VOD> getVods() {
        return vods;
    }
}
