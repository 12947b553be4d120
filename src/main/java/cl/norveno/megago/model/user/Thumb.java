/*
 * A thumb rating of NONE, UP or DOWN, whose text value is the constant's name.
 */
package cl.norveno.megago.model.user;

public enum Thumb {
    NONE,
    UP,
    DOWN;

    public String getValue() {
        return name();
    }

    /**
     * Null for a null or unknown value.
     */
    public static Thumb fromValue(String value) {
        for (Thumb thumb : values()) {
            // The match is case-sensitive, so "up" finds nothing.
            if (thumb.getValue().equals(value)) {
                return thumb;
            }
        }
        return null;
    }
}
