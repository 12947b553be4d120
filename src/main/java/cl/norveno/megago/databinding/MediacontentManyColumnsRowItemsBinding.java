/*
 * Keeps typed references to the four child views of the mediacontent_many_columns_row_items
 * layout: a card, two images and a text view. Both inflate methods pass the inflated root to bind.
 * bind looks up each child by id in a fixed order, throws naming the first missing one, and
 * otherwise builds the binding with the root cast to ConstraintLayout.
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

public final class MediacontentManyColumnsRowItemsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout.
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

  private MediacontentManyColumnsRowItemsBinding(@NonNull ConstraintLayout rootView,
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
  public static MediacontentManyColumnsRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters stay unresolved until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentManyColumnsRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; when attachToParent is true the
    // view is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.mediacontent_many_columns_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentManyColumnsRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups stop at the first null, leaving id on that view's id; for example, a missing status
    // leaves id equal to R.id.status after three successful lookups.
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

      // Reached only with all four children found; a root of another type fails the cast here.
      return new MediacontentManyColumnsRowItemsBinding((ConstraintLayout) rootView, cvContent,
          ivMediaContent, ivSerieLock, status);
    }
    // The id is mapped to its resource name so the exception message names the view, and bind
    // never returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
