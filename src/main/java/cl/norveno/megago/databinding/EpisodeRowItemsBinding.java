/*
 * Binds the episode row layout, whose root is a ConstraintLayout, to ten typed child views.
 * inflate builds the tree from R.layout.episode_row_items and hands the root to bind. bind looks
 * up each child by id and builds the binding only when all ten are present; otherwise it throws a
 * NullPointerException naming the first id not found. Unlike the cast bindings, no field is filled
 * by casting the root, so the root is reachable only through getRoot().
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

public final class EpisodeRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a child lookup for the id constraintLayout, so it is a descendant and not the root
   * ConstraintLayout returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvAll;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvEpisode;

  /**
   * Typed ConstraintLayout, unlike the three CardView fields beside it. The layout must declare a
   * ConstraintLayout for the id cvImage, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final ImageView ivEpisodeMedia;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ProgressBar pbEpisodeProgress;

  @NonNull
  public final TextView tvEpisodeResumen;

  @NonNull
  public final TextView tvEpisodeTitle;

  private EpisodeRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvAll,
      @NonNull CardView cvContent, @NonNull CardView cvEpisode, @NonNull ConstraintLayout cvImage,
      @NonNull ImageView ivEpisodeMedia, @NonNull ImageView ivLock,
      @NonNull ProgressBar pbEpisodeProgress, @NonNull TextView tvEpisodeResumen,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cvAll = cvAll;
    this.cvContent = cvContent;
    this.cvEpisode = cvEpisode;
    this.cvImage = cvImage;
    this.ivEpisodeMedia = ivEpisodeMedia;
    this.ivLock = ivLock;
    this.pbEpisodeProgress = pbEpisodeProgress;
    this.tvEpisodeResumen = tvEpisodeResumen;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the row's own root. A non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.episode_row_items, parent, false);
    // parent must be non-null here, since it is dereferenced for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeRowItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id naming that view. For
      // example, a missing cvContent is reported as cvContent even though constraintLayout and
      // cvAll were found.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cvAll;
      CardView cvAll = ViewBindings.findChildViewById(rootView, id);
      if (cvAll == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvEpisode;
      CardView cvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (cvEpisode == null) {
        break missingId;
      }

      id = R.id.cvImage;
      ConstraintLayout cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivEpisodeMedia;
      ImageView ivEpisodeMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeMedia == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.pbEpisodeProgress;
      ProgressBar pbEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.tvEpisodeResumen;
      TextView tvEpisodeResumen = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeResumen == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EpisodeRowItemsBinding((ConstraintLayout) rootView, constraintLayout, cvAll,
          cvContent, cvEpisode, cvImage, ivEpisodeMedia, ivLock, pbEpisodeProgress, tvEpisodeResumen,
          tvEpisodeTitle);
    }
    // Converts the failed id into its resource name for the message. The exception below means no
    // binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
