package am.mediastre.mediastreamplatformsdkandroid;

/**
 * A Google DAI stream of a live content: the asset key it was asked for and the fields of the
 * stream response.
 */
public class MediastreamDAIConfig {

    public enum Environment {
        PRODUCTION,
        DEV
    }

    public Environment environment = Environment.PRODUCTION;
    public String id;
    public String assetKey;
    public String stream_manifest;
    /**
     * In seconds: how often the ad metadata is fetched again.
     */
    public int polling_frequency;
    public String media_verification_url;
    public String metadata_url;
    public String stream_id;
    public String session_update_url;
}
