/*
 * Binds the profile_row_items layout. Its six view fields are the same as those of the edit-row
 * binding, but they are filled from a different layout resource. inflate builds the tree, bind
 * resolves each required ID in turn, and the private constructor stores the results in final
 * fields. A missing ID aborts with a NullPointerException carrying its resource name, so callers
 * get either a fully populated binding or an exception.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class ProfileRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clProfileCCard;

  @NonNull
  public final CardView cvPencil;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivProfileMediaContent;

  @NonNull
  public final TextView tvProfileNane;

  /**
   * Reachable only from bind, which guarantees all six views and the root are non-null.
   */
  private ProfileRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clProfileCCard,
      @NonNull CardView cvPencil, @NonNull ImageView ivPencil,
      @NonNull ImageView ivProfileMediaContent, @NonNull TextView tvProfileNane) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clProfileCCard = clProfileCCard;
    this.cvPencil = cvPencil;
    this.ivPencil = ivPencil;
    this.ivProfileMediaContent = ivProfileMediaContent;
    this.tvProfileNane = tvProfileNane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so parent supplies only layout parameters. An attach
    // happens solely through addView when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.profile_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRowItemsBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing ID survives the break and reaches the error path.
    int id;
    missingId: {
      // Order matters only for which ID gets reported. For example, if both ivPencil and
      // tvProfileNane are missing, the break happens at ivPencil, so only ivPencil is named.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clProfileCCard;
      ConstraintLayout clProfileCCard = ViewBindings.findChildViewById(rootView, id);
      if (clProfileCCard == null) {
        break missingId;
      }

      id = R.id.cvPencil;
      CardView cvPencil = ViewBindings.findChildViewById(rootView, id);
      if (cvPencil == null) {
        break missingId;
      }

      id = R.id.ivPencil;
      ImageView ivPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.ivProfileMediaContent;
      ImageView ivProfileMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileMediaContent == null) {
        break missingId;
      }

      id = R.id.tvProfileNane;
      TextView tvProfileNane = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNane == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root. Any other root type fails with
      // ClassCastException once every lookup has succeeded.
      return new ProfileRowItemsBinding((ConstraintLayout) rootView, cardView, clProfileCCard,
          cvPencil, ivPencil, ivProfileMediaContent, tvProfileNane);
    }
    // Converts the integer ID into its package:type/entry name so the thrown message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
