/*
 * Any implementer has to provide a method for every event, because the interface has no default
 * methods; the events cover playback state, errors, playlist steps, fullscreen, sources, ads and
 * the Cast session.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import org.json.JSONObject;

/**
 * Events of a MediastreamPlayer, added with addPlayerCallback.
 */
public interface MediastreamPlayerCallback {
    void onPlay();

    void onPause();

    void onReady();

    void onEnd();

    void onBuffering();

    /**
     * Errors come in three forms: a plain message here, and JSON objects for embed errors and
     * playback errors below.
     */
    void onError(String error);

    void onEmbedErrors(JSONObject errors);

    void onPlaybackErrors(JSONObject error);

    void onNext();

    void onPrevious();

    void onFullscreen();

    void offFullscreen();

    void onNewSourceAdded();

    void onLocalSourceAdded();

    void onAdLoaded();

    void onAdPlay();

    void onAdPause();

    void onAdResume();

    void onAdEnded();

    void onAdBuffering();

    void onAdError();

    void onCastSessionStarting();

    void onCastSessionStarted();

    void onCastSessionStartFailed();

    void onCastSessionEnding();

    void onCastSessionEnded();

    void onCastSessionResuming();

    void onCastSessionResumed();

    void onCastSessionResumeFailed();

    void onCastSessionSuspended();

    void onCastAvailable(Boolean available);
}
