/*
 * Binds the playlist_recycler_row_item layout. inflate creates the view tree, bind casts the root
 * and looks up three required children, and the private constructor stores them in final fields.
 * Unlike the other views, clPlaylist is taken from the root itself rather than found by ID, so
 * clPlaylist and getRoot return the same object.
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

public final class PlaylistRecyclerRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaylist;

  @NonNull
  public final ImageView ivPlayListoTitleLogo;

  @NonNull
  public final RecyclerView rvMediaContent;

  @NonNull
  public final TextView tvPlayListTitle;

  /**
   * Private, so bind is the only caller, and it runs only after every view has been found.
   */
  private PlaylistRecyclerRowItemBinding(@NonNull ConstraintLayout rootView,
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
  public static PlaylistRecyclerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistRecyclerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout parameters from parent without
    // attaching it. addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.playlist_recycler_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistRecyclerRowItemBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      // The root is cast directly instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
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

      // rootView is passed twice: once as the private root and once, already cast, as clPlaylist.
      return new PlaylistRecyclerRowItemBinding((ConstraintLayout) rootView, clPlaylist,
          ivPlayListoTitleLogo, rvMediaContent, tvPlayListTitle);
    }
    // Reached only through a break. For example, a missing rvMediaContent makes getResourceName
    // yield a name ending in id/rvMediaContent, and that name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
