package cl.norveno.megago.player;

/**
 * The event adapters' name for MegaGOMDSPlayerConfig.
 */
public class MGOMDSPlayerConfig extends MegaGOMDSPlayerConfig {
}
