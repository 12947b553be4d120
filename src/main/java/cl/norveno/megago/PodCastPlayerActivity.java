/*
 * Plays a podcast episode. onCreate reads the ids, start position and video type from the intent
 * and takes the content from the application. It then sends an unpaid user to the plan screen or
 * calls doPlay. doPlay gets fresh SSO tokens and asks the media service for a player token; on a
 * 200 answer doStartPlayer builds the player in the layout's frame and starts it. onPause and
 * onDestroy act on the player only once it exists, which happens only after that token arrives.
 */
package cl.norveno.megago;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.mds.MDSApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.mds.MDSToken;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.player.MegaGOMDSPlayer;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays the podcast episode that the row set in the application, from the "position" extra (in
 * seconds). Paid episodes need the paid subscription, as in PlayerActivity.
 */
public class PodCastPlayerActivity extends MegaGOMobileActivity {

    private static final String TAG = "PodCastPlayerActivity";

    private MediaContent mediaContent;
    private ProgressBar pbPlayer;
    private String mediaId;
    private String vType;
    /**
     * Start offset in seconds from the "position" extra; 0 when the extra is absent, which means
     * play from the start.
     */
    private float position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        pbPlayer = findViewById(R.id.pbPlayer);

        Intent intent = getIntent();
        eventMap.put("id", intent.getStringExtra("id"));
        mediaId = intent.getStringExtra("mediaId");
        eventMap.put("mediaId", mediaId);
        position = intent.getFloatExtra("position", 0);
        vType = intent.getStringExtra("videoType");
        mediaContent = ((MegaGOMobileApplication) getApplication()).getMediaContentToPlay();

        // With no content the screen keeps its progress bar and no player is built; only the event
        // is logged.
        if (mediaContent == null) {
            logCustomEvent("MediaContent is null", eventMap);
        } else if (mediaContent.isPay()
                && !MegaGOPreferences.getInstance(this).getPreferences().getBoolean("prefSubscriptionPaidOut", false)) {
            startActivity(new Intent(this, PlanActivity.class));
            finish();
        } else {
            doPlay();
        }
    }

    private void doPlay() {
        logCustomEvent("doPlay", eventMap);
        // When the tokens cannot be refreshed the callback returns and nothing further happens.
        // vType must be an exact constant name of MediaContent.MediaType, since Enum.valueOf
        // throws on any other name or on null.
        TokenManager.INSTANCE.performActionWithFreshTokens(this, (accessToken, freshTokens) -> {
            if (!freshTokens) return;
            MDSApiAdapter.getApiService(getApplicationContext())
                    .getPlayerToken2("Bearer " + accessToken, MediaContent.MediaType.valueOf(vType).getValue(), mediaId)
                    .enqueue(new Callback<MDSToken>() {
                        @Override
                        public void onResponse(Call<MDSToken> call, Response<MDSToken> response) {
                            // Only an exact 200 with a body starts the player; any other code,
                            // such as 204 or 401, opens the error screen with code 4006 and the
                            // status as text.
                            if (response.code() == 200 && response.body() != null) {
                                doStartPlayer(response.body());
                            } else {
                                lauchErrorActivity(TAG, null, Constantes.ERROR_4006, "" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<MDSToken> call, Throwable t) {
                            lauchErrorActivityNetwork(TAG, t, Constantes.ERROR_4100, t.getMessage());
                        }
                    });
        });
    }

    private void doStartPlayer(MDSToken token) {
        MegaGOMDSPlayerConfig config = new MegaGOMDSPlayerConfig();
        config.accountID = getResources().getString(R.string.MDS_ACCCOUNTID);
        config.playerId = getResources().getString(R.string.MDS_PPLAYER_ID);
        config.id = mediaId;
        // The same vType is read against MegaGOMDSPlayerConfig.VideoTypes, so the name must exist
        // in both enums.
        config.type = MegaGOMDSPlayerConfig.VideoTypes.valueOf(vType);
        config.accessToken = token.getAccess_token();
        config.serieTitle = mediaContent.getTitle();
        config.customerID = MegaGOPreferences.getInstance(this).getPreferences().getString("prefProfileId", null);
        config.showControls = true;
        config.autoplay = true;

        pbPlayer.setVisibility(View.GONE);
        player = new MegaGOMDSPlayer(this, config, (ConstraintLayout) findViewById(R.id.main_media_frame2));
        if (player.getBtBack() != null) {
            player.getBtBack().setOnClickListener(v -> finish());
        }
        // Seconds to milliseconds: a position of 90.5 seeks to 90500 ms. The seek is issued before
        // play().
        if (position > 0) {
            player.seekTo((long) (position * 1000));
        }
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.releaseView();
            player.releasePlayer();
            // Nulling the field keeps any later call here from reaching the released player.
            player = null;
        }
    }
}
