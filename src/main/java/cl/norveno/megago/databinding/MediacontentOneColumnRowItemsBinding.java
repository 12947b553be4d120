/*
 * Gives typed access to the four child views of the mediacontent_one_column_row_items layout: the
 * card cvContent, the images ivMediaContent and ivSerieLock, and the text view status. The inflate
 * methods inflate the layout and hand the root to bind, which can also be called on its own. bind
 * checks each child by id, throws naming the first one missing, and otherwise returns a binding
 * whose fields are all non-null.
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

public final class MediacontentOneColumnRowItemsBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivMediaContent;

  @NonNull
  public final ImageView ivSerieLock;

  @NonNull
  public final TextView status;

  private MediacontentOneColumnRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView ivMediaContent,
      @NonNull ImageView ivSerieLock, @NonNull TextView status) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivMediaContent = ivMediaContent;
    this.ivSerieLock = ivSerieLock;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediacontentOneColumnRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters remain unresolved until the caller places the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentOneColumnRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a parent, when present, is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.mediacontent_one_column_row_items, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentOneColumnRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup updates id before searching, so a failed search leaves the block with the id of
    // the view that was not found; for example, a missing ivSerieLock stops the search after two
    // successes.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a ConstraintLayout fails the
      // cast.
      return new MediacontentOneColumnRowItemsBinding((ConstraintLayout) rootView, cvContent,
          ivMediaContent, ivSerieLock, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing guarantees that callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
