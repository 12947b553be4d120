/*
 * Builds a vertical list of playlists. Each row shows the title and a horizontal list of the
 * playlist's content through MediaContentItemRecyclerAdapter. The view type comes from the
 * playlist's style and picks which of two layouts is inflated; both layouts must hold
 * tvPlayListTitle and rvMediaContent.
 */
package cl.norveno.megago.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.model.ott.PlayList;

import java.util.List;

/**
 * One row per playlist: its title over a horizontal list of its contents. A playlist whose style
 * is "tiles" takes the tiles row, any other the plain one.
 */
public class PlayListRecyclerAdapter extends RecyclerView.Adapter<PlayListRecyclerAdapter.PlayListViewHolder> {

    private static final int ROW = 0;
    private static final int TILES = 1;
    private Context context;
    private List<PlayList> playLists;

    public PlayListRecyclerAdapter(Context context, List<PlayList> playLists, MegaGOMobileApplication app) {
        this.context = context;
        this.playLists = playLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Case-insensitive: "Tiles" or "TILES" also give TILES, and a null style gives ROW.
        return "tiles".equalsIgnoreCase(playLists.get(position).getStyle()) ? TILES : ROW;
    }

    @Override
    public PlayListViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new PlayListViewHolder(LayoutInflater.from(context).inflate(
                type == TILES ? R.layout.playlist_tiles_row_item : R.layout.playlist_recycler_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayListViewHolder holder, int position) {
        PlayList playList = playLists.get(position);
        holder.tvTitle.setText(playList.getTitle());
        // A new layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous playlist's items. The playlist type goes to the child adapter along with
        // its content.
        holder.rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvContent.setAdapter(new MediaContentItemRecyclerAdapter(context, playList.getContent(), playList.getType()));
    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    public static final class PlayListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does no view search.
         */
        TextView tvTitle;
        RecyclerView rvContent;

        public PlayListViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvPlayListTitle);
            rvContent = itemView.findViewById(R.id.rvMediaContent);
        }
    }
}
