/*
 * Renders a list of MediaContent as cards whose layout, bound fields and click action all depend
 * on one list type fixed at construction. onCreateViewHolder picks one of four row layouts by that
 * type, and the view holder looks up only the views that layout carries. onBindViewHolder fills
 * those views and installs a click listener that routes to a details, news, plan or podcast
 * screen, or to playback. For playback the item is stored on the application object, then either
 * sent to an active cast session or opened in PlayerActivity. Lock icons and paywall redirects
 * both read the prefSubscriptionPaidOut preference.
 */
package cl.norveno.megago.adapter;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.MediaDetailsActivity;
import cl.norveno.megago.NewsActivity;
import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.PodCastPlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.datasource.remote.sso.IDPAdapter;
import cl.norveno.megago.datasource.remote.sso.UserInfo;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.SerieSeasons;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

public class MediaContentItemRecyclerAdapter extends RecyclerView.Adapter<MediaContentItemRecyclerAdapter.MediaContentItemViewHolder> {

    private static final String TAG = "MediaContentItemRecyclerAdapter";
    private Context context;
    private List<MediaContent> mediaContentList;
    /**
     * Selects the layout, the views the holder looks up, the fields bound and the click target for
     * every row. It is never null after construction.
     */
    private PlayList.TypeEnum listType;

    public MediaContentItemRecyclerAdapter(Context context, List<MediaContent> mList, PlayList.TypeEnum pListType) {
        this.context = context;
        this.mediaContentList = mList;
        // A null type falls back to SERIE. That means the default poster layout, the ivSerieLock
        // view and a click that opens MediaDetailsActivity.
        if(pListType == null){
            this.listType = PlayList.TypeEnum.SERIE;
            Log.w(TAG,"ListType is null revisar para ");
        }else {
            this.listType = pListType;
        }
    }

    @Override
    public MediaContentItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // CONTINUE_WATCHING and VOD share one layout, and SERIE, LIVE and any other type get the
        // default row layout. The holder is given the same type so it looks up the ids of the
        // layout chosen here.
        if(listType == PlayList.TypeEnum.CONTINUE_WATCHING || listType  == PlayList.TypeEnum.VOD){
            return new MediaContentItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mediacontent_row_continue_watching_items, parent, false), listType);
        }else if(listType  == PlayList.TypeEnum.NEWS){
            return new MediaContentItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mediacontent_news_row_items, parent, false), listType);
        }else  if(listType  == PlayList.TypeEnum.PODCAST) {
            return new MediaContentItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mediacontent_row_pod_cast_items, parent, false), listType);
        } else  {

            return new MediaContentItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mediacontent_row_items, parent, false),listType);
        }
    }

    @Override
    public void onBindViewHolder(final MediaContentItemViewHolder holder, int position) {
        // Any exception thrown before the listener at the end is printed and leaves the row partly
        // bound; its card then has no click listener, so it cannot open the previous item.
        try {
            // VOD and PODCAST rows bind name, title, lock and progress, which the holder looks up
            // only for these two types and CONTINUE_WATCHING.
            if (listType == PlayList.TypeEnum.VOD || listType == PlayList.TypeEnum.PODCAST) {
                // When images or the thumbnail are missing, a warning is logged and the placeholder
                // is shown; name, title, lock and progress are set for the row either way.
                if ( mediaContentList.get(position).getImagesMobile() != null) {
                    if ( mediaContentList.get(position).getImagesMobile().getThumbnail() != null )
                    {
                        Glide.with(holder.itemView.getContext()).load( mediaContentList.get(position).getImagesMobile().getThumbnail()).into(holder.itemImage);
                    }else{
                        Log.w(TAG,"onBindViewHolder getThumbnail() null "+mediaContentList.get(position).getImagesMobile());
                        Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").into(holder.itemImage);
                    }
                }else{
                    Log.w(TAG," onBindViewHolder getImagesMobile null "+mediaContentList.get(position).getImagesMobile());
                    Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").into(holder.itemImage);
                }
                // getSerie() must be non-null for every VOD or PODCAST item, or binding stops
                // here.
                holder.tvVODCWName.setText( mediaContentList.get(position).getSerie().getTitle() );
                // isPay marks paid content. The lock shows only for paid items while
                // prefSubscriptionPaidOut is false, and false is also the value used when the key
                // is absent.
                boolean isLock =  mediaContentList.get(position).isPay();

                holder.tvVODCWTitle.setText( mediaContentList.get(position).getTitle() );
                if(isLock) {
                    //valida estado de la suscripcion
                    if(MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false))
                        holder.ivLock.setVisibility(View.GONE);//se muestra icono de play en vez de lock
                    else
                        holder.ivLock.setVisibility(View.VISIBLE);
                } else{
                    holder.ivLock.setVisibility(View.GONE);
                }

                // Progress Bar
                float mediaPosition = mediaContentList.get(position).getPosition();
                // A stored position of zero or less hides the bar. Otherwise getPlayProgress() is
                // converted with intValue() and must be non-null.
                if(mediaPosition > 0 ){
                    holder.pbEpisodeProgress.setProgress(mediaContentList.get(position).getPlayProgress().intValue());
                    holder.pbEpisodeProgress.setVisibility(View.VISIBLE);
                }else{
                    holder.pbEpisodeProgress.setVisibility(View.GONE);
                }
            }else if(listType == PlayList.TypeEnum.CONTINUE_WATCHING){

                // This inner catch stops a failing thumbnail lookup from ending the whole bind.
                // The placeholder is used when the item, its images or its thumbnail are null, or
                // when the thumbnail is empty.
                try {
                    if ( mediaContentList.get(position) != null && mediaContentList.get(position).getImagesMobile() != null &&
                            mediaContentList.get(position).getImagesMobile().getThumbnail() != null &&
                            !mediaContentList.get(position).getImagesMobile().getThumbnail().isEmpty())
                    {
                        Glide.with(holder.itemView.getContext()).load( mediaContentList.get(position).getImagesMobile().getThumbnail()).into(holder.itemImage);


                    }else{
                        Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").into(holder.itemImage);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                holder.tvVODCWName.setText( mediaContentList.get(position).getSerie().getTitle() );
                // This title is provisional: the season and episode label set below replaces it,
                // or blanks it if building that label fails.
                holder.tvVODCWTitle.setText( mediaContentList.get(position).getTitle() );

                boolean isLock =mediaContentList.get(position).isPay();
                if(isLock) {
                   if(MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false))
                    holder.ivLock.setVisibility(View.GONE);//se muestra icono de play en vez de lock
                    else
                        holder.ivLock.setVisibility(View.VISIBLE);

                } else{
                    holder.ivLock.setVisibility(View.GONE);
                }

                // Progress Bar
                float mediaPosition = mediaContentList.get(position).getPosition();
                // Same rule as for VOD rows: a progress bar only for items with a stored position
                // above zero.
                if(mediaPosition > 0 ){
                    holder.pbEpisodeProgress.setProgress(mediaContentList.get(position).getPlayProgress().intValue());
                    holder.pbEpisodeProgress.setVisibility(View.VISIBLE);
                }else{
                    holder.pbEpisodeProgress.setVisibility(View.GONE);
                }

                try {

                    // The cast assumes getSerie() is a SerieSeasons; a mismatch or a null lands in
                    // the catch below. Season and episode are shown as order + 1, so season order 2
                    // with episode order 4 passes "3" and "5" to serie_tp.
                    if (((SerieSeasons)  mediaContentList.get(position).getSerie()).getSeasons().size() > 1) {
                        // Hay más de una temporada, mostrar en que temporada va 1T 2P
                        holder.tvVODCWTitle.setText( context.getResources().getString(R.string.serie_tp, ""+(mediaContentList.get(position).getSeason().getOrder() + 1), ""+( mediaContentList.get(position).getOrder().intValue()+1) ) );
                    }else{
                        // Temporada única , mostrar solo pisódio
                        holder.tvVODCWTitle.setText(  context.getResources().getString(R.string.serie_p, ""+( mediaContentList.get(position).getOrder().intValue()+1) ) );
                    }
                }catch (Exception exi){
                    exi.printStackTrace();
                    holder.tvVODCWTitle.setText( "" );
                }

            }  else if(listType  == PlayList.TypeEnum.NEWS) {
                // News rows use getImagen and getTitulo rather than the images and title fields
                // read by the other types.
                Glide.with(holder.itemView.getContext()).load(mediaContentList.get(position).getImagen()).into(holder.itemImage);
                holder.tvTitulo.setText(mediaContentList.get(position).getTitulo());

            }else{
                // Default rows (SERIE, LIVE and other types) show the poster. A null
                // getImagesMobile() here ends the bind in the outer catch.
                Glide.with(holder.itemView.getContext()).load( mediaContentList.get(position).getImagesMobile().getPoster()).into(holder.itemImage);
                // Only LIVE rows in this layout can show a lock; every other type using it hides
                // the lock whatever isPay says.
                if(listType == PlayList.TypeEnum.LIVE){

                    if(mediaContentList.get(position).isPay()){
                        //valida estado de la suscripcion
                        if(MegaGOPreferences.getInstance(context).getPreferences() != null && MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false)){
                            holder.ivLock.setVisibility(View.GONE);//se muestra icono de play en vez de lock
                        } else{
                            holder.ivLock.setVisibility(View.VISIBLE);
                        }
                    }else{
                        holder.ivLock.setVisibility(View.GONE);
                    }

                }else{
                    holder.ivLock.setVisibility(View.GONE);
                }
            }
            // position is captured from this bind, so the click acts on whatever item sits at that
            // index of mediaContentList when tapped.
            holder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // LIVE casting always starts from zero.
                    float mediaPosition = 0;
                    // SERIE opens the details screen with id and name and makes no subscription
                    // check.
                    if(listType == PlayList.TypeEnum.SERIE){
                        Intent detailIntent = new Intent(view.getContext(), MediaDetailsActivity.class);
                        detailIntent.putExtra("id", mediaContentList.get(position).getId());
                        detailIntent.putExtra("name", mediaContentList.get(position).getName());
                        view.getContext().startActivity(detailIntent);
                    }else if(listType == PlayList.TypeEnum.NEWS){
                        Intent detailIntent = new Intent(view.getContext(), NewsActivity.class);
                        detailIntent.putExtra("url", mediaContentList.get(position).getUrl());
                        detailIntent.putExtra("urlAmp", mediaContentList.get(position).getUrlAmp());
                        view.getContext().startActivity(detailIntent);

                    }else if(listType == PlayList.TypeEnum.LIVE) {
                        // A paid item without a paid-out subscription goes to PlanActivity.
                        // Otherwise the stored serie is cleared and this item is stored as the
                        // live media to play before casting or starting the player.
                        if(mediaContentList.get(position).isPay() && ! MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false)){
                            Intent detailIntent = new Intent(view.getContext(), PlanActivity.class);
                            view.getContext().startActivity(detailIntent);
                        } else {
                            ((MegaGOMobileApplication) context.getApplicationContext()).setSerie(null);
                            ((MegaGOMobileApplication) context.getApplicationContext()).setMediaContentToPlay(mediaContentList.get(position), String.valueOf(MediastreamPlayerConfig.VideoTypes.LIVE));
                            // With a cast session, a null RemoteMediaClient in the callback is
                            // only logged. Without one, PlayerActivity gets mediaId, the LIVE type
                            // and the title.
                            if (((MegaGOMobileApplication) context.getApplicationContext()).getCastSession() != null) {
                                ((MegaGOMobileApplication) context.getApplicationContext()).lauchCast(context, mediaContentList.get(position).getIdMedia(), String.valueOf(MediastreamPlayerConfig.VideoTypes.LIVE), mediaPosition, new ResultProcess3<Context, RemoteMediaClient>() {
                                    @Override
                                    public void onComplete(Context context, RemoteMediaClient remoteMediaClient) {
                                        if (remoteMediaClient == null) {
                                            Log.w(TAG, "Cast no conectado");
                                        }
                                    }
                                });
                            } else {
                                Intent detailIntent = new Intent(view.getContext(), PlayerActivity.class);
                                detailIntent.putExtra("mediaId", mediaContentList.get(position).getIdMedia());
                                detailIntent.putExtra("videoType", String.valueOf(MediastreamPlayerConfig.VideoTypes.LIVE));
                                detailIntent.putExtra("title", mediaContentList.get(position).getTitle());
                                view.getContext().startActivity(detailIntent);
                            }
                        }
                    }else if(listType == PlayList.TypeEnum.PODCAST) {
                        // Podcasts skip the subscription check and pass getPosition() unscaled.
                        // callPlayer multiplies it by 1000, so the same stored 7.5 reaches
                        // PodCastPlayerActivity as 7.5 but PlayerActivity as 7500.0.
                        Intent podcastDetailIntent = new Intent(view.getContext(), PodCastPlayerActivity.class);
                        podcastDetailIntent.putExtra("id", mediaContentList.get(position).getId());
                        podcastDetailIntent.putExtra("mediaId", mediaContentList.get(position).getIdMedia());
                        podcastDetailIntent.putExtra("position", mediaContentList.get(position).getPosition());
                        podcastDetailIntent.putExtra("videoType", String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
                        ((MegaGOMobileApplication) context.getApplicationContext()).setMediaContentToPlay(mediaContentList.get(position), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));

                        view.getContext().startActivity(podcastDetailIntent);

                    }else{
                        // VOD, CONTINUE_WATCHING and any type not matched above reach this branch,
                        // with the same plan redirect as LIVE.
                        if(mediaContentList.get(position).isPay() && ! MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false)){
                            Intent detailIntent = new Intent(view.getContext(), PlanActivity.class);
                            view.getContext().startActivity(detailIntent);
                        } else{

                            // Continue-watching items first load user info, then load the full
                            // serie through loadSerieInLinkedList. The returned MediaContent and
                            // its serie, cast to SerieSeasons, are stored on the application
                            // before callPlayer runs. callPlayer still reads its ids and position
                            // from mediaContentList at position, not from newMedia.
                            if(listType == PlayList.TypeEnum.CONTINUE_WATCHING) {
                                IDPAdapter.loadUserInfo4(context, new Resultproces4Abstract<Context, UserInfo>(context){

                                    @Override
                                    public void onComplete(Context context, UserInfo userInfo) {
                                        try {


                                            // Without a serie id nothing plays and only a warning
                                            // is logged. Exceptions thrown here are logged rather
                                            // than passed on; those thrown later inside the nested
                                            // callback are not caught here.
                                            if (mediaContentList.get(position).getSerie().getId() != null) {

                                                OttApiAdapter.loadSerieInLinkedList(context, mediaContentList.get(position).getSerie().getId(), mediaContentList.get(position),
                                                        new Resultproces4Abstract<Context, MediaContent>(context) {
                                                            @Override
                                                            public void onComplete(Context context, MediaContent newMedia) {

                                                                ((MegaGOMobileApplication) context.getApplicationContext()).setSerie((SerieSeasons) newMedia.getSerie());
                                                                ((MegaGOMobileApplication) context.getApplicationContext()).setMediaContentToPlay(newMedia, String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));

                                                                callPlayer(view, position);

                                                            }
                                                        });
                                            } else {

                                                Log.w(TAG, "highlighted is not defined");

                                            }
                                        } catch (Exception e) {
                                            Log.e(TAG, "Error in loadUserInfo", e);
                                        }
                                    }
                                });

                            } else {
                                ((MegaGOMobileApplication) context.getApplicationContext()).setMediaContentToPlay(mediaContentList.get(position), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
                                // Other playable types store the list item as the VOD to play and
                                // go straight to the player.
                                callPlayer(view, position);
                            }

                        }
                    }
                }
            });

        }catch (Exception exception){
            exception.printStackTrace();
            holder.cardView.setOnClickListener(null);
        }
    }

    /**
     * Starts VOD playback for the item at position. getPosition() is multiplied by 1000, so a
     * stored 12.5 becomes 12500.0, and that value goes to the cast session or into the
     * mediaPosition extra.
     */
    private void callPlayer(View view, int position) {
        float mediaPosition = mediaContentList.get(position).getPosition() * 1000;
        // Only the local-player path below calls createCWMedia; casting skips it.
        if(((MegaGOMobileApplication) context.getApplicationContext()).getCastSession() !=null) {
            ((MegaGOMobileApplication) context.getApplicationContext()).lauchCast(context,
                    mediaContentList.get(position).getIdMedia(), String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD),
                    mediaPosition, new ResultProcess3<Context, RemoteMediaClient>(){
                        @Override
                        public void onComplete(Context context, RemoteMediaClient remoteMediaClient) {
                                if(remoteMediaClient == null) {
                                    Log.w(TAG, "Cast no conectado");
                                }
                        }
                    });
        } else {
            Log.i(TAG, "OnClick mediaPosition " + mediaPosition);
            FirestoreAdapter.getInstance().createCWMedia(context, mediaContentList.get(position));
            Intent detailIntent = new Intent(view.getContext(), PlayerActivity.class);
            detailIntent.putExtra("id", mediaContentList.get(position).getId());
            detailIntent.putExtra("mediaId", mediaContentList.get(position).getIdMedia());
            // getSerie() must be non-null, and for seasonsCount it must also be a SerieSeasons, or
            // this throws before the activity starts.
            detailIntent.putExtra("serieId", mediaContentList.get(position).getSerie().getId());
            detailIntent.putExtra("mediaPosition", mediaPosition);
            detailIntent.putExtra("videoType", String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD));
            detailIntent.putExtra("seasonsCount", ((SerieSeasons) mediaContentList.get(position).getSerie()).getSeasons().size());
            detailIntent.putExtra("vodOrder", mediaContentList.get(position).getOrder());
            detailIntent.putExtra("title", mediaContentList.get(position).getTitle());
            // seasonOrder is added only when the item has a season, so PlayerActivity can receive
            // the intent without it.
            if (mediaContentList.get(position).getSeason() != null) {
                detailIntent.putExtra("seasonOrder", mediaContentList.get(position).getSeason().getOrder());
            }
            view.getContext().startActivity(detailIntent);
        }
    }

    @Override
    public int getItemCount() {
        return mediaContentList.size();
    }

    /**
     * Holds the views of whichever row layout the type selected. Fields missing from that layout
     * stay null; NEWS rows, for example, have no ivLock or progress bar.
     */
    public static final class MediaContentItemViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView tvVODCWTitle;
        TextView tvVODCWName;
        ProgressBar pbEpisodeProgress;
        CardView cardView;
        ImageView ivLock;
        TextView tvTitulo;

        public MediaContentItemViewHolder( View itemView, PlayList.TypeEnum type){
            super(itemView);
            itemImage = itemView.findViewById(R.id.ivMediaContent);
            cardView = itemView.findViewById(R.id.cvContent);
            // PODCAST rows use their own layout but are looked up with these ids, so that layout
            // needs the same view ids.
            if(type == PlayList.TypeEnum.CONTINUE_WATCHING  || type == PlayList.TypeEnum.VOD || type == PlayList.TypeEnum.PODCAST){
                tvVODCWTitle = itemView.findViewById(R.id.tvVODCWTitle);
                tvVODCWName = itemView.findViewById(R.id.tvVODCWName);
                pbEpisodeProgress = itemView.findViewById(R.id.pbVODVideo);
                ivLock = itemView.findViewById(R.id.ivCWLock);
            }else if(type == PlayList.TypeEnum.NEWS){
                tvTitulo = itemView.findViewById(R.id.tvTitulo);
            } else{
                // itemImage is already set above; default rows take their lock from ivSerieLock.
                itemImage = itemView.findViewById(R.id.ivMediaContent);
                ivLock = itemView.findViewById(R.id.ivSerieLock);
            }


        }
    }
}
