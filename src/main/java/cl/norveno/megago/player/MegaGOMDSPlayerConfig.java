package cl.norveno.megago.player;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

/**
 * The SDK player config plus what the app's screens set for their own player.
 */
public class MegaGOMDSPlayerConfig extends MediastreamPlayerConfig {
    /** Shown as the skin's title instead of the media's own title. */
    public String serieTitle;
    public boolean initPlayerOnFullScreenMode;
    public boolean showDismissButton;
    public boolean mute;
    /** From 0 to 1; mute plays at 0 whatever this says. */
    public float volume = 1f;
}
