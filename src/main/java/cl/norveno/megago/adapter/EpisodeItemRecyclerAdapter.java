/*
 * Binds each VOD of a season to a row: a thumbnail, with a placeholder when there is none, a
 * numbered title and its summary. A progress bar shows once a position is stored, and a lock shows
 * when the episode is paid and the subscription flag is off. A tap on a locked row opens the plan
 * screen. Otherwise the tap records the episode in continue watching and hands it to the
 * application as the content to play. It then casts the episode when a Cast session exists, or
 * opens PlayerActivity with its ids and start position.
 */
package cl.norveno.megago.adapter;

import am.mediastre.mediastreamplatformsdkandroid.MediastreamPlayerConfig;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.PlanActivity;
import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.databinding.EpisodeRowItemsBinding;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.VOD;
import cl.norveno.megago.utils.DrawableAlwaysCrossFadeFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

/**
 * The episodes of a season. A tap plays the episode as the details screen's continue card does;
 * a paid episode needs "prefSubscriptionPaidOut", otherwise the tap opens the plan screen.
 */
public class EpisodeItemRecyclerAdapter extends RecyclerView.Adapter<EpisodeItemRecyclerAdapter.EpisodeViewHolder> {

    private static final String TAG = "EpisodeItemRecyclerAdapter";
    private final Context context;
    /**
     * Held by reference, not copied, so the owner must notify the adapter of changes to the list.
     */
    private final List<VOD> vods;
    /**
     * Decides the title format: with more than one season the season number is shown too.
     */
    private final int seasonsCount;
    private final SerieSeasons serie;

    public EpisodeItemRecyclerAdapter(Context context, List<VOD> vods, int seasonsCount, SerieSeasons serie) {
        this.context = context;
        this.vods = vods;
        this.seasonsCount = seasonsCount;
        this.serie = serie;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(EpisodeRowItemsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        VOD vod = vods.get(position);
        EpisodeRowItemsBinding row = holder.binding;
        String thumbnail = vod.getImagesMobile() != null ? vod.getImagesMobile().getThumbnail() : null;
        Glide.with(context)
                .load(thumbnail != null && !thumbnail.isEmpty() ? thumbnail : "https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg")
                .transition(DrawableTransitionOptions.with(new DrawableAlwaysCrossFadeFactory()))
                .into(row.ivEpisodeMedia);

        // Orders are 0-based. An episode with order 2 in the season with order 0 reads "3 Title";
        // with seasonsCount 2 it goes through serie_tp with season "1", and with one season only
        // serie_p is used.
        String episode = (vod.getOrder() + 1) + " " + vod.getTitle();
        row.tvEpisodeTitle.setText(seasonsCount > 1
                ? context.getString(R.string.serie_tp, "" + (vod.getSeason().getOrder() + 1), episode)
                : context.getString(R.string.serie_p, episode));
        row.tvEpisodeResumen.setText(vod.getResume());

        // A stored position of 0 means not started, so the bar is hidden. Rows are recycled, so it
        // must be hidden explicitly.
        if (vod.getPosition() > 0) {
            row.pbEpisodeProgress.setProgress(vod.getPlayProgress());
            row.pbEpisodeProgress.setVisibility(View.VISIBLE);
        } else {
            row.pbEpisodeProgress.setVisibility(View.GONE);
        }
        row.ivLock.setVisibility(isLocked(vod) ? View.VISIBLE : View.GONE);
        // The listener captures this row's vod and replaces the one set when the holder showed
        // another position.
        holder.itemView.setOnClickListener(view -> play(vod));
    }

    private boolean isLocked(VOD vod) {
        // Read from preferences on each call, so a change of the flag shows on the next bind.
        return vod.isPay() && !MegaGOPreferences.getInstance(context).getPreferences().getBoolean("prefSubscriptionPaidOut", false);
    }

    private void play(VOD vod) {
        if (isLocked(vod)) {
            context.startActivity(new Intent(context, PlanActivity.class));
            return;
        }
        MegaGOMobileApplication app = (MegaGOMobileApplication) context.getApplicationContext();
        String videoType = String.valueOf(MediastreamPlayerConfig.VideoTypes.VOD);
        // Written before playing so the episode becomes the latest continue-watching entry; the
        // merge keeps a stored position.
        FirestoreAdapter.getInstance().createCWMedia(context, vod);
        // Stored positions are seconds and the player takes milliseconds: 42 s becomes 42000.
        float timePosition = vod.getPosition() * 1000F;
        app.setMediaContentToPlay(vod, videoType);
        // With an open Cast session playback goes to the receiver and no local player starts; a
        // missing remote client is only logged.
        if (app.getCastSession() != null) {
            app.lauchCast(context, vod.getIdMedia(), videoType, timePosition, (castContext, remoteMediaClient) -> {
                if (remoteMediaClient == null) {
                    Log.w(TAG, "Cast no conectado");
                }
            });
        } else {
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("id", vod.getId());
            intent.putExtra("mediaId", vod.getIdMedia());
            intent.putExtra("serieId", serie.getId());
            intent.putExtra("mediaPosition", timePosition);
            intent.putExtra("mediaViewed", vod.getIsViewed());
            intent.putExtra("videoType", videoType);
            intent.putExtra("serieTitle", serie.getTitle());
            intent.putExtra("mediaTitle", vod.getTitle());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return vods.size();
    }

    static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        final EpisodeRowItemsBinding binding;

        EpisodeViewHolder(EpisodeRowItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
