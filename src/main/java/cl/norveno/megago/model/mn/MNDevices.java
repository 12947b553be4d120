package cl.norveno.megago.model.mn;

/**
 * A device registered for notifications.
 */
public class MNDevices {

    private String token;

    public String getToken() {
        return token;
    }
}
