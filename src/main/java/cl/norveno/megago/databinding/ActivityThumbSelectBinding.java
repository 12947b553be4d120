/*
 * Gives typed access to a dialog-like layout holding a close button, two thumb buttons, a nested
 * container and a title text. Either inflate overload builds the tree and passes it to bind, or
 * bind takes an existing root. bind resolves the five children by id in a fixed order and builds
 * the holder only when none is missing; otherwise it throws a NullPointerException naming the
 * first absent id. The finished holder stores these references and nothing else.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityThumbSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final MaterialButton btThumbDowm;

  @NonNull
  public final MaterialButton btThumbUp;

  @NonNull
  public final ConstraintLayout clDetailActions;

  @NonNull
  public final TextView tvthumbDialogTitle;

  /**
   * Private and reached only from bind, so every argument here has already been found in the tree.
   */
  private ActivityThumbSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btClose, @NonNull MaterialButton btThumbDowm,
      @NonNull MaterialButton btThumbUp, @NonNull ConstraintLayout clDetailActions,
      @NonNull TextView tvthumbDialogTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btThumbDowm = btThumbDowm;
    this.btThumbUp = btThumbUp;
    this.clDetailActions = clDetailActions;
    this.tvthumbDialogTitle = tvthumbDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThumbSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThumbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used for layout parameters, and the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_thumb_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThumbSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Checks run in the order btClose, btThumbDowm, btThumbUp, clDetailActions,
      // tvthumbDialogTitle, and each null breaks out with id pointing at that view.
      id = R.id.btClose;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btThumbDowm;
      MaterialButton btThumbDowm = ViewBindings.findChildViewById(rootView, id);
      if (btThumbDowm == null) {
        break missingId;
      }

      id = R.id.btThumbUp;
      MaterialButton btThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (btThumbUp == null) {
        break missingId;
      }

      // Unlike the root, clDetailActions is searched for among the root's descendants, so it is a
      // separate container inside the tree and not the root itself.
      id = R.id.clDetailActions;
      ConstraintLayout clDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (clDetailActions == null) {
        break missingId;
      }

      id = R.id.tvthumbDialogTitle;
      TextView tvthumbDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvthumbDialogTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout raises
      // ClassCastException only after all five children were found.
      return new ActivityThumbSelectBinding((ConstraintLayout) rootView, btClose, btThumbDowm,
          btThumbUp, clDetailActions, tvthumbDialogTitle);
    }
    // Only a break leads here; the id left by the failed step is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
