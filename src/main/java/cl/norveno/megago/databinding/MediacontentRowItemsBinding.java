/*
 * Binds the plain media row layout, which holds a card, a media image and a lock icon, to typed
 * fields. inflate creates the row and passes it to bind, while bind alone serves rows that already
 * exist; either way, an instance exists only once all three children were found.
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

public final class MediacontentRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivMediaContent;

  @NonNull
  public final ImageView ivSerieLock;

  private MediacontentRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView ivMediaContent,
      @NonNull ImageView ivSerieLock) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivMediaContent = ivMediaContent;
    this.ivSerieLock = ivSerieLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediacontentRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated standalone and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row root, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.mediacontent_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentRowItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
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

      // Last of three lookups, so a missing ivSerieLock is reported only when cvContent and
      // ivMediaContent were both found.
      id = R.id.ivSerieLock;
      ImageView ivSerieLock = ViewBindings.findChildViewById(rootView, id);
      if (ivSerieLock == null) {
        break missingId;
      }

      return new MediacontentRowItemsBinding((ConstraintLayout) rootView, cvContent, ivMediaContent,
          ivSerieLock);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
