package cl.norveno.megago.player;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayer;
import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.button.MaterialButton;

/**
 * The app's player: a MediastreamPlayer drawn inside a screen's ConstraintLayout, with the skin's
 * back and next-episode buttons.
 */
public class MegaGOMDSPlayer {

    public ExoPlayer msPlayer;

    private final MediastreamPlayer mdsPlayer;
    private final MegaGOMDSPlayerConfig config;
    private final ConstraintLayout container;
    private final FrameLayout frame;

    /**
     * Fetches the media's config and prepares it, as the SDK player does. The context must be an
     * Activity.
     */
    public MegaGOMDSPlayer(Context context, MegaGOMDSPlayerConfig config, ConstraintLayout container) {
        this.config = config;
        this.container = container;
        // The SDK player draws into a FrameLayout, so one filling the container holds it.
        frame = new FrameLayout(context);
        mdsPlayer = new MediastreamPlayer(context, config, frame);
        container.addView(frame, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        msPlayer = mdsPlayer.msPlayer;
        if (msPlayer != null) {
            msPlayer.setVolume(config.mute ? 0 : config.volume);
        }
        TextView title = findInSkin(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_txt_title : R.id.vod_txt_title);
        if (title != null && config.serieTitle != null) {
            title.setText(config.serieTitle);
        }
    }

    /**
     * A view of the skin shown for this config's type, or null when no skin was set up (the
     * media's config could not be fetched).
     */
    private <T extends View> T findInSkin(int id) {
        View skin = frame.findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.video_skin_live : R.id.video_skin_vod);
        return skin == null ? null : skin.findViewById(id);
    }

    public void play() {
        mdsPlayer.play();
    }

    public void pause() {
        mdsPlayer.pause();
    }

    /**
     * Also before the duration is known: the player starts there once the media is loaded.
     */
    public void seekTo(long ms) {
        mdsPlayer.seekTo(ms);
    }

    public long getCurrentPosition() {
        return mdsPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mdsPlayer.getDuration();
    }

    public void addPlayerCallback(MegaGOMDSPlayerCallback callback) {
        mdsPlayer.addPlayerCallback(callback);
    }

    public MaterialButton getBtBack() {
        return findInSkin(R.id.btBackPlayer);
    }

    public MaterialButton getBtfFowardPlayer() {
        return findInSkin(R.id.btfFowardPlayer);
    }

    /**
     * The stream URL with its query, as a cast receiver loads it.
     */
    public String getCastUrl() {
        return mdsPlayer.getCurrentUrl();
    }

    /**
     * Takes the player's views out of the container.
     */
    public void releaseView() {
        container.removeView(frame);
    }

    public void releaseAdsLoader() {
        mdsPlayer.releaseAdsLoader();
    }

    public void releasePlayer() {
        mdsPlayer.releasePlayer();
        msPlayer = null;
    }
}
