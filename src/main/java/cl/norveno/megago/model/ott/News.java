package cl.norveno.megago.model.ott;

/**
 * A news item; its text is in titulo, bajada and imagen.
 */
public class News extends MediaContent {
}
