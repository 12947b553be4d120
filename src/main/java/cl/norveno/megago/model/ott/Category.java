package cl.norveno.megago.model.ott;

/**
 * A catalogue category; series name it by id in their categories.
 */
public class Category {

    private String _id;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }
}
