/*
 * Binds the plan_screen_layout layout to typed references. inflate builds the view tree from that
 * layout. bind then looks up ten required descendant views by ID and passes them, with the root,
 * to the private constructor. All fields are final and are set once. A lookup that returns null
 * stops construction with a NullPointerException that names the missing ID, so no instance ever
 * holds a null view.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class PlanScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clPlanes;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTotales;

  @NonNull
  public final CardView cvPlanes;

  @NonNull
  public final LinearLayout llPlanShadow;

  @NonNull
  public final RecyclerView rvPlanFeatures;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTotal;

  @NonNull
  public final TextView tvTotalLabelPlan1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PlanScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeatures, @NonNull ConstraintLayout clPlanes,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTotales,
      @NonNull CardView cvPlanes, @NonNull LinearLayout llPlanShadow,
      @NonNull RecyclerView rvPlanFeatures, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanTotal, @NonNull TextView tvTotalLabelPlan1) {
    this.rootView = rootView;
    this.clFeatures = clFeatures;
    this.clPlanes = clPlanes;
    this.clTitle = clTitle;
    this.clTotales = clTotales;
    this.cvPlanes = cvPlanes;
    this.llPlanShadow = llPlanShadow;
    this.rvPlanFeatures = rvPlanFeatures;
    this.tvPlanName = tvPlanName;
    this.tvPlanTotal = tvPlanTotal;
    this.tvTotalLabelPlan1 = tvTotalLabelPlan1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the inflater build layout parameters
   * that suit the parent's type without attaching the view. addView then attaches it only on
   * request, and at that point parent must be non-null.
   */
  @NonNull
  public static PlanScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanScreenLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed, and the message below can report it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if clTitle is absent,
      // clFeatures and clPlanes are found, clTitle returns null, and the break leaves id at
      // R.id.clTitle. The seven lookups after it are never run.
      id = R.id.clFeatures;
      ConstraintLayout clFeatures = ViewBindings.findChildViewById(rootView, id);
      if (clFeatures == null) {
        break missingId;
      }

      id = R.id.clPlanes;
      ConstraintLayout clPlanes = ViewBindings.findChildViewById(rootView, id);
      if (clPlanes == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clTotales;
      ConstraintLayout clTotales = ViewBindings.findChildViewById(rootView, id);
      if (clTotales == null) {
        break missingId;
      }

      id = R.id.cvPlanes;
      CardView cvPlanes = ViewBindings.findChildViewById(rootView, id);
      if (cvPlanes == null) {
        break missingId;
      }

      id = R.id.llPlanShadow;
      LinearLayout llPlanShadow = ViewBindings.findChildViewById(rootView, id);
      if (llPlanShadow == null) {
        break missingId;
      }

      id = R.id.rvPlanFeatures;
      RecyclerView rvPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanFeatures == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanTotal;
      TextView tvPlanTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLabelPlan1;
      TextView tvTotalLabelPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabelPlan1 == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all ten children were found.
      return new PlanScreenLayoutBinding((ConstraintLayout) rootView, clFeatures, clPlanes, clTitle,
          clTotales, cvPlanes, llPlanShadow, rvPlanFeatures, tvPlanName, tvPlanTotal,
          tvTotalLabelPlan1);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message ends in id/clTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
