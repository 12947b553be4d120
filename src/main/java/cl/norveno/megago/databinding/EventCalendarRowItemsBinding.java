/*
 * Binds the event_calendar_row_items layout, whose root is a ConstraintLayout, to 14 typed final
 * fields for its required child views. The inflate overloads load the layout and delegate to bind.
 * bind looks up each id below the root in declaration order, then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Every field is therefore non-null for the life of the binding and points into the tree
 * that getRoot returns.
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

public final class EventCalendarRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvAll;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvContent2;

  @NonNull
  public final CardView cvEpisode;

  /**
   * Typed as a ConstraintLayout, unlike the CardView fields beside it. The lookup in bind casts to
   * this type, so the layout must declare a ConstraintLayout under cvImage.
   */
  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final TextView hourRange;

  @NonNull
  public final ImageView ivEpisodeMedia;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView month;

  @NonNull
  public final ProgressBar pbEpisodeProgress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvEpisodeResumen;

  @NonNull
  public final TextView tvEpisodeTitle;

  /**
   * Only bind calls this. The parameters are positional, and there are five TextViews and four
   * CardViews, so a reordering at the call site would still compile yet assign the wrong views.
   */
  private EventCalendarRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvAll,
      @NonNull CardView cvContent, @NonNull CardView cvContent2, @NonNull CardView cvEpisode,
      @NonNull ConstraintLayout cvImage, @NonNull TextView hourRange,
      @NonNull ImageView ivEpisodeMedia, @NonNull ImageView ivLock, @NonNull TextView month,
      @NonNull ProgressBar pbEpisodeProgress, @NonNull TextView status,
      @NonNull TextView tvEpisodeResumen, @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cvAll = cvAll;
    this.cvContent = cvContent;
    this.cvContent2 = cvContent2;
    this.cvEpisode = cvEpisode;
    this.cvImage = cvImage;
    this.hourRange = hourRange;
    this.ivEpisodeMedia = ivEpisodeMedia;
    this.ivLock = ivLock;
    this.month = month;
    this.pbEpisodeProgress = pbEpisodeProgress;
    this.status = status;
    this.tvEpisodeResumen = tvEpisodeResumen;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCalendarRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCalendarRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root, which bind casts to
    // ConstraintLayout; a given parent only supplies LayoutParams. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_calendar_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast. Lookups search only its descendants,
   * so the constraintLayout field always refers to a child view, never the root itself.
   */
  @NonNull
  public static EventCalendarRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields. For example, if hourRange is absent, id equals
    // R.id.hourRange when the break fires, and the lookups from ivEpisodeMedia through
    // tvEpisodeTitle never run.
    missingId: {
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

      id = R.id.cvContent2;
      CardView cvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (cvContent2 == null) {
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

      id = R.id.hourRange;
      TextView hourRange = ViewBindings.findChildViewById(rootView, id);
      if (hourRange == null) {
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

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pbEpisodeProgress;
      ProgressBar pbEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // Reached only after all 14 lookups returned views; a wrong root class fails at this cast
      // with ClassCastException.
      return new EventCalendarRowItemsBinding((ConstraintLayout) rootView, constraintLayout, cvAll,
          cvContent, cvContent2, cvEpisode, cvImage, hourRange, ivEpisodeMedia, ivLock, month,
          pbEpisodeProgress, status, tvEpisodeResumen, tvEpisodeTitle);
    }
    // Resolves the id to its resource name for the message. An id unknown to these resources would
    // make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
