/*
 * Wraps an avatar row layout, exposing its root, an inner container, a card and an image as typed
 * final fields. inflate builds the tree from the layout resource and passes it to bind, which a
 * caller may also call on an existing root. bind finds the three children by id in order, throwing
 * a NullPointerException that names the first missing one, and builds the holder only when all are
 * found.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class AvatarRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Private; bind is the one place that creates instances, after confirming each argument exists.
   */
  private AvatarRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull CardView cvAvatar, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; when attachToParent is true the addView below
    // attaches it, and a null parent there would throw.
    View root = inflater.inflate(R.layout.avatar_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRowItemsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // clAvatar is searched for by id beneath the root, so it is a container separate from
      // rootView even though both are ConstraintLayouts.
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Casting the root comes after the three lookups, so a missing child is reported before a
      // wrongly typed root would fail.
      return new AvatarRowItemsBinding((ConstraintLayout) rootView, clAvatar, cvAvatar, ivAvatar);
    }
    // id still holds the lookup that returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
