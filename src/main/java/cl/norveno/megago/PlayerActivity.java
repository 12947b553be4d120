/*
 * Plays one media item full screen. onCreate takes the series id, resume position and viewed flag
 * from the launching intent and the item from the application object, then calls prepareAndPlay.
 * prepareAndPlay checks paid access, fills a shared MegaGOMDSPlayerConfig, and either plays right
 * away or first asks the subscription service. doPlay obtains fresh OAuth tokens and a player
 * token, and doStartPlayer builds the player, wires its controls, seeks, and either plays or hands
 * off to a cast session. Player callbacks save VOD progress to Firestore, and on end a ten-second
 * countdown advances to nextMediaContent by calling prepareAndPlay again.
 */
package cl.norveno.megago;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamMiniPlayerConfig;
import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.mds.MDSApiAdapter;
import cl.norveno.megago.datasource.remote.mtlbx.MTLBXApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.mds.MDSToken;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.player.MegaGOMDSPlayer;
import cl.norveno.megago.player.MegaGOMDSPlayerCallback;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Moving to the next episode reuses this activity instead of launching a new one, so the fields
 * below carry the current item, config and player across repeated prepareAndPlay calls.
 */
public class PlayerActivity extends MegaGOMobileActivity {

    private static final String TAG = "PlayerActivity" ;

    /**
     * Item being played. Advancing replaces it with its nextMediaContent, so later progress saves
     * and token requests use the new item's ids.
     */
    private MediaContent mediaContent ;
    private ProgressBar pbPlayer;
    private ProgressBar loading_shape;
    private MaterialButton btfFowardPlayer, btBack;

    private boolean firstOnPlay;
    /**
     * Built in prepareAndPlay. For VOD they are joined into config.serieTitle and copied into
     * eventMap. Both become empty strings if building them throws.
     */
    private String castTitlle;
    private String castSubtitle;
    private String serieId;
    private MediaContent.MediaType mediaType;
    private MediaRouteButton mediaRouteButton;
    /**
     * Resume offset in milliseconds. prepareAndPlay zeroes it when the item was viewed or when
     * advancing, and doStartPlayer seeks only when it is positive.
     */
    private long position;
    private ConstraintLayout clError;
    /**
     * Analytics fields attached to each logged event. prepareAndPlay and onError overwrite keys
     * but nothing here clears the map, so keys from earlier episodes stay.
     */
    private Map<String, String> eventMap;

    /**
     * Raw type string from the intent. It is compared case-insensitively with the SDK's VOD enum
     * name, and any other value is played as live.
     */
    private String vType;
    private MegaGOMDSPlayerConfig.VideoTypes videoType;
    /**
     * Created once and reused on every prepareAndPlay call, so a field set for one item, such as
     * adURL, keeps its value for later items unless it is overwritten.
     */
    private MegaGOMDSPlayerConfig config;
    private ConstraintLayout container;
    private MaterialButton btCancel;
    private ConstraintLayout clNextEpisodeAutomatic;
    private MaterialButton btNextEpisode;
    private ImageView ivLogoMark;
    private TextView tvCountDownSeconds;
    /**
     * Created in onEnd only when a next item exists. The cancel, next and forward buttons and
     * onDestroy cancel it.
     */
    private NextEpisodeCountDowwn nextEpisodeCountDowwn;
    MediaMetadata movieMetadata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // The window is made full screen before the player view is created in doStartPlayer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional in the layout, so the action bar is set only when it is found.
        if (toolbar != null) {
            setSupportActionBar(findViewById(R.id.toolbar));
        }

        eventMap = new HashMap<>();

        pbPlayer = findViewById(R.id.pbPlayer);
        pbPlayer.setVisibility(View.VISIBLE);
        loading_shape = findViewById(R.id.loading_shape);
        clNextEpisodeAutomatic = findViewById(R.id.clNextEpisodeAutomatic);
        // The next-episode overlay starts hidden and appears only from the player's onEnd
        // callback.
        clNextEpisodeAutomatic.setVisibility(View.GONE);
        tvCountDownSeconds = findViewById(R.id.tvCountDown);

        Intent intent = getIntent();
        serieId = intent.getStringExtra("serieId");
        // The extra is read as a float and truncated to long. A missing extra gives 0, which means
        // play from the start.
        position = (long) intent.getFloatExtra("mediaPosition", 0);
        boolean viewed = intent.getBooleanExtra("mediaViewed", false);

        // The item comes from the application object, not the intent, so the caller must store it
        // there before launching this activity.
        mediaContent = ((MegaGOMobileApplication) getApplication()).getMediaContentToPlay();
        vType = intent.getStringExtra("videoType");

        // When viewed is true, prepareAndPlay discards the saved position, so a finished item
        // restarts from zero.
        prepareAndPlay(viewed);
    }

    /**
     * Takes a View so it can act as a click handler. It only writes a debug log.
     */
    public void vodOnClick(View v) {
        Log.d(TAG, "OnClick");
    }

    /**
     * Checks access and configures playback for mediaContent. onCreate calls it with the intent's
     * viewed flag, and every advance calls it with true, which forces position to zero and repeats
     * the access check for the new item.
     */
    private void prepareAndPlay(boolean viewed) {
        firstOnPlay = true;

        if (mediaContent != null) {
            // Playback continues only for free items or when the paid-subscription preference is
            // true. Otherwise the else branch sends the user to PlanActivity.
            if (!mediaContent.isPay()
                    || (MegaGOPreferences.getInstance(this)
                    .getPreferences().getBoolean("prefSubscriptionPaidOut", false))) {
                if (mediaContent != null && mediaContent.getIdMedia() != null)
                    eventMap.put("mediaId", mediaContent.getIdMedia());
                if (serieId != null)
                    eventMap.put("seriedId", serieId);

                if (viewed)
                    position = 0;

                // The config is kept between calls, so the fields below overwrite the previous
                // episode's values in place.
                if (config == null)
                    config = new MegaGOMDSPlayerConfig();

                try {
                    // A null vType throws here and lands in the catch below. The titles are then
                    // blank, and videoType and mediaType keep whatever they held before.
                    if (vType.equalsIgnoreCase(String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD))) {
                        videoType = MegaGOMDSPlayerConfig.VideoTypes.VOD;
                        mediaType = MediaContent.MediaType.VOD;
                        castTitlle = mediaContent.getSerie().getTitle();
                        // VOD items are expected to belong to a SerieSeasons series. The cast or
                        // the getSeasons call throws otherwise, and the catch below handles it.
                        if (((SerieSeasons) mediaContent.getSerie()).getSeasons().size() > 1) {
                            // Orders are zero-based and are shifted by one for display. The int
                            // sum runs before the string concatenation, so order 2 gives "3 "
                            // followed by the title. Multi-season series also show the season
                            // order, shifted the same way.
                            castSubtitle = getResources().getString(R.string.serie_tp, "" + (mediaContent.getSeason().getOrder() + 1), mediaContent.getOrder() + 1 + " " + mediaContent.getTitle());
                        }else {
                            // Single-season series show only the episode number. Order 0 fills the
                            // resource with "1", then a space and the episode title are appended.
                            castSubtitle = getResources().getString(R.string.serie_p, "" + (mediaContent.getOrder() + 1)) + " " + mediaContent.getTitle();
                        }
                        // The player shows series title and episode subtitle joined by " | ".
                        config.serieTitle = castTitlle + " | " + castSubtitle;
                        eventMap.put("videoType", "VOD");
                        eventMap.put("serieTitle", castTitlle);
                        eventMap.put("mediaTitle", castSubtitle);
                    } else {
                        // Anything other than VOD is played as live, using the item's own title
                        // and resume text.
                        videoType = MegaGOMDSPlayerConfig.VideoTypes.LIVE;
                        mediaType = MediaContent.MediaType.LIVE;
                        castTitlle = mediaContent.getTitle();
                        castSubtitle = mediaContent.getResume();

                        config.serieTitle = castTitlle;
                        eventMap.put("videoType", "LIVE");
                    }

                } catch (Exception e) {
                    // A failure while building titles does not stop playback. The titles become
                    // empty, the error is reported, and the config is still filled below.
                    e.printStackTrace();
                    castTitlle = "";
                    castSubtitle = "";
                    logCustomCrashlitcs(e);
                }


                // Account and player ids come from string resources, and the media id is the
                // item's idMedia.
                config.accountID = getResources().getString(R.string.MDS_ACCCOUNTID);
                config.id = mediaContent.getIdMedia();
                config.playerId = getResources().getString(R.string.MDS_PPLAYER_ID);
                config.type = videoType;
                config.initPlayerOnFullScreenMode = true;

                try {
                    // A missing profile preference yields null here. Only an exception from the
                    // preferences lookup falls back to an empty string.
                    config.customerID = MegaGOPreferences.getInstance(this).getPreferences().getString("prefProfileId", null);
                } catch (Exception e) {
                    config.customerID = "";
                }
                config.showDismissButton = true;
                config.showControls = true;
                config.castAvailable = true;


                // When a cast session is open, local autoplay is off because doStartPlayer sends
                // the media to the cast device instead.
                if (((MegaGOMobileApplication) getApplication()).getCastSession() != null) {
                    config.autoplay = false;
                } else {
                    config.autoplay = true;
                }

                // The ad tag is set only for users without the paid-subscription flag. It is
                // assigned only here and never cleared, so it stays in the reused config.
                if (!MegaGOPreferences.getInstance(this).getPreferences().getBoolean("prefSubscriptionPaidOut", false))
                    config.adURL = "https://pubads.g.doubleclick.net/gampad/live/ads?iu=/AD_NETWORK_CODE/broadcaster.example/senal-en-vivo/home/preroll&description_url=http%3A%2F%2Fwww.broadcaster.example%2Fsenal-en-vivo%2F&env=vp&impl=s&correlator=&tfcd=0&npa=0&gdfp_req=1&output=xml_vast2&sz=320x180|640x360|640x480&ciu_szs=970x90,1920x1100,1x1&nofb=1&unviewed_position_start=1&ad_type=audio_video&env=instream&cust_params=$custom.kv$";

                // Se verifica si el usuario tiene acceso al contenido pago
                if (mediaContent.isPay() && !MegaGOPreferences.getInstance(this).getPreferences().getString("prefActiveSubscriptionIdpId", "null").equalsIgnoreCase("null")) {
                    // Paid items with a stored subscription id are checked with the subscription
                    // service using the stored customer id. A non-empty result list lets playback
                    // proceed. An empty or null list, an error code, or a call failure opens the
                    // error screen with ERROR_4003. Both lookups use the string "null" as the
                    // default meaning nothing is stored.
                    MTLBXApiAdapter.hasAccessTo(this, "" + (MegaGOPreferences.getInstance(this)
                            .getPreferences().getString("prefActiveCostumerIdIdp", "null")), new ResultProces4Impl<Context, List<String>>(this) {
                        @Override
                        public void onComplete(Context context, List<String> response) {
                            if (response != null && response.size() > 0) {
                                doPlay();
                            } else {
                                lauchErrorActivity(TAG, null, (Constantes.ERROR_4003));
                            }
                        }

                        @Override
                        public void onCompleteError(Context context, int errorCode) {
                            lauchErrorActivity(TAG, (Constantes.ERROR_4003), errorCode);
                        }

                        @Override
                        public void onCallFailure(Context context, Throwable t) {
                            super.onCallFailure(context, t);
                            lauchErrorActivity(TAG, t, (Constantes.ERROR_4003));
                        }
                    });
                } else {
                    // Free items, and paid items with no stored subscription id, play without the
                    // remote check.
                    doPlay();
                }
            } else {
                // A paid item without the subscription flag leads to the plan screen, and this
                // activity closes.
                startActivity(new Intent(PlayerActivity.this, PlanActivity.class));
                finish();
            }
        } else {
            // With no item to play, only an error event is logged. The activity stays open and the
            // progress bar set visible in onCreate remains.
            eventMap.put("Activity", TAG);
            eventMap.put("message", "MediaContent is null in prepareAndPlay");
            logCustomEvent("error", eventMap);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing on both onPause and onStop means playback does not continue while the activity
        // is hidden.
        if (mediaContent != null && (player != null)) {
            player.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaContent != null && (player != null)) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled first so its onFinish cannot call prepareAndPlay after the
        // activity is destroyed.
        if (nextEpisodeCountDowwn != null) {
            nextEpisodeCountDowwn.cancel();
        }
        // Release errors are logged, and the finally block nulls player either way. The null is
        // then passed to the application so it stops holding this player.
        if (player != null) {
            try {
                player.releaseView();
                player.releasePlayer();
            } catch (Throwable t) {
                t.printStackTrace();
                logCustomCrashlitcs(t);
            } finally {
                player = null;
            }
        }
        ((MegaGOMobileApplication) getApplication()).setPlayer(player);
        // Clearing these references drops what the activity held, so they can be collected once
        // nothing else refers to them.
        btfFowardPlayer = null;
        btNotifications = null;
        btBack = null;
        btRemove = null;
        pbPlayer = null;
        mediaContent = null;
        castSubtitle = null;
        castTitlle = null;
        serieId = null;
        mediaType = null;
        mediaRouteButton = null;
        clError = null;
        eventMap = null;
        eventErrorMap = null;
        vType = null;
        videoType = null;
        config = null;
        clNextEpisodeAutomatic = null;
        btNextEpisode = null;
        ivLogoMark = null;
        btCancel = null;
        tvCountDownSeconds = null;
        container = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The system bars are hidden again on every resume, including returns from other screens.
        hideSystemUI();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. The player is then paused and released, and finish is
        // called only when a player exists.
        super.onBackPressed();
        logCustomEvent("onBackPressed", eventMap);
        if (player != null) {
            try {
                player.pause();
                player.releasePlayer();
            } catch (Throwable t) {
                t.printStackTrace();
                logCustomCrashlitcs(t);
            } finally {
                player = null;
            }
            finish();
        }
    }

    /**
     * Gets a playback token for the current item. TokenManager supplies a fresh access token,
     * which authorizes the request for a player token by media type and id. A 200 with a body
     * starts the player. An empty body, an exception while starting, a non-200 status, or a
     * network failure each open the error screen with its own code: 4004, 4005, 4006 with the
     * status, or 4100.
     */
    private void doPlay() {

        logCustomEvent("doPlay", eventMap);

        TokenManager tokenManager = TokenManager.INSTANCE;
        if (tokenManager != null) {
            tokenManager.performActionWithFreshTokens(this, (newAccessToken, freshTokens) -> {
                // If the callback reports the tokens were not fresh, no request is made and no
                // error screen is shown.
                if (!freshTokens) return;

                    Call<MDSToken> tokenCall = MDSApiAdapter.getApiService(getApplicationContext())
                            .getPlayerToken2("Bearer " + newAccessToken, mediaType.getValue(), mediaContent.getIdMedia());

                    tokenCall.enqueue(new Callback<MDSToken>() {
                        @Override
                        public void onResponse(Call<MDSToken> call, Response<MDSToken> response) {
                            int statusCode = response.code();
                            final MDSToken mdsToken = response.body();
                            // Only 200 counts as success. Any other status, including other 2xx
                            // codes, goes to the error branch.
                            if (statusCode == 200) {
                                try {
                                    if (response.body() != null) {
                                        doStartPlayer(mdsToken);
                                    } else {
                                        lauchErrorActivity(TAG, null, (Constantes.ERROR_4004), "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    lauchErrorActivity(TAG, e, (Constantes.ERROR_4005), "");
                                }
                            } else {


                                // pbPlayer is checked for null because onDestroy clears it, and
                                // the response can arrive after that.
                                if (pbPlayer != null) pbPlayer.setVisibility(View.INVISIBLE);
                                lauchErrorActivity(TAG, null, (Constantes.ERROR_4006), "" + statusCode);
                            }
                        }

                        @Override
                        public void onFailure(Call<MDSToken> call, Throwable t) {
                            logCustomEvent("doPlayFailure", eventMap, "error-message", t.getMessage());


                            if (pbPlayer != null) pbPlayer.setVisibility(View.INVISIBLE);
                            lauchErrorActivityNetwork(TAG, t, (Constantes.ERROR_4100), t.getMessage());
                        }
                    });
                });
        }
    }

    /**
     * Builds a new player for the current config and wires its controls. Any previous player is
     * released first, so advancing replaces the player inside the same container. An exception
     * anywhere here hides the progress bar and opens the error screen with ERROR_4001.
     */
    private void doStartPlayer(MDSToken mdsToken) {


        try {
            logCustomEvent("doStartPlayer", eventMap);

            // The player token from doPlay becomes the config's access token for this item.
            config.accessToken = mdsToken.getAccess_token();

            // The first call looks up the container. Later calls, made when advancing, only make
            // it visible again.
            if (container == null) {
                container = findViewById(R.id.main_media_frame2);
            }else{
                container.setVisibility(View.VISIBLE);
            }

            pbPlayer.setVisibility(View.GONE);

            try {
                // The old player is released and the application's reference cleared before the
                // new one is built. A release error is logged but does not stop creation of the
                // new player.
                if (player != null) {
                    player.releaseView();
                    player.releasePlayer();
                    player = null;
                    ((MegaGOMobileApplication) getApplication()).setPlayer(player);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                logCustomCrashlitcs(t);
            } finally {
                player = null;
            }
            // The new player is also registered with the application object, so the application
            // refers to the current player.
            player = new MegaGOMDSPlayer(PlayerActivity.this, config, container);
            ((MegaGOMobileApplication) getApplication()).setPlayer(player);
            ((MegaGOMobileApplication) getApplication()).setMediaContentToPlayCast();

            // The player's own back button saves VOD progress when the item has a season and
            // otherwise reports a crash event with the series id. Either way it then releases the
            // player and finishes the activity.
            btBack = player.getBtBack();

            if (btBack != null) {
                btBack.setOnClickListener(v -> {
                    logCustomEvent("click_btBack", eventMap);

                    if (videoType == MegaGOMDSPlayerConfig.VideoTypes.VOD) {
                        if (mediaContent != null && mediaContent.getSeason() != null && player != null) {
                            FirestoreAdapter.getInstance().setPosition(PlayerActivity.this, serieId, mediaContent.getId(), player.getCurrentPosition(), player.getDuration());
                        } else {
                            if(eventErrorMap!=null) {
                                eventErrorMap.clear();
                            }
                            if(eventErrorMap!= null) {
                                eventErrorMap.put("serieId", serieId);
                            }
                            logCustomCrashlitcs("Error in back", eventErrorMap);
                        }
                    }
                    try {
                        if (player != null) {
                            player.releasePlayer();
                            player = null;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        logCustomCrashlitcs(t);
                    } finally {
                        player = null;
                    }
                    finish();
                });
            }

            btfFowardPlayer = player.getBtfFowardPlayer();

            // Forward works only when a next item exists. Otherwise the button is made invisible
            // but keeps its place in the layout.
            if (mediaContent != null && mediaContent.nextMediaContent != null) {
                if (btfFowardPlayer != null) {
                    btfFowardPlayer.setOnClickListener(v -> {
                        try {
                            logCustomEvent("click_btFowardPlayer", eventMap);

                            if (mediaContent != null && mediaContent.getSeason() != null) {
                                FirestoreAdapter.getInstance().setPosition(getApplicationContext(), serieId, mediaContent.getId(), player.getCurrentPosition(), player.getDuration());
                            }
                            // Progress of the current episode is saved before mediaContent is
                            // switched. Afterwards the same activity and config are reused for the
                            // next episode. A running next-episode countdown is cancelled, as the
                            // cancel button does, so it does not advance once more.
                            if (nextEpisodeCountDowwn != null) {
                                nextEpisodeCountDowwn.cancel();
                                clNextEpisodeAutomatic.setVisibility(View.GONE);
                            }
                            mediaContent = mediaContent.nextMediaContent;
                            if (mediaContent != null) {
                                prepareAndPlay(true);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            logCustomCrashlitcs(t);
                        }
                    });
                }
            } else {
                if (btfFowardPlayer != null) {
                    btfFowardPlayer.setVisibility(View.INVISIBLE);
                }
            }

            // Cancel stops the countdown and hides the overlay, so the current item stays ended
            // with no automatic advance.
            btCancel = findViewById(R.id.btCancel);
            if (btCancel != null) {
                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            logCustomEvent("click_btFowardPlayer_automatic_cancel", eventMap);
                            if (clNextEpisodeAutomatic != null) {
                                nextEpisodeCountDowwn.cancel();
                                clNextEpisodeAutomatic.setVisibility(View.GONE);
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                            logCustomCrashlitcs(t);
                        }
                    }
                });
            }
            // Next skips the rest of the countdown and advances at once, doing the same work as
            // the countdown's onFinish.
            btNextEpisode = findViewById(R.id.btNextEpisode);
            if (btNextEpisode != null) {
                btNextEpisode.setOnClickListener(v -> {
                    try {
                        logCustomEvent("click_btFowardPlayer_automatic", eventMap);

                        if (clNextEpisodeAutomatic != null) {
                            nextEpisodeCountDowwn.cancel();
                            mediaContent = mediaContent.nextMediaContent;
                            if (mediaContent != null) {
                                prepareAndPlay(true);
                            }
                            clNextEpisodeAutomatic.setVisibility(View.GONE);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        logCustomCrashlitcs(t);
                    }
                });
            }

            ivLogoMark = findViewById(R.id.ivLogoMark);
            if (ivLogoMark != null) {
                ivLogoMark.setVisibility(View.VISIBLE);
            }
            // The logo watermark shows when playback starts and hides on the container's first
            // focus change, whether focus is gained or lost.
            if (container != null) {
                container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        ivLogoMark.setVisibility(View.INVISIBLE);
                    }
                });
            }


            // Resume from the saved position unless it is within the last 10 seconds
            if (position > 0) {
                // Example: with duration 600000 and position 595000, 5000 remain, so playback
                // starts at 0. With position 300000, 300000 remain, so it seeks to 300000.
                if (player.getDuration() - position > 10000) {
                    player.seekTo(position);
                } else {
                    player.seekTo(0);
                }
            }


            // With a cast session, the local player is paused, the media is loaded on the cast
            // device, and this activity closes. Autoplay was already switched off for this case in
            // prepareAndPlay.
            if (((MegaGOMobileApplication) getApplication()).getCastSession() != null) {
                player.pause();
                ((MegaGOMobileApplication) getApplication()).loadRemoteMedia(player);
                finish();
            } else {
                player.play();
            }

            if (loading_shape != null)
                loading_shape.setVisibility(View.GONE);


            // Only the callbacks below that have code do anything. Progress is saved to Firestore
            // on pause, ready and end for VOD items with a season. End may start the next-episode
            // countdown, and errors open the error screen.
            player.addPlayerCallback(new MegaGOMDSPlayerCallback() {
                @Override
                public void onEmbedErrors(JSONObject json) {

                }

                @Override
                public void onConfigChange(MediastreamMiniPlayerConfig newConfig) {

                }

                @Override
                public void onPlaybackErrors(JSONObject json) {

                }

                @Override
                public void onPlay() {

                    logCustomEvent("onPlayPlayer", eventMap);
                }

                @Override
                public void onPause() {

                    logCustomEvent("onPausePlayer", eventMap);
                    // Each pause during VOD playback stores the current position and duration, so
                    // playback can resume from there later.
                    if (videoType == MegaGOMDSPlayerConfig.VideoTypes.VOD) {
                        if (mediaContent != null && mediaContent.getSeason() != null) {
                            FirestoreAdapter.getInstance().setPosition(getApplicationContext(), serieId, mediaContent.getId(), player.getCurrentPosition(), player.getDuration());
                        }
                    }
                }

                @Override
                public void onBuffering() {

                }

                @Override
                public void offFullscreen() {

                }

                @Override
                public void onReady() {

                    // Saving on ready records the starting position as soon as the item is loaded.
                    if (videoType == MegaGOMDSPlayerConfig.VideoTypes.VOD) {
                        if (mediaContent != null && mediaContent.getSeason() != null) {
                            FirestoreAdapter.getInstance().setPosition(getApplicationContext(), serieId, mediaContent.getId(), player.getCurrentPosition(), player.getDuration());
                        }
                    }
                }

                @Override
                public void onEnd() {

                    if (videoType == MegaGOMDSPlayerConfig.VideoTypes.VOD) {
                        if (mediaContent != null && mediaContent.getSeason() != null) {
                            FirestoreAdapter.getInstance().setPosition(getApplicationContext(), serieId, mediaContent.getId(), player.getCurrentPosition(), player.getDuration());
                        }
                    }

                    // The countdown starts only when a next item exists. It runs 10000 ms with
                    // 1000 ms ticks that show the seconds left, then onFinish advances.
                    if (mediaContent != null && mediaContent.nextMediaContent != null && clNextEpisodeAutomatic != null) {
                        clNextEpisodeAutomatic.setVisibility(View.VISIBLE);
                        nextEpisodeCountDowwn = new NextEpisodeCountDowwn(10000, 1000);
                        nextEpisodeCountDowwn.start();
                    }
                    logCustomEvent("onEndPlayer", eventMap);

                }

                @Override
                public void onError(String error) {


                    // The error text is written into eventMap, so it also appears in events logged
                    // later.
                    if (eventMap != null)
                        eventMap.put("message", error);
                    logCustomEvent("onErrorPlayer", eventMap);
                    logCustomCrashlitcs(error);
                    lauchErrorActivity(TAG, null, (Constantes.ERROR_4002), error);
                }

                @Override
                public void onPrevious() {

                }

                @Override
                public void onNext() {

                }

                @Override
                public void onLocalSourceAdded() {

                }

                @Override
                public void onNewSourceAdded() {

                }

                @Override
                public void onAdPlay() {

                }

                @Override
                public void onAdPause() {

                }

                @Override
                public void onAdResume() {

                }

                @Override
                public void onAdEnded() {

                }

                @Override
                public void onFullscreen() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdBuffering() {

                    logCustomEvent("onAdBuffering", eventMap);
                }

                @Override
                public void onAdError() {

                }

                @Override
                public void onCastSessionStarting() {

                }

                @Override
                public void onCastSessionStarted() {

                }

                @Override
                public void onCastSessionStartFailed() {

                }

                @Override
                public void onCastSessionEnding() {

                }

                @Override
                public void onCastSessionEnded() {

                }

                @Override
                public void onCastSessionResuming() {

                }

                @Override
                public void onCastSessionResumed() {

                }

                @Override
                public void onCastSessionResumeFailed() {

                }

                @Override
                public void onCastSessionSuspended() {

                }

                @Override
                public void onCastAvailable(Boolean available) {

                }

                @Override
                public void onBack() {
                    logCustomEvent("onBack", eventMap);
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            if (pbPlayer != null) pbPlayer.setVisibility(View.INVISIBLE);
            lauchErrorActivity(TAG, e, (Constantes.ERROR_4001), "");
        }
    }
    /**
     * Returns the player's position, or 0 when the player is null or the call throws. The null
     * case fails as an exception and is caught like any other.
     */
    public long getCurrentPosition() {

        try {
            return player.getCurrentPosition();
        }catch (Exception e){
            return 0;
        }
    }


    /**
     * Counts down to automatic advance. Ticks show the seconds remaining, and the finish plays the
     * next item.
     */
    private class NextEpisodeCountDowwn extends CountDownTimer {
        public NextEpisodeCountDowwn(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCountDownSeconds != null) {
                // Integer division truncates, so a tick with 9500 ms left shows 9.
                tvCountDownSeconds.setText(getResources().getString(R.string.count_down_msg, "" + (millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {

            try {
                // On finish, the overlay is hidden and the next item plays through
                // prepareAndPlay(true), which restarts from zero and repeats the access check.
                logCustomEvent("do_FowardPlayer", eventMap);

                if (clNextEpisodeAutomatic != null) {
                    clNextEpisodeAutomatic.setVisibility(View.GONE);
                    // mediaContent is replaced before prepareAndPlay runs, so the access check,
                    // titles and ids all use the next item.
                    mediaContent = mediaContent.nextMediaContent;
                    if (mediaContent != null) {
                        prepareAndPlay(true);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                logCustomCrashlitcs(t);
            }
        }
    }




}
