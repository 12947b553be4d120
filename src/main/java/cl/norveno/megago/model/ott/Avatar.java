package cl.norveno.megago.model.ott;

/**
 * A profile picture that profiles refer to by _id.
 */
public class Avatar {

    private String _id;
    private String imageUrl;

    public String get_id() {
        return _id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
