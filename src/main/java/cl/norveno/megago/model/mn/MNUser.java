package cl.norveno.megago.model.mn;

import com.google.gson.annotations.SerializedName;

/**
 * The user of the notifications service; devices are registered under its id.
 */
public class MNUser {

    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }
}
