/*
 * Builds and runs an ExoPlayer video player inside a host Activity, wiring its skin, callbacks,
 * ads, Cast and playback tracking around one shared player. The constructor installs a persistent
 * cookie handler and calls setup. setup either plays a local src at once or fetches the embed JSON
 * for the configured id, waiting for that background fetch, builds a MediaItem and then calls
 * preparePlayer. preparePlayer inflates the skin and creates the static ExoPlayer on a first load;
 * on a reload it only swaps the item. It attaches a listener that turns player states into
 * MediastreamPlayerCallback calls and collector events. The inner collector queues JSON events and
 * sends them in batches on a ten-second ping, while other timers sample the position and, when
 * reconnect is on, re-prepare the player every two seconds.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Class to generate a Player
 */
public class MediastreamPlayer {
    /**
     * Host of the config url to be fetched
     */
    private static String EMBED_HOST = "";

    /**
     * Host for requesting static
     */
    private static String STATIC_URL;

    /**
     * DRM scheme used for the license request
     */
    final String DRM_SCHEME_EXTRA = "widevine";

    /**
     * Filled from the embed JSON keys of the same names. getStartQueryString appends them to the
     * stream URL as uid, sid and pid, and the collector sends them as unique_id, session_id and
     * playback_id. They stay null for a local source and keep the previous item's values when a
     * later JSON lacks a key.
     */
    public String MDSTRMUID;
    public String MDSTRMSID;
    public String MDSTRMPID;
    public MediastreamPlayerConfig.AudioVideoFormat playlistType;
    /**
     * Set when the media item is handed to the player. On the first READY state the collector's
     * player_loaded event reports the milliseconds elapsed since this moment, so it must be set
     * before prepare runs.
     */
    public Date initPreparePlayerTimestamp;
    /**
     * True between openFullscreenDialog and closeFullscreenDialog. The skin's fullscreen buttons
     * and the dialog's back handler check it, so entering or leaving twice in a row has no effect.
     */
    public boolean isOnFullscreen;

    /**
     * {@link ExoPlayer}
     */
    public ExoPlayer msPlayer;

	/**
	 * Built by GetMediaInfoTask only when the embed JSON enables youbora tracking with an account
	 * code. preparePlayer turns it into youboraPlugin once per instance, and only for remote
	 * sources.
	 */
	Options youboraOptions;
	Plugin youboraPlugin;
	/**
	 * Static, so a layout stored through the customLayout constructor stays in effect for every
	 * instance created later in the process. setSkin inflates a custom layout again on every call,
	 * while the default skin is inflated once per instance.
	 */
	private static Integer customLayout;

    /**
     * Log tags: TAG for errors and player events, TAGDEBUG for the debug traces printed when
     * config.isDebug is set.
     */
    String TAG = "MSPlayer";
    String TAGDEBUG = "MP-Debug";

    /**
     * {@link BandwidthMeter}
     */
    private BandwidthMeter msBandWidthMeter;
    /**
     * {@link DefaultTrackSelector}
     */
    private DefaultTrackSelector msTrackSelector;
    /**
     * {@link MediastreamPlayerLoadControl}
     */
    private MediastreamPlayerLoadControl msLoadControl;
    /**
     * {@link Context}
     */
    private Context msContext;
    /**
     * {@link Dialog}
     */
    private Dialog msFullscreenDialog;
    /**
     * {@link DefaultMediaSourceFactory}
     */
    private DefaultMediaSourceFactory msDataSourceFactory;
    /**
     * {@link PlayerView}
     */
    private PlayerView msplayerView;
    /**
     * The skin view that holds msplayerView while it is shown in the fullscreen dialog.
     */
    private ViewGroup msplayerViewParent;
    /**
     * {@link MediaSource}
     */
    private MediaSource msMediaSource;

    /**
     * The item built by CreateMediaItem during setup. preparePlayer hands it to the player, and
     * the delayed near-end runnable compares against it to notice that a reload replaced the item
     * in the meantime.
     */
    private MediaItem msMediaItem;

    /**
     * {@link AdsLoader}
     */
    private AdsLoader msAdsLoader;

    /**
     * {@link DataSource.Factory}
     */
    private DataSource.Factory msDefaultDataSourceFactory;
    /**
     * Period in seconds of the RetryTask that re-prepares the player. With 2, the first re-prepare
     * runs 2000 ms after startRetryPing and then every 2000 ms until stopRetryPing.
     */
    private int RETRY_FRECUENCY = 2; // In seconds

    /*
    Callbak Events
     */
    private List<MediastreamPlayerCallback> msCallbacks = new ArrayList<MediastreamPlayerCallback>();
    /**
     * Config of the item now loaded. setup replaces it on each load, and GetMediaInfoTask writes
     * accountID into it and, for episodes, overwrites its id. The collector holds the same object
     * through setNewConfig.
     */
    private MediastreamPlayerConfig msConfig;
    /**
     * Set true when a transient audio focus loss paused playback, so that the next focus gain can
     * resume it. It is cleared after each gain and on a permanent loss.
     */
    private Boolean msPlayOnAudioFocus;
    /**
     * True until playback first starts or pauses. While true, each READY state queues a
     * player_loaded event, sends the queue and starts the DAI poller.
     */
    private boolean firstPlay = true;
    private AudioManager msAudioManager;
    /**
     * Error message from the embed fetch, held until a callback exists. addPlayerCallback delivers
     * it once to every registered callback and clears it; a reload delivers it at once instead.
     */
    private String pendingError;
    /**
     * Embed error body held the same way as pendingError, delivered through onEmbedErrors.
     */
    private JSONObject pendigEmbedError;
    /**
     * Copied from the config in setup and used as playWhenReady. A reload forces it true, and the
     * first READY state reapplies it and then clears it.
     */
    public Boolean autoplay = false;
    private Boolean needsPrepare = true;
    /**
     * Title and poster from the embed JSON. Both stay empty strings until a fetch fills them, and
     * BuildMediaInfo replaces an empty poster with a default cast image.
     */
    private String mediaTitle = "";
    private String mediaPoster = "";
    /**
     * Host FrameLayout. The skin is added to it, and so is the error message layout when the embed
     * fetch returns a message.
     */
    private FrameLayout msContainer;
    private View mainSkin;
    /**
     * Persistent cookie store installed as the process-wide CookieHandler. The embed request also
     * copies its cookies into the Cookie header by hand.
     */
    private CookieStore cookieStore;
    /**
     * Volley queue for the DAI stream request, created on first use.
     */
    private RequestQueue requestQueue;
    /**
     * Template for the DAI stream request. setup replaces {event_id} with the asset key from the
     * embed JSON.
     */
    private String liveDAIURL = "https://dai.google.com/linear/v1/hls/event/{event_id}/stream";
    /**
     * Set only when a DAI request returned a stream manifest. preparePlayer then adds the clicker
     * view, the first READY state starts its poller, and ID3 metadata is queued to it.
     */
    private MediastreamDAIController daiController;
    private JSONObject mediaInfo;
    public Boolean castEnable = false;
    /**
     * MediaInfoConfig of the item now loaded. setSkin reads its subtitle list and getCurrentUrl
     * reads its url, so both need a completed setup.
     */
    private MediaInfoConfig internalMediaInfoConfig;
    /**
     * True when config.src was given. Local sources skip the embed fetch and youbora, and they get
     * a plain ExoPlayer without the custom media source factory, load control or track selector.
     */
    private boolean isPlayingLocal = false;
    /**
     * Created by the first preparePlayer that is not a reload and reused afterwards, with
     * setNewConfig updating its config.
     */
    private MediastreamPlayerCollector collector = null;
    public Runnable showDaiClickerViewCallbak;
    /**
     * Position in ms sampled on msHandler by GetCurrentTimeTask. For live it is counted from the
     * start of the window. End detection and the collector's playing events read it.
     */
    private Long playerCurrentTime = 0L;
    /**
     * Position of the last playing mark or seek target. addPlayingEvent subtracts it from the new
     * mark to get relative_streamed_time.
     */
    private Long previousCurrentTime = 0L;
    private Boolean isPlaying = false;
    /**
     * True from a BUFFERING state until the next READY. While it is true, a stop reported by
     * onIsPlayingChanged is not treated as a pause, and each track() call reports the buffered
     * time.
     */
    private Boolean isBuffering = false;
    /**
     * Wall-clock ms at which the current buffering began. track() moves it to now after each
     * report, so consecutive buffering slices do not overlap.
     */
    private Long bufferingInit;
    /**
     * Set by a seek discontinuity so that the playback restart which follows is not queued as a
     * new play event.
     */
    private Boolean isFromSeek = false;
    /**
     * Set when the end of the current item is handled, so that buffering in its last second and
     * the ENDED state that follows report it once. A seek or a reload clears it.
     */
    private Boolean isEndHandled = false;
    private MediastreamCustomTimer currentTimeTimer;
    /**
     * Size of the last decoded video frame. Both are null until the first size change, so
     * getResolution returns "nullxnull" before any frame.
     */
    private Integer widthResolution;
    private Integer heigthResolution;
    /**
     * Reused Period object that receives timeline data when converting live positions to
     * window-relative values.
     */
    private Timeline.Period period = new Timeline.Period();
    /**
     * Configs for the neighbouring episodes. They are built from the embed JSON in autoplay-next
     * mode or set through SetNextActionConfig and SetPrevActionConfig, and setup clears both
     * before each load.
     */
    private MediastreamPlayerConfig nextEpisodeConfig;
    private MediastreamPlayerConfig prevEpisodeConfig;
    /**
     * Stream URL with the start query string, set by the embed fetch and sent to the Cast receiver
     * by BuildMediaInfo.
     */
    private String castUrl;
    MediaMetadata movieMetadata;
    /**
     * Static, so every MediastreamPlayer in the process shares one ExoPlayer, and the latest first
     * load replaces it. msPlayer points to the same object. Skin buttons, listeners and timer
     * tasks all act on this field.
     */
    private static ExoPlayer smsPlayer;
    /**
     * Handler of the thread that ran the first preparePlayer. The player is built on its looper,
     * and the timer tasks, collector and DAI view toggles post their work to it.
     */
    private Handler msHandler;
    public String formatType;
    /**
     * Timer of the reconnect task. retryInit mirrors whether it is running, so only one timer is
     * scheduled at a time.
     */
    private Timer retryTimer;
    private Boolean retryInit = false;
    /**
     * Data for the notification mini player, rebuilt by each embed fetch and replaceable through
     * OverrideCurrentMiniplayerConfig.
     */
    private MediastreamMiniPlayerConfig currentNotificationPlayerConfig;
    private VideoAdPlayer.VideoAdPlayerCallback msAdsPlayerCallback = null;
    private MediastreamMiniPlayerConfig userCustomNotificationPlayerConfig;
    /**
     * Cast context and session state. The context and the listeners are set in setSkin when
     * casting is enabled; the session and remote client are set when a session starts.
     */
    private CastContext castContext;
    RemoteMediaClient msRemoteMediaClient;
    private CastSession msCastSession;
    private MediaRouteButton mediaRouteButton;
    SessionManagerListener<CastSession> sessionSessionManagerListener;
    CastStateListener castStateListener;

    /* Method to check if device has network capability*/
    public boolean isNetworkAvailable(final Context context) {
        // Reads the active network and returns false when there is none or it is not connected.
        // setup, the transport controls and the reconnect logic all call it.
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Runs the full setup first and only then replaces msplayerView with the given view. The
     * player prepared during setup is therefore attached to the skin's own view, and a null view
     * is ignored.
     */
    @Deprecated
    public MediastreamPlayer(Context context, MediastreamPlayerConfig config, FrameLayout container, PlayerView playerView) {
        this(context, config, container);
        setPlayerView(playerView);
    }

    /**
     * Constructor Mediastream Player
     * @param customLayout layout resource used as skin
     * @param config {@link MediastreamPlayerConfig}
     */
    public MediastreamPlayer(Context context, MediastreamPlayerConfig config, FrameLayout container, Integer customLayout) {
        // The layout is stored before the 3-argument constructor runs setup, which inflates it.
        this(context, setCustomLayout(customLayout, config), container);
    }

    /**
     * Static helper so that the layout can be stored inside the this(...) call, before the
     * delegated constructor runs setup and setSkin inflates it. It returns the config unchanged.
     */
    private static MediastreamPlayerConfig setCustomLayout(Integer customLayout, MediastreamPlayerConfig config){
        MediastreamPlayer.customLayout = customLayout;
        return config;
    }

    /**
     * Delegates to the three-argument constructor and then replaces msplayerView with the given
     * view when that view is not null.
     */
    @Deprecated
    public MediastreamPlayer(Context context, Activity activity, PlayerView playerView, MediastreamPlayerConfig config, FrameLayout container){
        this(context, config, container);
        setPlayerView(playerView);
    }

    /**
     * Null is ignored, so the view chosen by setSkin stays in place.
     */
    private void setPlayerView(PlayerView playerView){
        if(playerView != null){
            this.msplayerView = playerView;
        }
    }

    /**
     * Constructor Mediastream Player
     * @param context {@link Context}
     * @param config {@link MediastreamPlayerConfig}
     * @param container {@link FrameLayout}
     */
    public MediastreamPlayer(Context context, MediastreamPlayerConfig config, FrameLayout container){
        // Fails fast with IllegalArgumentException: the context must be an Activity because
        // dialogs are built from it and youbora casts it, and config is read at once by setup.
        if(context == null){
            throw new IllegalArgumentException("MediastreamPlayer constructor - Context can't be null");
        }else{
            if(!(context instanceof Activity)){
                throw new IllegalArgumentException("MediastreamPlayer constructor - Context must be an instance of Activity");
            }
        }
        if(config == null){
            throw new IllegalArgumentException("MediastreamPlayer constructor - MediastreamPlayerConfig can't be null");
        }
        this.msContext = context;
        this.msConfig = config;
        this.msContainer = container;
        // The cookie manager over the persistent store becomes the process default. Cookies from
        // HttpURLConnection responses, including the embed request, are kept across launches, and
        // any default handler set before is replaced.
        this.cookieStore = new MediastreamPersistentCookieStore(this.msContext);
        CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);
        // setup blocks until the embed fetch returns, so for non-DAI sources the player is
        // prepared when the constructor ends. With DAI, preparation waits for the Volley response.
        this.setup(this.msConfig);
    }

    /**
     * Inflates the skin, picks the VOD or live sub-layout as msplayerView, moves the skin to the
     * end of the container and wires every control. Any exception, such as a view missing from a
     * custom layout, is swallowed by the outer catch and leaves the rest of the controls unwired.
     */
    private void setSkin(final MediastreamPlayerConfig config){
        try{
            // A custom layout is inflated again on every call and replaces mainSkin. The default
            // skin is inflated only the first time, so a reload reuses the same views and the same
            // PlayerView.
            if(customLayout != null){
                mainSkin = View.inflate(msContext, customLayout, null);
            }else{
                if(mainSkin == null){
                    mainSkin = View.inflate(msContext, R.layout.skin_player, null);
                }
            }

            Integer layoutId = null;

            // EPISODE shares the VOD skin. Any other type leaves layoutId null and skips all
            // wiring.
            if(config.type == MediastreamPlayerConfig.VideoTypes.VOD || config.type == MediastreamPlayerConfig.VideoTypes.EPISODE){
              layoutId = R.id.video_skin_vod;
            }else{
              if(config.type == MediastreamPlayerConfig.VideoTypes.LIVE){
                layoutId = R.id.video_skin_live;
              }
            }

            if(layoutId != null){
              msplayerView = mainSkin.findViewById(layoutId);
              // Removing before adding keeps a single copy of the skin in the container, since
              // adding a view that already has a parent throws. It also puts the skin on top again
              // when setSkin runs on a reload.
              msContainer.removeView(mainSkin);
              msContainer.addView(mainSkin);
              // Each control is looked up inside the chosen sub-layout, using the live_ or vod_ id
              // that matches the type. An id absent from the layout gives null, and its wiring is
              // skipped by the checks below.
              TextView title = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_txt_title : R.id.vod_txt_title);
              ImageButton volumeOn = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_btn_volume_on : R.id.vod_btn_volume_on);
              ImageButton volumeOff = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_btn_volume_off : R.id.vod_btn_volume_off);
              ImageButton btnSettings = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_btn_settings : R.id.vod_btn_settings);
              ImageButton btnFullscreenOn = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_btn_fullscreen_on : R.id.vod_btn_fullscreen_on);
              ImageButton btnFullscreenOff = msplayerView.findViewById(layoutId).findViewById(config.type == MediastreamPlayerConfig.VideoTypes.LIVE ? R.id.live_btn_fullscreen_off : R.id.vod_btn_fullscreen_off);
              ImageButton btnBackward = null;
              ImageButton btnLiveBackToLive = null;
              ImageButton btnSubtitles = null;
              if(layoutId == R.id.video_skin_vod){
                btnBackward = msplayerView.findViewById(layoutId).findViewById(R.id.vod_btn_backward);
                btnSubtitles = msplayerView.findViewById(layoutId).findViewById(R.id.vod_btn_subtitles_on);
                // The subtitles button appears only when the embed JSON listed subtitles and
                // config.subtitles is set. A local source has an empty list, so the button stays
                // as the layout defines it.
                if(this.internalMediaInfoConfig.subtitleArrayList.size() > 0 && config.subtitles == true){
                  btnSubtitles.setVisibility(View.VISIBLE);
                }
                // Prev and next buttons are shown only for episodes in autoplay-next mode. A
                // button whose neighbour config exists is enabled, tinted white and wired to
                // playPrev or playNext. Without a neighbour it is shown grey.
                if(config.type == MediastreamPlayerConfig.VideoTypes.EPISODE){
                  if(config.loadNextAutomatically == true){
                    boolean isPrev = prevEpisodeConfig != null;
                    boolean isNext = nextEpisodeConfig != null;
                    if(isPrev){
                      ImageButton btnPrev = msplayerView.findViewById(layoutId).findViewById(R.id.vod_prev_btn);
                      btnPrev.setVisibility(View.VISIBLE);
                      btnPrev.setEnabled(true);
                      btnPrev.setColorFilter(Color.WHITE);
                      btnPrev.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if(smsPlayer!=null){
                               MediastreamPlayer.this.playPrev();
                            }
                        }
                      
                    });
                    }else{
                      ImageButton btnPrev = msplayerView.findViewById(layoutId).findViewById(R.id.vod_prev_btn);
                      btnPrev.setVisibility(View.VISIBLE);
                      btnPrev.setColorFilter(Color.GRAY);
                    }
                    if(isNext){
                      ImageButton btnNext = msplayerView.findViewById(layoutId).findViewById(R.id.vod_next_btn);
                      btnNext.setVisibility(View.VISIBLE);
                      btnNext.setEnabled(true);
                      btnNext.setColorFilter(Color.WHITE);
                      btnNext.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if(smsPlayer!=null){
                               MediastreamPlayer.this.playNext();
                            }
                        }
                      
                      });
                    }else{
                      ImageButton btnNext = msplayerView.findViewById(layoutId).findViewById(R.id.vod_next_btn);
                      btnNext.setVisibility(View.VISIBLE);
                      btnNext.setColorFilter(Color.GRAY);
                    }
                  }
                }
              }else{
                if(layoutId == R.id.video_skin_live){
                  LinearLayout liveLayout = msplayerView.findViewById(layoutId).findViewById(R.id.live_seek_bar_layout);
                  // The DVR seek row and back-to-live button show only for live with DVR on and a
                  // positive window. Otherwise the seek row is hidden.
                  if(config.dvr == true && config.windowDvr > 0){
                    btnLiveBackToLive = msplayerView.findViewById(layoutId).findViewById(R.id.live_ic_live);
                    btnLiveBackToLive.setVisibility(View.VISIBLE);
                    liveLayout.setVisibility(View.VISIBLE);
                  }else{
                    liveLayout.setVisibility(View.GONE);
                  }
                }
              }

              if(title != null){
                title.setText(mediaTitle);
              }

              if(btnBackward != null){
                btnBackward.setOnClickListener(v -> {
                  // Seek back 10 seconds
                  if(smsPlayer != null){
                    // Seeks 10 s back, clamped at zero: at 4000 ms the target 4000 - 10000 = -6000
                    // becomes 0.
                    Long seekPosition = smsPlayer.getCurrentPosition() - (10 * 1000);
                    if(seekPosition < 0){
                      seekPosition = 0L;
                    }
                    if(seekPosition != null){
                      smsPlayer.seekTo(seekPosition);
                    }
                  }
                });
              }

              if(volumeOn != null){
                // The two volume buttons swap visibility and set the player volume to 0 or 1. The
                // device volume is not touched, and the state applies to the shared player.
                volumeOn.setOnClickListener(v -> {
                  volumeOff.setVisibility(View.VISIBLE);
                  volumeOn.setVisibility(View.GONE);
                  if(smsPlayer != null){
                    smsPlayer.setVolume(0F);
                  }
                });
              }

              if(volumeOff != null){
                volumeOff.setOnClickListener(v -> {
                  volumeOff.setVisibility(View.GONE);
                  volumeOn.setVisibility(View.VISIBLE);
                  if(smsPlayer != null){
                    smsPlayer.setVolume(1F);
                  }
                });
              }

              if(btnSettings != null){
                btnSettings.setOnClickListener(v -> {
                  showSettingsMenu();
                });
              }

              if(btnSubtitles != null){
                btnSubtitles.setOnClickListener(v -> {
                  showSubtitlesMenu();
                });
              }

              if(btnFullscreenOn != null){
                // Each fullscreen button acts only when the state actually changes, then swaps
                // itself for the other button.
                btnFullscreenOn.setOnClickListener(v -> {
                  if(isOnFullscreen == false){
                    enterFullscreen();
                    btnFullscreenOn.setVisibility(View.GONE);
                    btnFullscreenOff.setVisibility(View.VISIBLE);
                  }
                });
              }

              if(btnFullscreenOff != null){
                btnFullscreenOff.setOnClickListener(v -> {
                  if(isOnFullscreen){
                    exitFullscreen();
                    btnFullscreenOn.setVisibility(View.VISIBLE);
                    btnFullscreenOff.setVisibility(View.GONE);
                  }
                });
              }

              if(btnLiveBackToLive != null){
                // Seeks to the player's duration, which for a live window is its end, the live
                // edge.
                btnLiveBackToLive.setOnClickListener(v -> {
                  if(smsPlayer != null){
                    smsPlayer.seekTo(smsPlayer.getDuration());
                  }
                });
              }

              // Cast setup runs only when castAvailable is set. It tints the route button white,
              // wires it to the Cast framework and registers session and cast-state listeners on
              // the shared CastContext.
              if(config.castAvailable == true){
                
                // The route button's enabled drawable is read from the MediaRouter theme so its
                // tint can be changed, and the TypedArray is recycled right after the read.
                TypedArray typedArray = new ContextThemeWrapper(
                  msContext,
                  androidx.mediarouter.R.style.Theme_MediaRouter)
                  .obtainStyledAttributes(null, androidx.mediarouter.R.styleable.MediaRouteButton, androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0);

                Drawable externalRouteEnabledDrawable = typedArray.getDrawable(
                  androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
                typedArray.recycle();

                // Set the Chromecast button tint.
                DrawableCompat.setTint(externalRouteEnabledDrawable, Color.WHITE);

                mediaRouteButton = this.msplayerView.findViewById(R.id.media_route_button);
                mediaRouteButton.setRemoteIndicatorDrawable(externalRouteEnabledDrawable);
                mediaRouteButton.bringToFront();
                CastButtonFactory.setUpMediaRouteButton(msContext, mediaRouteButton);

                castContext = CastContext.getSharedInstance(msContext);
                if (castContext != null) {
                  // Forwards each Cast session event to every callback. When a session starts it
                  // also loads the current item on the receiver at the local position and pauses
                  // local playback.
                  this.sessionSessionManagerListener = new SessionManagerListener<CastSession>() {
                      @Override
                      public void onSessionStarting(CastSession session) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionStarting();
                          }
                      }

                      @Override
                      public void onSessionStarted(CastSession session, String sessionId) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionStarted();
                          }
                          onCastApplicationConnected(session);
                          MediastreamPlayer.this.pause();
                      }

                      @Override
                      public void onSessionStartFailed(CastSession session, int error) {
                        for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                            callback.onCastSessionStartFailed();
                        }
                      }

                      @Override
                      public void onSessionEnding(CastSession session) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionEnding();
                          }
                      }

                      @Override
                      public void onSessionEnded(CastSession session, int error) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionEnded();
                          }
                      }

                      @Override
                      public void onSessionResuming(CastSession session, String sessionId) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionResuming();
                          }
                      }

                      @Override
                      public void onSessionResumed(CastSession session, boolean wasSuspended) {
                          for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                              callback.onCastSessionResumed();
                          }
                      }

                      @Override
                      public void onSessionResumeFailed(CastSession session, int error) {
                        for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                            callback.onCastSessionResumeFailed();
                        }
                      }

                      @Override
                      public void onSessionSuspended(CastSession session, int reason) {
                        for (MediastreamPlayerCallback callback : MediastreamPlayer.this.msCallbacks) {
                            callback.onCastSessionSuspended();
                        }
                      }
                  };

                  //Init Session Manager
                  castContext.getSessionManager().addSessionManagerListener(sessionSessionManagerListener, CastSession.class);

                  //Check availability and show the button
                  if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    // When devices are already known, the button and onCastAvailable(true) appear
                    // at once. Otherwise the state listener below reports them later.
                    mediaRouteButton.setVisibility(View.VISIBLE);
                    for (MediastreamPlayerCallback callback : msCallbacks) {
                      callback.onCastAvailable(true);
                    }
                  }

                  //Add Listener on Cast State change
                  castStateListener = new CastStateListener() {
                      // Hides the button when no devices remain and shows it on any other state.
                      // The visibility check makes onCastAvailable(true) fire only on the change
                      // from hidden, not on every state change.
                      @Override
                      public void onCastStateChanged(int newState) {
                          if (newState == CastState.NO_DEVICES_AVAILABLE) {
                              mediaRouteButton.setVisibility(View.GONE);
                              for (MediastreamPlayerCallback callback : msCallbacks) {
                                  callback.onCastAvailable(false);
                              }
                          } else {
                              if (mediaRouteButton.getVisibility() == View.GONE) {
                                  mediaRouteButton.setVisibility(View.VISIBLE);
                                  for (MediastreamPlayerCallback callback : msCallbacks) {
                                      callback.onCastAvailable(true);
                                  }
                              }
                          }
                      }
                  };

                  castContext.addCastStateListener(castStateListener);
                }
            }
            }
            }catch(Exception e){

            }
    }

    /**
     * Method to configurate the Player Parameters
     * @param config MediastreamPlayerConfig
     */
    private void setup(final MediastreamPlayerConfig config){
        // Requires config.src or a connected network; otherwise a Retry dialog runs setup again
        // with the same config. A local src is played at once. Otherwise the embed JSON is
        // fetched, and when it names a DAI asset key on a non-DVR config, preparation waits for a
        // DAI stream request. Errors thrown below are not Exceptions, so they pass this method's
        // catch and reach the caller.
        try{
          if(config.src != null || isNetworkAvailable(msContext)){
            // Neighbour configs are cleared before the fetch, so a JSON without prev or next, or a
            // local source, leaves none from the previous item.
            nextEpisodeConfig = null;
            prevEpisodeConfig = null;
            this.msConfig = config;
            autoplay = config.autoplay;
            this.castEnable = config.castAvailable;
            if(config.src != null){
              isPlayingLocal = true;
              // During construction no callback is registered yet, so this loop reaches callbacks
              // only when setup runs again through reloadPlayer.
              for(MediastreamPlayerCallback callback : msCallbacks) {
                callback.onLocalSourceAdded();
              }
              // Gives setSkin an empty subtitle list for the local item. The item itself is built
              // from config.src.
              this.internalMediaInfoConfig = new MediaInfoConfig(config.id, config.type, config.videoFormat);
              // No embed fetch fills the notification data here, so it starts empty.
              this.currentNotificationPlayerConfig = new MediastreamMiniPlayerConfig();
              this.msMediaItem = CreateMediaItem(config, null);
              this.setAudioManager(config);
              this.preparePlayer(config);
            }else{
              isPlayingLocal = false;
              // EMBED_HOST is static and comes from the environment's string form, so
              // GetMediaInfoTask builds every embed URL from the last environment set up.
              EMBED_HOST = config.environment.toString();
              // The static host defaults to production and is switched to the dev host for the DEV
              // environment.
              MediastreamPlayer.STATIC_URL = MediastreamPlayer.StaticUrl.PRODUCTION.toString();
              if (config.environment == MediastreamPlayerConfig.Environment.DEV) {
                  MediastreamPlayer.STATIC_URL = MediastreamPlayer.StaticUrl.DEV.toString();
              }
              if(config.id == null){
                throw new IllegalArgumentException("MediastreamPlayer setup - Id cannot be null");
              }else{
                new MediaInfoConfig(config.id, config.type, config.videoFormat);
                try {
                  // execute(...).get() blocks the calling thread until the background fetch ends,
                  // so every field it writes is set when this returns. Any exception here or
                  // below, including a failed get(), ends as an Error that escapes setup's catch.
                  MediaInfoConfig mediaInfoConfig = new GetMediaInfoTask().execute(config).get();
  
                  // On a reload the host already has callbacks, so embed errors go out at once and
                  // the pending copy is cleared. On a first load they wait for addPlayerCallback.
                  if(mediaInfoConfig.embedErrors != null){
                    this.pendigEmbedError = mediaInfoConfig.embedErrors;
                    if(this.msConfig.needReload){
                      for(MediastreamPlayerCallback callback : msCallbacks){
                        callback.onEmbedErrors(mediaInfoConfig.embedErrors);
                        this.pendigEmbedError = null;
                      }
                    }
                  }
  
                  // A server message is shown in the messages layout over the container when
                  // controls are on. It is delivered at once on a reload or kept for
                  // addPlayerCallback, and no player is prepared for this item.
                  if(mediaInfoConfig.errorMessage != null){
                    this.pendingError = mediaInfoConfig.errorMessage.toString();
                    if(this.msConfig.showControls){
                      LayoutInflater inflater = (LayoutInflater) this.getPlayerContext()
                          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                      View view = inflater.inflate(R.layout.messages, null);
                      this.msContainer.addView(view);
                      if(this.msContainer.findViewById(R.id.message_layout) != null){
                        this.msContainer.findViewById(R.id.message_layout).setVisibility(View.VISIBLE);
                        TextView message = this.msContainer.findViewById(R.id.message_text_view);
                        message.setText(mediaInfoConfig.errorMessage);
                      }
                    }
                    if(this.msConfig.needReload){
                      for(MediastreamPlayerCallback callback : msCallbacks){
                        callback.onError(mediaInfoConfig.errorMessage);
                        this.pendingError = null;
                      }
                    }
                    if(this.msContainer.findViewById(R.id.message_layout) != null){
                      this.msContainer.findViewById(R.id.message_layout).setVisibility(View.VISIBLE);
                      TextView message = this.msContainer.findViewById(R.id.message_text_view);
                      message.setText(mediaInfoConfig.errorMessage);
                    }
                  }else{
                    if(mediaInfoConfig.error != null){
                      throw mediaInfoConfig.error;
                    }else{
                      // DAI is used only when the embed JSON enabled Google ad insertion with an
                      // asset key and the config is not DVR. Every branch below prepares the
                      // player, falling back to the embed src when DAI fails.
                      if(mediaInfoConfig.google_dai_assetKey != null && config.dvr != true){
                      //Google DAI Implementation
                        try {
                          if(this.requestQueue == null){
                            this.requestQueue = Volley.newRequestQueue(msContext);
                          }
      
                          // For an asset key K the request goes to the template with {event_id}
                          // replaced by K. The POST carries no body.
                          String url = this.liveDAIURL.replace("{event_id}", mediaInfoConfig.google_dai_assetKey);
      
                          MediastreamDAIConfig daiConfig = new MediastreamDAIConfig();
                          daiConfig.id = this.msConfig.id;
                          daiConfig.assetKey = mediaInfoConfig.google_dai_assetKey;
                          if(this.msConfig.environment == MediastreamPlayerConfig.Environment.DEV){
                            daiConfig.environment = MediastreamDAIConfig.Environment.DEV;
                          }
                          
                          
                          // Volley delivers both listeners on the main thread, so on this path the
                          // player is prepared after setup has already returned.
                          JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                                  new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                      try {
                                        // Each DAI field is copied only when present;
                                        // stream_manifest decides below whether the stream comes
                                        // from DAI.
                                        if(response.has("stream_manifest")){
                                          daiConfig.stream_manifest = response.getString("stream_manifest");
                                        }
      
                                        if(response.has("polling_frequency")){
                                          daiConfig.polling_frequency = response.getInt("polling_frequency");
                                        }
      
                                        if(response.has("media_verification_url")){
                                          daiConfig.media_verification_url = response.getString("media_verification_url");
                                        }
      
                                        if(response.has("metadata_url")){
                                          daiConfig.metadata_url = response.getString("metadata_url");
                                        }
      
                                        if(response.has("stream_id")){
                                          daiConfig.stream_id = response.getString("stream_id");
                                        }
      
                                        if(response.has("session_update_url")){
                                          daiConfig.session_update_url = response.getString("session_update_url");
                                        }
      
                                        if(daiConfig.stream_manifest != null){
                                          //Set Dai Controller
                                          daiController = new MediastreamDAIController(daiConfig);
                                          // The DAI controller supplies the stream URL, with the
                                          // same start query string a normal source gets, in place
                                          // of the embed src.
                                          mediaInfoConfig.url = daiController.getFixedUrl(getStartQueryString());
                                          msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                                          setAudioManager(config);
                                          internalMediaInfoConfig = mediaInfoConfig;
                                          preparePlayer(config);
                                        }else{
                                          // Without a manifest the embed src URL is used, as in
                                          // the non-DAI path.
                                          if(mediaInfoConfig.url != null){
                                            msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                                          }
                                          setAudioManager(config);
                                          internalMediaInfoConfig = mediaInfoConfig;
                                          preparePlayer(config);
                                        }
                                      } catch (JSONException e) {
                                        e.printStackTrace();
                                        if(mediaInfoConfig.url != null){
                                          msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                                        }
                                        setAudioManager(config);
                                        internalMediaInfoConfig = mediaInfoConfig;
                                        preparePlayer(config);
                                      }
                                    }
                                  }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                              // A failed DAI request falls back to the embed src URL, so playback
                              // still starts without server-side ad insertion.
                              Log.e(TAG, error.toString());
                              if(mediaInfoConfig.url != null){
                                msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                              }
                              setAudioManager(config);
                              internalMediaInfoConfig = mediaInfoConfig;
                              preparePlayer(config);
                            }
                          });
                          this.requestQueue.add(request);
                        } catch (Exception e) {
                          //Generic Exception
                          Log.e(TAG, e.toString());
                          if(mediaInfoConfig.url != null){
                            msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                          }
                          setAudioManager(config);
                          internalMediaInfoConfig = mediaInfoConfig;
                          preparePlayer(config);
                        }   
                      }else{
                        // Non-DAI path: a src URL from the embed JSON is required. Without one an
                        // Error is thrown, which escapes setup's catch.
                        if(mediaInfoConfig.url != null){
                          msMediaItem = CreateMediaItem(config, mediaInfoConfig);
                          setAudioManager(config);
                          internalMediaInfoConfig = mediaInfoConfig;
                          preparePlayer(config);
                        }else{
                          throw new Error(TAG + ": " + "NOT_URL_PROVIDED");
                        }
                      }
                    }
                  }
                } catch (Exception e) {
                  //UnExpected Exception Catch
                  throw new Error(e);
                }
              }
            }
          }else{
            // The dialog is built from msContext, so it needs the Activity. Retry simply runs
            // setup again, which shows a new dialog if the network is still down.
            AlertDialog.Builder builder = new AlertDialog.Builder(msContext);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle("Network Error");
            alertDialog.setMessage("Unable to access the network");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry",
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                          setup(config);
                      }
              });

              alertDialog.show();
          }
        }catch (Exception e){
          e.printStackTrace();
        }
    }

    /**
     * Fetches and parses the embed JSON off the main thread. Besides returning a MediaInfoConfig
     * with the stream url, ad url, subtitles and DAI key, it writes player fields directly: ids,
     * title, poster, youbora options, notification data, neighbour episodes and castUrl. It also
     * sets msConfig.accountID and, for episodes, msConfig.id. Those writes happen while setup
     * waits in get().
     */
    private class GetMediaInfoTask extends AsyncTask<MediastreamPlayerConfig, Void, MediastreamPlayer.MediaInfoConfig> {
        protected MediastreamPlayer.MediaInfoConfig doInBackground(MediastreamPlayerConfig... mediastreamPlayerConfigs) {
            String configUrl = "";
            String type = "";

            MediastreamPlayerConfig config = mediastreamPlayerConfigs[0];

            MediaInfoConfig mediaInfoConfig = new MediaInfoConfig(config.id, config.type, config.videoFormat);

            // The path segment follows the type: LIVE gives live-stream, EPISODE gives episode,
            // anything else gives video.
            if (config.type == MediastreamPlayerConfig.VideoTypes.LIVE) {
                type = "live-stream";
            } else {
                if (config.type == MediastreamPlayerConfig.VideoTypes.EPISODE) {
                    type = "episode";
                } else {
                    type = "video";
                }
            }

            // For a VOD with id abc and playerId p the request goes to
            // EMBED_HOST/video/abc.json?player=p.
            configUrl = MediastreamPlayer.EMBED_HOST + "/" + type + "/" + config.id + ".json";
            if(config.playerId != null){
                configUrl = configUrl.concat("?player=" + config.playerId);
            }
            if(config.isDebug){
              Log.d(TAGDEBUG, "JSON Config: " + configUrl);
            }
            HttpURLConnection connection = null;
            try {
                URL url = new URL(configUrl);
                connection = (HttpURLConnection) url.openConnection();
                
                //Set Cookie
                connection.setRequestProperty("Cookie", TextUtils.join(";", cookieStore.getCookies()));

                //Set referer
                if(config.isDebug){
                  Log.d(TAGDEBUG, "Config Referer: " + config.referer);
                }
                if(config.referer != null){
                  if(config.isDebug){
                    Log.d(TAGDEBUG, "Setting referer to request headers: " + config.referer);
                  }
                  // A referer is passed as the referrer header together with a flag header marking
                  // the request as coming from the SDK.
                  connection.setRequestProperty("referrer", config.referer);
                  connection.setRequestProperty("referrer-from-sdk", "true");
                }
                
                // getInputStream throws for an HTTP error status, which sends control to the catch
                // below, where the error body is read instead.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                
                // The body must be a JSON object; any other top-level value fails the cast and
                // takes the error path.
                mediaInfo = (JSONObject) new JSONTokener(sb.toString()).nextValue();

                // Notification data starts from the config's notification fields. Title and poster
                // below fill only the values the config left empty.
                currentNotificationPlayerConfig = new MediastreamMiniPlayerConfig();
                currentNotificationPlayerConfig.setColor(config.NotificationColor);
                currentNotificationPlayerConfig.setImageUrl(config.NotificationImageUrl);
                currentNotificationPlayerConfig.setImageIconUrl(config.NotificationIconUrl);
                currentNotificationPlayerConfig.setAlbumName(config.NotificationAlbumName);
                currentNotificationPlayerConfig.setSongName(config.NotificationSongName);

                //Set default notification values

                if(config.type == MediastreamPlayerConfig.VideoTypes.LIVE){
                    currentNotificationPlayerConfig.setHasNext(false);
                    currentNotificationPlayerConfig.setHasPrevious(false);
                }

                // Youbora is set up only when player.tracking.youbora.enabled is true and an
                // account_code exists. When any step is missing, youboraOptions keeps its current
                // value.
                if(mediaInfo.has("player")){
                  if(mediaInfo.getJSONObject("player").has("tracking")){
                    if(mediaInfo.getJSONObject("player").getJSONObject("tracking").has("youbora")){
                      if(mediaInfo.getJSONObject("player").getJSONObject("tracking").getJSONObject("youbora").has("enabled")){
                        if(mediaInfo.getJSONObject("player").getJSONObject("tracking").getJSONObject("youbora").getBoolean("enabled") == true){
                          if(mediaInfo.getJSONObject("player").getJSONObject("tracking").getJSONObject("youbora").has("account_code")){
                            youboraOptions = new Options();
                            youboraOptions.setAccountCode(mediaInfo.getJSONObject("player").getJSONObject("tracking").getJSONObject("youbora").getString("account_code"));
                            if(config.customerID != null){
                              youboraOptions.setUsername(config.customerID);
                            } 

                            if(config.type == MediastreamPlayerConfig.VideoTypes.LIVE){
                              youboraOptions.setContentIsLive(true);
                            }else{
                              youboraOptions.setContentIsLive(false);
                            }

                            if(config.appName != null){
                              youboraOptions.setAppName(config.appName);
                            }

                            if(config.appVersion != null){
                              youboraOptions.setAppReleaseVersion(config.appVersion);
                            }

                            // Each non-null youboraExtraParams[i] goes to
                            // setContentCustomDimension{i+1}, found by reflection, so index 0
                            // fills dimension 1 and index 2 fills dimension 3. A name the Options
                            // class lacks throws NoSuchMethodException and sends the whole fetch
                            // to the error path.
                            for (int i = 0; i < config.youboraExtraParams.length; i++) {
                              if(config.youboraExtraParams[i] != null){
                                int index = i+1;
                                String setterName = "setContentCustomDimension".concat(String.valueOf(index));
                                Method setter = youboraOptions.getClass().getMethod(setterName, String.class);
                                setter.invoke(youboraOptions, config.youboraExtraParams[i]);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }

                // The account id goes into msConfig, where the collector reads it for every event.
                if(mediaInfo.has("account")){
                  msConfig.accountID = mediaInfo.getString("account");
                }

                if(mediaInfo.has("MDSTRMUID")){
                  MDSTRMUID = mediaInfo.getString("MDSTRMUID");
                }

                if(mediaInfo.has("MDSTRMSID")){
                  MDSTRMSID = mediaInfo.getString("MDSTRMSID");
                }

                if(mediaInfo.has("MDSTRMPID")){
                  MDSTRMPID = mediaInfo.getString("MDSTRMPID");
                }

                if(mediaInfo.has("title")){ 
                  mediaTitle = mediaInfo.getString("title");

                  // The title replaces the notification song name only when the config gave none
                  // or an empty one.
                  if(currentNotificationPlayerConfig.getSongName() == null || currentNotificationPlayerConfig.getSongName().isEmpty() || currentNotificationPlayerConfig.getSongName().equals("")){
                    currentNotificationPlayerConfig.setSongName(mediaTitle);
                  }

                  if(youboraOptions != null){
                    youboraOptions.setContentTitle(mediaTitle);
                  }
                }

                if(mediaInfo.has("poster")){
                  mediaPoster = mediaInfo.getString("poster");
                  // For episodes the poster is prefixed with "https:" before use as the
                  // notification image. Other types use it as given, and a config image always
                  // wins.
                  if (config.type == MediastreamPlayerConfig.VideoTypes.EPISODE) {
                    if(currentNotificationPlayerConfig.getImageUrl() == null){
                      currentNotificationPlayerConfig.setImageUrl("https:" + mediaPoster);
                    }
                  }else{
                    if(currentNotificationPlayerConfig.getImageUrl() == null){
                      currentNotificationPlayerConfig.setImageUrl(mediaPoster);
                    }
                  }
                }else{
                  // Without a poster a fixed default image is used, unless the config already set
                  // one.
                  if(currentNotificationPlayerConfig.getImageUrl() == null){
                    currentNotificationPlayerConfig.setImageUrl("https://assets.vendor.example/img/default-audio.jpg");
                  }
                }

                // Neighbour episodes are built only in autoplay-next mode. Each copies
                // environment, debug flag and notification colour, keeps autoplay-next on, and
                // uses playlistVideoFormat when set, else the current format.
                if (msConfig.loadNextAutomatically) {

                    if (mediaInfo.has("prev")) {
                        if(mediaInfo.getString("prev") == "null"){
                            prevEpisodeConfig = null;
                            currentNotificationPlayerConfig.setHasPrevious(false);
                        }else{
                            currentNotificationPlayerConfig.setHasPrevious(true);
                            prevEpisodeConfig = new MediastreamPlayerConfig();
                            prevEpisodeConfig.id = mediaInfo.getString("prev");
                            prevEpisodeConfig.type = MediastreamPlayerConfig.VideoTypes.EPISODE;
                            prevEpisodeConfig.environment = msConfig.environment;
                            prevEpisodeConfig.isDebug = msConfig.isDebug;
                            prevEpisodeConfig.NotificationColor = msConfig.NotificationColor;

                            //Handle if play autoplay
                            prevEpisodeConfig.loadNextAutomatically = true;

                            if(msConfig.playlistVideoFormat != null){
                                prevEpisodeConfig.videoFormat = msConfig.playlistVideoFormat;
                            }else{
                                prevEpisodeConfig.videoFormat = msConfig.videoFormat;
                            }
                        }
                    } else {
                        currentNotificationPlayerConfig.setHasPrevious(false);
                        prevEpisodeConfig = null;
                    }

                    if (mediaInfo.has("next")) {
                        if(mediaInfo.getString("next") == "null"){
                            nextEpisodeConfig = null;
                            currentNotificationPlayerConfig.setHasNext(false);
                        }else{
                            currentNotificationPlayerConfig.setHasNext(true);
                            nextEpisodeConfig = new MediastreamPlayerConfig();
                            nextEpisodeConfig.id = mediaInfo.getString("next");
                            nextEpisodeConfig.type = MediastreamPlayerConfig.VideoTypes.EPISODE;
                            nextEpisodeConfig.isDebug = msConfig.isDebug;
                            nextEpisodeConfig.environment = msConfig.environment;
                            nextEpisodeConfig.NotificationColor = msConfig.NotificationColor;

                            //Handle if play autoplay
                            nextEpisodeConfig.loadNextAutomatically = true;
                            if(msConfig.playlistVideoFormat != null){
                                nextEpisodeConfig.videoFormat = msConfig.playlistVideoFormat;
                            }else{
                                nextEpisodeConfig.videoFormat = msConfig.videoFormat;
                            }
                        }
                    } else {
                        nextEpisodeConfig = null;
                        currentNotificationPlayerConfig.setHasNext(false);
                    }

                }
                // playlistVideoFormat wins. Otherwise the configured format is used if src has
                // that key, else DEFAULT. For example, with no playlist format and a src holding
                // only the DEFAULT key, the DEFAULT URL is used.
                if(mediaInfo.has("src")){
                    JSONObject src = mediaInfo.getJSONObject("src");
                    
                    String format = null;
                    if(config.playlistVideoFormat != null){
                        format = config.playlistVideoFormat.toString();
                    }else{
                        if(src.has(config.videoFormat.toString())){
                            format = config.videoFormat.toString();
                        }else{
                            format = MediastreamPlayerConfig.AudioVideoFormat.DEFAULT.toString();
                        }
                    }

                    if(src.has(format)){
                        // For episodes the last 24-character alphanumeric run in the source URL
                        // becomes msConfig.id, so later collector events carry that id as
                        // content_id.
                        if (type == "episode") {
                            String srcUrl = src.getString(format);
                            Pattern pattern = Pattern.compile("[0-9a-zA-Z]{24}");
                            Matcher matcher = pattern.matcher(srcUrl);
                            while (matcher.find()) {
                                msConfig.id = matcher.group();
                            }
                        }
                        if(youboraOptions != null){
                          youboraOptions.setContentResource(mediaInfoConfig.url);
                        }

                        // The ids read above are already set, so the start query string carries
                        // them. The same final URL is kept for Cast.
                        mediaInfoConfig.url = src.getString(format).concat(getStartQueryString());
                        castUrl = mediaInfoConfig.url;
                    }
                }

                // The ad map URL becomes the fallback ad tag; CreateMediaItem prefers config.adURL
                // when that is set.
                if(mediaInfo.has("ads")){
                    if(mediaInfo.getJSONObject("ads").has("map")){
                        mediaInfoConfig.adUrl = mediaInfo.getJSONObject("ads").getString("map");
                        if(youboraOptions != null){
                          youboraOptions.setAdResource(mediaInfoConfig.adUrl);
                        }
                    }
                }

                if(mediaInfo.has("subtitles")) {
                    JSONArray subtitlesItems = mediaInfo.getJSONArray("subtitles");
                    int subtitlesLength = subtitlesItems.length();
                    if(subtitlesLength > 0){
                        for (int i = 0; i < subtitlesLength; i++) {
                            JSONObject subtitle = subtitlesItems.getJSONObject(i);
                            MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(Uri.parse("https://" + subtitle.getString("file")))
                                    .setMimeType(MimeTypes.TEXT_VTT)
                                    .setLabel(subtitle.getString("language_name"))
                                    .setLanguage(subtitle.getString("language_name"))
                                    .build();
                            mediaInfoConfig.subtitleArrayList.add(subtitleConfiguration);
                        }
                    }

                }
                // Show, season and episode titles from show_info go to youbora only when youbora
                // options exist.
                if(mediaInfo.has("show_info")){
                  if(youboraOptions != null){
                    if(mediaInfo.getJSONObject("show_info").has("showId")){
                      if(mediaInfo.getJSONObject("show_info").getJSONObject("showId").has("title")){
                        youboraOptions.setContentTvShow(mediaInfo.getJSONObject("show_info").getJSONObject("showId").getString("title"));
                      }
                    }

                    if(mediaInfo.getJSONObject("show_info").has("seasonId")){
                      if(mediaInfo.getJSONObject("show_info").getJSONObject("seasonId").has("title")){
                        youboraOptions.setContentSeason(mediaInfo.getJSONObject("show_info").getJSONObject("seasonId").getString("title"));
                      }
                    }

                    if(mediaInfo.getJSONObject("show_info").has("episodeId")){
                      if(mediaInfo.getJSONObject("show_info").getJSONObject("episodeId").has("title")){
                        youboraOptions.setContentEpisodeTitle(mediaInfo.getJSONObject("show_info").getJSONObject("episodeId").getString("title"));
                      }
                    }
                  }
                }
                // youbora_customs is applied after show_info, so its tvShow, season and
                // episodeTitle replace the show_info values, and its title replaces the embed
                // title.
                if(mediaInfo.has("youbora_customs")){
                  if(youboraOptions != null){
                    if(mediaInfo.getJSONObject("youbora_customs").has("title")){
                      youboraOptions.setContentTitle(mediaInfo.getJSONObject("youbora_customs").getString("title"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("program")){
                      youboraOptions.setProgram(mediaInfo.getJSONObject("youbora_customs").getString("program"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("package")){
                      youboraOptions.setContentPackage(mediaInfo.getJSONObject("youbora_customs").getString("package"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("saga")){
                      youboraOptions.setContentSaga(mediaInfo.getJSONObject("youbora_customs").getString("saga"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("tvShow")){
                      youboraOptions.setContentTvShow(mediaInfo.getJSONObject("youbora_customs").getString("tvShow"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("season")){
                      youboraOptions.setContentSeason(mediaInfo.getJSONObject("youbora_customs").getString("season"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("episodeTitle")){
                      youboraOptions.setContentEpisodeTitle(mediaInfo.getJSONObject("youbora_customs").getString("episodeTitle"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("channel")){
                      youboraOptions.setContentChannel(mediaInfo.getJSONObject("youbora_customs").getString("channel"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("imdbId")){
                      youboraOptions.setContentImdbId(mediaInfo.getJSONObject("youbora_customs").getString("imdbId"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("gracenoteId")){
                      youboraOptions.setContentGracenoteId(mediaInfo.getJSONObject("youbora_customs").getString("gracenoteId"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("genre")){
                      youboraOptions.setContentGenre(mediaInfo.getJSONObject("youbora_customs").getString("genre"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("language")){
                      youboraOptions.setContentLanguage(mediaInfo.getJSONObject("youbora_customs").getString("language"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("cost")){
                      youboraOptions.setContentCost(mediaInfo.getJSONObject("youbora_customs").getString("cost"));
                    }

                    if(mediaInfo.getJSONObject("youbora_customs").has("price")){
                      youboraOptions.setContentPrice(mediaInfo.getJSONObject("youbora_customs").getString("price"));
                    }
                  }
                }
                // The DAI asset key is stored only when ad_insertion_google is enabled and has an
                // asset_key; setup reads it to choose the DAI path.
                if (mediaInfo.has("ad_insertion_google")) {
                  if(mediaInfo.getJSONObject("ad_insertion_google").has("enabled")){
                    if(mediaInfo.getJSONObject("ad_insertion_google").getBoolean("enabled") == true){
                      if(mediaInfo.getJSONObject("ad_insertion_google").has("asset_key")){
                        if(mediaInfo.getJSONObject("ad_insertion_google").getString("asset_key") != null){
                          String assetKey = mediaInfo.getJSONObject("ad_insertion_google").getString("asset_key");
                          mediaInfoConfig.google_dai_assetKey = assetKey;
                        }
                      }
                    }
                  }  
                }

            } catch (Exception e) {
              // Read the error body returned by the server
              String errorResponse = "";
              // Error path: a null error stream or an unparsable body yields a generic message,
              // while a JSON body is kept whole as embedErrors with its message field as
              // errorMessage. A parse failure after a successful response finds no error stream
              // and so gets the generic message.
              try {
                if(connection.getErrorStream() == null){
                  mediaInfoConfig.errorMessage = "There was an error processing your request";
                }else{
                  BufferedReader errorReader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                  String errorLine = null;
                  while ((errorLine = errorReader.readLine()) != null) {
                      errorResponse = errorResponse + errorLine;
                  }
                  try {
                    JSONObject errorObject = new JSONObject(errorResponse);
                    mediaInfoConfig.embedErrors = errorObject;
                    if(errorObject.has("message")){
                      mediaInfoConfig.errorMessage = errorObject.getString("message");
                    }
                  } catch (JSONException jsonE) {
                    mediaInfoConfig.errorMessage = "There was an error processing your request";
                    jsonE.printStackTrace();
                  }
                }
              } catch (IOException ioE) {
                mediaInfoConfig.errorMessage = "There was an error processing your request";
                ioE.printStackTrace();
              }
            }finally {
                // The connection is closed on both paths.
                if(connection != null){
                    connection.disconnect(); 
                }
            }
            return mediaInfoConfig;
        }
    }

    /**
     * Result of one embed fetch. url starts as a path built from host, type and format and is
     * replaced by the src URL when the JSON has one.
     */
    private class MediaInfoConfig {
        /**
         * url to the master
         */
        String url;
        String adUrl;
        String hostname;
        boolean showTitle = false;
        String title;
        String errorMessage;
        JSONObject embedErrors;
        String google_dai_assetKey;
        /**
         * {@link Exception}
         */
        Exception error;
        Map<String, String> subtitlesTracks = new HashMap<>();
        List<MediaItem.SubtitleConfiguration> subtitleArrayList = new ArrayList<>();

        public MediaInfoConfig(String pId, MediastreamPlayerConfig.VideoTypes pType, MediastreamPlayerConfig.AudioVideoFormat vFormat){
            url = MediastreamPlayer.EMBED_HOST + "/" + pType.toString() + "/" + pId + "." + vFormat.toString();
        }
    }

    /**
     * Static hosts chosen in setup by environment.
     */
    private enum StaticUrl {
      PRODUCTION {
          @Override
          public String toString() {
              return "https://static.vendor.example";
          }
      },
      DEV {
          @Override
          public String toString() {
              return "https://static-dev.vendor.example";
          }
      }
    }

    /* Method to get Media Item */
    private MediaItem CreateMediaItem(MediastreamPlayerConfig config, MediaInfoConfig mediaInfoConfig){
        // Builds the item the player loads. A local src returns a bare item at once, with no ads,
        // subtitles, DRM or headers. Otherwise the type is inferred from the URL, ads, subtitles
        // and DRM are attached, and msDefaultDataSourceFactory is rebuilt with the request headers
        // before preparePlayer builds the factory from it. mediaInfoConfig must not be null on
        // this path.
        int type;
        boolean hasAds = false;
        if(config.src != null){
            return MediaItem.fromUri(config.src);
        }
        // inferContentType reads the URL path: .m3u8 gives HLS, .mpd gives DASH, an .ism manifest
        // gives SmoothStreaming, and other paths give TYPE_OTHER, which is treated as progressive
        // media.
        type = Util.inferContentType(Uri.parse(mediaInfoConfig.url));

        String adUrl = null;
        // Ads are on when either the config's ad URL or the embed ad map is non-empty.
        if((config.adURL != null && !config.adURL.isEmpty()) || (mediaInfoConfig != null && mediaInfoConfig.adUrl != null && !mediaInfoConfig.adUrl.isEmpty())){
            hasAds = true;
        }
        if(config.isDebug){
            if(mediaInfoConfig != null){
              Log.d(TAGDEBUG, "CurrentItem: " + Uri.parse(mediaInfoConfig.url));
            }
            Log.d(TAGDEBUG, "hasAds: " + String.valueOf(hasAds));
        }
        
        if (hasAds) {
            // The config's ad URL wins over the embed one, and the config's ad query string is
            // appended to whichever is used.
            String fixedAdUrl = config.adURL;
            if(fixedAdUrl == null){
                if(mediaInfoConfig != null){
                  fixedAdUrl = mediaInfoConfig.adUrl;
                }
            }
            adUrl = fixedAdUrl + config.getAdQueryString();
        }else{
            // Without ads the previous IMA loader is released, so the new item does not reuse it.
            releaseAdsLoader();
        }

        MediaItem.Builder builder = new MediaItem.Builder();
        if(config.src != null){
            builder.setUri(config.src);
        }else{
            if(mediaInfoConfig != null){
              builder.setUri(mediaInfoConfig.url);
            }
        }
        
        if(hasAds){
            if(adUrl != null){
                Log.d(TAGDEBUG, "adUrl: " + Uri.parse(adUrl));
                builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adUrl)).build());
            }
        }
        if(mediaInfoConfig != null && mediaInfoConfig.subtitleArrayList.size() > 0){
            builder.setSubtitleConfigurations(mediaInfoConfig.subtitleArrayList);
        }

        if(config.drmData != null){
            builder.setDrmConfiguration(
                    new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid(DRM_SCHEME_EXTRA))
                            .setLicenseUri(config.drmData.drmUrl)
                            .setLicenseRequestHeaders(config.drmData.drmHeaders).build());
        }

        // A referer is sent as a referrer header, and progressive media also gets Range: bytes=0-.
        // An mp4 URL with a referer therefore sends both headers, and an HLS URL without one sends
        // neither.
        Map<String, String> headerReferer = null;
        if(msConfig.referer != null){
          headerReferer = new HashMap<>();
          headerReferer.put("referrer", msConfig.referer);
        }
        
        if(type == C.TYPE_OTHER){
            if(headerReferer != null){
                headerReferer.put("Range", "bytes=0-");
            }else{
                headerReferer = new HashMap<>();
                headerReferer.put("Range", "bytes=0-");
            }
        }

        if(headerReferer != null){
            // The user agent is built from the app context with a fixed SDK name.
            msDefaultDataSourceFactory =
                    new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(msContext, "PlayerAndroidSDK")).setDefaultRequestProperties(headerReferer);
        }else{
            msDefaultDataSourceFactory =
                    new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(msContext, "PlayerAndroidSDK"));
        }

        // The MIME type is set from the inferred type, and formatType mirrors it for
        // getCurrentVideoPlayingFormat. Any other type throws IllegalStateException.
        switch (type) {
            case C.TYPE_DASH:
                formatType = "dash";
                builder.setMimeType(MimeTypes.APPLICATION_MPD);
                break;
            case C.TYPE_SS:
                formatType = "ss";
                builder.setMimeType(MimeTypes.APPLICATION_SS);
                break;
            case C.TYPE_HLS:
                formatType = "hls";
                builder.setMimeType(MimeTypes.APPLICATION_M3U8);
                break;
            case C.TYPE_OTHER:
                formatType = "other";
                builder.setMimeType(MimeTypes.BASE_TYPE_APPLICATION);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }

        return builder.build();
    }

    /* Method to get Media Source */
    private MediaSource CreateMediaSource(MediastreamPlayerConfig config, MediaInfoConfig mediaInfoConfig){
        // Builds a MediaSource directly, with the same URI, ads, subtitles and DRM setup as
        // CreateMediaItem, then a DASH, SmoothStreaming, HLS or progressive factory chosen by the
        // inferred type. Unlike CreateMediaItem, it infers a local src's type too.
        MediaSource msSource;
        int type;
        boolean hasAds = false;
        if(config.src != null){
            type = Util.inferContentType(Uri.parse(config.src));
        }else{
            type = Util.inferContentType(Uri.parse(mediaInfoConfig.url));
        }

        String adUrl = null;
        if((config.adURL != null && !config.adURL.isEmpty()) || (mediaInfoConfig != null && mediaInfoConfig.adUrl != null && !mediaInfoConfig.adUrl.isEmpty())){
            hasAds = true;
        }
        if(config.isDebug){
            if(mediaInfoConfig != null){
              Log.d(TAGDEBUG, "CurrentSource: " + Uri.parse(mediaInfoConfig.url));
            }
            Log.d(TAGDEBUG, "hasAds: " + String.valueOf(hasAds));
        }
        if (hasAds) {
            String fixedAdUrl = config.adURL;
            if(fixedAdUrl == null){
                if(mediaInfoConfig != null){
                  fixedAdUrl = mediaInfoConfig.adUrl;
                }
            }
            adUrl = fixedAdUrl + config.getAdQueryString();
        }else{
            releaseAdsLoader();
        }

        MediaItem.Builder builder = new MediaItem.Builder();
        if(config.src != null){
            builder.setUri(config.src);
        }else{
            if(mediaInfoConfig != null){
              builder.setUri(mediaInfoConfig.url);
            }
        }
        if(hasAds){
            if(adUrl != null){
                    Log.d(TAGDEBUG, "adUrl: " + Uri.parse(adUrl));
                    builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adUrl)).build());
            }
        }
        if(mediaInfoConfig != null && mediaInfoConfig.subtitleArrayList.size() > 0){
            builder.setSubtitleConfigurations(mediaInfoConfig.subtitleArrayList);
        }

        if(config.drmData != null){
            builder.setDrmConfiguration(
                    new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid(DRM_SCHEME_EXTRA))
                            .setLicenseUri(config.drmData.drmUrl)
                            .setLicenseRequestHeaders(config.drmData.drmHeaders).build());
        }
        DataSource.Factory mediaDataSourceFactory = null;

        Map<String, String> headerReferer = null;
        if(msConfig.referer != null){
          headerReferer = new HashMap<>();
          headerReferer.put("referrer", msConfig.referer);
        }
        
        if(type == C.TYPE_OTHER){
            if(headerReferer != null){
                headerReferer.put("Range", "bytes=0-");
            }else{
                headerReferer = new HashMap<>();
                headerReferer.put("Range", "bytes=0-");
            }
        }

        // Both factories carry the same headers and no custom user agent. DASH gets one of them,
        // HLS the other, and SmoothStreaming uses both, for chunks and manifest.
        if(headerReferer != null){
            mediaDataSourceFactory =
                    new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headerReferer);
            msDefaultDataSourceFactory =
                    new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headerReferer);
        }else{
            mediaDataSourceFactory =
                    new DefaultHttpDataSource.Factory();
            msDefaultDataSourceFactory =
                    new DefaultHttpDataSource.Factory();
        }
        switch (type) {
            case C.TYPE_DASH:
                formatType = "dash";
               msSource = new DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(builder.build());
                break;
            case C.TYPE_SS:
                formatType = "ss";
                msSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(msDefaultDataSourceFactory),  mediaDataSourceFactory).createMediaSource(builder.build());
                break;
            case C.TYPE_HLS:
                formatType = "hls";
                msSource = new HlsMediaSource.Factory(msDefaultDataSourceFactory).createMediaSource(builder.build());
                break;
            case C.TYPE_OTHER:
                // Remote progressive media gets a load error policy of at least 10 retries with no
                // delay between them and no fallback. A local source keeps the default policy.
                formatType = "other";
                // This is the MediaSource representing the media to be played.
                if(isPlayingLocal){
                  // Local Asset
                  msSource = new ProgressiveMediaSource.Factory(msDefaultDataSourceFactory).createMediaSource(builder.build());
                }else{
                  // Remote Media
                  msSource =  new ProgressiveMediaSource.Factory(mediaDataSourceFactory).setLoadErrorHandlingPolicy(new LoadErrorHandlingPolicy() {
                      @Override
                      public int getMinimumLoadableRetryCount(int dataType) {
                          return 10;
                      }

                      @Override
                      public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
                          return 0;
                      }

                      @Override
                      public @Nullable
                      FallbackSelection getFallbackSelectionFor(
                              FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
                          return null;
                      }
                  }).createMediaSource(builder.build());
                }
                
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return msSource;
    }

    /**
     * Ads loader provider for DefaultMediaSourceFactory. One IMA loader is created on first use
     * and reused for every ad configuration until releaseAdsLoader clears it. Selected ad events
     * are forwarded to every callback, and any ad error becomes onAdError.
     */
    private AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
      Log.d(TAGDEBUG, "ADLOADER");
        if (msAdsLoader == null) {
            msAdsLoader =
                    new ImaAdsLoader.Builder(msContext).setAdEventListener(new AdEvent.AdEventListener() {
                        @Override
                        public void onAdEvent(AdEvent adEvent) {
                            switch (adEvent.getType()) {
                                case LOADED:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdLoaded();
                                    }
                                    break;
                                case STARTED:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdPlay();
                                    }
                                    break;
                                case PAUSED:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdPause();
                                    }
                                    break;
                                case RESUMED:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdResume();
                                    }
                                    break;
                                case COMPLETED:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdEnded();
                                    }
                                    break;
                                case AD_BUFFERING:
                                    for (MediastreamPlayerCallback callback : msCallbacks) {
                                        callback.onAdBuffering();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setAdErrorListener(new AdErrorEvent.AdErrorListener() {
                        @Override
                        public void onAdError(AdErrorEvent adErrorEvent) {
                            for (MediastreamPlayerCallback callback : msCallbacks) {
                                callback.onAdError();
                            }
                        }
                    }).setAdPreloadTimeoutMs(msConfig.AdPreloadTimeoutMs).build();
        }
        // The loader is bound to the shared player on every request, so it follows whichever
        // player the last first load created.
        msAdsLoader.setPlayer(smsPlayer);
        return msAdsLoader;
    }

    /* Method to prepare the player.*/
    private void preparePlayer(final MediastreamPlayerConfig config){
      // On a reload the existing shared player just takes the new item, prepares, seeks to startAt
      // and plays. On a first load it builds the collector, skin, handler, meter, track selector
      // and load control, creates the shared ExoPlayer, attaches the listener that drives
      // callbacks and tracking, wires youbora and prepares. Both paths then set the controller,
      // spinner and fullscreen dialog, and any exception is swallowed.
      try{
        if(config.needReload){
          setSkin(config);
          // Requires the player from an earlier first load. Start position 0 resets the position
          // for the new item.
          smsPlayer.setMediaItem(msMediaItem, 0);  
          smsPlayer.prepare();
          // The end flag is cleared so the new item can report its own end.
          isEndHandled = false;
          // startAt is in seconds, so 90 seeks to 90000 ms.
          if(config.startAt > 0){
            smsPlayer.seekTo(config.startAt*1000);
          }
          needsPrepare = false;
          // Reloads always start playing, whatever the config's autoplay. Setting autoplay true
          // also makes the next READY reapply playWhenReady and clear it.
          autoplay = true;
          smsPlayer.setPlayWhenReady(autoplay);
          initPreparePlayerTimestamp = new Date();
          if(collector != null){
            collector.setNewConfig(config);
          }
        }else{
            // The collector is created once; its constructor already starts the ping timer, and
            // startCollector below finds it running.
            if(collector == null){
                collector = new MediastreamPlayerCollector(this, config);
            }else{
                collector.setNewConfig(config);
            }
            setSkin(config);
            // The Handler binds to the current thread's looper, and the player is built on that
            // looper, so the first preparePlayer must run on a thread that has one. Every timer
            // task later posts its player work here.
            msHandler = new Handler();
            msBandWidthMeter = new DefaultBandwidthMeter.Builder(msContext).build();
            msTrackSelector = new DefaultTrackSelector(msContext);
            msLoadControl = new MediastreamPlayerLoadControl();
            // Items are resolved through this factory, which uses the data source from
            // CreateMediaItem and asks getAdsLoader for an IMA loader whenever an item has an ads
            // configuration. Ad UI is laid over msplayerView.
            DefaultMediaSourceFactory defaultMediaSourceFactory =
                    new DefaultMediaSourceFactory(msDefaultDataSourceFactory)
                            .setAdsLoaderProvider(this::getAdsLoader)
                            .setAdViewProvider(msplayerView);

            // With DAI, a clicker view opens the current ad's clickthrough URL in a browser.
            // showDaiClickerView toggles it, and the controller gets this player so it can call
            // back.
            if(daiController != null){
                LayoutInflater inflator = (LayoutInflater)msContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View dai_clicker = inflator.inflate(R.layout.dai_clicker, null);
                dai_clicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(daiController != null){
                            String url = daiController.getClickthroughUrl();
                            if(url != ""){
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                msContext.startActivity(i);
                            }
                        }
                    }
                });
                msplayerView.addView(dai_clicker);
                daiController.setMediastreamPlayer(this);
            }



            // A local source gets a default ExoPlayer. The two remote builders differ only in that
            // denyAdaptativeMode also passes msBandWidthMeter.
            if(isPlayingLocal){
                smsPlayer = new ExoPlayer.Builder(msContext).build();
                msPlayer = smsPlayer;
            }else{
                if(msConfig.denyAdaptativeMode){
                    smsPlayer = new ExoPlayer.Builder(msContext)
                            .setLooper(msHandler.getLooper())
                            .setBandwidthMeter(msBandWidthMeter)
                            .setLoadControl(msLoadControl)
                            .setMediaSourceFactory(defaultMediaSourceFactory)
                            .setTrackSelector(msTrackSelector).build();
                    msPlayer = smsPlayer;
                }else{
                    smsPlayer = new ExoPlayer.Builder(msContext)
                            .setLooper(msHandler.getLooper())
                            .setMediaSourceFactory(defaultMediaSourceFactory)
                            .setLoadControl(msLoadControl)
                            .setTrackSelector(msTrackSelector).build();
                    msPlayer = smsPlayer;
                }
            }

            // Start the Collector
            collector.startCollector();

            // The item is set and the listener added before prepare, which comes last, after
            // youbora is attached, so both see the first states.
            smsPlayer.setMediaItem(msMediaItem, 0);  
            this.initPreparePlayerTimestamp = new Date();

            // Set Player to View
            msplayerView.setPlayer(smsPlayer);
            msplayerView.setVisibility(View.VISIBLE);
            // Start the Player on ready
            smsPlayer.setPlayWhenReady(autoplay);
            smsPlayer.addListener(new Player.Listener() {
                
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if(smsPlayer != null){
                      switch (playbackState) {
                              case ExoPlayer.STATE_BUFFERING:
                                // Near-end buffering on VOD: when the sampled position is within
                                // 1000 ms of the duration, the end is reported after the remaining
                                // time instead of counting buffering. With duration 60000 and
                                // position 59400, the end check runs 600 ms later.
                                if(playerCurrentTime >= smsPlayer.getDuration() - 1000 && config.type == MediastreamPlayerConfig.VideoTypes.VOD){
                                    Handler handler = new Handler();
                                    // The item is captured so the delayed check can tell whether a
                                    // reload replaced it.
                                    final MediaItem endingItem = msMediaItem;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                          // The delayed end is dropped if an ad started during the
                                          // delay, so onEnd and content_end are not reported while
                                          // an ad plays. It is also dropped when ENDED already
                                          // handled the end, a reload replaced the item or the
                                          // player was released.
                                          if(smsPlayer == null || smsPlayer.isPlayingAd() || isEndHandled || endingItem != msMediaItem){
                                            return;
                                          }
                                          isEndHandled = true;
                                            for (MediastreamPlayerCallback callback : msCallbacks) {
                                                callback.onEnd();
                                            }
                      
                                            playerCurrentTime = smsPlayer.getDuration();
                                            collector.addPlayingEvent(smsPlayer.getDuration());
                                            collector.addContentEndEvent(smsPlayer.getDuration());
                                            isPlaying = false;
                      
                                            // Stop the Collector
                                            collector.stopCollector();
                                            collector.track();
                      
                                            if(msConfig.loadNextAutomatically == true && nextEpisodeConfig != null){
                                                playNext();
                                            }
                                        }
                                    };
      
                                    // The delay is the remaining time from the last sampled
                                    // position to the duration.
                                    handler.postDelayed(runnable, smsPlayer.getDuration() - playerCurrentTime);
                                }else{
                                  // Ordinary buffering records its start time, which READY or
                                  // track() later turns into a buffering event.
                                  bufferingInit = System.currentTimeMillis();
                                  isBuffering = true;
                                  for (MediastreamPlayerCallback callback : msCallbacks) {
                                      callback.onBuffering();
                                  }
                                }
                                // With no network and reconnect enabled, the retry timer starts
                                // once; retryInit stops a second start.
                                if(isNetworkAvailable(msContext) == false && msConfig.automaticallyReconect == true){
                                  if(retryInit == false){
                                      startRetryConnection();
                                  }
                                }
                                  
                                  break;
                              case ExoPlayer.STATE_ENDED:
                                  // Skipped when the near-end buffering path already reported this
                                  // item's end.
                                  if(isEndHandled){
                                      break;
                                  }
                                  isEndHandled = true;
                                  for (MediastreamPlayerCallback callback : msCallbacks) {
                                      callback.onEnd();
                                  }
      
                                  // The position is forced to the duration, and a final playing
                                  // slice and content_end are queued before the ping stops and the
                                  // queue is sent.
                                  playerCurrentTime = smsPlayer.getDuration();
                                  collector.addPlayingEvent(smsPlayer.getDuration());
                                  collector.addContentEndEvent(smsPlayer.getDuration());
                                  isPlaying = false;
      
                                  // Stop the Collector
                                  collector.stopCollector();
                                  collector.track();
                                  if(msConfig.loadNextAutomatically == true && nextEpisodeConfig != null){
                                      playNext();
                                  }
                                  break;
                              case ExoPlayer.STATE_IDLE:
                                  break;
                              case ExoPlayer.STATE_READY:
                                  // Buffering that began at 1000 and ends at 3500 queues a
                                  // buffering event of 2500 ms at the current position.
                                  if(isBuffering){
                                      Long bufferingDuration = System.currentTimeMillis() - bufferingInit;
                                      collector.addBufferingEvent(smsPlayer.getCurrentPosition(), bufferingDuration);
                                      isBuffering = false;
                                  }
                                  // Only the first READY before any play or pause queues
                                  // player_loaded and starts the DAI poller.
                                  if(firstPlay){
                                      Date currentDate = new Date();
                                      long currentTimeStamp = currentDate.getTime();
                                      collector.addPlayerLoadEvent(currentTimeStamp - initPreparePlayerTimestamp.getTime());
                                      collector.track();
                                      if(daiController != null){
                                          daiController.startPoller();
                                      }
                                  }

                                  for (MediastreamPlayerCallback callback : msCallbacks) {
                                      callback.onReady();
                                  }

                                  // autoplay is used once at READY and then cleared, so later
                                  // READY states after seeks or rebuffering do not force playback.
                                  if(autoplay){
                                   
                                      smsPlayer.setPlayWhenReady(autoplay);
                                      autoplay = false;

                                  }
                                  break;
                            }
                    }
                }
              
                @Override
                public void onIsPlayingChanged(boolean isPlaying){
                    // On start of playback the retry timer starts whenever reconnect is enabled,
                    // the position sampler restarts, and a play event is queued unless a seek
                    // caused this start. Restarting the collector resets its ten-second ping
                    // schedule.
                    if(isPlaying){
                      if(msConfig.automaticallyReconect == true){
                        startRetryConnection();
                      }
                        if(firstPlay){
                            firstPlay = false;
                        }

                        for (MediastreamPlayerCallback callback : msCallbacks) {
                            callback.onPlay();
                        }

                        // Stopping before starting keeps a single sampler running.
                        stopStreamCurrentTime();
                        startStreamCurrentTime();
                        MediastreamPlayer.this.isPlaying = true;
                        if(!isFromSeek){
                            collector.addPlayEvent(smsPlayer.getCurrentPosition());
                        }
                        isFromSeek = false;
                        collector.stopCollector();
                        collector.startCollector();
                    }else{

                      // A stop caused by buffering is not a pause, so no onPause is sent and no
                      // pause event is queued.
                      if(MediastreamPlayer.this.isBuffering){
                        return;
                      }
                        if(firstPlay){
                            firstPlay = false;
                        }

                        for (MediastreamPlayerCallback callback : msCallbacks) {
                            callback.onPause();
                        }

                        // A pause stops sampling and the ping, queues the slice played up to the
                        // last sampled position and a pause event, and sends at once.
                        stopStreamCurrentTime();
                        collector.stopCollector();
                        collector.addPlayingEvent(playerCurrentTime);
                        collector.addPauseEvent(smsPlayer.getCurrentPosition());
                        MediastreamPlayer.this.isPlaying = false;
                        collector.track();
                    }
                }

                @Override
        public void onPlayerError(PlaybackException error) {
          try {
            ExoPlaybackException exoError = (ExoPlaybackException) error;
            JSONObject errorObject = new JSONObject();
            // The error is flattened to an ERROR_TYPE field plus detail fields chosen by the
            // exception type, and the same object goes to the collector and every callback.
            switch (exoError.type) {
              case ExoPlaybackException.TYPE_SOURCE:
                Log.d(TAG, "TYPE_SOURCE: " + exoError.getSourceException().toString());
                errorObject.put("ERROR_TYPE", "SOURCE");
                errorObject.put("MESSAGE", exoError.getSourceException().toString());
                break;

              case ExoPlaybackException.TYPE_RENDERER:
                Log.d(TAG, "TYPE_RENDERER: " + exoError.getRendererException().getMessage());
                errorObject.put("ERROR_TYPE", "RENDERER");
                errorObject.put("MESSAGE", exoError.getRendererException().toString());
                break;

              case ExoPlaybackException.TYPE_UNEXPECTED:
                Log.d(TAG, "TYPE_UNEXPECTED: " + exoError.getUnexpectedException().getMessage());
                errorObject.put("ERROR_TYPE", "UNEXPECTED");
                errorObject.put("TYPE_UNEXPECTED", exoError.getUnexpectedException().toString());
                break;

              case ExoPlaybackException.TYPE_REMOTE:
              default:
                errorObject.put("ERROR_TYPE", "OTHER");
                errorObject.put("ERROR", exoError.toString());
                break;
            }
            
            if(collector != null){
              collector.addErrorEvent(errorObject);
            }

            for (MediastreamPlayerCallback callback : msCallbacks) {
              callback.onPlaybackErrors(errorObject);
            }

            // As with buffering, a playback error without network starts the retry timer once when
            // reconnect is on.
            if(isNetworkAvailable(msContext) == false && msConfig.automaticallyReconect == true){
              if(retryInit == false){
                  startRetryConnection();
              }
            }
          } catch (JSONException jsonE) {
            jsonE.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason ){
                  switch(reason){
                    // A seek clears the end flag so the item can end again. It queues the slice
                    // played up to the old position and a seek event, and makes the new position
                    // the base for the next relative time.
                    case Player.DISCONTINUITY_REASON_SEEK:
                        isFromSeek = true;
                        isEndHandled = false;
                        collector.addPlayingEvent(oldPosition.positionMs);
                        collector.addSeekEvent(newPosition.positionMs, oldPosition.positionMs);
                        previousCurrentTime = newPosition.positionMs;
                        break;
                    default:
                      break;
                  }
              }
              
              @Override
              public void onVideoSizeChanged(VideoSize videoSize) {
                // The stored size feeds getResolution, which the stream query string and playing
                // events include.
                widthResolution = videoSize.width;
                heigthResolution = videoSize.height;
              }

              @Override
              public void onVolumeChanged(float volume){

              }

              @Override
              public void onMetadata(Metadata metadata) {

                // ID3 TXXX frames are queued to the DAI controller with their value as mediaId and
                // the current position as timestamp. emsg messages are only printed.
                for (int i = 0; i < metadata.length(); ++i) {
                  Metadata.Entry entry = metadata.get(i);
                  if (entry instanceof TextInformationFrame) {
                    TextInformationFrame textFrame = (TextInformationFrame) entry;
                    if ("TXXX".equals(textFrame.id)) {
                      JSONObject eventData = new JSONObject();
                    
                      try {
                        eventData.put("mediaId", textFrame.value);
                        eventData.put("timestamp", smsPlayer.getCurrentPosition());
                        if(daiController != null){
                          daiController.addMediaEventToQueue(eventData);
                        }
                      } catch (JSONException e) {
                        e.printStackTrace();
                      }

                    }
                  } else if (entry instanceof EventMessage) {
                    EventMessage event = (EventMessage) entry;
                    String eventString = new String(event.messageData);

                    System.out.println(eventString);
                  }
                }
            
              }
        });

        // Youbora
        if(this.youboraOptions != null && this.youboraPlugin == null && !isPlayingLocal){
          // The plugin is created once per instance and only for remote sources. Its adapter
          // watches the shared player and uses the track selector and meter when present.
          try{
            this.youboraPlugin = new Plugin(this.youboraOptions, msContext);
            this.youboraPlugin.setActivity((Activity) msContext);
            Exoplayer2Adapter exoAdapter = new Exoplayer2Adapter(smsPlayer);
            if(this.msTrackSelector != null){
              exoAdapter.setCustomEventLogger(msTrackSelector);
            }
            if(this.msBandWidthMeter != null){
              exoAdapter.setBandwidthMeter(msBandWidthMeter);
            }
            this.youboraPlugin.setAdapter(exoAdapter);
          }catch(Exception e){
            e.printStackTrace();
          }
          
        }
        // Prepare the Player
        smsPlayer.prepare();
        // Same seconds-to-ms seek as on a reload, done after prepare.
        if(config.startAt > 0){
          smsPlayer.seekTo(config.startAt*1000);
        }
        this.needsPrepare = false;
      }
      
      // The PlayerView's own controller is shown only when the config asks for controls.
      msplayerView.setUseController(config.showControls);

      // The buffering spinner always shows. It is tinted white with controls and transparent
      // without, so it stays laid out but unseen.
      msplayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
      ProgressBar progressBar = msplayerView.findViewById(R.id.exo_buffering);
      if(msConfig.showControls){
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      }else{
        progressBar.getIndeterminateDrawable().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
      }

      // A new fullscreen dialog object is made on every prepare and replaces the previous one.
      setFullscreenDialog();

      }catch(Exception e){

      }
    }

    /* Method to chromecast */
    private void onCastApplicationConnected(CastSession castSession) {
      // The session is kept so LoadRemoteMedia and SendCurrentItemToCast can reach its remote
      // client.
      msCastSession = castSession;

      LoadRemoteMedia();
    }

    private void LoadRemoteMedia() {
      if (msCastSession != null) {
        msRemoteMediaClient = msCastSession.getRemoteMediaClient();
        if (msRemoteMediaClient != null) {
          // Loads with autoplay at the local position, so the receiver resumes where the device
          // was.
          msRemoteMediaClient.load(BuildMediaInfo(), true, getCurrentPosition());
          
        } else {
           System.out.println("No Remote Media Client Found");
        }
      }
    }

    public void SendCurrentItemToCast(){
      LoadRemoteMedia();
    }

    public RemoteMediaClient currentRemoteMediaClient() {
      return msRemoteMediaClient;
    }

    /**
     * The media info uses castUrl, which only the embed fetch sets. An empty poster is replaced by
     * a default cast image.
     */
    private MediaInfo BuildMediaInfo() {
      String poster = getMediaPoster();
      if(poster.equals("")){
          poster = "https://assets.vendor.example/sources/default-cast.png";
      }
      movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
      movieMetadata.putString(MediaMetadata.KEY_TITLE, getMediaTitle());
      movieMetadata.addImage(new WebImage(Uri.parse(poster)));

      return new MediaInfo.Builder(castUrl)
              .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
              .setContentType("video/x-unknown")
              .setMetadata(movieMetadata)
              .build();
    }

    /**
     * Needs the route button that setSkin creates when casting is enabled.
     */
    public void showChromeCastDialog(){
        mediaRouteButton.showDialog();
    }

    /* Method to handle Focus */
    private void setAudioManager(final MediastreamPlayerConfig config){
      // Runs once per instance: later calls return here, so the focus settings follow the first
      // config's playerType.
      if(msAudioManager != null){
        return;
      }
      // Before Lollipop the stream-type request is used. From Oreo a focus request with audio
      // attributes and delayed gain is used, with movie content for video and music otherwise.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
          msAudioManager = (AudioManager) msContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
          msAudioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
              @Override
              public void onAudioFocusChange(int focusChange) {
                if(smsPlayer != null){
                  switch (focusChange) {
                      case AudioManager.AUDIOFOCUS_GAIN:
                          try{
                              if(msPlayOnAudioFocus == true && !smsPlayer.getPlayWhenReady()){
                                  play();
                              }else{
                                  if(smsPlayer.getPlayWhenReady()){
                                      pause();
                                  }
                              }
                              msPlayOnAudioFocus = false;
                          }catch (Exception e){
            
                          }
                          break;
                      // Ducking pauses playback but does not set the resume flag, so the next gain
                      // does not restart it.
                      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                          pause();
                          break;
                      // A transient loss while playing pauses and sets the resume flag for the
                      // next gain.
                      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                          try{
                              if(smsPlayer.getPlayWhenReady()){
                                  msPlayOnAudioFocus = true;
                                  pause();
                              }
                          }catch (Exception e){
            
                          }
                          break;
                      // A permanent loss gives focus up, clears the resume flag and pauses.
                      case AudioManager.AUDIOFOCUS_LOSS:
                          msAudioManager.abandonAudioFocus(this);
                          msPlayOnAudioFocus = false;
                          pause();
                          break;
                  }
                  }
              }
          }, AudioManager.USE_DEFAULT_STREAM_TYPE, AudioManager.AUDIOFOCUS_GAIN);
      } else {
          msAudioManager = (AudioManager) msContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

          AudioAttributes playbackAttributes;
          if(config.playerType == MediastreamPlayerConfig.PlayerType.VIDEO){
              playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
          }else{
              playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
          }

          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            AudioFocusRequest mFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(
                                    new AudioManager.OnAudioFocusChangeListener() {
                                        @Override
                                        public void onAudioFocusChange(int focusChange) {
                                          if(smsPlayer != null){
                                            switch (focusChange) {
                                                case AudioManager.AUDIOFOCUS_GAIN:
                                                    try{
                                                        if(msPlayOnAudioFocus == true && !smsPlayer.getPlayWhenReady()){
                                                            play();
                                                        }else{
                                                            if(smsPlayer.getPlayWhenReady()){
                                                                pause();
                                                            }
                                                        }
                                                        msPlayOnAudioFocus = false;
                                                    }catch (Exception e){
                                      
                                                    }
                                                    break;
                                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                                    pause();
                                                    break;
                                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                                    try{
                                                        if(smsPlayer.getPlayWhenReady()){
                                                            msPlayOnAudioFocus = true;
                                                            pause();
                                                        }
                                                    }catch (Exception e){
                                      
                                                    }
                                                    break;
                                                case AudioManager.AUDIOFOCUS_LOSS:
                                                    msAudioManager.abandonAudioFocus(this);
                                                    msPlayOnAudioFocus = false;
                                                    pause();
                                                    break;
                                            }
                                            }
                                        }
                                    })
                            .build();
            msAudioManager.requestAudioFocus(mFocusRequest);
           }
      }
    }

    /**
     * Method for adding a Player Callback
     * @param msCallback MediastreamPlayerCallback
     */
    public void addPlayerCallback(final MediastreamPlayerCallback msCallback){
        // Callbacks are kept in order and never removed here. A pending fetch error goes to all
        // registered callbacks once, at the first registration after it, and is then cleared.
        this.msCallbacks.add(msCallback);
        if(this.pendingError != null){
            for(MediastreamPlayerCallback callback : msCallbacks){
              callback.onError(this.pendingError);
            }
            this.pendingError = null;
        }
        if(this.pendigEmbedError != null){
            for(MediastreamPlayerCallback callback : msCallbacks){
              callback.onEmbedErrors(this.pendigEmbedError);
            }
            this.pendigEmbedError = null;
        }
    }

    /**
     * Method to obtain a list with Callbacks
     * @return List<MediastreamPlayerCallback>
     */
    public List<MediastreamPlayerCallback> getMediastreamCallbacks(){
        // Returns the live list, so changes by the caller affect which callbacks receive events.
        return this.msCallbacks;
    }

    /**
     * Method to play the video
     */
    public void play(){
      // The transport controls share one guard: with no network and no local src they report
      // "Network Error" to the callbacks instead of acting. Without a player the exception is
      // swallowed.
      try{
          if(!isNetworkAvailable(msContext) && msConfig.src == null){
            for(MediastreamPlayerCallback callback : msCallbacks){
                callback.onError("Network Error");
            }
          }else{
            smsPlayer.setPlayWhenReady(true);
          }
        }catch (Exception e){

        }
    }

    /**
     * Method to pause the video
     */
    public void pause(){
      try{
          if(!isNetworkAvailable(msContext) && msConfig.src == null){
            for(MediastreamPlayerCallback callback : msCallbacks){
                callback.onError("Network Error");
            }
          }else{
            smsPlayer.setPlayWhenReady(false);
          }
        }catch (Exception e){

        }
    }

    /**
     * Method to advance video the time given in milliseconds
     * @param duration
     */
    public void forward(long duration){
      try{
          if(!isNetworkAvailable(msContext) && msConfig.src == null){
            for(MediastreamPlayerCallback callback : msCallbacks){
                callback.onError("Network Error");
            }
          }else{
            // Clamped at the duration: position 50000 plus 15000 with duration 60000 seeks to
            // 60000.
            long position = smsPlayer.getCurrentPosition() + duration;
            if(position > smsPlayer.getDuration()){
                position = smsPlayer.getDuration();
            }
            smsPlayer.seekTo(position);
          }
        }catch (Exception e){

        }
    }

    /**
     * Method to retreat video the time given in milliseconds
     * @param duration
     */
    public void backward(long duration){
      try{
          if(!isNetworkAvailable(msContext) && msConfig.src == null){
            for(MediastreamPlayerCallback callback : msCallbacks){
                callback.onError("Network Error");
            }
          }else{
            // Clamped at zero: position 5000 minus 15000 seeks to 0.
            long position = smsPlayer.getCurrentPosition() - duration;
            if(position < 0){
                position = 0;
            }
            smsPlayer.seekTo(position);
          }
        }catch (Exception e){

        }
    }

  public void seekTo(long position){
      try{
          if(!isNetworkAvailable(msContext) && msConfig.src == null){
            for(MediastreamPlayerCallback callback : msCallbacks){
                callback.onError("Network Error");
            }
          }else{
            // The position is passed to the player as given, in ms and without clamping.
            smsPlayer.seekTo(position);
          }
        }catch (Exception e){

        }
    }

    /**
     * Method to advance to the next video
     */
    public void next(){
        // Only notifies the callbacks; playNext is what loads the next item.
        for(MediastreamPlayerCallback callback : msCallbacks){
            callback.onNext();
        }
    }

    /**
     * Method to change to the previous video
     */
    public void previous(){
        for(MediastreamPlayerCallback callback : msCallbacks){
            callback.onPrevious();
        }
    }

    /**
     * Reload player
     */
    public void reloadPlayer(MediastreamPlayerConfig config){
      // onNewSourceAdded fires before loading. The ads loader is dropped so the new item gets a
      // fresh one, and needReload makes preparePlayer reuse the shared player. The given config
      // object is changed by this call.
      try{
        for(MediastreamPlayerCallback callback : msCallbacks){
            callback.onNewSourceAdded();
        }
        releaseAdsLoader();
        config.needReload = true;
        this.setup(config);
        this.initPreparePlayerTimestamp = new Date();
      }catch(Exception e){

      }
    }

    /**
     * Method to obtain the height of the current video
     * @return int
     */
    public int getHeight(){
        // Returns 0 without a video format or without a player.
        int videoHeight = 0;
        try{
            if(this.smsPlayer.getVideoFormat() != null){
                videoHeight = this.smsPlayer.getVideoFormat().height;
            }
        } catch (Exception e){

        }
        return videoHeight;
    }

    /**
     * Method to obtain the Bitrate of the current video
     * @return int
     */
    public int getBitrate(){
        int bitRate = 0;
        try{
            if(this.smsPlayer.getVideoFormat() != null){
                bitRate = this.smsPlayer.getVideoFormat().bitrate;
            }
        } catch (Exception e){

        }
        return bitRate;
    }

    /**
     * Method to obtain the Bandwidth of the connection
     * @return long
     */
    public long getBandwidth(){
        long bandWidth = 0;
        try{
            // Estimate in bits per second from msBandWidthMeter, or 0 before the first
            // preparePlayer creates it.
            bandWidth = this.msBandWidthMeter.getBitrateEstimate();
        } catch (Exception e){

        }
        return bandWidth;
    }

    /**
     * Method to obtain the current position of the video
     * @return long
     */
    public long getCurrentPosition(){
        long videoPosition = 0;
        try{
            videoPosition = this.smsPlayer.getCurrentPosition();
        } catch (Exception e){

        }
        return videoPosition;
    }

    /**
     * Method to return the currently used Player
     * @return ExoPlayer
     */
    public ExoPlayer getMsPlayer(){
        return this.smsPlayer;
    }

    /**
     * Method to obtain the total duration of the video
     * @return long
     */
    public long getDuration(){
        long vDuration = 0;
        try{
            vDuration = this.smsPlayer.getDuration();
        } catch (Exception e){

        }
        return vDuration;
    }

    /**
     * Method to release the AdsLoader
     */
    public void releaseAdsLoader(){
        try {
            if (this.msAdsLoader != null) {
                this.msAdsLoader.release();
                this.msAdsLoader = null;
                msplayerView.getOverlayFrameLayout().removeAllViews();
            }
        }catch(Exception e){

        }
    }

    /**
     * Method to release the Player
     */
    public void releasePlayer(){

        // Order: the ads loader is released if an ad is playing, the queue is sent and the ping
        // stopped, the Cast session listener is removed, the timers stop, and then the shared
        // player is released and both references cleared. A second call fails on the null player
        // and is swallowed.
        try {
            if(this.smsPlayer.isPlayingAd()){
              releaseAdsLoader();
            }
            if(this.collector != null){
              this.collector.track();
              this.collector.stopCollector();
            }
            // The cast listener is removed only when cast was enabled and a cast context was found,
            // because setSkin adds it only in that case.
            if(castEnable && castContext != null){
              //Remove the session manager listener
              castContext.getSessionManager().removeSessionManagerListener(sessionSessionManagerListener, CastSession.class);
            }
            stopStreamCurrentTime();
            stopRetryConnection();
            this.smsPlayer.release();
            this.smsPlayer = null;
            this.msPlayer = null;
        }catch(Exception e){

        }
    }
    
    /**
    *   Show Track Selector 
    *   @param type
    * */
    private void showSelectorDialog(int type) {
      // type picks both the title and the renderer index: 0 is Quality, 1 is Audio and 2 is
      // Subtitle, and the dialog targets whichever renderer sits at that index.
      int rendererType;
      boolean allowAdaptiveSelections;
      String title;
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
          msTrackSelector.getCurrentMappedTrackInfo();
      // Before tracks are mapped, no dialog is shown.
      if (mappedTrackInfo == null) {
        return;
      }
      switch (type) {
        case 0:
          title = "Quality";
          break;
        case 1:
          title = "Audio";
          break;
        case 2:
          title = "Subtitle";
          break;
        default:
          title = "Select an option";
          break;
      }

      rendererType = mappedTrackInfo.getRendererType(type);
      // Adaptive multi-selection is allowed for video, and for audio only when the item has no
      // video tracks.
      allowAdaptiveSelections =
          rendererType == C.TRACK_TYPE_VIDEO
              || (rendererType == C.TRACK_TYPE_AUDIO
                  && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
      TrackSelectionDialogBuilder trackSelectionDialogBuilder = new TrackSelectionDialogBuilder(msContext, title, smsPlayer,
              rendererType);
      trackSelectionDialogBuilder.setAllowAdaptiveSelections(allowAdaptiveSelections);
      // The subtitle dialog offers an option to turn subtitles off.
      if(type == 2){
        trackSelectionDialogBuilder.setShowDisableOption(true);
      }
      trackSelectionDialogBuilder.build().show();
    }

    /**
     * Show Settings Menu
     * */
    public void showSettingsMenu(){
      showSelectorDialog(0);
    }

    /**
     *   Show Track Selector
     *   @param type
     * */
    public void showSelectorPopup(int type) {
      showSelectorDialog(type);
    }

    /**
     * Show Subtitle Menu
     * */
    public void showSubtitlesMenu(){
      showSelectorDialog(2);
    }


    /**
     * Method to configure the fullscreen dialog
     */
    private void setFullscreenDialog() {
        // A back press in fullscreen closes the dialog; outside fullscreen it is consumed with no
        // effect.
        msFullscreenDialog = new Dialog(msContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (isOnFullscreen == true) {
                    closeFullscreenDialog();
                }
            }
        };
    }

    /**
     * Method to open the fullscreen dialog
     */
    private void openFullscreenDialog(){
        // Moves the player view out of its skin parent into the dialog and remembers the parent so
        // closing can put it back.
        msplayerViewParent = (ViewGroup) msplayerView.getParent();
        msplayerViewParent.removeView(msplayerView);
        msFullscreenDialog.addContentView(msplayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.isOnFullscreen = true;
        msFullscreenDialog.show();
        for (MediastreamPlayerCallback callback : msCallbacks) {
            callback.onFullscreen();
        }
    }

    /**
     * Method to close the fullscreen dialog
     */
    private void closeFullscreenDialog(){
        ((ViewGroup) msplayerView.getParent()).removeView(msplayerView);
        // When fullscreen ends, msplayerView goes back into the skin layout it came from, where
        // setSkin finds it again on a reload.
        msplayerViewParent.addView(msplayerView);
        this.isOnFullscreen = false;
        msFullscreenDialog.dismiss();
        for (MediastreamPlayerCallback callback : msCallbacks) {
            callback.offFullscreen();
        }
    }

    /**
     * Method to get the Querystring that needs to be added to the retrieve url for getting the video url's
     * @return String
     */
    private String getStartQueryString(){
        // Builds "?" plus &-joined parameters: the optional ids and config values, the DVR window
        // and range for live DVR, then proto, res, sdk, at and dnt every time. Values are added as
        // given, without encoding, and any exception gives an empty string.
        try {
            List<String> queryParams = new ArrayList<>();
            if (this.MDSTRMUID != null){
                queryParams.add("uid=" + this.MDSTRMUID);
            }
            if (this.MDSTRMPID != null){
                queryParams.add("pid=" + this.MDSTRMPID);
            }
            if (this.MDSTRMSID != null){
                queryParams.add("sid=" + this.MDSTRMSID);
            }
            if (this.msConfig.appName != null){
                queryParams.add("an=" + this.msConfig.appName);
            }
            if (this.msConfig.appVersion != null){
                queryParams.add("av=" + this.msConfig.appVersion);
            }
            if (this.msConfig.customerID != null){
                queryParams.add("c=" + this.msConfig.customerID);
            }
            if (this.msConfig.accessToken != null){
                queryParams.add("access_token=" + this.msConfig.accessToken);
            }
            if (this.msConfig.maxProfile != null){
                queryParams.add("max_profile=" + this.msConfig.maxProfile);
            }
            // DVR parameters apply only to live with DVR on: a window of 3600 adds dvrOffset=3600,
            // and start and end are added when set.
            if(this.msConfig.type == MediastreamPlayerConfig.VideoTypes.LIVE && this.msConfig.dvr == true && this.msConfig.windowDvr > 0){
                queryParams.add("dvrOffset=" + String.valueOf(this.msConfig.windowDvr));
            }
            if(this.msConfig.type == MediastreamPlayerConfig.VideoTypes.LIVE && this.msConfig.dvr == true && this.msConfig.dvrStart != null){
                queryParams.add("start=" + this.msConfig.dvrStart);
            }
            if(this.msConfig.type == MediastreamPlayerConfig.VideoTypes.LIVE && this.msConfig.dvr == true && this.msConfig.dvrEnd != null){
                queryParams.add("end=" + this.msConfig.dvrEnd);
            }
            if (this.msConfig.distributorId != null){
                queryParams.add("ds=" + this.msConfig.distributorId);
            }
            // With only uid u and protocol https before any frame, the result is
            // ?uid=u&proto=https&res=nullxnull&sdk=true&at=android-app&dnt=true.
            queryParams.add("proto=".concat(this.msConfig.protocol));
            queryParams.add("res=" + this.getResolution());
            queryParams.add("sdk=" + true);
            queryParams.add("at=" + "android-app");
            queryParams.add("dnt=" + true);
            
            return "?" + TextUtils.join("&", queryParams);
        }catch (Exception e){
            return "";
        }
    }

    /**
     *  Method to get the Screen Resolution concat with an "x" sign
     * */
    public String getScreenResolution(){
      // Uses the system display metrics, so a 1080 by 2340 screen gives "1080x2340".
      int width = Resources.getSystem().getDisplayMetrics().widthPixels;
      int height = Resources.getSystem().getDisplayMetrics().heightPixels;
      String resolution = "";
      resolution = resolution.concat(String.valueOf(width));
      resolution = resolution.concat("x");
      resolution = resolution.concat(String.valueOf(height));
      return resolution;
    }

    /**
     *  Method to get the Resolution concat with an "x" sign
     * */
    public String getResolution(){
      // Uses the last decoded video size, for example "1280x720".
      String resolution = "";
      resolution = resolution.concat(String.valueOf(widthResolution));
      resolution = resolution.concat("x");
      resolution = resolution.concat(String.valueOf(heigthResolution));
      return resolution;
    }

    /**
     * Public method to enter in fullscreen mode
     */
    public void enterFullscreen(){
        openFullscreenDialog();
    }

    /**
     * Public method to exit fullscreen mode
     */
    public void exitFullscreen(){
        closeFullscreenDialog();
    }

    /**
     * Method to return the context of the player
     * @return Context
     */
    public Context getPlayerContext(){
        return this.msContext;
    }

    /**
     * Method to get the Adaptative url currently using
     * @return String
     */
    public String getCurrentUrl(){
        // Needs a completed setup, since internalMediaInfoConfig is set there.
        return this.internalMediaInfoConfig.url;
    }

    /**
     * Method to get the current format of the VideoFormat
     * @return String
     */
    public String getCurrentVideoPlayingFormat(){
        return this.formatType;
    }

    /**
     * Method to get config used
     * @return MediastreamPlayerConfig
     */
    public MediastreamPlayerConfig getCurrentMediaConfig(){
        return this.msConfig;
    }

    /**
     * Cookie Store
     * @return CookieStore
     */
    public CookieStore getCookieStore(){
        return this.cookieStore;
    }

    /**
     * Get PBId
     * @return String
     */
    public String getPBId(){
        return this.MDSTRMPID;
    }

    /**
     * Get Session ID
     * @return String
     */
    public String getSId(){
        return this.MDSTRMSID;
    }

    /**
     * Get UId
     * @return String
     */
    public String getUId(){
        return this.MDSTRMUID;
    }

    /**
     * isPlayingLocal
     * @return Boolean
     */
    public Boolean isPlayingLocalSource(){
      return this.isPlayingLocal;
    }

    /**
     *  Method to play next episode;
     * */
    public void playNext(){
      // reloadPlayer runs first, so onNext fires after the new item is set up. Without a next
      // config nothing happens.
      if(nextEpisodeConfig != null){
        reloadPlayer(nextEpisodeConfig);
        for (MediastreamPlayerCallback callback : msCallbacks) {
          callback.onNext();
        }
      }
    }

    /**
     *  Method to play previous episode;
     * */
    public void playPrev(){
      if(prevEpisodeConfig != null){
        reloadPlayer(prevEpisodeConfig);
        for (MediastreamPlayerCallback callback : msCallbacks) {
          callback.onPrevious();
        }
      }
    }
    /**
     * Returns 0 while no sample exists.
     */
    public Long getFixedCurrentTime(){
      if(playerCurrentTime != null){
        return playerCurrentTime;
      }else{
        return 0L;
      }
    }

    /**
     *   Method to know if his playing
     *   @return Boolean
     * */
    public Boolean isPlaying(){
      return this.isPlaying;
    }

    /**
     *   Method to know if his buffering
     *   @return Boolean
     * */
    public Boolean isBuffering(){
      return this.isBuffering;
    }

    /**
     *   Method to get the previous current time
     *   @return Long
     * */
    public Long getPreviousCurrentTime(){
      return this.previousCurrentTime;
    }

    /**
     * The collector reads and moves the buffering start through these accessors.
     */
    public Long getBufferingInit(){
      return this.bufferingInit;
    }

    public void setBufferingInit(Long bufferInitTiming){
      this.bufferingInit = bufferInitTiming;
    }

    public void setPreviousCurrentTime(Long timing){
      this.previousCurrentTime = timing;
    }

    /**
     * Shared Period object reused for live offset lookups.
     */
    public Timeline.Period getPeriod(){
        return this.period;
    }

    /**
     *   Get Title
     *   @return String
     * */
    public String getMediaTitle(){
        return this.mediaTitle;
    }

    /**
     *   Get Poster
     *   @return String
     * */
    public String getMediaPoster(){
        return this.mediaPoster;
    }

    private void startStreamCurrentTime(){
      try{
        // Starts a sampler that runs GetCurrentTimeTask. Failures are logged, and the position
        // then stays at its last value.
        currentTimeTimer = new MediastreamCustomTimer(new GetCurrentTimeTask(), true);
        currentTimeTimer.startTimer();
      }catch (Exception e){
        Log.e(TAG, e.toString());
      }
    }

    private void stopStreamCurrentTime(){
        if(currentTimeTimer != null) {
          currentTimeTimer.endTimer();
        }
    }

    /**
     * Posts the view change to msHandler, so it may be called from any thread. Nothing happens
     * before the first preparePlayer creates the handler.
     */
    public void showDaiClickerView(Boolean enable){
      if(msHandler != null){
        showDaiClickerViewCallbak = new Runnable() {
          @Override
          public void run() {
            if(msplayerView.findViewById(R.id.dai_clicker_layout) != null){
              if(enable == true){
                msplayerView.findViewById(R.id.dai_clicker_layout).setVisibility(View.VISIBLE);
                msplayerView.findViewById(R.id.dai_clicker_layout).bringToFront();
              }else{
                msplayerView.findViewById(R.id.dai_clicker_layout).setVisibility(View.GONE);
              }
            }else{
              System.out.println("Google DAI - NUll view");
            }
            msHandler.removeCallbacks(showDaiClickerViewCallbak);
          }
        };
        msHandler.post(showDaiClickerViewCallbak);
      }
    }

    private void startRetryConnection(){
      startRetryPing();
    }

    private void stopRetryConnection(){
      stopRetryPing();
    }

    private void startRetryPing(){
        try{
          // The null check and retryInit keep a single timer, and stopRetryPing resets both so it
          // can start again.
          if(retryTimer == null && retryInit == false){
              retryInit = true;
              retryTimer = new Timer();
              retryTimer.schedule(new RetryTask(), RETRY_FRECUENCY * 1000, RETRY_FRECUENCY * 1000);
          }
        }catch (Exception e){
          Log.e(TAG, e.toString());
        }
    }

    private void stopRetryPing(){
        try{
          if(retryTimer != null){
              retryTimer.cancel();
              retryTimer.purge();
              retryTimer = null;
              retryInit = false;
          }
        }catch (Exception e){
          Log.e(TAG, e.toString());
        }
    }

    /**
     * Runs on the Timer thread and posts prepare() to msHandler, so the player is used on its own
     * looper.
     */
    private class RetryTask extends TimerTask {
      Runnable retryConnectCallback;
      @Override
      public void run() {
        try{
          if(msHandler != null){
            retryConnectCallback = new Runnable() {
              @Override
              public void run() {
                if(smsPlayer != null){
                  smsPlayer.prepare();
                }
                msHandler.removeCallbacks(retryConnectCallback);
              }
            };
            msHandler.post(retryConnectCallback);
          }
        }catch (Exception e){
          Log.e(TAG, e.toString());
        }
      }
    }

    /**
     * Manual retry: calls prepare on the caller's thread, which must be the player's looper
     * thread.
     */
    public void RetryNetworkConnection(){
      try{
        if(smsPlayer != null){
          smsPlayer.prepare();
        }
      }catch (Exception e){
        Log.e(TAG, e.toString());
      }
    }

    /**
     * Each tick posts a position read to msHandler. For live, the period's offset in the window is
     * subtracted, so a position of 30000 with an offset of 5000 gives 25000. An empty live
     * timeline leaves the last value.
     */
    private class GetCurrentTimeTask implements MediastreamICustomTaskFactory {

      Runnable getPlayerCurrentTimeCallback;
      @Override
      public TimerTask getNewTask() {
        return new TimerTask() {
          @Override
          public void run() {
            try{
              if(msHandler != null){
                getPlayerCurrentTimeCallback = new Runnable() {
                  @Override
                  public void run() {
                    try{
                      if(MediastreamPlayer.this.getCurrentMediaConfig().type == MediastreamPlayerConfig.VideoTypes.LIVE){
                        long position = MediastreamPlayer.this.getCurrentPosition();
                        Timeline timeline = smsPlayer.getCurrentTimeline();
                        if(!timeline.isEmpty()){
                          Timeline.Period period = MediastreamPlayer.this.getPeriod();
                          long offset = timeline.getPeriod(smsPlayer.getCurrentPeriodIndex(), period).getPositionInWindowMs();
                          playerCurrentTime = position - offset;
                        }
                      }else{
                        playerCurrentTime = MediastreamPlayer.this.getCurrentPosition();
                      }
                      msHandler.removeCallbacks(getPlayerCurrentTimeCallback);
                    }catch(Exception e){

                    }
                  }
                };
                msHandler.post(getPlayerCurrentTimeCallback);
              }
            }catch (Exception e){
              Log.e(TAG, e.toString());
              // A failure on the Timer thread resets the sampled position to 0.
              playerCurrentTime = 0L;
            }
          }
        };
      }
    }
    /**
     * The notification data lives in the player, so a caller can read it or replace it wholesale.
     */
    public MediastreamMiniPlayerConfig GetCurrentNotificationData(){
      return currentNotificationPlayerConfig;
    }
    public void OverrideCurrentMiniplayerConfig(MediastreamMiniPlayerConfig config){
      currentNotificationPlayerConfig = config;
    }

    /**
     * Accepted only when the config has an id or a src, and then the notification shows a next
     * action. The next setup clears it.
     */
    public void SetNextActionConfig(MediastreamPlayerConfig config){
      if(config.id != null || config.src != null){
        nextEpisodeConfig = config;
        currentNotificationPlayerConfig.setHasNext(true);
      }
    }

    public void SetPrevActionConfig(MediastreamPlayerConfig config){
      if(config.id != null || config.src != null){
          prevEpisodeConfig = config;
          currentNotificationPlayerConfig.setHasPrevious(true);
      }
    }
    public Handler getCurrentHandler(){
      return this.msHandler;
    }

    /**
     * Returns a fixed version string.
     */
    public String getVersion(){
      return "8.0.7";
    }

    /**
     * Queues tracking events as JSON and posts them to the metrics host chosen by environment.
     * Each event carries a timestamp and the ids, plus date, account and content id, and none are
     * queued for local sources. A ten-second Timer posts track(), which adds a playing or
     * buffering sample and sends the queue.
     */
    private class MediastreamPlayerCollector{
      private String TRACK_HOST = "";
      private String TRACK_HOST_PROD = "https://metrics.vendor.example/inbound/v1/event/register/";
      private String TRACK_HOST_DEV = "https://metrics-dev.vendor.example/inbound/v1/event/register/";
      private MediastreamPlayerConfig config;
      private MediastreamPlayer mdstrm;
      private Timer collectorTimer;
      /**
       * Ping period in seconds; the first ping comes one period after start.
       */
      private Integer PING_INTERVAL_SECONDS = 10;
      /**
       * Pending events. They are removed only after a successful send, so a failed request keeps
       * them for the next batch.
       */
      private JSONArray eventsJsonArray = new JSONArray();
      private String TAG = "SDK-Collector";
      public Runnable addPlayingEventCallback;
      public Runnable addLivePlayingEventCallback;
      private Runnable sendDataCallback;
      private RequestQueue requestQueue;

      /**
       * Starts the ping right away, so tracking runs from the first preparePlayer.
       */
      public MediastreamPlayerCollector(MediastreamPlayer mdstrm, MediastreamPlayerConfig config){
          this.mdstrm = mdstrm;
          this.config = config;
          if(this.config.environment == MediastreamPlayerConfig.Environment.DEV){
              this.TRACK_HOST = this.TRACK_HOST_DEV;
          }else{
              this.TRACK_HOST = this.TRACK_HOST_PROD;
          }
          this.startCollector();
      }

      /**
       * On a reload the new config gives later events the new item's account and content id.
       */
      public void setNewConfig(MediastreamPlayerConfig config){
          this.config = config;
      }

      /**
       * player_loaded carries the ms from setting the item to the first READY.
       */
      public void addPlayerLoadEvent(Long timing){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              data.put("player_loading_time", timing);
              object.put("name", "player_loaded");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      /**
       * The error type and MESSAGE go into data, and SOURCE errors are marked fatal.
       */
      public void addErrorEvent(JSONObject errorData){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              String type = errorData.getString("ERROR_TYPE");
              data.put("type", type);
              data.put("detail", errorData.getString("MESSAGE"));
              if(type == "SOURCE"){
                data.put("fatal", "true");
              }else{
                data.put("fatal", "false");
              }
              object.put("name", "error");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      /**
       * Uses the restriction object's data field as the event type.
       */
      public void addRestrictionEvent(JSONObject restrictionData){
        try{
          if(isLocalSource()){
            return;
          }
          JSONObject object = new JSONObject();
          JSONObject data = new JSONObject();
          data = this.fillBasicData(data);
          String type = restrictionData.getString("data");
          data.put("type", type);
          object.put("name", "restriction");
          object.put("data", data);
          addDateAndAccount(object);
          eventsJsonArray.put(object);
        }catch (JSONException e){
            Log.e(TAG, e.toString());
        }
      }

      public void addPlayEvent(Long position){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              // Negative positions are clamped to 0 before queuing.
              if(position < 0){
                position = 0L;
              }
              data.put("position", position);
              object.put("name", "play");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      public void addPauseEvent(Long position){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              if(position < 0){
                position = 0L;
              }
              data.put("position", position);
              object.put("name", "pause");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      public void addContentEndEvent(Long position){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              data.put("position", position);
              object.put("name", "content_end");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      /**
       * Posted to msHandler because it reads the player, and skipped during ads. VOD sends the
       * sampled position and the time since the previous mark, so marks 10000 then 20000 give
       * relative_streamed_time 10000. Live sends the window-relative position and the same
       * relative time when the timeline is not empty. Other types send only bitrate and bandwidth.
       */
      public void addPlayingEvent(Long relativePosition){
          if(MediastreamPlayer.this.msHandler != null){
              addPlayingEventCallback = new Runnable() {
                  @Override
                  public void run() {
                      try {
                          if(isLocalSource() || smsPlayer == null){
                              return;
                          }
                          if(smsPlayer.isPlayingAd()){
                              return;
                          }
                          JSONObject object = new JSONObject();
                          JSONObject data = new JSONObject();
                          data = fillBasicData(data);
                          if(getCurrentMediaConfig().type == MediastreamPlayerConfig.VideoTypes.VOD){
                            data.put("position", getFixedCurrentTime());

                            // The new mark is stored before queuing, so the next slice starts from
                            // here.
                            Long relativeTime = relativePosition - getPreviousCurrentTime();
                            setPreviousCurrentTime(relativePosition);
                            data.put("relative_streamed_time", relativeTime);

                            data.put("duration", smsPlayer.getDuration());
                            data.put("content_resolution", getResolution());
                            data.put("screen_resolution", getScreenResolution());
                          }else{
                            if(getCurrentMediaConfig().type == MediastreamPlayerConfig.VideoTypes.LIVE){
                              long position = smsPlayer.getCurrentPosition();
                              Timeline timeline = smsPlayer.getCurrentTimeline();
                              if(!timeline.isEmpty()){
                                Timeline.Period period = getPeriod();
                                long offset = timeline.getPeriod(smsPlayer.getCurrentPeriodIndex(), period).getPositionInWindowMs();
                                data.put("position", position - offset);

                                Long relativeTime = relativePosition - getPreviousCurrentTime();
                                setPreviousCurrentTime(relativePosition);
                                data.put("relative_streamed_time", relativeTime);

                                data.put("content_resolution", getResolution());
                                data.put("screen_resolution", getScreenResolution());
                              }
                            }
                          }
                          
                          // Bitrate is reported under the audio or the video key according to
                          // playerType.
                          if(getCurrentMediaConfig().playerType == MediastreamPlayerConfig.PlayerType.AUDIO){
                              data.put("content_audio_bitrate", getBitrate());
                          }else{
                              data.put("content_video_bitrate", getBitrate());
                          }
                          data.put("bandwidth", getBandwidth());
                          object.put("name", "playing");
                          object.put("data", data);
                          addDateAndAccount(object);
                          eventsJsonArray.put(object);
                          }catch (JSONException e){
                              Log.e(TAG, e.toString());
                          }
                          msHandler.removeCallbacks(addPlayingEventCallback);
                      }
                  };
                  msHandler.post(addPlayingEventCallback);
            }
        }

      /**
       * Computes the window-relative live position on msHandler and passes it to addPlayingEvent,
       * which posts once more.
       */
      public void addLivePlayingEvent(){
          if(MediastreamPlayer.this.msHandler != null){
              addLivePlayingEventCallback = new Runnable() {
                  @Override
                  public void run() {
                      try {
                        long position = smsPlayer.getCurrentPosition();
                        Timeline timeline = smsPlayer.getCurrentTimeline();
                        if(!timeline.isEmpty()){
                          Timeline.Period period = MediastreamPlayer.this.getPeriod();
                          long offset = timeline.getPeriod(smsPlayer.getCurrentPeriodIndex(), period).getPositionInWindowMs();
                          addPlayingEvent(position - offset);
                        }
                      }catch(Exception e){

                      }
                      msHandler.removeCallbacks(addLivePlayingEventCallback);
                  }
              };
              msHandler.post(addLivePlayingEventCallback);
          }
      }
      
      /**
       * Buffering slices carry the position and the buffered ms.
       */
      public void addBufferingEvent(Long position, Long bufferingDuration){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              data.put("position", position);
              data.put("buffering_time", bufferingDuration);
              object.put("name", "buffering");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      /**
       * from_position is the position before the seek.
       */
      public void addSeekEvent(Long position, Long from_position){
          try{
              if(isLocalSource()){
                  return;
              }
              JSONObject object = new JSONObject();
              JSONObject data = new JSONObject();
              data = this.fillBasicData(data);
              data.put("position", position);
              data.put("from_position", from_position);
              object.put("name", "seek");
              object.put("data", data);
              addDateAndAccount(object);
              eventsJsonArray.put(object);
          }catch (JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      public void startCollector(){
          this.startCollectorPing();
      }

      public void stopCollector(){
          this.stopCollectorPing();
      }

      /**
       * Adds a timestamp and whichever ids are known; missing ids are omitted.
       */
      private JSONObject fillBasicData(JSONObject _data){
          try{
              _data.put("timestamp", getFormatedCurrentDate());
              if(MediastreamPlayer.this.getPBId() != null){
                  _data.put("playback_id", MediastreamPlayer.this.getPBId());
              }
              if(MediastreamPlayer.this.getSId() != null){
                  _data.put("session_id", MediastreamPlayer.this.getSId());
              }
              if(MediastreamPlayer.this.getUId() != null){
                  _data.put("unique_id", MediastreamPlayer.this.getUId());
              }
          }catch(JSONException e){
              Log.e(TAG, e.toString());
          }
          return _data;
      }

      /**
       * Account and content id come from the collector's config, which setNewConfig keeps in step
       * with the player.
       */
      private void addDateAndAccount(JSONObject object){
          try{
              object.put("date", getFormatedCurrentDate());
              object.put("account_id", this.config.accountID);
              object.put("content_id", this.config.id);
          }catch(JSONException e){
              Log.e(TAG, e.toString());
          }
      }

      /**
       * Formats the current time as a UTC timestamp with a numeric zone offset, which is +0000
       * here.
       */
      String getFormatedCurrentDate(){
          Date currentTime = Calendar.getInstance().getTime();
          DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
          format.setTimeZone(TimeZone.getTimeZone("UTC"));
          return format.format(currentTime);
      }

      /**
       * The null check keeps one timer, and stopCollectorPing clears it so the next start makes a
       * new one.
       */
      private void startCollectorPing() {
          try{
              if(this.collectorTimer == null){
                  this.collectorTimer = new Timer();
                  this.collectorTimer.schedule(new CollectorTask(), this.PING_INTERVAL_SECONDS * 1000, this.PING_INTERVAL_SECONDS * 1000);
              }
          }catch (Exception e){
              Log.e(TAG, e.toString());
          }
      }

      private void stopCollectorPing() {
          try{
              if(this.collectorTimer != null){
                  this.collectorTimer.cancel();
                  this.collectorTimer.purge();
                  this.collectorTimer = null;
              }
          }catch (Exception e){
              Log.e(TAG, e.toString());
          }
      }

      private class CollectorTask extends TimerTask {
          @Override
          public void run() {
              // The ping runs on the Timer's thread. track() reads the player and adds events, so
              // it is posted to msHandler, where the player and the other events run.
              if(MediastreamPlayer.this.msHandler != null){
                  MediastreamPlayer.this.msHandler.post(MediastreamPlayerCollector.this::track);
              }
          }
      }

      /**
       * Same network check as the player's, used before each send.
       */
      private boolean isNetworkAvailable(final Context context) {
          final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
          return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
      }

      /**
       * Uses the collector's own config, so local-source filtering follows the latest
       * setNewConfig.
       */
      private boolean isLocalSource(){
        return config.src != null;
      }

      /**
       * Runs only when tracking is on for a remote source. It adds a playing sample while playing
       * and a buffering slice while buffering, then sends. Callers run it on msHandler.
       */
      public final void track(){
        try{
          if(config.trackEnable == true && !isLocalSource()){
            // addPlayingEvent and sendData post to the same handler in that order, so a VOD sample
            // is queued before the send reads the array. A live sample is posted twice and goes
            // out with the next batch.
            if(MediastreamPlayer.this.isPlaying()){
              if(MediastreamPlayer.this.getCurrentMediaConfig().type == MediastreamPlayerConfig.VideoTypes.VOD){
                  addPlayingEvent(MediastreamPlayer.this.getFixedCurrentTime());
                }else{
                  if(MediastreamPlayer.this.getCurrentMediaConfig().type == MediastreamPlayerConfig.VideoTypes.LIVE){
                    addLivePlayingEvent();
                  }
                }
            }
            // A buffering slice covers the time since bufferingInit, which then moves to now.
            // Started 4000 ms ago, it reports 4000 and restarts the count.
            if(MediastreamPlayer.this.isBuffering()){
                Long bufferingTiming = System.currentTimeMillis() - MediastreamPlayer.this.getBufferingInit();
                addBufferingEvent(MediastreamPlayer.this.getCurrentPosition(), bufferingTiming);
                MediastreamPlayer.this.setBufferingInit(System.currentTimeMillis());
            }
            sendData();
          }
        }catch (Exception e){
          Log.e(TAG, e.toString());
        }
      }

      /**
       * Sends only when events exist and a network is up. The count is taken when the request is
       * built, and on success that many events leave the front of the queue.
       */
      private void sendData(){
          try{
              if(MediastreamPlayer.this.msHandler != null){
                  sendDataCallback = new Runnable() {
                      @Override
                      public void run() {
                          if(eventsJsonArray.length() > 0){
                              if (isNetworkAvailable(MediastreamPlayer.this.getPlayerContext())) {
                                  try {
                                      JSONObject body = new JSONObject();
                                      body.put("data", eventsJsonArray);
                                      final int sentEvents = eventsJsonArray.length();
                                      Log.d(TAG, "Tracking: " + body.toString());
                                      if (requestQueue == null) {
                                          requestQueue = Volley.newRequestQueue(MediastreamPlayer.this.getPlayerContext());
                                      }
                                      JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TRACK_HOST, body,
                                          new Response.Listener<JSONObject>() {
                                              @Override
                                              public void onResponse(JSONObject response) {
                                                  Log.d(TAG, response.toString());
                                                  // The sent events leave the queue only on success.
                                                  // After a failed request, events stay queued and
                                                  // are sent with the next batch. Events queued
                                                  // while the request was in flight stay too.
                                                  for(int i = 0; i < sentEvents; i++){
                                                      eventsJsonArray.remove(0);
                                                  }
                                              }
                                          }, new Response.ErrorListener() {
                                              @Override
                                              public void onErrorResponse(VolleyError error) {
                                                  Log.e(TAG, error.toString());
                                              }
                                          });
                                      requestQueue.add(request);
                                  } catch (JSONException e) {

                                  }
                                  msHandler.removeCallbacks(sendDataCallback);
                              }
                          }
                      };
                  };
                  msHandler.post(sendDataCallback);
              }
          }catch (Exception e){
              Log.e(TAG, e.toString());
          }
        }
    }
}
