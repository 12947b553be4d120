/*
 * Wraps the home_slider_item_layout view tree in an object whose final fields point at its text
 * view and two image views. The inflate methods inflate the layout and pass the root to bind,
 * which checks each child by id and fails with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class HomeSliderItemLayoutBinding implements ViewBinding {
  /**
   * Layout root, which bind requires to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBackgroudOnboarding;

  private HomeSliderItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView imageView, @NonNull ImageView ivBackgroudOnboarding) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageView = imageView;
    this.ivBackgroudOnboarding = ivBackgroudOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout parameters unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the call returns the layout root itself; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.home_slider_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The three lookups run in field order; if imageView is missing, desc was found, and id holds
    // R.id.imageView when the block is left.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBackgroudOnboarding;
      ImageView ivBackgroudOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroudOnboarding == null) {
        break missingId;
      }

      // Runs only when all three children exist; the cast then checks the root's type.
      return new HomeSliderItemLayoutBinding((ConstraintLayout) rootView, desc, imageView,
          ivBackgroudOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
