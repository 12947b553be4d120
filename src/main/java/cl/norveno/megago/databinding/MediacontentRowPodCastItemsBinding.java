/*
 * Gives typed access to the podcast row layout: a bottom gradient container, a card, lock, media
 * and play images, a progress bar and two text views. Its children are those of the
 * continue-watching row binding plus clBottomGradient. Callers inflate through either overload or
 * pass an existing row to bind. bind checks the eight children in order, and the private
 * constructor receives them only when all are present, so every public field is non-null.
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

public final class MediacontentRowPodCastItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; it is looked up like any other child and is
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clBottomGradient;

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

  private MediacontentRowPodCastItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomGradient, @NonNull CardView cvContent,
      @NonNull ImageView ivCWLock, @NonNull ImageView ivMediaContent, @NonNull ImageView ivVodPlay,
      @NonNull ProgressBar pbVODVideo, @NonNull TextView tvVODCWName,
      @NonNull TextView tvVODCWTitle) {
    this.rootView = rootView;
    this.clBottomGradient = clBottomGradient;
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
  public static MediacontentRowPodCastItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // container if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediacontentRowPodCastItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; because attachToRoot is false,
    // the returned view is the row root and not the parent.
    View root = inflater.inflate(R.layout.mediacontent_row_pod_cast_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediacontentRowPodCastItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id set to
    // the ID just tried; for example, a layout lacking pbVODVideo passes the first five checks and
    // breaks on the sixth.
    missingId: {
      id = R.id.clBottomGradient;
      ConstraintLayout clBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (clBottomGradient == null) {
        break missingId;
      }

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

      // Reached only with all eight views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new MediacontentRowPodCastItemsBinding((ConstraintLayout) rootView,
          clBottomGradient, cvContent, ivCWLock, ivMediaContent, ivVodPlay, pbVODVideo, tvVODCWName,
          tvVODCWTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
