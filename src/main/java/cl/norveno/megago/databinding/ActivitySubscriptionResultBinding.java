/*
 * Holds typed references to a result screen's root and its four required children: one progress
 * bar and three text views. The inflate overloads create the tree from the layout resource and
 * delegate to bind. bind searches for each child by id and builds the holder only once all four
 * are found. The root is not stored as a child field; it is reachable only through getRoot.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class ActivitySubscriptionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoad2;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvPlanTitle2;

  @NonNull
  public final TextView tvPlanTitle3;

  private ActivitySubscriptionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoad2, @NonNull TextView tvPlanTitle, @NonNull TextView tvPlanTitle2,
      @NonNull TextView tvPlanTitle3) {
    this.rootView = rootView;
    this.pbLoad2 = pbLoad2;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanTitle2 = tvPlanTitle2;
    this.tvPlanTitle3 = tvPlanTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only shapes layout parameters, and a
    // true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_subscription_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionResultBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in the order pbLoad2, tvPlanTitle, tvPlanTitle2, tvPlanTitle3; the first null
      // jumps past the return to the throw. For example, with tvPlanTitle2 and tvPlanTitle3 both
      // missing, id stops at tvPlanTitle2 and the message names it alone.
      id = R.id.pbLoad2;
      ProgressBar pbLoad2 = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad2 == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle2;
      TextView tvPlanTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle2 == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle3;
      TextView tvPlanTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ActivitySubscriptionResultBinding((ConstraintLayout) rootView, pbLoad2,
          tvPlanTitle, tvPlanTitle2, tvPlanTitle3);
    }
    // id still holds the failed lookup's value; getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
