package cl.norveno.megago.model.ott;

/**
 * A catalogue category; the app only keeps the list.
 */
public class Category {
}
