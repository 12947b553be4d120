/*
 * Shows one event fetched from the API, with a hero image, logo and summary, plus one tab for each
 * of the event's sections. onCreate wires the views and buttons and then calls loadDataFromApi.
 * That method gets a fresh token and requests the event, and on a response with a body it stores
 * the event and hands it to processEvent. processEvent builds the events list, one entry per
 * section, fills the header and then adds the tabs, so tab positions line up with list indexes.
 * The tab listener turns a selected tab into a content list, or into a jump to the calendar
 * screen. Favorite and thumb state are read from FirestoreAdapter on every resume and changed by
 * the two action buttons.
 */
package cl.norveno.megago;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.adapter.EventContentRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ResultProcess;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.ott.Event;
import cl.norveno.megago.model.ott.Section;
import cl.norveno.megago.model.user.ProfileSerie;
import cl.norveno.megago.model.user.Thumb;
import cl.norveno.megago.oauth2.TokenManager;
import cl.norveno.megago.utils.DrawableAlwaysCrossFadeFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailsActivity extends MegaGOMobileActivity {

    private static final String TAG = "EventDetailsActivity";
    /**
     * Request code passed to startActivityForResult for the thumb picker and matched again in
     * onActivityResult to recognise its result.
     */
    private static final int THUMB_SELECT_REQUEST = 9001;
    /**
     * Stays null until the first API response with a body arrives, and the favorite button ignores
     * clicks while it is null.
     */
    private Event event;
    private String eventId;

    /**
     * Holds one entry per section of the loaded event, in section order, so a tab's position is
     * also its index here.
     */
    private ArrayList<LocalEvent> events = new ArrayList<>();

    private ImageView ivLineSeparator;
    private ImageView ivLineSeparatorCW;
    private TextView serieResume;
    private TextView tvSeasons;
    private ProgressBar pbMediaDetail;
    private ImageView ivPreview;
    private ImageView ivSerieLogo;
    private RecyclerView eventRecyclerView;
    private ConstraintLayout bannerAdsLayout;
    private ConstraintLayout clDetailActions;
    private Context ctx;

    private AdManagerAdView adManagerAdView;

    private MaterialButton btThumb;
    private MaterialButton btSSerieFavorite;
    private TabLayout tabMain;
    private ProfileSerie profileSerie;

    private Thumb thumb;
    /**
     * Local copy of the favorite flag. A click flips it, and handleShowCustons reloads it from the
     * stored profile on each resume.
     */
    private boolean favorite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);


        setToobarActions(false, true, true, true, true, false,false);
        eventMap = new HashMap<>();
        eventMap.put("view", "Serie");

        // ctx is assigned inside this call, before the favorite listener and loadDataFromApi use
        // it.
        setupAds( ctx =  getApplicationContext());

         mbBack.setOnClickListener(view -> finish());
        btSSerieFavorite = findViewById(R.id.btSSerieFavorite);
        // The flag is flipped and logged before the Firestore write, but the icon only changes in
        // onComplete. For example, false becomes true, the new value is sent, and the filled star
        // appears once the write reports back.
        btSSerieFavorite.setOnClickListener((v)->{
            if (event != null) {
                favorite = !favorite;
                logCustomEvent("click_btSSerieFavorite", eventMap,
                        "favorite", String.valueOf(favorite));
                FirestoreAdapter.getInstance().setFavoriteEvent(ctx, event, favorite, new ResultProcess() {
                    @Override
                    public void onComplete(Object object) {

                        if(btSSerieFavorite != null){
                            btSSerieFavorite.setIconResource(
                                    favorite ? R.drawable.ic_megago_icon_star : R.drawable.ic_megago_icon_star_outline);
                        }
                    }
                });
            }
        });
        clDetailActions = findViewById(R.id.clDetailActions);
        clDetailActions.setVisibility(View.VISIBLE);
        serieResume = findViewById(R.id.tvMediaHilightedResume);
        serieResume.setVisibility(View.VISIBLE);
        tvSeasons = findViewById(R.id.tvSeasons);
        tvSeasons.setVisibility(View.GONE);
        ivLineSeparator = findViewById(R.id.ivLineSeparator);
        ivLineSeparator.setVisibility(View.VISIBLE);
        ivLineSeparatorCW = findViewById(R.id.ivLineSeparatorCW);
        ivLineSeparatorCW.setVisibility(View.GONE);
        pbMediaDetail = findViewById(R.id.pbMediaDetail);
        pbMediaDetail.setVisibility(View.GONE);


        // The id extra drives the API request, the analytics map, the thumb picker, the stored
        // profile lookup and the calendar screen.
        eventId = getIntent().getStringExtra("id");
        eventMap.put("serieId", eventId);
        ivPreview = findViewById(R.id.ivMedia2);
        ivPreview.setVisibility(View.VISIBLE);
        ivSerieLogo = findViewById(R.id.ivSerieLogo);
        ivSerieLogo.setVisibility(View.VISIBLE);

        tabMain = findViewById(R.id.tab_main);
        tabMain.setVisibility(View.VISIBLE);

        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() indexes events directly, which relies on initTabs adding
                // exactly one tab per entry in the same order.
                setRecycler(events.get(tab.getPosition()));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e(TAG, "unselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e(TAG, "reselected");
            }
        });
        // Starts as NONE so the thumb button has a value to send before any stored profile or
        // picker result is known.
        thumb = Thumb.NONE;
        btThumb = findViewById(R.id.btThumb);
        // Sends the id and the current thumb value to the picker, whose answer comes back through
        // onActivityResult. Any exception is logged and passed to logCustomCrashlitcs rather than
        // thrown.
        btThumb.setOnClickListener(view -> {
            try {
                Intent itSelect = new Intent(view.getContext(), ThumbSelectActivity.class);
                itSelect.putExtra("serieId", eventId);
                itSelect.putExtra("thumbId", thumb.getValue());
                logCustomEvent("click_change_thumb", eventMap);
                startActivityForResult(itSelect, THUMB_SELECT_REQUEST);
            }catch (Exception exception){
                Log.e(TAG,"Error "+ exception.getMessage(), exception);
                logCustomCrashlitcs(exception);
            }

        });
        // Runs last so that every view the response callbacks touch has already been looked up.
        loadDataFromApi(eventId);
    }

    /**
     * The banner is configured and shown only when checkBasicUser is true; otherwise the container
     * is hidden and no ad is requested.
     */
    private void setupAds(Context context) {
        bannerAdsLayout =  findViewById(R.id.banner_ad_layout);

        if(checkBasicUser(context)){
            configAnchorBannerAds(context);
            bannerAdsLayout.setVisibility(View.VISIBLE);
        }else{
            bannerAdsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the thumb picker's request code is handled. A result without data leaves thumb
        // unchanged. Because onResume runs after this, handleShowCustons then replaces thumb with
        // the stored profile's value when a profile exists.
        if (requestCode == THUMB_SELECT_REQUEST) {
            if(data != null) {
                thumb = Thumb.fromValue(data.getStringExtra("thumbId"));
            }else{
                Log.w(TAG,"onActivityResult data is null: ");
            }
        } else {
            Log.d(TAG,"onActivityResult no");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        // Loads the active profile's avatar into the toolbar image when both exist, with failures
        // caught and logged. handleShowCustons then runs on every resume, so the icons follow the
        // stored state after returning from the picker.
        super.onResume();
        if (ivProfile != null) {
            if(((MegaGOMobileApplication) getApplication()).getProfileActive() != null) {
                try {
                    Glide.with(this)
                            .load(((MegaGOMobileApplication) getApplication())
                                    .getAvatar(((MegaGOMobileApplication) getApplication())
                                            .getProfileActive().getIdAvatar()).getImageUrl())
                            .into(ivProfile);
                    if (cvProfile != null) {
                        cvProfile.setVisibility(View.VISIBLE);
                    }
                    if (ivProfile != null) {
                        ivProfile.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logCustomCrashlitcs(e);
                }
            }
        }
        handleShowCustons();

    }

    /**
     * Syncs favorite, thumb and both button icons with the profile data stored for eventId. Thumb
     * UP and DOWN get their own icons, and anything else gets the outline icon.
     */
    private void handleShowCustons() {
        profileSerie = FirestoreAdapter.getInstance().getProfileSerie(eventId);
        if (profileSerie != null) {
            favorite = profileSerie.isFavorite();
            thumb = profileSerie.getThumb();
            if (favorite) {
                btSSerieFavorite.setIcon(getResources().getDrawable(R.drawable.ic_megago_icon_star));
            } else {
                btSSerieFavorite.setIcon(getResources().getDrawable(R.drawable.ic_megago_icon_star_outline));
            }

            if (thumb == Thumb.UP) {
                btThumb.setIcon(getResources().getDrawable(R.drawable.ic_icon_thumb_up));
            } else if (thumb == Thumb.DOWN) {
                btThumb.setIcon(getResources().getDrawable(R.drawable.ic_icon_thumb_down));
            } else {
                btThumb.setIcon(getResources().getDrawable(R.drawable.ic_icon_thumb_up_outline));
            }
        } else {
            Log.w(TAG," profileSerie is null");
            favorite = false;
            btThumb.setIcon(getResources().getDrawable(R.drawable.ic_icon_thumb_up_outline));
            btSSerieFavorite.setIcon(getResources().getDrawable(R.drawable.ic_megago_icon_star_outline));
        }

        // getThumb may give null, so it is normalised to NONE. The thumb button calls
        // thumb.getValue() and needs a non-null value.
        if (thumb == null) {
            thumb = Thumb.NONE;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Requests the event through performActionWithFreshTokens. When the token refresh reports
     * failure, the method returns silently with no request and no error screen. Otherwise the
     * event is fetched asynchronously with a Bearer header, and Retrofit delivers the callbacks on
     * the main thread, where the view updates happen.
     */
    private void loadDataFromApi(String id) {
        TokenManager tokenManager = TokenManager.INSTANCE;
        if (tokenManager != null) {
            tokenManager.performActionWithFreshTokens(ctx, ((accessToken, success) -> {
                if (!success) {
                    return;
                }
                Call<Event> call = OttApiAdapter.getApiService(ctx).getEvent(
                        "Bearer " + accessToken, id);

                call.enqueue(new Callback<Event>() {

                    @Override
                    public void onResponse(Call<Event> call, Response<Event> response) {
                        // An error status has no body and opens the error screen. The field is
                        // set before processEvent, so the favorite button stops ignoring clicks
                        // once a body has arrived.
                        if (response.body() == null) {
                            lauchErrorActivity(TAG, null, Constantes.ERROR_2100, "" + response.code());
                            return;
                        }
                        event = response.body();
                        processEvent(response.body());
                    }

                    @Override
                    public void onFailure(Call<Event> call, Throwable t) {
                        Log.w(TAG, "onFailure -> " + t.getMessage());
                        // A network or parsing failure opens the same error screen with an empty
                        // detail, whereas an empty body passes the HTTP status code, for example
                        // "404".
                        lauchErrorActivity(TAG, t, Constantes.ERROR_2100, "");
                    }
                });

            }));

        }
    }

    /**
     * Copies the event's id, title, summary, publishing date, TV poster, hero and logo images and
     * pay flag into one LocalEvent per section. An event with three sections yields entries 0 to
     * 2. The tabs are added only after the list is filled, because adding the first tab selects it
     * and runs onTabSelected, which reads events.
     */
    private void processEvent(Event event) {

        LocalEvent localEvent;
        for(Section section : event.sections){
            localEvent = new LocalEvent(event.getId(),
                event.getTitle(),
                event.getResume(),
                event.getDatePublishing(),
                event.getImagesTV().getPoster(),
                event.getImagesTV().getHero(),
                event.getImagesTV().getLogo(),
                section,
                event.pay
            );

            events.add(localEvent);

        }

        initFrontPage(event, ctx);
        initTabs();
    }

    private void initTabs() {
        for (LocalEvent localEvent : events){
            // A section that is null gives the tab a null title.
            tabMain.addTab(tabMain.newTab().setText(localEvent.getSection() != null ?
                    localEvent.getSection().getTitle() : null));
        }

    }

    /**
     * Fills the header from the event's mobile image set, while LocalEvent gets the TV images. On
     * tablets the summary text is enlarged to 24sp. The logo is drawn untransformed, the hero is
     * center-cropped, and both use the same cross-fade.
     */
    private void initFrontPage(Event event, Context ctx) {

        tvSeasons.setText(event.title);

        serieResume.setText(event.resume);
        if(ctx.getResources().getBoolean(R.bool.isTablet) ) {
            serieResume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        }
        Glide.with(ctx)
                .load(event.getImagesMobile().getLogo())
                .apply(new RequestOptions().dontTransform().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.with(new DrawableAlwaysCrossFadeFactory()))
                .into(ivSerieLogo);

        Glide.with(ctx)
                .load(event.getImagesMobile().getHero())
                .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.with(new DrawableAlwaysCrossFadeFactory()))
                .into(ivPreview);

    }


    /**
     * Builds a fresh layout manager on each tab change. A non-calendar section lists its content
     * through EventContentRecyclerAdapter together with its LocalEvent. A calendar section first
     * selects tab 0 and then opens the calendar screen for this event.
     */
    private void setRecycler(LocalEvent event) {
        eventRecyclerView = findViewById(R.id.rvMediaPlaylist);
        LinearLayoutManager firstManager = new LinearLayoutManager(this);
        firstManager.setAutoMeasureEnabled(false);
        eventRecyclerView.setLayoutManager(firstManager);


        if (!isCalendar(event)) {
            EventContentRecyclerAdapter eventContentRecyclerAdapter = new EventContentRecyclerAdapter(this, event.getSection().getContent(), event);
            eventRecyclerView.setAdapter(eventContentRecyclerAdapter);

        } else {
            clearRecyclerAndTabs();
            moveToCalendar();
        }

    }

    private void moveToCalendar() {
        Intent intent = new Intent(getApplicationContext(), EventCalendarActivity.class);
        intent.putExtra("id", eventId);
        startActivity(intent);
    }

    private void clearRecyclerAndTabs() {
        // Selecting tab 0 shows its list through onTabSelected; when tab 0 is the calendar it is
        // already selected and nothing more runs.
        tabMain.selectTab(tabMain.getTabAt(0));
    }

    private boolean isCalendar(LocalEvent event) {
        // Objects.equals makes a null section type count as not a calendar.
        return Objects.equals(event.getSection().getType(), "CalendarGroup");

    }

    private boolean checkBasicUser(Context context) {
        // A missing preference counts as unpaid, so the user is treated as basic and sees ads.
        return !MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false);
    }

    /**
     * MobileAds.initialize runs on a separate thread with an empty completion listener, and the
     * banner is built and loaded straight away without waiting for it. The container is emptied
     * first, so it holds only this banner, which may be served in large or standard banner size.
     */
    private void configAnchorBannerAds(Context context) {
        Thread thread = new Thread(() -> {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        });
        thread.start();

        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setAdUnitId(getString(R.string.ADS_UNIT_ID));
        adView.setAdSizes(AdSize.LARGE_BANNER,AdSize.BANNER);

        adManagerAdView = findViewById(R.id.banner_ad_view);
        adManagerAdView.removeAllViews();
        adManagerAdView.addView(adView);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
