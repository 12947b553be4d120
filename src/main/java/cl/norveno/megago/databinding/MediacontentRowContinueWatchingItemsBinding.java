/*
 * Maps the continue-watching row layout onto typed, non-null references: a card, a lock icon, a
 * media image, a play icon, a progress bar and two text views. Both inflate overloads end in bind,
 * and bind can also be given a row that is already inflated, for example a recycled one. bind
 * looks up every child once, and the private constructor stores them in final fields, so callers
 * read views without further lookups.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class MediacontentRowContinueWatchingItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivCWLock;

  @NonNull
  public final ImageView ivMediaContent;

  @NonNull
  public final ImageView ivVodPlay;

  @NonNull
  public final ProgressBar pbVODVideo;

  @NonNull
  public final TextView tvVODCWName;

  @NonNull
  public final TextView tvVODCWTitle;

  private MediacontentRowContinueWatchingItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView ivCWLock, @NonNull ImageView ivMediaContent,
      @NonNull ImageView ivVodPlay, @NonNull ProgressBar pbVODVideo,
      @NonNull TextView tvVODCWName, @NonNull TextView tvVODCWTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivCWLock = ivCWLock;
    this.ivMediaContent = ivMediaContent;
    this.ivVodPlay = ivVodPlay;
    this.pbVODVideo = pbVODVideo;
    this.tvVODCWName = tvVODCWName;
    this.tvVODCWTitle = tvVODCWTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediacontentRowContinueWatchingItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentRowContinueWatchingItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row root, not the parent; the
    // parent still supplies layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.mediacontent_row_continue_watching_items, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentRowContinueWatchingItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that
    // failed: if ivCWLock and tvVODCWTitle were both absent, the second lookup breaks first and
    // only ivCWLock is reported.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivCWLock;
      ImageView ivCWLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCWLock == null) {
        break missingId;
      }

      id = R.id.ivMediaContent;
      ImageView ivMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaContent == null) {
        break missingId;
      }

      id = R.id.ivVodPlay;
      ImageView ivVodPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVodPlay == null) {
        break missingId;
      }

      id = R.id.pbVODVideo;
      ProgressBar pbVODVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVODVideo == null) {
        break missingId;
      }

      id = R.id.tvVODCWName;
      TextView tvVODCWName = ViewBindings.findChildViewById(rootView, id);
      if (tvVODCWName == null) {
        break missingId;
      }

      id = R.id.tvVODCWTitle;
      TextView tvVODCWTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVODCWTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views; the cast also requires the root
      // itself to be a ConstraintLayout.
      return new MediacontentRowContinueWatchingItemsBinding((ConstraintLayout) rootView, cvContent,
          ivCWLock, ivMediaContent, ivVodPlay, pbVODVideo, tvVODCWName, tvVODCWTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
