/*
 * Exposes the seven child views of the mediacontent_numbered_row_items layout through final, typed
 * fields, including the text views number and status. Creation always passes through bind, either
 * directly with an inflated root or via the inflate methods. bind resolves the children by id in
 * declaration order, stops at the first one absent and throws with its resource name. Only when
 * every lookup succeeds does it construct the binding, casting the root to ConstraintLayout.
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

public final class MediacontentNumberedRowItemsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, available through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view with this id must be a CardView or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView cardfake;

  /**
   * Typed as ConstraintLayout, so the layout's view with this id must be one; otherwise bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView ivMediaContent;

  @NonNull
  public final ImageView ivSerieLock;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView status;

  private MediacontentNumberedRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardfake, @NonNull ConstraintLayout cvContent, @NonNull ImageView gradient,
      @NonNull ImageView ivMediaContent, @NonNull ImageView ivSerieLock,
      @NonNull TextView number, @NonNull TextView status) {
    this.rootView = rootView;
    this.cardfake = cardfake;
    this.cvContent = cvContent;
    this.gradient = gradient;
    this.ivMediaContent = ivMediaContent;
    this.ivSerieLock = ivSerieLock;
    this.number = number;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediacontentNumberedRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are resolved for the root until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentNumberedRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the layout root; a non-null parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.mediacontent_numbered_row_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentNumberedRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The seven lookups run in a fixed order and the first null leaves the block. If cardfake,
    // cvContent and gradient are found but ivMediaContent is not, id holds R.id.ivMediaContent and
    // the remaining three lookups never run.
    missingId: {
      id = R.id.cardfake;
      CardView cardfake = ViewBindings.findChildViewById(rootView, id);
      if (cardfake == null) {
        break missingId;
      }

      id = R.id.cvContent;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.ivMediaContent;
      ImageView ivMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaContent == null) {
        break missingId;
      }

      id = R.id.ivSerieLock;
      ImageView ivSerieLock = ViewBindings.findChildViewById(rootView, id);
      if (ivSerieLock == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root itself is only cast, not searched
      // for.
      return new MediacontentNumberedRowItemsBinding((ConstraintLayout) rootView, cardfake,
          cvContent, gradient, ivMediaContent, ivSerieLock, number, status);
    }
    // Mapping the id to its resource name makes the message name the view, for example ending in
    // id/number when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
