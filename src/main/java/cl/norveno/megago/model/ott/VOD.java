package cl.norveno.megago.model.ott;

/**
 * An episode; its serieId names the serie it belongs to.
 */
public class VOD extends MediaContent {
}
