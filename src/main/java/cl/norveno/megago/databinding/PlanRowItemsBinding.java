/*
 * Binds the plan feature row, which holds two nested ConstraintLayouts, an image and a text view,
 * to typed fields. inflate produces the row and passes it to bind, which finds the four children
 * and builds the binding only if none is missing.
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

public final class PlanRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeat;

  /**
   * The field name matches the layout ID exactly, so the lookup below uses R.id.clhasFeeature as
   * written.
   */
  @NonNull
  public final ConstraintLayout clhasFeeature;

  @NonNull
  public final ImageView ivHasFeature;

  @NonNull
  public final TextView tvFeature;

  private PlanRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeat, @NonNull ConstraintLayout clhasFeeature,
      @NonNull ImageView ivHasFeature, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.clFeat = clFeat;
    this.clhasFeeature = clhasFeeature;
    this.ivHasFeature = ivHasFeature;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself because attachToRoot is false; a non-null parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.plan_row_items, parent, false);
    // With attachToParent true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanRowItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order is clFeat, clhasFeeature, ivHasFeature, tvFeature; the earliest missing one
    // is the one reported.
    missingId: {
      id = R.id.clFeat;
      ConstraintLayout clFeat = ViewBindings.findChildViewById(rootView, id);
      if (clFeat == null) {
        break missingId;
      }

      id = R.id.clhasFeeature;
      ConstraintLayout clhasFeeature = ViewBindings.findChildViewById(rootView, id);
      if (clhasFeeature == null) {
        break missingId;
      }

      id = R.id.ivHasFeature;
      ImageView ivHasFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivHasFeature == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      return new PlanRowItemsBinding((ConstraintLayout) rootView, clFeat, clhasFeeature,
          ivHasFeature, tvFeature);
    }
    // getResourceName expects id to exist in the resources; the resulting name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
