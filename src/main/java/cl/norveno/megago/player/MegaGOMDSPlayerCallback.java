package cl.norveno.megago.player;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamMiniPlayerConfig;
import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerCallback;

/**
 * Events of a MegaGOMDSPlayer: the SDK player's, plus the app's own two.
 */
public interface MegaGOMDSPlayerCallback extends MediastreamPlayerCallback {
    void onConfigChange(MediastreamMiniPlayerConfig config);

    void onBack();
}
