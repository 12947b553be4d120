/*
 * Holds one shared set of app settings in public mutable fields: four feature flags that stay
 * false until assigned, and six timeouts in milliseconds that start from Config's values.
 * ApiClient.create reads the three API timeouts when it builds a service, so a value changed later
 * reaches only services built afterwards.
 */
package cl.norveno.megago.conf;

import cl.norveno.megago.oauth2.Config;

/**
 * Settings taken from Remote Config at start; until then the timeouts of Config.
 */
public class MegaGOSettingsSingleton {

    private static MegaGOSettingsSingleton instance;

    public boolean PLANS_SHOW_FIRST_VISIT;
    public boolean USE_IMAGE_CDN;
    public boolean ANDROID_SHOW_ALERT_ON_ERROR;
    public boolean ANDROID_ENABLE_PLAN_YEARLY;
    public long API_CONNECTION_TIMEOUT_MILLIS = Config.CONNECTION_TIMEOUT_MILLISECONDS;
    public long API_READ_TIMEOUT_MILLIS = Config.READ_TIMEOUT_MILLISECONDS;
    public long API_WRITE_TIMEOUT_MILLIS = Config.WRITE_TIMEOUT_MILLISECONDS;
    public long PLAYER_CONNECTION_TIMEOUT_MILLIS = Config.PLAYER_CONNECTION_TIMEOUT_MILLISECONDS;
    public long PLAYER_READ_TIMEOUT_MILLIS = Config.PLAYER_READ_TIMEOUT_MILLISECONDS;
    /**
     * Starts from Config's player read timeout, the same default as PLAYER_READ_TIMEOUT_MILLIS.
     */
    public long PLAYER_TIMEOUT_ANDROID_MILLIS = Config.PLAYER_READ_TIMEOUT_MILLISECONDS;

    /**
     * Synchronized so threads calling at the same time all get one instance, made on first use.
     */
    public static synchronized MegaGOSettingsSingleton getInstance() {
        if (instance == null) {
            instance = new MegaGOSettingsSingleton();
        }
        return instance;
    }

    @Override
    public String toString() {
        // Prints every field as name=value, to check which values are in effect.
        return "MegaGOSettingsSingleton{PLANS_SHOW_FIRST_VISIT=" + PLANS_SHOW_FIRST_VISIT
                + ", USE_IMAGE_CDN=" + USE_IMAGE_CDN
                + ", ANDROID_SHOW_ALERT_ON_ERROR=" + ANDROID_SHOW_ALERT_ON_ERROR
                + ", ANDROID_ENABLE_PLAN_YEARLY=" + ANDROID_ENABLE_PLAN_YEARLY
                + ", API_CONNECTION_TIMEOUT_MILLIS=" + API_CONNECTION_TIMEOUT_MILLIS
                + ", API_READ_TIMEOUT_MILLIS=" + API_READ_TIMEOUT_MILLIS
                + ", API_WRITE_TIMEOUT_MILLIS=" + API_WRITE_TIMEOUT_MILLIS
                + ", PLAYER_CONNECTION_TIMEOUT_MILLIS=" + PLAYER_CONNECTION_TIMEOUT_MILLIS
                + ", PLAYER_READ_TIMEOUT_MILLIS=" + PLAYER_READ_TIMEOUT_MILLIS
                + ", PLAYER_TIMEOUT_ANDROID_MILLIS=" + PLAYER_TIMEOUT_ANDROID_MILLIS + "}";
    }
}
