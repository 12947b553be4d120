package cl.norveno.megago.model.user;

/**
 * A viewer profile of the account; fake profiles are never made active.
 */
public class Profile {

    private String id;
    private String idAvatar;
    private boolean fake;

    public String getId() {
        return id;
    }

    public String getIdAvatar() {
        return idAvatar;
    }

    public boolean isFake() {
        return fake;
    }
}
