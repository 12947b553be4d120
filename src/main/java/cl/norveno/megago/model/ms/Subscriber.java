package cl.norveno.megago.model.ms;

/**
 * The subscriber record of the user (idp_id is the user's sub).
 */
public class Subscriber {

    private String idp_id;
    private String external_customer_id;

    public String getIdp_id() {
        return idp_id;
    }

    public String getExternal_customer_id() {
        return external_customer_id;
    }
}
