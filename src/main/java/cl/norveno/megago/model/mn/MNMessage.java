/*
 * Read-only notification message with no setters or constructor, so its fields can only be filled
 * by reflection, for example by a JSON mapper.
 */
package cl.norveno.megago.model.mn;

/**
 * A notification message of the user.
 */
public class MNMessage {

    private String image_url;
    private String title;
    private String body;
    private boolean viewed;
    /**
     * Kept as an unparsed string.
     */
    private String date;

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean getViewed() {
        return viewed;
    }

    public String getDate() {
        return date;
    }
}
