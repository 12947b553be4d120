package cl.norveno.megago.domain;

/**
 * The signed-in user held by the application.
 */
public class User {
}
