/*
 * Fetches one collection by the id in the "id" intent extra and shows its logo, its hero image and
 * a vertical list of playlists built from its sections. Control runs from onCreate to
 * loadDataFromApi, which first obtains a fresh access token and then sends the request. A response
 * with a body is stored in the collection field and passed to processCollection. That method loads
 * both images and then converts the sections into playlists, which setPlayListRecycler shows
 * without the empty ones. An error status or a failed call opens the error screen with ERROR_2100.
 * onResume refreshes the profile avatar each time the screen returns.
 */
package cl.norveno.megago;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.norveno.megago.adapter.PlayListRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.model.Constantes;
import cl.norveno.megago.model.ott.Collection;
import cl.norveno.megago.model.ott.Content;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.Section;
import cl.norveno.megago.model.ott.StatusEnum;
import cl.norveno.megago.oauth2.TokenManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionActivity extends MegaGOMobileActivity {

    private static final String TAG = "CollectionActivity";
    private ProgressBar pbLoading;
    private SwipeRefreshLayout srCollection;
    private Context ctx;
    private ImageView central_logo;
    private ImageView static_homeBackground;
    private String collectionId;
    /**
     * Latest response body; processCollection and the display methods read it from here, so it
     * must be set before they run.
     */
    private Collection collection;
    private RecyclerView mainCategoryRecycler;
    private AdManagerAdView adManagerAdView;
    private ConstraintLayout bannerAdsLayout;
    /**
     * Holds every playlist built from the sections, including empty ones; the adapter receives a
     * filtered copy, not this list.
     */
    private List<PlayList> playListList;

    /**
     * Assigned in onCreate before the request starts, so it is already set when
     * setPlayListRecycler hands it to the adapter.
     */
    protected MegaGOMobileApplication megaGOApplication;
    PlayListRecyclerAdapter playListRecyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setToobarActions(false,true,true,true,true,false,false);
        // The application context is reused for the API service and for both Glide loads in
        // displayGlide, so those loads are tied to the application rather than to this activity.
        ctx = getApplicationContext();
        mbBack.setOnClickListener(v -> finish());
        // getStringExtra returns null when the extra is absent, and that value is passed straight
        // into the request.
        collectionId = getIntent().getStringExtra("id");

        pbLoading = findViewById(R.id.pbLoad3Home);
        // The spinner stays visible until a successful response has been turned into lists; error
        // paths leave it showing while the error screen opens.
        pbLoading.setVisibility(View.VISIBLE);

        srCollection = findViewById(R.id.srlHome);
        // Disabling the layout turns off the pull-to-refresh gesture, so the only load is the one
        // started below.
        srCollection.setEnabled(false);

        central_logo = findViewById(R.id.ivHomeOverCover);
        static_homeBackground = findViewById(R.id.ivHomeHeroHighligted);


        mainCategoryRecycler = findViewById(R.id.rvHomePlaylist);

        megaGOApplication=(MegaGOMobileApplication)getApplication();

        loadDataFromApi(collectionId);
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
        // Both the profile view and an active profile are required; the avatar is then looked up
        // by the profile's avatar id and its image URL is loaded.
        if (ivProfile!=null && ((MegaGOMobileApplication)getApplication()).getProfileActive()!=null) {
            try {
                // Any exception raised while looking up the avatar or starting the load is printed
                // and reported through logCustomCrashlitcs instead of ending the screen.
                Glide.with(this).load(((MegaGOMobileApplication) getApplication()).getAvatar(((MegaGOMobileApplication) getApplication()).getProfileActive().getIdAvatar()).getImageUrl()).into(ivProfile);
                if (cvProfile!=null) cvProfile.setVisibility(View.VISIBLE);
                if (ivProfile!=null) ivProfile.setVisibility(View.VISIBLE);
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


    /**
     * Does nothing when the token manager is absent or the token refresh reports failure, so in
     * those cases no request is sent.
     */
    private void loadDataFromApi(String collectionID) {
        TokenManager manager = TokenManager.INSTANCE;

        if (manager != null) {
            manager.performActionWithFreshTokens(ctx, (accessToken, success) -> {
                if (success) {
                    // The token is sent in the bearer scheme, as the header value "Bearer "
                    // followed by the access token.
                    String token = "Bearer " + accessToken;
                    Call<Collection> collectionCall = OttApiAdapter.getApiService(ctx)
                            .getCollection(token, collectionID);

                    collectionCall.enqueue(new Callback<Collection>() {
                        @Override
                        public void onResponse(Call<Collection> call, Response<Collection> response) {
                            // Retrofit calls onResponse for every HTTP status, not only success.
                            // An error status has no body and opens the error screen. The field
                            // must be assigned before processCollection, because that method
                            // reads the field rather than its argument.
                            if (response.body() == null) {
                                lauchErrorActivity(TAG, null, Constantes.ERROR_2100, "" + response.code());
                                return;
                            }
                            collection = response.body();
                            processCollection(response.body());
                            // Hidden only after the images have been requested and the list
                            // adapter has been set.
                            pbLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<Collection> call, Throwable err) {
                            // Reached on network or conversion errors with no HTTP response; the
                            // error screen gets the throwable and an empty detail string instead
                            // of a status code.
                            Log.w(TAG, "onFailure -> " + err.getMessage());
                            lauchErrorActivity(TAG, err, Constantes.ERROR_2100, "");

                        }
                    });
                }
            });
        }

    }

    /**
     * The parameter is ignored: both steps read the collection field, which the response callback
     * set just before this call.
     */
    private void processCollection(Collection collection) {
        displayGlide(this.collection);
        displayLists(this.collection);

    }

    private void displayLists(Collection collection) {
        playListList = createPlaylists(collection.sections);
        setPlayListRecycler(playListList);
    }


    /**
     * Maps each section to one playlist in the same order, converting its type, status and content
     * on the way; it filters nothing, so sections with no content still give playlists here.
     */
    private List<PlayList> createPlaylists(List<Section> sections) {
        List<PlayList> playLists = new ArrayList<>();

        for (Section section : sections) {
            PlayList.TypeEnum playlistType = getRightType(section.getType());
            List<MediaContent> mediaContent = getMediaContent(section.getContent());
            StatusEnum statusEnum = getRightStatus(section.getStatus());

            PlayList playList = new PlayList(section.getId(),
                    section.getTitle(),
                    playlistType,
                    mediaContent,
                    section.getCreatedAt(),
                    section.getDatePublishing(),
                    section.getDateUnPublishing(),
                    section.getOrder(),
                    section.getHighlighted(),
                    statusEnum,
                    section.getStyle());

            playLists.add(playList);
        }

        return playLists;

    }






    /**
     * Compares the string form of the section status value with the string form of DISABLED; any
     * other value, including an unrecognised one, maps to ENABLED.
     */
    private StatusEnum getRightStatus(Section.StatusEnum status) {
        if (status.getValue().toString().equals(StatusEnum.DISABLED.toString())) {
            return StatusEnum.DISABLED;
        } else {
            return StatusEnum.ENABLED;
        }
    }


    /**
     * Compares the type string with each enum constant's string form in turn; a null or
     * unrecognised type matches none of them and falls back to SERIE, as the last branch shows.
     */
    private PlayList.TypeEnum  getRightType(String type) {
        if (PlayList.TypeEnum.CONTINUE_WATCHING.toString().equals(type)) {
            return PlayList.TypeEnum.CONTINUE_WATCHING;
        } else if (PlayList.TypeEnum.HIGHLIGHTED.toString().equals(type)) {
            return PlayList.TypeEnum.HIGHLIGHTED;
        } else if (PlayList.TypeEnum.LIVE.toString().equals(type)) {
            return PlayList.TypeEnum.LIVE;
        } else if (PlayList.TypeEnum.SERIE.toString().equals(type)) {
            return PlayList.TypeEnum.SERIE;
        } else if (PlayList.TypeEnum.VOD.toString().equals(type)) {
            return PlayList.TypeEnum.VOD;
        } else if (PlayList.TypeEnum.NEWS.toString().equals(type)) {
            return PlayList.TypeEnum.NEWS;
        } else if (PlayList.TypeEnum.EVENT.toString().equals(type)) {
            return PlayList.TypeEnum.EVENT;
        } else if (PlayList.TypeEnum.FLEX.toString().equals(type)) {
            return PlayList.TypeEnum.FLEX;
        } else if (PlayList.TypeEnum.COLLECTION.toString().equals(type)) {
            return PlayList.TypeEnum.COLLECTION;
        } else if (PlayList.TypeEnum.PODCAST.toString().equals(type)) {
            return PlayList.TypeEnum.PODCAST;
        } else {
            return PlayList.TypeEnum.SERIE;
        }
    }


    /**
     * Copies each content item into a MediaContent with the same id, title, summary, the three
     * image sets, pay flag, media id and type, keeping the list order.
     */
    private List<MediaContent> getMediaContent(List<Content> content) {
        List<MediaContent> mediaContentList = new ArrayList<>();

        for (Content contentItem : content) {
            MediaContent mediaContent = new MediaContent(
                    contentItem.getId(),
                    contentItem.getTitle(),
                    contentItem.getResume(),
                    contentItem.getImagesSite(),
                    contentItem.getImagesMobile(),
                    contentItem.getImagesTV(),
                    contentItem.getPay(),
                    contentItem.getIdMedia(),
                    contentItem.getType()
            );

            mediaContentList.add(mediaContent);
        }

        return mediaContentList;
    }



    /**
     * Starts two image loads with identical options: the logo into the centre view and the hero
     * into the background view. Each load has a 500 ms timeout, keeps the image untransformed,
     * decodes it in 32-bit ARGB_8888 and lets Glide pick the disk cache strategy.
     */
    private void displayGlide(Collection collection) {
        Glide.with(ctx)
                .load(collection.getImagesMobile().getLogo())
                .timeout(500)
                .apply(new RequestOptions()
                        .dontTransform()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(central_logo);


        Glide.with(ctx)
                .load(collection.getImagesMobile().getHero())
                .timeout(500)
                .apply(new RequestOptions()
                        .dontTransform()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(static_homeBackground);


    }



    /**
     * Builds a vertical list with a new adapter each time it is called; any exception while
     * building it is only logged, which leaves the list empty.
     */
    private void setPlayListRecycler(List<PlayList> playLists) {

        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            mainCategoryRecycler.setLayoutManager(linearLayoutManager);

            playListRecyclerAdapter=new PlayListRecyclerAdapter(this,filterEmptyList(playLists),megaGOApplication);

            mainCategoryRecycler.setAdapter(playListRecyclerAdapter);

        } catch (Exception ex) {
            Log.e(TAG, "Error in collection loading playlists",ex);
        }
    }

    /**
     * Keeps only playlists with at least one content item; for example, sections holding 2, 0 and
     * 5 items give two rows, in their original order.
     */
    private List<PlayList> filterEmptyList(List<PlayList> playListList) {

        List<PlayList> list = new ArrayList<>();
        for (PlayList playList : playListList) {
            if (!playList.getContent().isEmpty()) list.add(playList);
        }
        return list;
    }

    // Menu providers are ignored on this screen.
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}

}
