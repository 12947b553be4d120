/*
 * Runs the home screen: a hero banner for the highlighted series with Play and Episodes buttons,
 * above a vertical list of playlist rows. Playlists come from the ViewModel's LiveData and from
 * refresh(), which fetches the continue-watching list from Firestore and then the playlists from
 * the OTT API. Every playlist batch goes through processApiResult. It takes out the highlighted
 * entry, marks the news and continue-watching rows, and starts the series lookup that fills
 * mediaContentNext. adaptCWList then loads the continue-watching items, puts that row back and
 * builds the RecyclerView. The playlist, continue-watching, news and series state lives on
 * MegaGOMobileApplication.
 */
package cl.norveno.megago.ui.home;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.norveno.megago.MediaDetailsActivity;
import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.adapter.PlayListRecyclerAdapter;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.databinding.FragmentHomeBinding;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.MediaContentNext;
import cl.norveno.megago.model.ott.News;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.repository.NewsRepository;
import cl.norveno.megago.ui.MegaGOFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragment extends MegaGOFragment {
    private static final String TAG = "HomeFragment";
    private FragmentHomeBinding binding;
    /**
     * Milliseconds that setPlayListRecycler waits, on each call, before it hides the full-screen
     * loading overlay.
     */
    private static int LOADING_TIME_OUT = 1000;
    RecyclerView mainCategoryRecycler;
    PlayListRecyclerAdapter playListRecyclerAdapter;


    /**
     * The playlist flagged as highlighted in the last pass that had one. It is removed from the
     * row list and shown as the hero. Its first content item feeds both buttons and the series
     * lookup. It is not cleared at the start of a pass, so it stays as it was when a batch has no
     * highlighted entry.
     */
    private PlayList highlighted;
    private ImageView ivhero;
    private ImageView ivSerieLogo;
    private TextView tvMainHero;
    private ProgressBar pbLoading;
    private ConstraintLayout clMainLoading;
    private MaterialButton btEpisodes;

    /**
     * The episode that defineMediaBySerie picked for the hero series. It is written from
     * asynchronous callbacks in onResume and processApiResult, and the Play button plays it only
     * once it is set.
     */
    private MediaContent mediaContentNext;
    private MaterialButton btPlay;

    /**
     * The NEWS row of the current list. Unlike the highlighted and continue-watching entries, it
     * stays in the list. Setting its content in processNewsResult therefore changes the row the
     * adapter shows.
     */
    private PlayList newsPlayList;

    /**
     * The continue-watching row of the current pass. processApiResult takes it out of the list,
     * and adaptCWList puts it back at cwIndex once its items are known.
     */
    private PlayList cwPlayList;

    /**
     * The position, in the list left after the highlighted and continue-watching entries are
     * removed, where adaptCWList puts the continue-watching row back.
     */
    private int cwIndex;
    private int newsIndex;

    private SwipeRefreshLayout srlHome;
    /**
     * Gate so only one playlist pass runs at a time. The swipe and LiveData paths take it with
     * compareAndSet(false,true), and processApiResult clears it at the end of a pass, also one
     * that threw; a failed playlist load in refresh clears it too.
     */
    private AtomicBoolean refreshing;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        eventMap.put("view","home");
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding outlives the view until onDestroy clears it, so a recreated view reuses the
        // same inflated root and the widgets it already holds.
        if(binding == null)
            binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Each new view gets a fresh gate, so a pass that still held the old gate cannot block the
        // passes of this view.
        refreshing = new AtomicBoolean();

        srlHome = binding.srlHome;
        srlHome.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try{
                            if(refreshing.compareAndSet(false,true)){
                                refresh();
                            }else{
                                // Another pass holds the gate: this swipe starts none, so its
                                // spinner stops here.
                                srlHome.setRefreshing(false);
                            }
                        }catch (Exception e){
                            srlHome.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                }
        );


        clMainLoading = binding.clMainLoadding;
        // The overlay stays up until setPlayListRecycler hides it, LOADING_TIME_OUT after the list
        // is first built.
        clMainLoading.setVisibility(View.VISIBLE);

        pbLoading = binding.pbLoad3Home;
        pbLoading.setVisibility(View.VISIBLE);

        btPlay = root.findViewById(R.id.btHomePlayHighligted);
        btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    megaGOActivity.logCustomEvent("click_btPlay",eventMap);
                    // With no stored flag the default false applies, and the click opens
                    // PlanActivity instead of playing.
                    boolean isBoughtSubs = MegaGOPreferences.getInstance(getContext())
                            .getPreferences().getBoolean("prefSubscriptionPaidOut", false);
                        if (isBoughtSubs) {
                            if(highlighted!=null && highlighted.getContent()!=null && highlighted.getContent().get(0)!=null){

                                // Only a SERIE highlight plays from here. Any other type, or a
                                // series whose next episode is not loaded yet, does nothing beyond
                                // a log line.
                                if(highlighted!=null && highlighted.getType()== PlayList.TypeEnum.SERIE){
                                    if(mediaContentNext != null){
                                        ((MegaGOMobileApplication) getActivity().getApplication()).setMediaContentToPlay(mediaContentNext, String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
                                        // The stored position is multiplied by 1000, so a position
                                        // of 90 becomes 90000.0. That value goes both to the cast
                                        // call and to the player extra.
                                        float mediaPostionInMillis = mediaContentNext.getPosition() * 1000.0F;
                                        // An open cast session sends playback to the cast device
                                        // instead of PlayerActivity. The callback only logs when
                                        // no remote client came back.
                                        if (((MegaGOMobileApplication) getActivity().getApplication()).getCastSession() != null) {
                                            ((MegaGOMobileApplication) getActivity().getApplication()).lauchCast(v.getContext(),mediaContentNext.getIdMedia(), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD),mediaPostionInMillis,new ResultProcess3<Context, RemoteMediaClient>(){
                                                @Override
                                                public void onComplete(Context context, RemoteMediaClient remoteMediaClient) {
                                                    if(remoteMediaClient == null){
                                                        Log.w(TAG, "Cast no conectado");
                                                    }
                                                }
                                            });
                                        }else {
                                            Intent intent = new Intent(v.getContext(), PlayerActivity.class);
                                            // A continue-watching entry is written to Firestore
                                            // only on the local-player path, just before
                                            // PlayerActivity starts.
                                            FirestoreAdapter.getInstance().createCWMedia(getContext(),mediaContentNext);
                                            intent.putExtra("id",mediaContentNext.getId());
                                            intent.putExtra("mediaId",mediaContentNext.getIdMedia());
                                            intent.putExtra("videoType", String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
                                            intent.putExtra("serieTitle",mediaContentNext.getTitle());
                                            intent.putExtra("serieId",highlighted.getContent().get(0).getId());
                                            intent.putExtra("mediaPosition", mediaPostionInMillis);
                                            intent.putExtra("mediaViewed", mediaContentNext.getIsViewed());
                                            // getSerie is cast to SerieSeasons to pass how many
                                            // seasons the series has. The episode's own order and
                                            // its season's order go along with it.
                                            intent.putExtra("seasonsCount", ((SerieSeasons)mediaContentNext.getSerie()).getSeasons().size());
                                            intent.putExtra("vodOrder", mediaContentNext.getOrder());
                                            intent.putExtra("seasonOrder", mediaContentNext.getSeason().getOrder());

                                            v.getContext().startActivity(intent);
                                        }
                                    }else{
                                        Log.w(TAG,"MediaContentNext on Highlight is null");

                                    }
                                }


                            }else{
                                Log.w(TAG,"Highlight is not defined");
                            }

                        } else {
                            Intent intent = new Intent(v.getContext(), PlanActivity.class);
                            v.getContext().startActivity(intent);
                        }
                }catch (Exception e){
                    e.printStackTrace();
                }

                }

        });

        btEpisodes = root.findViewById(R.id.btHomeEpisodes);
        btEpisodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    megaGOActivity.logCustomEvent("click_btEpisodes",eventMap);
                    // Episodes opens the detail screen of the highlight's first content item, with
                    // no subscription check, unlike Play.
                    if(highlighted!=null && highlighted.getContent()!=null && highlighted.getContent().get(0)!=null) {
                        Intent intent = new Intent(v.getContext(), MediaDetailsActivity.class);
                        intent.putExtra("id",highlighted.getContent().get(0).getId());
                        intent.putExtra("name",highlighted.getContent().get(0).getName());
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });



        ivhero = root.findViewById(R.id.ivHomeHeroHighligted);
        ivSerieLogo = root.findViewById(R.id.ivHomeOverCover);
        tvMainHero = root.findViewById(R.id.tvHomeHilightedResume);
        // The ViewModel is scoped to this fragment, so its LiveData and cached lists survive view
        // recreation.
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        // The observers are tied to the fragment's view, so they stop when that view is
        // destroyed and each new view adds its own.
        homeViewModel.getPlayLists().observe(getViewLifecycleOwner(), new Observer<List<PlayList>>() {
            @Override
            public void onChanged(@Nullable List<PlayList> playList) {
                try{
                    // While another pass holds the gate, the update is dropped, not queued. The
                    // list is copied because processApiResult removes entries through its
                    // iterator, and that must not change the list held by the LiveData.
                    if( refreshing.compareAndSet(false,true)){
                        loadCW();
                        processApiResult(new ArrayList(playList));
                    }

                }catch (Exception e){
                    Log.e(TAG,"Error in onChanged for playlist",e);
                }

            }

        });

        homeViewModel.getNews().observe(getViewLifecycleOwner(), new Observer<List<News>>() {
            @Override
            public void onChanged(@Nullable List<News> newsList) {
            // Each News goes into a MediaContent list, the form the news row and the application
            // store. processNewsResult runs only while the fragment is attached, since it uses
            // getActivity().
            List<MediaContent> mediaContendList = new ArrayList<>();
            for (News m: newsList){
                mediaContendList.add(m);
            }
            if(isAdded()){
                processNewsResult(mediaContendList);
            }
        }
        });

        MediatorLiveData<List<?>> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(homeViewModel.getPlayLists(), new Observer<List<PlayList>>() {
            @Override
            public void onChanged(List<PlayList> playLists) {
                mediatorLiveData.setValue(playLists);
            }
        });

        mediatorLiveData.addSource(homeViewModel.getNews(), new Observer<List<News>>() {
            @Override
            public void onChanged(List<News> newsList) {
                List<MediaContent> mediaContendList = new ArrayList<>();
                for (News m: newsList){
                    mediaContendList.add(m);
                }
                if(newsPlayList !=null){
                    List<PlayList> playListList = new ArrayList<>();
                    playListList.add(newsPlayList);
                    mediatorLiveData.setValue(playListList);
                }
            }
        });

        return root;
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once binding is null, the binding checks in setPlayListRecycler make late network
        // callbacks skip building the list.
        binding = null;
        pbLoading = null;
        megaGOActivity = null;
        megaGOApplication = null;
        mainCategoryRecycler= null;
        playListRecyclerAdapter= null;
        highlighted= null;
        newsPlayList= null;
        cwPlayList= null;

        ivhero= null;
        ivSerieLogo= null;
        tvMainHero= null;
        clMainLoading= null;
        btEpisodes= null;
        btPlay = null;
        mediaContentNext = null;
        srlHome =null;
        refreshing=null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts the whole chain directly, without taking the compareAndSet gate that
        // the swipe and observer paths use.
        refresh();

        IDPAdapter.loadUserInfo4(getActivity(), new Resultproces4Abstract<Context, UserInfo>(getActivity()) {
            @Override
            public void onComplete(Context context, UserInfo userInfo) {
                try{
                    // The highlight checked here is the one from the last processApiResult pass.
                    // Before any pass has run it is null, and only a warning is logged.
                    if(highlighted!=null && highlighted.getContent()!=null && !highlighted.getContent().isEmpty() && highlighted.getContent().get(0)!=null){
                        OttApiAdapter.loadSerie(context,highlighted.getContent().get(0).getId(), 0, new Resultproces4Abstract<Context, SerieSeasons>(getActivity()) {
                            @Override
                            public void onComplete(Context cxt, SerieSeasons output) {
                                try{
                                    ((MegaGOMobileApplication) cxt.getApplicationContext()).setSerie(output);
                                    // The episode is chosen from the series just loaded and stored
                                    // on the application. Success stores it in mediaContentNext
                                    // for the Play button.
                                    OttApiAdapter.defineMediaBySerie(cxt, output, 0, new Resultproces4Abstract<Context, MediaContentNext>(cxt) {
                                        @Override
                                        public void onComplete(Context context, MediaContentNext o) {
                                            if(o != null)
                                            {
                                                mediaContentNext = o.getMediaContent();
                                            }
                                        }

                                        // These failure overrides leave handling to
                                        // Resultproces4Abstract, so mediaContentNext keeps its
                                        // earlier value.
                                        @Override
                                        public void onCompleteError(Context context, int code) {
                                            super.onCompleteError(context, code);
                                        }

                                        @Override
                                        public void onCallFailure(Context context, Throwable t) {
                                            super.onCallFailure(context, t);
                                        }

                                        @Override
                                        public void onProcessError(Context context, Throwable t) {
                                            super.onProcessError(context, t);
                                        }

                                        @Override
                                        public void onUnAuthenticated(Context context) {
                                            super.onUnAuthenticated(context);
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else{
                        Log.w(TAG,"highlighted is not defined");
                    }
                    // The progress bar hides as soon as the series request has started, not when
                    // it answers.
                    if(pbLoading!=null){
                        pbLoading.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    Log.e(TAG,"Error in loadUserInfo",e);
                }

            }

        });

    }

    /**
     * Runs one pass over a fresh playlist batch: highlight, news and continue-watching detection,
     * then the series lookup, then adaptCWList, which builds the list. It must get a list it may
     * change, because entries are removed from it. The gate is released at the end of the attached
     * path and on any exception.
     */
    private void processApiResult(List<PlayList> result) {
        try{
            if(isAdded()){
                ((MegaGOMobileApplication) getActivity().getApplication()).setPlayLists(result);
                // cont counts the rows kept ahead of the current one (the removed highlighted entry
                // is not counted), so cwIndex is where the continue-watching row goes back in.
                int cont=0;
                newsIndex=-1;
                // Each pass finds its own continue-watching row; none is kept from an earlier pass.
                cwPlayList=null;
                // An explicit iterator is used so the highlighted and continue-watching entries
                // can be removed while the loop runs.
                Iterator<PlayList> autorizedIterator = result.iterator();
                while (autorizedIterator.hasNext()) {
                    PlayList p = autorizedIterator.next();
                    if(p.isHighlighted()){
                        highlighted=p;
                        autorizedIterator.remove();
                        cont--;
                        if(highlighted!=null && highlighted.getContent()!=null && !highlighted.getContent().isEmpty() && highlighted.getContent().get(0)!=null){
                            if(isAdded()){
                                Resources r = getResources();
                                // The isTablet resource picks the site hero image on tablets and
                                // the mobile one on phones. The logo always comes from the mobile
                                // images.
                                if(r.getBoolean(R.bool.isTablet)) {
                                    Glide.with(getActivity()).load(highlighted.getContent().get(0).getImagesSite().getHero()).into(ivhero);
                                }else{
                                    Glide.with(getActivity()).load(highlighted.getContent().get(0).getImagesMobile().getHero()).into(ivhero);

                                }
                                Glide.with(getActivity()).load(highlighted.getContent().get(0).getImagesMobile().getLogo()).into(ivSerieLogo);
                                tvMainHero.setText(highlighted.getTitle());
                                ivhero.setVisibility(View.VISIBLE);
                                ivSerieLogo.setVisibility(View.VISIBLE);
                                tvMainHero.setVisibility(View.VISIBLE);
                                btPlay.setVisibility(View.VISIBLE);
                                btEpisodes.setVisibility(View.VISIBLE);
                            }else{
                                Log.w(TAG,"Fragment dont added");
                            }

                        }else{
                            Log.w(TAG,"highlighted is null");
                        }
                    }

                    if (p.getType() == PlayList.TypeEnum.NEWS) {
                        newsIndex=cont;
                        newsPlayList = p;
                        // The news row takes whatever NewsRepository already holds. If news has
                        // not arrived yet, the row keeps its content until processNewsResult fills
                        // it.
                        List<News> newsList = NewsRepository.getInstance(megaGOApplication).getNewsList().getValue();
                        if(newsList!=null){
                            List<MediaContent> tmplist = new ArrayList<>();
                            for(News n : newsList){
                                tmplist.add(n);
                            }
                            newsPlayList.setContent(tmplist);
                        }else{
                            Log.w(TAG,"NewList is null");

                        }
                    }

                    // A row counts as continue-watching by type or by this title, ignoring case.
                    // The type is then forced, so adaptCWList's type checks find the row when it
                    // is put back.
                    if (p.getType() == PlayList.TypeEnum.CONTINUE_WATCHING || "Continuar viendo".equalsIgnoreCase(p.getTitle())) {
                        cwPlayList = p;
                        p.setType(PlayList.TypeEnum.CONTINUE_WATCHING);
                        // Example: the batch [H, A, CW, B], with H highlighted, gives cont -1→0 at
                        // H and 0→1 at A, so cwIndex is 1 at CW. The list ends as [A, B], and
                        // adaptCWList puts CW back at 1, giving [A, CW, B].
                        cwIndex=cont;
                        autorizedIterator.remove();
                    }

                    cont++;
                }
                // This may be a highlight left from an earlier pass. It runs the same series and
                // next-episode lookup as onResume, so mediaContentNext follows the latest batch.
                if(highlighted!=null){
                    if(isAdded()){
                        if(highlighted.getContent()!=null && !highlighted.getContent().isEmpty() && highlighted.getContent().get(0)!=null){

                            OttApiAdapter.loadSerie(getContext(),highlighted.getContent().get(0).getId(), 0, new Resultproces4Abstract<Context, SerieSeasons>(getActivity()) {
                                @Override
                                public void onComplete(Context cxt, SerieSeasons output) {
                                    try{
                                        if(output !=null){
                                            ((MegaGOMobileApplication) cxt.getApplicationContext()).setSerie(output);
                                            OttApiAdapter.defineMediaBySerie(cxt, output, 0, new Resultproces4Abstract<Context, MediaContentNext>(cxt) {
                                                @Override
                                                public void onComplete(Context context, MediaContentNext o) {
                                                    if(o != null)
                                                    {
                                                        mediaContentNext = o.getMediaContent();
                                                    }else{
                                                        Log.w(TAG,"o.getMediaContent() is null");
                                                    }
                                                }

                                                @Override
                                                public void onCompleteError(Context context, int code) {
                                                    super.onCompleteError(context, code);
                                                }

                                                @Override
                                                public void onCallFailure(Context context, Throwable t) {
                                                    super.onCallFailure(context, t);
                                                }

                                                @Override
                                                public void onProcessError(Context context, Throwable t) {
                                                    super.onProcessError(context, t);
                                                }

                                                @Override
                                                public void onUnAuthenticated(Context context) {
                                                    super.onUnAuthenticated(context);
                                                }
                                            });
                                        }else{
                                            Log.w(TAG,"loadSerie result is null");
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });

                            }else{
                                Log.w(TAG,"highlighted.getContent() is null");
                            }
                    }else{
                        Log.w(TAG,"Fragment dond added");
                    }

                }else{
                    Log.w(TAG,"highlighted is null");
                }
                ((MegaGOMobileApplication) getActivity().getApplication()).setPlayLists(result);

                // A failure in adaptCWList is reported to Crashlytics and not rethrown, so the
                // gate below is still released.
                try{
                    adaptCWList(((MegaGOMobileApplication) getActivity().getApplication()).getCwList());
                }catch (Exception e){
                    megaGOActivity.logCustomCrashlitcs("adaptCWList: "+e.getMessage());
                }
                refreshing.set(false);
            }else{
                Log.w(TAG,"Fragment is not added");
            }

        }catch (Exception e){
            e.printStackTrace();
            refreshing.set(false);
        }

    }


    /**
     * Builds the row list from the given playlists and schedules the loading overlay to hide after
     * LOADING_TIME_OUT. Several paths call it, and each call replaces the layout manager and
     * adapter.
     */
    private void setPlayListRecycler(List<PlayList> playlist) {
        try{
            if(binding != null){
                // The overlay hides after the delay, not when the adapter is set.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {

                        // The binding is checked again because the fragment may be destroyed
                        // during the delay.
                        if(binding!= null){
                            clMainLoading = binding.clMainLoadding;
                            if (clMainLoading != null){
                                clMainLoading.setVisibility(View.GONE);
                            }
                        }else{
                            Log.w(TAG,"Binding is null on setPlaylist");
                        }
                    }
                }, LOADING_TIME_OUT);

                mainCategoryRecycler = binding.rvHomePlaylist;
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                mainCategoryRecycler.setLayoutManager(llm);
                // A new adapter is made on every call, so the rows always show the list passed in,
                // not a changed copy of the old one.
                playListRecyclerAdapter = new PlayListRecyclerAdapter(getContext(), playlist,megaGOApplication);
                mainCategoryRecycler.setAdapter(playListRecyclerAdapter);
            }else{
                Log.e(TAG,"Bindding is null");
            }
        }catch (Exception e){

            Log.e(TAG,"Error in paylist",e);
        }


    }

    /**
     * Stores the converted news on the application. It refreshes the list only when a pass has
     * already found the news row and the application holds a non-empty playlist list. Otherwise
     * the news waits in NewsRepository for the next processApiResult pass.
     */
    private void processNewsResult(List<MediaContent> news) {
        ((MegaGOMobileApplication) getActivity().getApplication()).setNewsList(news);
        if(newsPlayList !=null && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists() !=null && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().size()>0){
            try{
                newsPlayList.setContent(news);
                newsPlayList.setType(PlayList.TypeEnum.NEWS);
                // Each news update sets the row's content, type and title again, overwriting what
                // the playlist batch gave it.
                newsPlayList.setTitle("Infórmate con ");

                setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }


    private void startUserListener() {
        String userId = MegaGOPreferences.getInstance(getContext()).getPreferences().getString("prefSubscriberId",null);
        if(userId != null){
            FirestoreAdapter.getInstance().getDb().collection("users").document(userId)
                    .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                        @Override
                        public void onEvent(@Nullable DocumentSnapshot snapshot,
                                            @Nullable FirebaseFirestoreException e) {
                            if (e != null) {
                                Log.w(TAG, "Listen failed.", e);
                                return;
                            }

                            if (snapshot != null) {
                                snapshot.exists();
                            }
                        }
                    });
        }else{
            Log.w(TAG,"Subscriber Id is null");
        }

    }

    /**
     * Fetches the continue-watching entries from Firestore and stores them on the application.
     * adaptCWList later reads them from there through getCwList.
     */
    private void loadCW(){
        try{
            FirestoreAdapter.getInstance().getCW(getActivity(), new ResultProcess3<Context, List<VOD>>() {
                @Override
                public void onComplete(Context context, List<VOD> cwList) {
                    try{
                        ((MegaGOMobileApplication) context.getApplicationContext()).setCwList(cwList);
                    }catch (Exception e){
                        Log.e(TAG,"Error en loadCW",e);
                    }

                }
            });
        }catch (Exception e){
            Log.e(TAG,"Error en loadCW",e);
        }

    }

    /**
     * Chain: continue-watching list from Firestore, then playlists from the OTT API, then
     * processApiResult. The swipe spinner stops when the playlists arrive or their load fails.
     */
    private void refresh(){
        try{
            ResultProcess3<Context, List<VOD>> callBack = new ResultProcess3<Context, List<VOD>>() {
                @Override
                public void onComplete(Context context, List<VOD> cwList) {
                    try{
                        ((MegaGOMobileApplication) context.getApplicationContext()).setCwList(cwList);


                        OttApiAdapter.loadPlayLists(context, new Resultproces4Abstract<Context, List<PlayList>>(context) {
                            @Override
                            public void onComplete(Context context, List<PlayList> playlists) {
                                try{
                                    // A copy is passed because processApiResult removes entries
                                    // from the list it gets.
                                    processApiResult(new ArrayList(playlists));
                                    if(srlHome != null){
                                        srlHome.setRefreshing(false);
                                    }
                                }catch (Exception e){
                                    Log.e(TAG,"Error in refresh: ",e);
                                }

                            }

                            @Override
                            public void onCompleteError(Context context, int code) {
                                // Error statuses and unauthenticated answers all take the failure
                                // path, which stops the spinner and frees the gate.
                                onCallFailure(context, null);
                            }

                            @Override
                            public void onCallFailure(Context context, Throwable t) {
                                // A failed load ends the pass: the spinner stops and the gate is
                                // free for the next swipe or update.
                                if(srlHome != null){
                                    srlHome.setRefreshing(false);
                                    // After onDestroy srlHome is null, so this path then touches
                                    // neither the spinner nor the gate.
                                    refreshing.set(false);
                                }
                            }

                            @Override
                            public void onProcessError(Context context, Throwable t) {
                                onCallFailure(context, t);
                            }

                            @Override
                            public void onUnAuthenticated(Context context) {
                                onCallFailure(context, null);
                            }
                        });

                    }catch (Exception e){
                        Log.e(TAG,"Error en loadCW",e);
                    }

                }
            };
            FirestoreAdapter.getInstance().getCW(getActivity(),callBack);
        }catch (Exception e){
            Log.e(TAG,"Error en loadCW",e);
        }

    }


    /**
     * Puts the continue-watching row back into the application's playlist list, loads one
     * MediaContent per series from its entries, and builds the list once every entry is settled.
     * With no entries, it removes a stale row instead. With no row found in this pass, it builds
     * the list as it stands.
     */
    private void adaptCWList(List<VOD> cwVODList) {
        if(cwPlayList != null ){
            if(cwVODList != null && cwVODList.size()>0){

                ((MegaGOMobileApplication) getActivity().getApplication()).setCwList(cwVODList);
                // The size may equal cwIndex because insertion at the end is allowed. With [A, B]
                // and cwIndex 2, the row is appended, giving [A, B, CW].
                if(cwVODList != null && cwVODList.size()>0 && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists()!= null && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().size()>=cwIndex){
                    // If the slot already holds a continue-watching row, that row is replaced.
                    // This avoids a second copy when the same list is adapted again.
                    if(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().size()>cwIndex && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().get(cwIndex) != null && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().get(cwIndex).getType()==PlayList.TypeEnum.CONTINUE_WATCHING){
                        ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().set(cwIndex,cwPlayList);
                    }else{
                        ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().add(cwIndex,cwPlayList);
                    }


                    List<MediaContent> mediaContents = new ArrayList<>();
                    HashMap<String, String> serieHM = new HashMap<>();

                    // These are AtomicInteger holders so the anonymous callbacks can change them,
                    // since captured locals must be effectively final. Error statuses, call
                    // failures and answers that cannot be read count as null results.
                    AtomicInteger ignored = new AtomicInteger();
                    AtomicInteger cwNUllIgnored = new AtomicInteger();
                    // Series are deduplicated through serieHM, keyed by serieId, so later entries
                    // of a series already requested are only counted.
                    for( VOD vod : cwVODList){
                        // Only one entry per series is loaded
                        if(!( serieHM.get(vod.serieId)!=null) ){
                            serieHM.put(vod.serieId,vod.serieId);

                            OttApiAdapter.loadMediaContentVOD(getActivity(), vod.getId(), new Resultproces4Abstract<Context, MediaContent>(getActivity()){

                                @Override
                                public void onComplete(Context context, MediaContent mc) {
                                    // Duration and position come from the Firestore entry, not
                                    // from the OTT answer, so the row shows the saved progress.
                                    if(mc!=null){
                                        mc.setDuration(vod.getDuration());
                                        mc.setPosition(vod.getPosition());
                                        mediaContents.add(mc);
                                    }else{
                                        cwNUllIgnored.getAndIncrement();
                                    }

                                    // The row is published when loaded, skipped and null results
                                    // add up to the entry count. Example: three entries, two from
                                    // one series, give ignored=1. When both loads return, 2+1+0
                                    // reaches 3 and the list is built. Items appear in the order
                                    // their answers arrive.
                                    if(mediaContents.size()+ignored.get()+cwNUllIgnored.get() == cwVODList.size() && cwPlayList != null){
                                        cwPlayList.setContent(mediaContents);
                                        setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
                                    }
                                }

                                // Error statuses, call failures and processing errors each count
                                // as one null result through onComplete.
                                @Override
                                public void onCompleteError(Context context, int code) {
                                    onComplete(context, null);
                                }

                                @Override
                                public void onCallFailure(Context context, Throwable t) {
                                    onComplete(context, null);
                                }

                                @Override
                                public void onProcessError(Context context, Throwable t) {
                                    onComplete(context, null);
                                }

                                // An unauthenticated answer defers to the base class and is not
                                // counted. A batch with such an answer does not reach its total
                                // through this callback.
                                @Override
                                public void onUnAuthenticated(Context context) {
                                    super.onUnAuthenticated(context);
                                }
                            });

                        }else{
                            // A duplicate series counts at once. If every load has already
                            // answered, this last duplicate publishes the row.
                            ignored.getAndIncrement();
                            if(mediaContents.size()+ignored.get()+cwNUllIgnored.get() == cwVODList.size()){
                                cwPlayList.setContent(mediaContents);
                                setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
                            }
                        }

                    }

                }else{
                    // A continue-watching row left at cwIndex is removed, so no stale row is shown.
                    if(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists()!= null && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().size()>cwIndex && ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().get(cwIndex).getType()==PlayList.TypeEnum.CONTINUE_WATCHING){
                        ((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists().remove(cwIndex);
                        setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
                    }

                }
            }else{
                Log.w(TAG,"Playlist - cwPlayList is Null");
                // eventMap is the same map the click handlers log, so these keys also go out with
                // later button events.
                eventMap.put("Activity","HomeFragment");
                eventMap.put("message","CWList is null");
                megaGOActivity.logCustomEvent("WARN",eventMap);
                megaGOActivity.logCustomCrashlitcs("Playlist - cwPlayList is Null");
                setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
            }

        }else{
            eventMap.put("Activity","HomeFragment");
            eventMap.put("message","cwPlayList is null");
            megaGOActivity.logCustomEvent("WARN",eventMap);
            megaGOActivity.logCustomCrashlitcs("cwPlayList is null");
            // Without a continue-watching row in this batch, the list is still built from the
            // application's playlists.
            setPlayListRecycler(((MegaGOMobileApplication) getActivity().getApplication()).getPlayLists());
        }
    }
    private void loadPodCast() {
    }

}
