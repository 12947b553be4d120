package cl.norveno.megago.model.mds;

/**
 * Player token for one media.
 */
public class MDSToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
