/*
 * Shows an event calendar: it fetches an event by the "id" intent extra using a fresh access
 * token, shows the event's summary and logo, and lists calendar items. Each section of type
 * CalendarGroup becomes a LocalEvent in the shared events list. Only the first of these drives the
 * screen: there is one tab per content item, and selecting a tab rebuilds the list from that
 * item's calendar items. When the paid-subscription preference is not set, an anchor banner ad is
 * loaded at creation.
 */
package cl.norveno.megago;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.adapter.EventCalendarRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.ott.Content;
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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventCalendarActivity extends MegaGOMobileActivity {

    private static final String TAG = "EventCalendarActivity";
    private Context ctx;
    /**
     * Holds the last response body; processEvent receives the same object as its argument.
     */
    private Event event;
    private ProfileSerie profileSerie;
    private String eventId;
    private AdManagerAdView adManagerAdView;
    private ConstraintLayout bannerAdsLayout;
    /**
     * Set only from onActivityResult for request code 9001.
     */
    private Thumb thumb;

    private TextView serieResume;
    private ImageView ivSerieLogo;
    private RecyclerView eventRecyclerView;
    private TabLayout tabMain;

    /**
     * processEvent appends one entry per CalendarGroup section; the tabs, the tab listener and the
     * list read only index 0.
     */
    private  ArrayList<LocalEvent> events = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        setToobarActions(false, true, true, true, true, false, false);
        // Replaced with a fresh map on every creation, which then holds the "view" key and the
        // "serieId" key set from the intent id.
        eventMap = new HashMap<>();
        eventMap.put("view", "Serie");
        ctx = getApplicationContext();

        // Runs before the data request, so whether the banner shows depends only on the stored
        // subscription flag.
        setupAds(ctx);

        mbBack.setOnClickListener(v -> {
            finish();
        });

        eventId = getIntent().getStringExtra("id");
        eventMap.put("serieId", eventId);

        ivSerieLogo = findViewById(R.id.ivSerieLogo);
        ivSerieLogo.setVisibility(View.VISIBLE);

        serieResume = findViewById(R.id.tvMediaHilightedResume);
        serieResume.setVisibility(View.VISIBLE);

        tabMain = findViewById(R.id.tab_main);
        tabMain.setVisibility(View.VISIBLE);
        // Tab position n selects content item n of the first CalendarGroup section. initTabs
        // creates the tabs in that same order, so positions and content indexes line up.
        tabMain.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        setRecycler(events.get(0).getSection().getContent().get(tab.getPosition()));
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


        loadDataFromApi(eventId);
    }

    /**
     * The banner container is shown and an ad is loaded only for basic users; everyone else gets
     * the container hidden and no ad request.
     */
    private void setupAds(Context context) {
        bannerAdsLayout = findViewById(R.id.banner_ad_layout);
        if (checkBasicUser(context)) {
            configAnchorBannerAds(context);
            bannerAdsLayout.setVisibility(View.VISIBLE);
        } else {
            bannerAdsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 9001 the result's "thumbId" extra is turned into a Thumb through
        // Thumb.fromValue; a missing result intent is only logged.
        if (requestCode == 9001) {
            if (data != null) {
                thumb = Thumb.fromValue(data.getStringExtra("thumbId"));
            } else {
                Log.w(TAG, "onActivityResult data is null: ");
            }
        } else {
            Log.d(TAG, "onActivityResult no");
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
        super.onResume();
        if (ivProfile != null && ((MegaGOMobileApplication) getApplication()).getProfileActive() != null) {
            try {
                Glide.with(this).load(((MegaGOMobileApplication) getApplication()).getAvatar(((MegaGOMobileApplication) getApplication()).getProfileActive().getIdAvatar()).getImageUrl()).into(ivProfile);
                if (cvProfile != null) cvProfile.setVisibility(View.VISIBLE);
                if (ivProfile != null) ivProfile.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                logCustomCrashlitcs(e);

            }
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

    private void loadDataFromApi(String eventId) {
        TokenManager manager = TokenManager.INSTANCE;
        if (manager != null) {
            manager.performActionWithFreshTokens(ctx, (accessToken, success) -> {
                if (success) {
                    String token = "Bearer " + accessToken;
                    OttApiAdapter.getApiService(ctx).getEvent(token, eventId).enqueue(new Callback<Event>() {
                        @Override
                        public void onResponse(Call<Event> call, Response<Event> response) {
                            // onResponse runs for every HTTP status. An error status has no body
                            // and opens the error screen. The field is set from the same body that
                            // processEvent receives.
                            if (response.body() == null) {
                                lauchErrorActivity(TAG, null, Constantes.ERROR_2100, "" + response.code());
                                return;
                            }
                            event = response.body();
                            processEvent(response.body());
                        }

                        @Override
                        public void onFailure(Call<Event> call, Throwable err) {
                            Log.w(TAG, "onFailure -> " + err.getMessage());
                            lauchErrorActivity(TAG, err, Constantes.ERROR_2100, "");


                        }
                    });
                }
            });
        }

    }

    /**
     * Copies the event's id, title, summary, publishing date, TV image set and pay flag into every
     * LocalEvent, so only the section differs between entries. Objects.equals means a section with
     * a null type is skipped rather than throwing.
     */
    private void processEvent(Event event) {
        for (Section section : event.sections) {
            if (Objects.equals(section.getType(), "CalendarGroup")) {

                LocalEvent localEvent = new LocalEvent(event.getId(),
                        event.getTitle(),
                        event.getResume(),
                        event.getDatePublishing(),
                        event.getImagesTV().getPoster(),
                        event.getImagesTV().getHero(),
                        event.getImagesTV().getLogo(),
                        section,
                        event.pay);
                events.add(localEvent);
            }
        }
        // initTabs reads index 0 of both lists, so it adds no tab when there is no CalendarGroup
        // section or it has no content.
        initFrontPage(event, ctx);
        initTabs();
    }


    private void initTabs() {
        // When the first tab is added to the empty TabLayout, TabLayout selects it, and the
        // listener's onTabSelected runs. The explicit setRecycler call that follows then builds
        // the same list for item 0 again.
        if (events.isEmpty() || events.get(0).getSection().getContent().isEmpty()) return;
        for (Content content : events.get(0).getSection().getContent())
            tabMain.addTab(tabMain.newTab().setText(content.getTitle()));
        setRecycler(events.get(0).getSection().getContent().get(0));
    }

    /**
     * Sets the summary text, which becomes 24sp on devices whose isTablet resource is true. It
     * then loads the mobile logo untransformed in ARGB_8888, with a cross-fade drawn by
     * DrawableAlwaysCrossFadeFactory.
     */
    private void initFrontPage(Event event, Context ctx) {
        serieResume.setText(event.resume);

        if (ctx.getResources().getBoolean(R.bool.isTablet)) {
            serieResume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }


        Glide.with(ctx)
                .load(event.getImagesMobile().getLogo())
                .apply(new RequestOptions()
                        .dontTransform()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.with(new DrawableAlwaysCrossFadeFactory()))
                .into(ivSerieLogo);

    }


    /**
     * Called for every tab selection; each call installs a new layout manager and adapter, which
     * replaces the previous list with the calendar items of the given content.
     */
    private void setRecycler(Content content) {
        eventRecyclerView = findViewById(R.id.rvMediaPlaylist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(false);
        eventRecyclerView.setLayoutManager(layoutManager);
        EventCalendarRecyclerAdapter adapter = new EventCalendarRecyclerAdapter(this, content.getCalendarItems());
        eventRecyclerView.setAdapter(adapter);
    }




    /**
     * Returns true unless "prefSubscriptionPaidOut" is stored as true; a missing key reads as
     * false, so that user counts as basic.
     */
    private boolean checkBasicUser(Context context) {
        return !MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false);
    }


    /**
     * Creates a fresh banner view that accepts LARGE_BANNER or BANNER sizes. It is placed inside
     * the layout's ad container after the container's children are cleared, so a repeated call
     * does not stack banners.
     */
    private void configAnchorBannerAds(Context requestContext) {

        // The SDK is initialised on a separate thread with an empty completion callback; the ad
        // request below is sent without waiting for that initialisation to finish.
        Thread thread = new Thread(() -> MobileAds.initialize(requestContext, status -> {}));

        // Initialize the Mobile Ads SDK off the main thread
        thread.start();


        AdManagerAdView anchorBannerAdView = new AdManagerAdView(requestContext);
        anchorBannerAdView.setAdUnitId(getString(R.string.ADS_UNIT_ID));
        anchorBannerAdView.setAdSizes(AdSize.LARGE_BANNER,AdSize.BANNER);

        adManagerAdView = findViewById(R.id.banner_ad_view);

        adManagerAdView.removeAllViews();


        adManagerAdView.addView(anchorBannerAdView);

        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();

        anchorBannerAdView.loadAd(adRequestBuilder.build());
    }
}
