package cl.norveno.megago.model.mn;

/**
 * The user of the notifications service; devices are registered under its id.
 */
public class MNUser {

    private String id;

    public String getId() {
        return id;
    }
}
