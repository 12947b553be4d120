/*
 * Binds a list of contents into rows and turns a tap into either the plan screen or playback. Each
 * row shows a thumbnail, title, summary, a watch-progress bar and a lock icon. A content marked
 * pay is locked while the prefSubscriptionPaidOut preference is false: its row shows the lock and
 * a tap opens PlanActivity. Otherwise the tap loads the content by id, as LIVE when its type is
 * exactly "Live" and as VOD for any other type, then either casts or opens PlayerActivity with the
 * extras each type needs. The record FirestoreAdapter returns for the content id is read once per
 * bind and feeds both the progress bar and the cast start position.
 */
package cl.norveno.megago.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.LocalEvent;
import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.Content;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.Objects;

public class EventContentRecyclerAdapter extends RecyclerView.Adapter<EventContentRecyclerAdapter.EventContentViewHolder> {

    private static final String TAG = EventContentRecyclerAdapter.class.getSimpleName();
    private Context context;
    /**
     * Indexed by position on each bind and again inside each tap handler.
     */
    private List<Content> contents;
    private LocalEvent event;

    public EventContentRecyclerAdapter(Context context, List<Content> contents, LocalEvent event) {
        this.context = context;
        this.contents = contents;
        this.event = event;
    }

    @NonNull
    @Override
    public EventContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The isTablet boolean resource picks the row layout. Both layouts need every id the
        // holder looks up.
        if (context.getResources().getBoolean(R.bool.isTablet)) {
            return new EventContentViewHolder(LayoutInflater.from(context).inflate(R.layout.event_tablet_row_items, parent, false));
        }
        return new EventContentViewHolder(LayoutInflater.from(context).inflate(R.layout.event_row_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventContentViewHolder holder, int position) {
        // Looked up once per bind. finalPlayerPosition is greater than 0 only when vod is
        // non-null, which is what lets the progress branch below use vod without its own null
        // check.
        MediaContent vod = FirestoreAdapter.getInstance().getVod(contents.get(position).getId());
        long finalPlayerPosition = (vod != null) ? vod.getPositionInMilliseconds() : 0;

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription flag is read from preferences at tap time. A row bound while
                // locked still shows the lock, but once the flag turns true a tap plays the
                // content.
                if (contents.get(position).getPay() && !MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false)) {
                    Intent i = new Intent(v.getContext(), PlanActivity.class);
                    v.getContext().startActivity(i);
                } else {
                    MediaContent.MediaType mediaType = MediaContent.MediaType.VOD;
                    // The match is exact and case-sensitive: "Live" gives LIVE, while "live", null
                    // or any other value gives VOD.
                    if (Objects.equals(contents.get(position).getType(), "Live"))
                        mediaType = MediaContent.MediaType.LIVE;
                    MediaContent.MediaType finalMediaType = mediaType;
                    // Both types are loaded by the content id. A null result in onComplete leaves
                    // the tap with no effect.
                    OttApiAdapter.loadMediaContentByMediaType(mediaType, context, contents.get(position).getId(), new Resultproces4Abstract<Context, MediaContent>(context) {
                        @Override
                        public void onComplete(Context resultContext, MediaContent mediaContent) {
                            if (mediaContent != null) {
                                if (finalMediaType == MediaContent.MediaType.LIVE) {
                                    //Live
                                    ((MegaGOMobileApplication) resultContext.getApplicationContext()).setMediaContentToPlay(mediaContent, String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE));
                                    // Verificar si existe una sesion de Cast
                                    if (((MegaGOMobileApplication) resultContext.getApplicationContext()).getCastSession() != null) {
                                        ((MegaGOMobileApplication) resultContext.getApplicationContext()).lauchCast(resultContext, contents.get(position).getIdMedia(), String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE), finalPlayerPosition, new ResultProcess3<Context, RemoteMediaClient>() {
                                            @Override
                                            public void onComplete(Context resultContext, RemoteMediaClient remoteMediaClient) {
                                                if (remoteMediaClient == null)
                                                    Log.w(TAG, "Cast no conectado");
                                            }
                                        });
                                    } else {
                                        // With no cast session, live playback opens locally with
                                        // only the media id, the LIVE type and the title.
                                        Intent i = new Intent(v.getContext(), PlayerActivity.class);
                                        i.putExtra("mediaId", mediaContent.getIdMedia());
                                        i.putExtra("videoType", String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE));
                                        i.putExtra("title", mediaContent.getTitle());
                                        v.getContext().startActivity(i);
                                    }

                                } else {
                                    //VOD
                                    ((MegaGOMobileApplication) resultContext.getApplicationContext()).setMediaContentToPlay(mediaContent, String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.VOD));

                                    Intent i = new Intent(v.getContext(), PlayerActivity.class);

                                    FirestoreAdapter.getInstance().createCWMedia(resultContext, mediaContent);
                                    i.putExtra("id", mediaContent.getId());
                                    i.putExtra("mediaId", mediaContent.getIdMedia());
                                    i.putExtra("videoType", String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.VOD));
                                    i.putExtra("serieTitle", mediaContent.getTitle());
                                    i.putExtra("serieId", contents.get(position).getId());
                                    // The position is multiplied by 1000 and sent as a float
                                    // extra, so 42 becomes 42000.0.
                                    i.putExtra("mediaPosition", mediaContent.getPosition() * 1000f);
                                    i.putExtra("mediaViewed", mediaContent.getIsViewed());
                                    // This cast needs getSerie to return a SerieSeasons, and the
                                    // next line needs getSeason to be non-null. Otherwise
                                    // onComplete throws before the activity starts.
                                    i.putExtra("seasonsCount", ((SerieSeasons) mediaContent.getSerie()).getSeasons().size());
                                    i.putExtra("vodOrder", mediaContent.getOrder());
                                    i.putExtra("seasonOrder", mediaContent.getSeason().getOrder());
                                    v.getContext().startActivity(i);
                                }
                            }
                        }
                    });
                }
            }
        };

        // Any exception while binding is caught and printed. The row may then be left partly
        // bound, but the list keeps running.
        try {
            if (contents.get(position).getImagesMobile() != null) {
                RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL);
                if (contents.get(position).getImagesMobile().getThumbnail() != null && !contents.get(position).getImagesMobile().getThumbnail().isEmpty())
                    Glide.with(holder.itemView.getContext()).load(contents.get(position).getImagesMobile().getThumbnail()).apply(requestOptions).into(holder.itemImage);
                else
                    Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").apply(requestOptions).into(holder.itemImage);

                holder.cvAll.setOnClickListener(onClickListener);
            } else {
                // Without images a recycled row shows the placeholder and its card opens this
                // content, not the previous row's.
                Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").into(holder.itemImage);
                holder.cvAll.setOnClickListener(onClickListener);
            }

            holder.tvTitle.setText(contents.get(position).getTitle());
            holder.tvResumen.setText(contents.get(position).getResume());
            // The summary is clickable too and uses the same handler as the card.
            holder.tvResumen.setOnClickListener(onClickListener);

            // Uses the same paid-and-unsubscribed test as the tap. Locked rows hide progress and
            // show the lock; other rows hide the lock and show progress only when a resume
            // position exists.
            if (contents.get(position).getPay() && !MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false)) {
                holder.pbEpisodeProgress.setVisibility(View.GONE);
                holder.ivLock.setVisibility(View.VISIBLE);
            } else {
                if (finalPlayerPosition > 0) {
                    // ProgressBar.setProgress clamps the value to the bar's range, so an
                    // out-of-range play progress shows as empty or full.
                    holder.pbEpisodeProgress.setProgress(vod.getPlayProgress());
                    holder.pbEpisodeProgress.setVisibility(View.VISIBLE);
                } else {
                    holder.pbEpisodeProgress.setVisibility(View.GONE);
                }
                holder.ivLock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the list used by onBindViewHolder and by the tap handlers.
        return contents.size();
    }

    /**
     * Views are found once per inflated row, and each bind sets their content and visibility
     * again.
     */
    public static final class EventContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvContentPremium;
        ImageView itemImage;
        TextView tvTitle;
        TextView tvResumen;
        ProgressBar pbEpisodeProgress;
        ImageView ivLock;
        CardView cvAll;

        public EventContentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.ivEpisodeMedia);
            tvTitle = itemView.findViewById(R.id.tvEpisodeTitle);
            tvResumen = itemView.findViewById(R.id.tvEpisodeResumen);
            pbEpisodeProgress = itemView.findViewById(R.id.pbEpisodeProgress);
            ivLock = itemView.findViewById(R.id.ivLock);
            cvAll = itemView.findViewById(R.id.cvAll);
        }
    }

}
