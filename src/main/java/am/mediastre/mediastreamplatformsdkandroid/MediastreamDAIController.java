package am.mediastre.mediastreamplatformsdkandroid;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Client side of a Google DAI live stream. It polls the ad metadata, matches the stream's ID3
 * media ids against its tags, reports each matched id to the media verification URL, and shows
 * the click layer while an ad with a clickthrough URL plays.
 */
public class MediastreamDAIController {
    private static final String TAG = "MSDAIController";
    private static final int DEFAULT_POLLING_FREQUENCY = 10;

    private final MediastreamDAIConfig config;
    private MediastreamPlayer player;
    private RequestQueue requestQueue;
    private Timer pollerTimer;
    private JSONObject tags = new JSONObject();
    private JSONObject ads = new JSONObject();
    private final List<JSONObject> mediaEvents = new ArrayList<>();
    private String clickthroughUrl = "";

    public MediastreamDAIController(MediastreamDAIConfig config) {
        this.config = config;
    }

    public void setMediastreamPlayer(MediastreamPlayer player) {
        this.player = player;
        this.requestQueue = Volley.newRequestQueue(player.getPlayerContext());
    }

    /**
     * The stream manifest with the player's start query.
     */
    public String getFixedUrl(String startQueryString) {
        if (config.stream_manifest.contains("?") && startQueryString.startsWith("?")) {
            return config.stream_manifest + "&" + startQueryString.substring(1);
        }
        return config.stream_manifest + startQueryString;
    }

    /**
     * The clickthrough URL of the ad playing, or "" when there is none.
     */
    public String getClickthroughUrl() {
        return clickthroughUrl;
    }

    /**
     * Fetches the ad metadata now and every polling_frequency seconds, until the player is
     * released.
     */
    public void startPoller() {
        if (pollerTimer != null || config.metadata_url == null || requestQueue == null) {
            return;
        }
        int seconds = config.polling_frequency > 0 ? config.polling_frequency : DEFAULT_POLLING_FREQUENCY;
        pollerTimer = new Timer(true);
        pollerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (player.getMsPlayer() == null) {
                    cancel();
                    return;
                }
                requestQueue.add(new JsonObjectRequest(Request.Method.GET, config.metadata_url, null,
                        response -> {
                            if (response.optJSONObject("tags") != null) {
                                tags = response.optJSONObject("tags");
                            }
                            if (response.optJSONObject("ads") != null) {
                                ads = response.optJSONObject("ads");
                            }
                            processMediaEvents();
                            // The metadata is now current: an id it has no tag for is no ad event.
                            mediaEvents.clear();
                        },
                        error -> Log.e(TAG, error.toString())));
            }
        }, 0, seconds * 1000L);
    }

    /**
     * Takes an ID3 event {"mediaId", "timestamp"}; one whose tag has not arrived yet waits for the
     * next metadata.
     */
    public void addMediaEventToQueue(JSONObject event) {
        mediaEvents.add(event);
        processMediaEvents();
    }

    private void processMediaEvents() {
        for (Iterator<JSONObject> it = mediaEvents.iterator(); it.hasNext(); ) {
            String mediaId = it.next().optString("mediaId");
            JSONObject tag = findTag(mediaId);
            if (tag != null) {
                it.remove();
                onAdEvent(mediaId, tag);
            }
        }
    }

    private JSONObject findTag(String mediaId) {
        for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (mediaId.startsWith(key)) {
                return tags.optJSONObject(key);
            }
        }
        return null;
    }

    private void onAdEvent(String mediaId, JSONObject tag) {
        if (config.media_verification_url != null) {
            requestQueue.add(new StringRequest(Request.Method.GET, config.media_verification_url + mediaId,
                    response -> { }, error -> Log.e(TAG, error.toString())));
        }
        String type = tag.optString("type");
        if ("start".equals(type)) {
            JSONObject ad = ads.optJSONObject(tag.optString("ad"));
            String url = ad == null ? "" : ad.optString("clickthrough_url");
            clickthroughUrl = url.isEmpty() ? "" : url;
            player.showDaiClickerView(!url.isEmpty());
        } else if ("complete".equals(type)) {
            clickthroughUrl = "";
            player.showDaiClickerView(false);
        }
    }
}
