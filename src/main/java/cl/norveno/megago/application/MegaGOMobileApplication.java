/*
 * Casts a chosen media item to a Chromecast and keeps a notification badge count for the app.
 * lauchCast gets fresh OAuth tokens, trades them for a player token, and builds a short-lived
 * MegaGOMDSPlayer that supplies the cast URL and start position. loadRemoteMedia then loads the
 * item on the session's RemoteMediaClient, using metadata that BuildMediaInfo builds from
 * mediaContentToPlayCast. The fields player, videoType, mediaType, castTitlle and castSubtitle are
 * shared across these calls, and lauchCast sets mediaContentToPlayCast before it calls
 * loadRemoteMedia. The badge methods store the count in preferences and show it on the last
 * TextView handed to refreshBadgeCount.
 */
package cl.norveno.megago.application;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import cl.norveno.megago.R;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.mds.MDSApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.domain.User;
import cl.norveno.megago.model.mds.MDSToken;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.player.MegaGOMDSPlayer;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MegaGOMobileApplication extends MegaGOApplication {
    private static final String TAG = "MegaGOApplication";

    /**
     * Set to the running application object in onCreate.
     */
    private static MegaGOMobileApplication instance;


    /**
     * Filled by BuildMediaInfo and read through the getters; both become empty strings when the
     * metadata lookup fails.
     */
    private String castTitlle;
    private String castSubtitle;

    /**
     * lauchCast sets these from the video type string, and BuildMediaInfo later overwrites them
     * from whether the item belongs to a series; mediaType supplies the value sent in the player
     * token request.
     */
    private MegaGOMDSPlayerConfig.VideoTypes videoType;
    private MediaContent.MediaType mediaType;

    /**
     * Temporary player built only to read duration, position and cast URL for a cast load.
     */
    protected  MegaGOMDSPlayer player;

    @Override
    public void onCreate() {
        // Runs the parent's setup before this class sets up its own state.
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // ExoPlayer's Util builds the agent from the given name plus the app version and device
        // details.
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        user = new User();

        instance = this;

    }


    /**
     * Reports through resultProcess, giving the RemoteMediaClient on success and null on any
     * failure; ms is a start position in milliseconds. If TokenManager.INSTANCE is null, nothing
     * runs and resultProcess is never called.
     */
    public  void lauchCast(Context context, String id, String sVideoType, float ms, ResultProcess3<Context, RemoteMediaClient> resultProcess ) {
        vType = sVideoType;

        final MegaGOMDSPlayerConfig playerConfig = new MegaGOMDSPlayerConfig();


        // The match ignores case, so "vod" selects VOD, while "LIVE", "event" or any other string
        // selects LIVE.
        if (sVideoType.equalsIgnoreCase(String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD))) {
            videoType = MegaGOMDSPlayerConfig.VideoTypes.VOD;
            mediaType = MediaContent.MediaType.VOD;
        } else {
            videoType = MegaGOMDSPlayerConfig.VideoTypes.LIVE;
            mediaType = MediaContent.MediaType.LIVE;
        }
        playerConfig.accountID = this.getResources().getString(R.string.MDS_ACCCOUNTID);
        playerConfig.id = id;
        playerConfig.type = videoType;
        playerConfig.initPlayerOnFullScreenMode = true;
        // The customer id is the stored profile id, or null when none has been saved.
        playerConfig.customerID = MegaGOPreferences.getInstance(getApplicationContext()).getPreferences().getString("prefProfileId", null);

        playerConfig.showDismissButton = true;
        playerConfig.showControls = true;
        playerConfig.castAvailable = true;
        // The local player exists only to feed the cast load, so it does not start playing on its
        // own.
        playerConfig.autoplay = false;

        // A preroll ad URL is set only when the paid-subscription flag is false, which is also its
        // default when it is absent.
        boolean b = MegaGOPreferences.getInstance(getApplicationContext()).getPreferences().getBoolean("prefSubscriptionPaidOut", false);
        if (!b) {
            playerConfig.adURL = "https://pubads.g.doubleclick.net/gampad/live/ads?iu=/AD_NETWORK_CODE/broadcaster.example/senal-en-vivo/home/preroll&description_url=http%3A%2F%2Fwww.broadcaster.example%2Fsenal-en-vivo%2F&env=vp&impl=s&correlator=&tfcd=0&npa=0&gdfp_req=1&output=xml_vast2&sz=320x180|640x360|640x480&ciu_szs=970x90,1920x1100,1x1&nofb=1&unviewed_position_start=1&ad_type=audio_video&env=instream&cust_params=$custom.kv$";
        }


        if (TokenManager.INSTANCE != null ) {

            TokenManager.INSTANCE.performActionWithFreshTokens(context, (accessToken, tokensFresh) -> {

                // If the tokens could not be refreshed, the caller receives null and no token
                // request is made.
                if ( !tokensFresh ) {
                    // sigin error
                    if (resultProcess != null) resultProcess.onComplete(context, null);
                    return;
                }
                // Sends the access token as a Bearer header, together with the media type value
                // and the content id.
                Call<MDSToken> callToken = MDSApiAdapter.getApiService(getApplicationContext()).getPlayerToken2("Bearer "+accessToken, mediaType.getValue(), id);

                callToken.enqueue(new Callback<MDSToken>() {
                    @Override
                    public void onResponse(Call<MDSToken> call, Response<MDSToken> response) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, gives a null result.
                        if (response.code()==200) {
                            try {
                                if (getCastSession() != null) {
                                    RemoteMediaClient remoteMediaClient = getCastSession().getRemoteMediaClient();
                                    if (remoteMediaClient != null) {
                                        // Mandar a reproducir el video en  Chromecast


                                        MDSToken token = response.body();

                                        // A null body would throw here, and the outer catch would
                                        // then report null.
                                        playerConfig.accessToken = token.getAccess_token();

                                        // Any earlier player is released before a new one is
                                        // built, so only one instance is held at a time.
                                        try {
                                            if (player!=null) {
                                                player.releasePlayer();
                                                player = null;
                                            }
                                        } catch (Throwable tex) {
                                            try {
                                                tex.printStackTrace();
                                            } finally {
                                                player = null;
                                            }
                                        }
                                        player = null;

                                        ConstraintLayout constraintLayout = new ConstraintLayout(MegaGOMobileApplication.this.getApplicationContext());

                                        // The player gets a throwaway layout. With ms > 0 it seeks
                                        // to ms only when more than 10 s would remain. For
                                        // example, at duration 600000, ms 300000 seeks there, but
                                        // ms 595000 leaves 5000 and starts at 0.
                                        player = new MegaGOMDSPlayer(context, playerConfig, constraintLayout);
                                        if ( ms > 0 ) {
                                            if (player.getDuration() - ms > 10000) player.seekTo((long) ms);
                                            else player.seekTo(0);
                                        }

                                        // Copies the selected item so that BuildMediaInfo
                                        // describes the content being cast.
                                        mediaContentToPlayCast = mediaContentToPlay;

                                        // Must run while the player is alive, since the load reads
                                        // its current position and cast URL.
                                        loadRemoteMedia(player);

                                        if ( resultProcess != null ) {
                                            // Removing before adding keeps a single registration
                                            // of the listener, with updates every 10000 ms.
                                            remoteMediaClient.removeProgressListener(progressListener);
                                            remoteMediaClient.addProgressListener(progressListener, 10000);

                                            //eliminar player
                                            try {
                                                if (player!=null) {
                                                    player.releasePlayer();
                                                    player = null;
                                                }
                                            } catch (Throwable ex) {
                                                try {
                                                    ex.printStackTrace();
                                                } finally {
                                                    player = null;
                                                }
                                            }
                                            player = null;

                                            resultProcess.onComplete(context, remoteMediaClient);
                                        }

                                    } else {
                                        Log.w(TAG, "No Remote Media Client Found");
                                        if (resultProcess != null)  resultProcess.onComplete(context, null);
                                    }
                                } else if (resultProcess != null) {
                                    resultProcess.onComplete(context, null);
                                }
                            } catch (Exception ex1) {
                                try {
                                    ex1.printStackTrace();
                                } catch (Exception ex2) {
                                    try {
                                        ex2.printStackTrace();
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        resultProcess.onComplete(context, null);
                                    }
                                }
                                // Whatever exception occurred while preparing the cast, the caller
                                // is told null here.
                                if (resultProcess != null) resultProcess.onComplete(context, null);
                            }
                        } else {
                            if (resultProcess != null) resultProcess.onComplete(context, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<MDSToken> call, Throwable t) {
                        // Network or conversion failures of the token call also give a null
                        // result.
                        if (resultProcess != null) resultProcess.onComplete(context, null);
                    }
                });


            });
        }

    }


    /**
     * Starts remote playback automatically at the player's current position. Without a cast
     * session it does nothing, and exceptions are only printed.
     */
    public void loadRemoteMedia(MegaGOMDSPlayer player) {
        try {
            if (getCastSession() != null) {
                RemoteMediaClient remoteMediaClient = getCastSession().getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    // Mandar a reproducir el video en  Chromecast
                    MediaLoadOptions options = new MediaLoadOptions.Builder()
                            .setAutoplay(true)
                            .setPlayPosition(player.getCurrentPosition())
                            .build();
                    remoteMediaClient.load(BuildMediaInfo(player), options);
                } else {
                    Log.w(TAG, "No Remote Media Client Found");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns null if building fails, for example when the player cannot supply a cast URL; the
     * metadata type is always movie.
     */
    protected MediaInfo BuildMediaInfo(MegaGOMDSPlayer player) {
        try {
            // Prepare the metadata and build a MediaInfo object to be used
            // to load the media into a Cast device
            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

            try {
                // A series entry is always cast as VOD, under the series title. The season number
                // is shown only when the series has more than one season. The episode number is
                // getOrder()+1, so order 0 is shown as 1, and so is the season number.
                if ( mediaContentToPlayCast.getSerie()!=null ) {
                    videoType = MegaGOMDSPlayerConfig.VideoTypes.VOD;
                    mediaType = MediaContent.MediaType.VOD;
                    castTitlle = mediaContentToPlayCast.getSerie().getTitle();
                    // The series must be a SerieSeasons or the cast throws, which blanks both
                    // strings. Season order 1 and episode order 4 show as season 2, episode 5.
                    if ( ((SerieSeasons) mediaContentToPlayCast.getSerie()).getSeasons().size()>1)
                        castSubtitle = getResources().getString(R.string.serie_tp, ""+ (mediaContentToPlayCast.getSeason().getOrder() + 1),( mediaContentToPlayCast.getOrder()+1)+ " " +  mediaContentToPlayCast.getTitle());
                    else
                        castSubtitle = getResources().getString(R.string.serie_p, ""+( mediaContentToPlayCast.getOrder()+1)) + " " +  mediaContentToPlayCast.getTitle();
                } else {
                    // A non-series item is tagged LIVE even when it was launched as VOD, and its
                    // resume becomes the subtitle.
                    videoType = MegaGOMDSPlayerConfig.VideoTypes.LIVE;
                    mediaType = MediaContent.MediaType.LIVE;
                    castTitlle = mediaContentToPlayCast.getTitle();
                    castSubtitle = mediaContentToPlayCast.getResume();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                castTitlle = "";
                castSubtitle = "";
            }

            movieMetadata.putString(MediaMetadata.KEY_TITLE, castTitlle);
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, castSubtitle);

            // Uses the series poster for episodes and the item's own poster otherwise; any failure
            // falls back to a fixed default image.
            try {
                if ( mediaContentToPlayCast.getSerie()!=null )
                    movieMetadata.addImage(new WebImage(Uri.parse(mediaContentToPlayCast.getSerie().getImagesMobile().getPoster())));
                else
                    movieMetadata.addImage(new WebImage(Uri.parse( mediaContentToPlayCast.getImagesMobile().getPoster())));
            } catch (Exception ex1) {
                ex1.printStackTrace();
                // Vamos a poner una por defecto
                movieMetadata.addImage(new WebImage(Uri.parse("https://mediastream-platform-sdk-ios.s3.amazonaws.com/sources/default-cast.png")));
            }

            // Buffered stream type and a generic content type leave format detection to the
            // receiver.
            return  new MediaInfo.Builder(player.getCastUrl())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/x-unknown")
                    .setMetadata(movieMetadata)
                    .build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return  null;
    }

    /**
     * Holds the value from the latest BuildMediaInfo call.
     */
    public String getCastTitlle() {
        return castTitlle;
    }

    /**
     * The raw video type string last passed to lauchCast.
     */
    public String getvType() {
        return vType;
    }

    public String getCastSubtitle() {
        return castSubtitle;
    }


    public MegaGOMDSPlayer getPlayer() {
        return player;
    }

    /**
     * Replaces the held player without releasing the previous one.
     */
    public void setPlayer(MegaGOMDSPlayer player) {
        this.player = player;
    }

    /**
     * Reads the stored count (0 if absent), adds one, stores it and redraws the last remembered
     * badge view; errors are only logged.
     */
    public void incBadgeCount(){
        try {
            Integer badgeCount = MegaGOPreferences.getInstance(getApplicationContext()).getPreferences().getInt("prefNotificationBadgeCount", 0);
            badgeCount++;
            MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefNotificationBadgeCount", badgeCount.intValue());
            refreshBadgeCount(tvBadge);
        } catch (Exception ex) {
            Log.e(TAG, "Error ", ex);
        }
    }

    public void refreshBadgeCount(TextView tvBadge) {
        try {

            // The view is remembered even when null, so later increments and clears target
            // whatever was passed last.
            this.tvBadge = tvBadge;
            if ( tvBadge != null ) {
                int badgeCount = MegaGOPreferences.getInstance(getApplicationContext()).getPreferences().getInt("prefNotificationBadgeCount", 0);
                // A count above zero is shown as text; zero or less hides the view but keeps its
                // layout space.
                if (badgeCount > 0) {
                    tvBadge.setVisibility(View.VISIBLE);
                    tvBadge.setText("" + badgeCount);
                } else {
                    tvBadge.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "error on refreshBadgeCount", ex);
        }

    }
    /**
     * Resets the stored count to 0, which hides the remembered badge.
     */
    public void cleanBadgeCounter(){
        MegaGOPreferences.getInstance(getApplicationContext()).storePrefData("prefNotificationBadgeCount", 0);
        refreshBadgeCount(tvBadge);
    }

    /**
     * Returns the current cast session, or null when there is none or reaching the shared
     * CastContext throws.
     */
    public CastSession getCastSession (){
        try {
            CastContext.getSharedInstance().getSessionManager();
            if ( CastContext.getSharedInstance() != null && CastContext.getSharedInstance().getSessionManager().getCurrentCastSession()!=null) return CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
