package am.mediastre.mediastreamplatformsdkandroid;

import java.util.Map;

/**
 * Configuration of a MediastreamPlayer: what to play (id on the platform or a direct src), how to
 * fetch it and how the player behaves.
 */
public class MediastreamPlayerConfig {

    public enum VideoTypes {
        VOD,
        LIVE,
        EPISODE
    }

    /**
     * The name of a format is its key in the "src" object of the embed response.
     */
    public enum AudioVideoFormat {
        DEFAULT {
            @Override
            public String toString() {
                return "hls";
            }
        }
    }

    /**
     * The name of an environment is the host the embed configuration is fetched from.
     */
    public enum Environment {
        PRODUCTION {
            @Override
            public String toString() {
                return "https://embed.vendor.example";
            }
        },
        DEV {
            @Override
            public String toString() {
                return "https://embed-dev.vendor.example";
            }
        }
    }

    public enum PlayerType {
        VIDEO,
        AUDIO
    }

    /**
     * Widevine license server and the headers sent with each license request.
     */
    public static class DrmData {
        public String drmUrl;
        public Map<String, String> drmHeaders;
    }

    public String id;
    public VideoTypes type = VideoTypes.VOD;
    public AudioVideoFormat videoFormat = AudioVideoFormat.DEFAULT;
    /**
     * When set, it is used instead of videoFormat, for this item and every episode after it.
     */
    public AudioVideoFormat playlistVideoFormat;
    public Environment environment = Environment.PRODUCTION;
    public PlayerType playerType = PlayerType.VIDEO;
    /**
     * A direct URL to play without fetching the embed configuration.
     */
    public String src;
    public String adURL;
    public long AdPreloadTimeoutMs = 10000;
    public boolean isDebug;
    public String playerId;
    public String referer;
    public int NotificationColor;
    public String NotificationImageUrl;
    public String NotificationIconUrl;
    public String NotificationAlbumName;
    public String NotificationSongName;
    public String accountID;
    public String customerID;
    public String appName;
    public String appVersion;
    public String accessToken;
    public String maxProfile;
    public String distributorId;
    /**
     * Sent as "proto" with the stream request.
     */
    public String protocol = "https";
    /**
     * Entry i is sent to Youbora as custom dimension i + 1.
     */
    public String[] youboraExtraParams = new String[0];
    public boolean loadNextAutomatically;
    public boolean castAvailable;
    public boolean autoplay;
    public boolean showControls;
    /**
     * Whether the subtitles button is offered when the media has subtitles.
     */
    public boolean subtitles;
    public boolean dvr;
    /**
     * In seconds.
     */
    public int windowDvr;
    public String dvrStart;
    public String dvrEnd;
    /**
     * In seconds.
     */
    public int startAt;
    public boolean needReload;
    public DrmData drmData;
    public boolean automaticallyReconect;
    public boolean denyAdaptativeMode;
    public boolean trackEnable;

    /**
     * Query appended to the ad tag. This configuration carries no ad parameters, so it adds none.
     */
    public String getAdQueryString() {
        return "";
    }
}
