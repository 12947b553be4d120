/*
 * Shows the detail screen of one series, whose id comes from the launching intent's "id" extra.
 * onCreate wires the buttons and hides most views, then loadDataFromApi fetches the series with a
 * fresh bearer token and hands it to processResult. processResult fills the header, starts a muted
 * trailer preview through doPlayPreview and doStartPlayer, asks OttApiAdapter which episode to
 * offer, and fills the season spinner and episode list. The series is also stored on the
 * application object, where reprocessResult, the spinner listener, setContentCW and setRecycler
 * read it back. onDestroy and onBackPressed clear it again.
 */
package cl.norveno.megago;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.adapter.EpisodeItemRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ResultProcess;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.mds.MDSApiAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.mds.MDSToken;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.MediaContentNext;
import cl.norveno.megago.model.ott.Season;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.model.user.ProfileSerie;
import cl.norveno.megago.model.user.Thumb;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.player.MegaGOMDSPlayer;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most view fields are set to null in onDestroy, while network and Glide callbacks can still
 * arrive later. That is why most UI updates in the callbacks check the field for null first.
 */
public class MediaDetailsActivity extends MegaGOMobileActivity {


    private static final String TAG = "MediaDetailsActivity";
    private RecyclerView episodeRecyclerView;
    private MegaGOMDSPlayer playerPreview;
    private ImageView ivPreview;
    private ImageView ivSerieLogo;
    private ImageView ivLineSeparator;
    private ImageView ivLineSeparatorCW;
    private ConstraintLayout clCW;
    private ConstraintLayout clDetailActions;
    private ConstraintLayout clPaidOut;
    private ConstraintLayout clSpinneer;
    private TextView tvSeasons;
    private TextView tvSeguirViendo;
    private TextView tvSerieElenco;
    private ProgressBar pbPlayerPreview;
    private ProgressBar pbMediaDetail;
    private Spinner dropdown;
    private MaterialButton btSSerieFavorite;
    private MaterialButton btThumb;
    /**
     * Index of the season being shown. loadDataFromApi and the spinner set it, and reprocessResult
     * reuses it on resume so the same season is redrawn.
     */
    private int localseassonIndex =0;
    private String serieId;
    /**
     * The local favourite flag. The favourite button flips it before the Firestore write so the
     * write and the icon callback both see the new value. handleShowCustons reloads it from the
     * stored profile series.
     */
    private boolean favorite;
    /**
     * The same object is handed to the application in processResult. onDestroy empties its season
     * and VOD lists, so anything still holding it then sees empty lists.
     */
    private SerieSeasons serie;
    private TextView serieResume ;
    /**
     * Stays false until the first onResume after creation. Only later resumes make reprocessResult
     * redraw the series.
     */
    private boolean nextExecutions = false;
    private ProfileSerie profileSerie;
    /**
     * The episode chosen by OttApiAdapter.defineMediaBySerie, either to continue or to watch next.
     * It is null until that asynchronous callback runs, and both play handlers check for that.
     */
    private MediaContent mediaPlayOrCW;
    /**
     * Starts as Thumb.NONE. It is replaced by the ThumbSelectActivity result or by the stored
     * profile series, and handleShowCustons keeps it non-null.
     */
    private Thumb thumb;
    private PlayerView playerView;
    private   ConstraintLayout container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        setToobarActions(false,true,true,true,true,false,false);
        // Shared analytics parameters passed to every logCustomEvent call on this screen.
        // "serieId" is added once the intent has been read.
        eventMap  = new HashMap<>();
        eventMap.put("view","Serie");
        // The preview is released before finish() so playback stops at once. The finally block
        // nulls the field even when a release step throws, so onPause, onStop and onDestroy then
        // skip it.
        this.mbBack.setOnClickListener(view -> {
            try{
                if(playerPreview != null){

                    playerPreview.pause();
                    playerPreview.releasePlayer();

                }
            }catch (Throwable tr){
                tr.printStackTrace();
                logCustomCrashlitcs(tr);
            }finally {
                playerPreview = null;
            }
            finish();
        });

        this.btSSerieFavorite = findViewById(R.id.btSSerieFavorite);
        this.btSSerieFavorite.setOnClickListener(view -> {
            // The toggle only acts once processResult has stored a series on the application.
            // Before that, a tap does nothing and logs no event.
            if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie() != null){
                MediaDetailsActivity.this.favorite = !MediaDetailsActivity.this.favorite;
                logCustomEvent("click_btSSerieFavorite",eventMap,"favorite", String.valueOf( MediaDetailsActivity.this.favorite));

                FirestoreAdapter.getInstance()
                        .setFavoriteSerie(getApplicationContext(),
                        ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie(),
                        MediaDetailsActivity.this.favorite, new ResultProcess() {
                            @Override
                            public void onComplete(Object data) {
                                // The icon changes only when the Firestore write reports
                                // completion, so the button keeps its old look until then.
                                MediaDetailsActivity.this.btSSerieFavorite
                                        .setIconResource((MediaDetailsActivity.this.favorite ? R.drawable.ic_megago_icon_star: R.drawable.ic_megago_icon_star_outline));
                            }
                        });
            }
        });


        this.clCW = findViewById(R.id.clCW);
        clCW.setVisibility(View.GONE);
        // Plays the episode chosen for the continue-watching card. It takes the same steps as
        // clickONCWorPaid, except that the series id and title come straight from the serie field
        // and the application's series, without the empty-string fallback.
        clCW.setOnClickListener(view -> {

            if(tvSeguirViendo != null && tvSeguirViendo.getText() != null){
                logCustomEvent("click_cvEpisodeCW",eventMap,"cw_type",tvSeguirViendo.getText().toString());

            }
           // The preview is only paused, not released, so it can be resumed when the user returns
           // here.
           try{
               if(playerPreview != null){
                   playerPreview.pause();
               }
           }catch (Throwable tr){
               tr.printStackTrace();
               logCustomCrashlitcs(tr);
           }
            if(mediaPlayOrCW != null){
                // Records the media in Firestore as continue-watching before playback starts, on
                // both the cast path and the local path.
                FirestoreAdapter.getInstance().createCWMedia(getApplicationContext(),mediaPlayOrCW);
                // The stored position is scaled by 1000 before it is passed on. For example, a
                // position of 95 becomes 95000.0.
                float timePosition = (mediaPlayOrCW.getPosition() * 1000F);
                ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setMediaContentToPlay(mediaPlayOrCW,String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));

                // When a cast session exists, playback goes to the remote device and
                // PlayerActivity is not started. The callback only logs when no remote client
                // could be obtained.
                if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getCastSession() != null){
                    ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).lauchCast(getApplicationContext(), mediaPlayOrCW.getIdMedia(), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD), timePosition, new ResultProcess3<Context, RemoteMediaClient>() {
                        @Override
                        public void onComplete(Context context, RemoteMediaClient remoteMediaClient) {
                            if(remoteMediaClient == null){
                                Log.w("MediaDetailsActivity", "Cast no conectado");
                            }
                        }
                    });
                }else{
                    // Without a cast session, PlayerActivity gets the media ids, the scaled
                    // position, the VOD type and both titles as extras.
                    Intent intent = new Intent(view.getContext(), PlayerActivity.class);

                    intent.putExtra("id",mediaPlayOrCW.getId());
                    intent.putExtra("mediaId",mediaPlayOrCW.getIdMedia());
                    intent.putExtra("serieId",serie.getId());

                    intent.putExtra("mediaPosition",   timePosition);
                    intent.putExtra("videoType",String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
                    intent.putExtra("serieTitle",((MegaGOMobileApplication)this.getApplication()).getSerie().getTitle());
                    intent.putExtra("mediaTitle",mediaPlayOrCW.getTitle());
                    view.getContext().startActivity(intent);
                }


            }else{
                Log.w("MediaDetailsActivity", "mediaPlayOrCW is null");
            }

        });

        // Opens the plan screen, then releases the preview and finishes this activity. Returning
        // from the plan screen therefore does not come back to this series.
        CardView cvPlanPreemium = findViewById(R.id.cvPlanPreemium);
        cvPlanPreemium.setOnClickListener(view -> {
            logCustomEvent("click_plan_premiun",eventMap );
            Intent intent = new Intent(view.getContext(), PlanActivity.class);

            view.getContext().startActivity(intent);

            try{
                if(playerPreview != null){
                    playerPreview.pause();
                    playerPreview.releasePlayer();

                }
            }catch (Throwable tr){
                tr.printStackTrace();
                logCustomCrashlitcs(tr);
            }finally {
                playerPreview = null;
            }
            finish();
        });


        // Detail views start hidden and only the main progress bar is shown. processResult reveals
        // the views once the series arrives.
        this.clDetailActions = findViewById(R.id.clDetailActions);
        this.clDetailActions.setVisibility(View.GONE);

        this.serieResume = findViewById(R.id.tvMediaHilightedResume);
        this.serieResume.setVisibility(View.GONE);
        this.tvSeguirViendo = findViewById(R.id.tvSeguirViendo);
        this.tvSeguirViendo.setVisibility(View.GONE);
        this.tvSeasons = findViewById(R.id.tvSeasons);
        this.tvSeasons.setVisibility(View.GONE);
        this.tvSerieElenco = findViewById(R.id.tvSerieElenco);
        this.tvSerieElenco.setVisibility(View.GONE);
        this.ivLineSeparator = findViewById(R.id.ivLineSeparator);
        this.ivLineSeparator.setVisibility(View.GONE);
        this.ivLineSeparatorCW = findViewById(R.id.ivLineSeparatorCW);
        this.ivLineSeparatorCW.setVisibility(View.GONE);


        this.pbMediaDetail = findViewById(R.id.pbMediaDetail);
        this.pbMediaDetail.setVisibility(View.VISIBLE);
        this.pbPlayerPreview = findViewById(R.id.pbPlayerPreview);
        this.pbPlayerPreview.setVisibility(View.GONE);

        Intent intent = getIntent();
        // A missing extra gives null here, and that null is passed unchanged to loadDataFromApi
        // and the analytics map.
        serieId = intent.getStringExtra("id");
        eventMap.put("serieId",serieId);
        this.ivPreview = findViewById(R.id.ivMedia2);
        ivPreview.setVisibility(View.GONE);
        this.ivSerieLogo = findViewById(R.id.ivSerieLogo);
        ivSerieLogo.setVisibility(View.GONE);

        this.clSpinneer = findViewById(R.id.clSpinner);
        clSpinneer.setVisibility(View.GONE);

        dropdown = findViewById(R.id.spinner);
        // Also fires after processResult calls setSelection, so the episode list is rebuilt for
        // the season being drawn. The position indexes the seasons of the application's series.
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {

                    adapterView.getItemAtPosition(position).toString();
                    localseassonIndex = position;
                    logCustomEvent("click_season",eventMap,"season",""+localseassonIndex);

                    if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie() != null){

                        // Rebuilds the VOD list for the chosen season in the same way
                        // processResult does. Each VOD gets the position, duration and viewed flag
                        // from FirestoreAdapter.getVod when that returns non-null. An out-of-range
                        // position throws and is logged with the series id and position.
                        List<VOD> vods = new ArrayList<>();
                        try{

                            if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons() != null  &&
                                    ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons().get(position) != null &&
                                    ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons().get(position).getVods()!= null){

                                for(VOD vod :((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons().get(position).getVods() ){
                                    vods.add(vod);
                                   MediaContent mediaContent=  FirestoreAdapter.getInstance().getVod(vod.getId());
                                   if(mediaContent != null){
                                       vod.setPosition(mediaContent.getPosition()).setDuration(mediaContent.getDuration()).setIsViewed(mediaContent.getIsViewed());
                                   }
                                }
                                setRecycler(vods);
                            }
                        }catch (Exception ex){
                            // The shared error map is cleared first so only this failure's keys
                            // are sent.
                            eventErrorMap.clear();
                            eventErrorMap.put("serie",((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().serieId);
                            eventErrorMap.put("position",""+position);
                            logCustomCrashlitcs("Error in onItemSelected if",eventErrorMap,ex);
                        }
                    }else{
                        eventErrorMap.clear();
                        // The application's serie is null here, so the activity's id is logged
                        eventErrorMap.put("serie",MediaDetailsActivity.this.serieId);
                        eventErrorMap.put("position",""+position);
                        logCustomCrashlitcs("Error in onItemSelected if else",eventErrorMap);
                    }

                }catch (Exception ex){
                    logCustomCrashlitcs("Error in onItemSelected",null,ex);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

         // Shown instead of the continue-watching card when the series and the season's first VOD
         // are paid and there is no paid subscription.
         clPaidOut = findViewById(R.id.clPlanPaidOut);



        this.thumb = Thumb.NONE;

        this.btThumb = findViewById(R.id.btThumb);
        // Opens ThumbSelectActivity with the current thumb value under request code 9001. The
        // choice comes back through onActivityResult.
        this.btThumb.setOnClickListener(view -> {
            try {
                Intent data = new Intent(view.getContext(), ThumbSelectActivity.class);
                data.putExtra("serieId", this.serieId);
                data.putExtra("thumbId", this.thumb.getValue());


                logCustomEvent("click_change_thumb",eventMap );

                startActivityForResult(data, 9001);

            } catch (Exception e) {
                Log.e("MediaDetailsActivity","Error " +e.getMessage(),e);
                logCustomCrashlitcs(e);

            }

        });


        // With the flag reset, the first onResume after creation only sets it. It does not redraw,
        // because the load below is already under way.
        nextExecutions = false;
        // A fresh screen always starts on season index 0.
        loadDataFromApi(serieId,0);

    }

    /**
     * Same play flow as the continue-watching card listener. When the serie field is null, it
     * sends empty strings for the series id and title instead.
     */
    public void clickONCWorPaid(View view){
        if(tvSeguirViendo != null && tvSeguirViendo.getText() != null){
            logCustomEvent("click_cvEpisodeCW",eventMap,"cw_type",tvSeguirViendo.getText().toString());

        }
        try{
            if(playerPreview != null){
                playerPreview.pause();
            }
        }catch (Throwable tr){
            tr.printStackTrace();
            logCustomCrashlitcs(tr);
        }
        if(mediaPlayOrCW != null){
            FirestoreAdapter.getInstance().createCWMedia(getApplicationContext(),mediaPlayOrCW);
            float timePosition = (mediaPlayOrCW.getPosition() * 1000F);
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setMediaContentToPlay(mediaPlayOrCW,String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));

            if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getCastSession() != null){
                ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).lauchCast(view.getContext(), mediaPlayOrCW.getIdMedia(), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD), timePosition, new ResultProcess3<Context, RemoteMediaClient>() {
                    @Override
                    public void onComplete(Context context, RemoteMediaClient remoteMediaClient) {
                        if(remoteMediaClient == null){
                            Log.w(TAG, "Cast no conectado");
                        }
                    }
                });
            }else{
                // Fallbacks keep the extras present even before processResult has stored the
                // series.
                Intent intent = new Intent(view.getContext(), PlayerActivity.class);

                intent.putExtra("id",mediaPlayOrCW.getId());
                intent.putExtra("mediaId",mediaPlayOrCW.getIdMedia());

                intent.putExtra("serieId", this.serie != null ? this.serie.getId(): "");

                intent.putExtra("mediaPosition",   timePosition);
                intent.putExtra("videoType",String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));

                intent.putExtra("serieTitle", this.serie != null ? this.serie.getTitle():  "");


                intent.putExtra("mediaTitle",mediaPlayOrCW.getTitle());
                view.getContext().startActivity(intent);
            }


        }else{
            Log.w(TAG, "mediaPlayOrCW is null");
        }

    }

    /**
     * Only request 9001 is handled. onResume runs after this, and its handleShowCustons replaces
     * the thumb with the stored profile series' thumb whenever that profile exists, so the value
     * set here survives only without a profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            if (data != null) {
                this.thumb = Thumb.fromValue(data.getStringExtra("thumbId"));
            } else {
                Log.w(TAG, "onActivityResult data is null: ");
            }
        }
    }

    /**
     * onPause and onStop only pause the preview and keep it. When the screen resumes,
     * processResult calls play() on the existing player instead of building a new one.
     */
    @Override
    protected void onPause() {

        super.onPause();
        if(this.playerPreview != null){
            this.playerPreview.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(this.playerPreview != null){
            this.playerPreview.pause();
        }
    }

    /**
     * Order matters. reprocessResult redraws the series first, then the avatar loads, then
     * handleShowCustons restores the favourite and thumb state.
     */
    @Override
    protected void onResume() {

        super.onResume();

        reprocessResult();

        // The avatar loads only when a profile is active. Any failure while looking up the avatar
        // URL is caught and logged, and the profile views stay as they were.
        if(this.ivProfile != null  && ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getProfileActive() != null  ) {
            try {
                Glide.with(this).load(((MegaGOMobileApplication) MediaDetailsActivity.this.getApplication()).getAvatar(((MegaGOMobileApplication) MediaDetailsActivity.this.getApplication()).getProfileActive().getIdAvatar()).getImageUrl()).into(ivProfile);
                if (this.cvProfile != null) {
                    this.cvProfile.setVisibility(View.VISIBLE);
                }
                if (this.ivProfile != null) {
                    this.ivProfile.setVisibility(View.VISIBLE);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                logCustomCrashlitcs(ex);
            }
        }

        handleShowCustons();

    }
    /**
     * Reads this series' profile data from FirestoreAdapter and sets the favourite and thumb icons
     * from it. UP and DOWN get filled thumb icons, and any other value gets the outline. Without
     * profile data, favourite is reset to false, both buttons get outline icons, and thumb keeps
     * its current value.
     */
    private void handleShowCustons(){

        this.profileSerie =FirestoreAdapter.getInstance().getProfileSerie(this.serieId);
        if(this.profileSerie != null ){

            this.favorite = this.profileSerie.isFavorite();
            this.thumb = this.profileSerie.getThumb();
            if(this.favorite){
                this.btSSerieFavorite.setIcon( getResources().getDrawable(R.drawable.ic_megago_icon_star) );

            }else{
                this.btSSerieFavorite.setIcon(getResources().getDrawable( R.drawable.ic_megago_icon_star_outline) );
            }

            if(this.thumb == Thumb.UP){
                this.btThumb.setIcon(getResources().getDrawable( R.drawable.ic_icon_thumb_up) );
            }else if(this.thumb == Thumb.DOWN){
                this.btThumb.setIcon(getResources().getDrawable( R.drawable.ic_icon_thumb_down) );
            }else  {
                this.btThumb.setIcon(getResources().getDrawable( R.drawable.ic_icon_thumb_up_outline) );
            }

        }else{
            Log.w(TAG, " profileSerie is null");
            this.favorite = false;
            this.btThumb.setIcon(getResources().getDrawable( R.drawable.ic_icon_thumb_up_outline) );
            this.btSSerieFavorite.setIcon(getResources().getDrawable( R.drawable.ic_megago_icon_star_outline) );
        }

        // getThumb may give null. Falling back to NONE keeps the thumb button's getValue() call
        // from failing.
        if(this.thumb  == null){
            this.thumb =  Thumb.NONE;
        }

    }

    /**
     * Releases the preview in the order pause, view, ads loader, player. The finally block then
     * runs even if a step throws. It clears the series and media-to-play held by the application,
     * nulls the view fields, and empties the series' season and VOD lists.
     */
    @Override
    protected void onDestroy() {
       super.onDestroy();
        try{
            if(playerPreview != null){
                playerPreview.pause();
                playerPreview.releaseView();
                playerPreview.releaseAdsLoader();
                playerPreview.releasePlayer();

            }
        }catch (Throwable tr){
            tr.printStackTrace();
            logCustomCrashlitcs(tr);
        }finally {
            playerPreview = null;
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setSerie(null);
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setMediaContentToPlay(null,null);
            ivPreview = null;
            ivLineSeparator = null;
            ivSerieLogo = null;
            ivLineSeparatorCW = null;
            clCW = null;
            clDetailActions = null;
            clPaidOut = null;
            clSpinneer = null;
            tvSeasons = null;
            tvSeguirViendo = null;
            tvSerieElenco = null;
            pbPlayerPreview = null;
            pbMediaDetail = null;
            dropdown = null;
            btSSerieFavorite = null;
            btThumb = null;
            serieId = null;
            serieResume = null;
            profileSerie = null;
            thumb = null;
            try {

                // The series is emptied in place, VOD lists first and then the season list. A
                // failure is logged, and the field is still nulled.
                if(serie != null){
                    if(serie.getSeasons() != null){
                        for(Season season: serie.getSeasons()){
                            if(season.getVods() != null ){
                                season.getVods().clear();
                            }

                        }
                        serie.getSeasons().clear();

                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                logCustomCrashlitcs(ex);
            }finally {
                serie = null;
            }

            mediaPlayOrCW = null;
            ivProfile = null;
            cvProfile = null;

            playerView= null;
            container= null;
            episodeRecyclerView= null;
        }
    }

    /**
     * super.onBackPressed runs first, then the preview is released in the same order as in
     * onDestroy. The application's player, series and media-to-play are also cleared here, and
     * only this path clears the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try{
            if(playerPreview != null){
                playerPreview.pause();
                playerPreview.releaseView();
                playerPreview.releaseAdsLoader();
                playerPreview.releasePlayer();

            }
        }catch (Throwable tr){
            tr.printStackTrace();
            logCustomCrashlitcs(tr);
        }finally {
            playerPreview = null;
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setPlayer(null);
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setSerie(null);
            ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setMediaContentToPlay(null,null);
        }




    }

    /**
     * Shows the preview spinner, then asks TokenManager for a fresh token and requests a player
     * token for this media type and id. A 200 reply starts the player with the returned token.
     * Other status codes only hide the spinner, and a network failure also opens the error screen
     * with ERROR_5100.
     */
    private void doPlayPreview(String mediaId, MediaContent.MediaType type) {

        if (this.pbPlayerPreview != null) {
            this.pbPlayerPreview.setVisibility(View.VISIBLE);
        }
        // Verificamos y actualizamos el token si es necesario
        if(TokenManager.INSTANCE != null){

            TokenManager.INSTANCE.performActionWithFreshTokens(this, (freshToken, success) -> {
                if (success) {
                    // Se obtuvieron tokens frescos, ahora puedes usar freshTokens para autorizar
                    MDSApiAdapter.getApiService(getApplicationContext()).getPlayerToken2("Bearer " + freshToken,type.getValue(), mediaId).enqueue(new Callback<MDSToken>() {
                        @Override
                        public void onResponse(Call<MDSToken> call, Response<MDSToken> response) {
                            int statusCode = response.code();
                            if(statusCode == 200){
                                doStartPlayer(mediaId,type, response.body());
                            }else{
                                Log.w(TAG,"doPlayPreview - error statusCode -> " + response.code());
                                if(pbPlayerPreview != null){
                                    pbPlayerPreview.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MDSToken> call, Throwable t) {
                            Log.w(TAG,"doPlayPreview - onFailure ->  "  + t.getMessage());
                            if(pbPlayerPreview != null){
                                pbPlayerPreview.setVisibility(View.GONE);
                            }
                            lauchErrorActivity(TAG,t, Constantes.ERROR_5100,"");
                        }

                    });

                } else {
                    // Error al intentar obtener tokens frescos
                    if(pbPlayerPreview != null){
                        pbPlayerPreview.setVisibility(View.GONE);
                    }
                }
            });

        }


    }

    /**
     * Stores the season index, refreshes the token, then fetches the series. The body goes to
     * processResult even on a non-2xx reply; Retrofit gives a null body there, so processResult
     * opens the ERROR_2004 screen. A token or network failure opens ERROR_2100 instead.
     */
    private void loadDataFromApi(String serieId, int seassonIndex) {

        localseassonIndex = seassonIndex;
        // Verificamos y actualizamos el token si es necesario
        if(TokenManager.INSTANCE != null){
            TokenManager.INSTANCE.performActionWithFreshTokens(this.getApplicationContext(), (freshToken, success) -> {
                if (success) {

                    OttApiAdapter.getApiService(this.getApplicationContext()).getSerie("Bearer " + freshToken, serieId).enqueue(new Callback<SerieSeasons>() {
                        @Override
                        public void onResponse(Call<SerieSeasons> call, Response<SerieSeasons> response) {
                            SerieSeasons serieSeasons = response.body();
                            processResult(serieSeasons,seassonIndex);
                        }

                        @Override
                        public void onFailure(Call<SerieSeasons> call, Throwable t) {
                            Log.w(TAG,"onFailure -> " + t.getMessage());
                           lauchErrorActivity(TAG,t,Constantes.ERROR_2100,"");
                        }
                    });

                } else {
                    // Error al intentar obtener tokens frescos
                    lauchErrorActivity(TAG,null,Constantes.ERROR_2100,"");
                }
            });
        }

    }

    /**
     * The first call only sets nextExecutions. Later calls redraw the application's series at the
     * current season index, so progress and the continue-watching choice are refreshed after
     * returning from the player.
     */
    private void reprocessResult(){
        try {
            if(this.nextExecutions){
                processResult(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie(),this.localseassonIndex);
            }else{
                this.nextExecutions = true;
            }
        }  catch (Exception ex) {
            ex.printStackTrace();
            logCustomCrashlitcs(ex);
        }

    }

    /**
     * Draws a whole series for one season index and stores the series on the field and on the
     * application. A null series, or any exception thrown here, including an out-of-range season
     * index, opens the error screen with ERROR_2004.
     */
    private void processResult(SerieSeasons serie, int seassonIndex) {
        try{
            if(serie != null){
                this.serie = serie;
                ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).setSerie(this.serie);
                try{
                    // Uses the series hero image when present, otherwise a fixed placeholder
                    // image.
                    if(serie != null && serie.getImagesSite() != null && serie.getImagesSite().getHero() != null){
                        Glide.with(this).load(serie.getImagesSite().getHero()).into(this.ivPreview);
                    }else{
                        Glide.with(this).load("https://cdn.example/ott/placeholders-imgs/placeholder-hero.jpg").into(this.ivPreview);
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    logCustomCrashlitcs(ex);
                }
                if(this.clDetailActions != null){
                    this.clDetailActions.setVisibility(View.VISIBLE);
                }
                if(this.ivSerieLogo != null){
                    this.ivSerieLogo.setVisibility(View.VISIBLE);
                }

                if(this.serieResume != null && serie != null){
                    this.serieResume.setText(serie.getResume());
                }
                if(this.serieResume != null){
                    this.serieResume.setVisibility(View.VISIBLE);
                }
                if(this.ivLineSeparator != null){
                    this.ivLineSeparator.setVisibility(View.VISIBLE);
                }


                if(this.tvSeasons != null){
                    this.tvSeasons.setVisibility(View.VISIBLE);
                }

                if(this.ivPreview != null){
                    this.ivPreview.setVisibility(View.INVISIBLE);
                }
                // A trailer counts only when its _id is non-empty, but the preview is started with
                // the trailer's idMedia. An existing preview is resumed with play() instead of
                // being rebuilt.
                if(serie != null && serie.getVodTrailer() != null && serie.getVodTrailer().get_id() != null && !serie.getVodTrailer().get_id().isEmpty()){

                    if(this.playerPreview != null){
                        this.playerPreview.play();
                    }else{
                        doPlayPreview(serie.getVodTrailer().getIdMedia(), MediaContent.MediaType.VOD);
                    }

                }else{
                    if(pbPlayerPreview != null){
                        pbPlayerPreview.setVisibility(View.GONE);
                    }
                }
                try{
                    if(serie != null && serie.getImagesMobile() != null && serie.getImagesMobile().getLogo() != null){
                        Glide.with(this).load(serie.getImagesMobile().getLogo()).into(this.ivSerieLogo);
                    }else{
                        Glide.with(this).load("https://cdn.example/ott/placeholders-imgs/placeholder-logo.png").into(this.ivSerieLogo);
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    logCustomCrashlitcs(ex);
                }


                // The lines below index season seassonIndex and its first VOD, so that season
                // must hold at least one VOD.
                if(serie != null && serie.getSeasons() != null
                        && serie.getSeasons().get(seassonIndex).getVods() != null
                        && serie.getSeasons().get(seassonIndex).getVods().size() > 0){

                    // The paid-out panel replaces the continue-watching card only when all three
                    // conditions hold. For example, a paid series whose first VOD is paid, with
                    // "prefSubscriptionPaidOut" missing (read as false), shows the panel. If any
                    // condition fails, the card is shown.
                    if(serie.isPay() && serie.getSeasons().get(seassonIndex).getVods().get(0).isPay()
                            && !MegaGOPreferences.getInstance(this)
                            .getPreferences().getBoolean("prefSubscriptionPaidOut",false)){
                        if(this.clCW != null){
                            this.clCW.setVisibility(View.GONE);
                        }
                        if(this.clPaidOut != null){
                            this.clPaidOut.setVisibility(View.VISIBLE);
                        }

                    }else{
                        if(this.clCW != null){
                            this.clCW.setVisibility(View.VISIBLE);
                        }
                        if(this.clPaidOut != null){
                            this.clPaidOut.setVisibility(View.GONE);
                        }
                    }

                    // Asynchronously picks the episode to offer. The callback stores it in
                    // mediaPlayOrCW and fills the card. The label becomes "Continuar Viendo" for a
                    // CONTINUE_WATCHING result, "Ver Ahora" when both the season and episode order
                    // are 0, and otherwise "Próximo capítulo".
                    OttApiAdapter.defineMediaBySerie(this.getApplicationContext(),serie,seassonIndex,new Resultproces4Abstract<Context, MediaContentNext>(this){

                        @Override
                        public void onComplete(Context context, MediaContentNext data) {
                            if(data != null){



                                MediaDetailsActivity.this.mediaPlayOrCW = data.getMediaContent();
                                setContentCW(context,MediaDetailsActivity.this.mediaPlayOrCW);
                                if(data.getType().equals(MediaContentNext.MediaContentNextTypeEnum.CONTINUE_WATCHING)){
                                    if(MediaDetailsActivity.this.tvSeguirViendo != null){
                                        MediaDetailsActivity.this.tvSeguirViendo.setText("Continuar Viendo");
                                    }

                                } else{

                                    try{
                                        if(MediaDetailsActivity.this.mediaPlayOrCW.getSeason().getOrder() == 0 && MediaDetailsActivity.this.mediaPlayOrCW.getOrder() == 0){


                                            if(MediaDetailsActivity.this.tvSeguirViendo != null){
                                                MediaDetailsActivity.this.tvSeguirViendo.setText("Ver Ahora");
                                            }
                                        }else{
                                            if(MediaDetailsActivity.this.tvSeguirViendo != null){
                                                MediaDetailsActivity.this.tvSeguirViendo.setText("Próximo capítulo");
                                            }
                                        }
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                        if(MediaDetailsActivity.this.tvSeguirViendo != null){
                                            MediaDetailsActivity.this.tvSeguirViendo.setText("Próximo capítulo");
                                        }
                                        logCustomCrashlitcs(ex);
                                    }

                                }
                                if(MediaDetailsActivity.this.tvSeguirViendo != null){
                                    MediaDetailsActivity.this.tvSeguirViendo.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });

                    // Merges the progress data saved in Firestore into each VOD before the list is
                    // shown, the same way the spinner listener does.
                    List<VOD> vods = new ArrayList<>();
                    for(VOD vod :serie.getSeasons().get(seassonIndex).getVods() ){
                        vods.add(vod);
                        MediaContent mediaContent=  FirestoreAdapter.getInstance().getVod(vod.getId());
                        if(mediaContent != null){
                            vod.setPosition(mediaContent.getPosition()).setDuration(mediaContent.getDuration()).setIsViewed(mediaContent.getIsViewed());
                        }
                    }

                    // The spinner appears only with more than one season. Its items are the season
                    // names, where a null name becomes the text "null".
                    if(serie.getSeasons().size() > 1){
                        List<String> items = new ArrayList<>();
                        for(Season season: serie.getSeasons()){
                            items.add("" + season.getName());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.season_spinner_row_item, items);
                        clSpinneer.setVisibility(View.VISIBLE);
                        // A new adapter would select position 0; the season being drawn is
                        // selected instead, so onItemSelected lists that season.
                        dropdown.setAdapter(adapter);
                        dropdown.setSelection(seassonIndex);
                    }

                    setRecycler(vods);
                }else{
                    // A season without VODs hides the paid-out panel, the card and the seasons
                    // label. The separator below is still shown.
                    if(this.clPaidOut != null){
                        this.clPaidOut.setVisibility(View.GONE);
                    }

                    if(this.clCW != null){
                        this.clCW.setVisibility(View.GONE);
                    }

                    if(this.tvSeasons != null){
                        this.tvSeasons.setVisibility(View.GONE);
                    }
                }

                if(this.ivLineSeparatorCW != null){
                    this.ivLineSeparatorCW.setVisibility(View.VISIBLE);
                }

                if(serie != null){
                    // Passes the loaded series to FirestoreAdapter.setSerie. The callback only
                    // logs the series id.
                    FirestoreAdapter.getInstance().setSerie(this, serie, new ResultProcess() {
                        @Override
                        public void onComplete(Object data) {
                            if(serie  != null){
                                Log.d(TAG, "Serie set in firebasde" + serie.getId() );

                            }
                        }
                    });
                }
                if(this.pbMediaDetail != null) {
                    this.pbMediaDetail.setVisibility(View.GONE);
                }
            }else{
                lauchErrorActivity(TAG,null,Constantes.ERROR_2004,"Serie indefinda");
            }

        } catch (Exception e) {

            lauchErrorActivity(TAG,e,Constantes.ERROR_2004,"");
        }



    }
    /**
     * The parameter shadows the field of the same name. The thumbnail is read from the field,
     * which is the same object when this is called from the defineMediaBySerie callback. Failures
     * are caught and logged, leaving the card partly filled.
     */
    private void setContentCW(Context context, MediaContent mediaPlayOrCW){
        try{
            ImageView ivImage = findViewById(R.id.ivEpisodeMedia);
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(MediaDetailsActivity.this.mediaPlayOrCW.getImagesMobile().getThumbnail()).addListener(new RequestListener<Drawable>() {
                // Returning false in both callbacks lets Glide still update the ImageView in its
                // usual way. The listener only toggles ivVodCW depending on whether the thumbnail
                // loaded.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                   ImageView ivVodCW = findViewById(R.id.ivVodCW);
                   if(ivVodCW != null){
                       ivVodCW.setVisibility(View.INVISIBLE);
                   }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ImageView ivVodCW = findViewById(R.id.ivVodCW);
                    if(ivVodCW != null){
                        ivVodCW.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            }).into(ivImage);

            TextView tvTitle = findViewById(R.id.tvCWEpisodeTitle);
            try{
                // The title form depends on how many seasons the application's series has. A
                // failure here is only logged, so the rest of the card is still filled.
                if(((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons().size() > 1){
                    // Season and episode orders are shifted to count from 1. Season order 2 with
                    // episode order 4 gives "3" and "5".
                    tvTitle.setText(context.getResources().getString(R.string.serie_tp, "" + (mediaPlayOrCW.getSeason().getOrder() + 1),""+ (mediaPlayOrCW.getOrder() + 1)));

                }else{
                    // With a single season only the episode number is shown, shifted by one. Order
                    // 3 gives "4".
                    tvTitle.setText(context.getString(R.string.serie_p,""+ (mediaPlayOrCW.getOrder() + 1)));
                }
            } catch (Exception e) {
                Log.e(TAG,"Error in set title with T:E",e);
            }

            TextView tvResumen = findViewById(R.id.tvCWEpisodeResumen);
            tvResumen.setText(mediaPlayOrCW.getTitle());
            ProgressBar progressBarView = findViewById(R.id.pbSerieContinueWatching);
            // Solo mostramos el progress si la posicion es mayor a cero
            if(mediaPlayOrCW.getPosition() > 0 ){
                // The progress bar takes the integer part of getPlayProgress().
                progressBarView.setProgress(mediaPlayOrCW.getPlayProgress().intValue());
                progressBarView.setVisibility(View.VISIBLE);
            }else{
                progressBarView.setVisibility(View.GONE);
            }

            ImageView ivLock = findViewById(R.id.ivLock);
            // The lock uses the same subscription preference as the paid-out check in
            // processResult.
            if(mediaPlayOrCW.isPay() && !MegaGOPreferences.getInstance(this)
                    .getPreferences()
                    .getBoolean("prefSubscriptionPaidOut",false)){
                ivLock.setVisibility(View.VISIBLE);
            }else{
                ivLock.setVisibility(View.GONE);
            }


        }catch (Exception ex){
            ex.printStackTrace();
            logCustomCrashlitcs(ex);
        }


    }

    /**
     * Builds a muted preview player without controls or cast for the given media and token. Any
     * existing preview is released first, so only one preview exists at a time. Any Throwable,
     * such as a null token, is logged and opens the ERROR_5001 screen.
     */
    private void doStartPlayer(String id,  MediaContent.MediaType type , MDSToken token){
        try{
            if(this.ivPreview != null){
                this.ivPreview.setVisibility(View.GONE);
            }
            MegaGOMDSPlayerConfig playerConfig = new MegaGOMDSPlayerConfig();
            playerConfig.accountID = getResources().getString(R.string.MDS_ACCCOUNTID);
            playerConfig.id = id;
            playerConfig.accessToken = token.getAccess_token();
            playerConfig.type =MegaGOMDSPlayerConfig.VideoTypes.VOD;

            playerConfig.mute = true;
            playerConfig.volume = 0;
            playerConfig.showControls = false;

            playerConfig.castAvailable = false;

            this.playerView = findViewById(R.id.media_detail_player_view);
            container = findViewById(R.id.ivMediaDetailMediaHeroHighligted);
            try{
                // Si existe un reproductor anterior lo limpiamos
                if(this.playerPreview != null){

                    this.playerPreview.pause();
                    this.playerPreview.releaseView();
                    this.playerPreview.releasePlayer();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                logCustomCrashlitcs(ex);
            }finally {
                // Nulled in finally so a failed release still leaves the field free for the new
                // player.
                this.playerPreview = null;
            }

            this.playerPreview =new MegaGOMDSPlayer(this, playerConfig, container);

            // The volume is set to zero on the underlying player too, on top of the config's mute
            // and volume values.
            if(this.playerPreview.msPlayer != null){
                this.playerPreview.msPlayer.setVolume(0);
            }
            if(this.ivPreview != null){
                this.ivPreview.setVisibility(View.INVISIBLE);
            }
            if(this.pbPlayerPreview != null){
                this.pbPlayerPreview.setVisibility(View.GONE);
            }

        }catch (Throwable e){
            e.printStackTrace();
            logCustomCrashlitcs(e);
            lauchErrorActivity(TAG,e,Constantes.ERROR_5001,"");
        }
    }

    /**
     * Builds a new layout manager and adapter on every call. The adapter gets the VODs, the number
     * of seasons in the application's series and the serie field. It needs the application's
     * series to be set, as processResult ensures before calling it.
     */
    private void setRecycler(List<VOD> vods) {
        // EPISODIOS
        episodeRecyclerView = findViewById(R.id.rvMediaPlaylist);
        // Config episode recycleview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        episodeRecyclerView.setLayoutManager(linearLayoutManager);

        EpisodeItemRecyclerAdapter adapterEpisode = new EpisodeItemRecyclerAdapter(
                this,
                vods,
                ((MegaGOMobileApplication)MediaDetailsActivity.this.getApplication()).getSerie().getSeasons().size(),
                this.serie);

        episodeRecyclerView.setAdapter(adapterEpisode);

    }
}
