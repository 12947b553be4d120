/*
 * Binds the favorite_row_items layout, whose root must be a ConstraintLayout, to a holder that
 * exposes that root and its single image view. Either inflate overload creates the views and
 * passes them to bind. bind looks up the image by id and throws a NullPointerException naming the
 * id if it is absent.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class FavoriteRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavoritoMediaContent;

  /**
   * Private, so that only bind creates instances, and only after the image lookup has succeeded.
   */
  private FavoriteRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavoritoMediaContent) {
    this.rootView = rootView;
    this.ivFavoritoMediaContent = ivFavoritoMediaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports this id in the message below.
      id = R.id.ivFavoritoMediaContent;
      ImageView ivFavoritoMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritoMediaContent == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout, with the
      // image present, throws ClassCastException instead of the NullPointerException.
      return new FavoriteRowItemsBinding((ConstraintLayout) rootView, ivFavoritoMediaContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
