/*
 * Holds typed references to the playlist row layout: its ConstraintLayout root (also exposed as
 * clPlaylist), a title logo, a title text and a nested RecyclerView. inflate builds the hierarchy
 * and passes it to bind. bind takes clPlaylist straight from the root and looks up the other three
 * by id. It either builds the binding or throws, naming the first id not found.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class PlaylistTilesRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast.
   */
  @NonNull
  public final ConstraintLayout clPlaylist;

  @NonNull
  public final ImageView ivPlayListoTitleLogo;

  @NonNull
  public final RecyclerView rvMediaContent;

  @NonNull
  public final TextView tvPlayListTitle;

  private PlaylistTilesRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaylist, @NonNull ImageView ivPlayListoTitleLogo,
      @NonNull RecyclerView rvMediaContent, @NonNull TextView tvPlayListTitle) {
    this.rootView = rootView;
    this.clPlaylist = clPlaylist;
    this.ivPlayListoTitleLogo = ivPlayListoTitleLogo;
    this.rvMediaContent = rvMediaContent;
    this.tvPlayListTitle = tvPlayListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistTilesRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTilesRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment is a separate step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.playlist_tiles_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistTilesRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Only three views are looked up, so a break can name ivPlayListoTitleLogo, rvMediaContent or
    // tvPlayListTitle, never clPlaylist. For example, a missing title text leaves id at
    // R.id.tvPlayListTitle.
    missingId: {
      // The root view itself is the clPlaylist layout
      ConstraintLayout clPlaylist = (ConstraintLayout) rootView;

      id = R.id.ivPlayListoTitleLogo;
      ImageView ivPlayListoTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayListoTitleLogo == null) {
        break missingId;
      }

      id = R.id.rvMediaContent;
      RecyclerView rvMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaContent == null) {
        break missingId;
      }

      id = R.id.tvPlayListTitle;
      TextView tvPlayListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayListTitle == null) {
        break missingId;
      }

      return new PlaylistTilesRowItemBinding((ConstraintLayout) rootView, clPlaylist,
          ivPlayListoTitleLogo, rvMediaContent, tvPlayListTitle);
    }
    // Reports just the first missing id, following the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
