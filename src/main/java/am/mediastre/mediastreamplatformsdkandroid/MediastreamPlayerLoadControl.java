package am.mediastre.mediastreamplatformsdkandroid;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * Buffering rules of the player: ExoPlayer's default buffer sizes and start thresholds.
 */
public class MediastreamPlayerLoadControl extends DefaultLoadControl {
}
