/*
 * Binds the category row layout, whose root is a ConstraintLayout, to one child image view found
 * by the id ivFavoritoMediaContent. inflate builds the tree, and bind either returns the binding
 * or throws a NullPointerException naming the missing id.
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

public final class CategoryRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavoritoMediaContent;

  private CategoryRowItemsBinding(@NonNull ConstraintLayout rootView,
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
  public static CategoryRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_row_items, parent, false);
    // parent must be non-null when this is true, since it is dereferenced for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowItemsBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block or id variable, so the id is written
    // out again in the error message.
    ImageView ivFavoritoMediaContent = ViewBindings.findChildViewById(rootView, R.id.ivFavoritoMediaContent);
    if (ivFavoritoMediaContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivFavoritoMediaContent)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException even though the
    // child was found.
    return new CategoryRowItemsBinding((ConstraintLayout) rootView, ivFavoritoMediaContent);
  }
}
