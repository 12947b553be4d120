/*
 * An on/off status with exactly two values, ENABLED and DISABLED.
 */
package cl.norveno.megago.model.ott;

public enum StatusEnum {
    ENABLED,
    DISABLED
}
