package cl.norveno.megago.datasource.remote.sso;

/**
 * OpenID Connect user info; sub is the user's key everywhere.
 */
public class UserInfo {

    private String sub;
    private String name;
    private String email;

    public String getSub() {
        return sub;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
