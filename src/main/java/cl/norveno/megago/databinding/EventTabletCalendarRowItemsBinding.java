/*
 * Gives typed access to the views of the event_tablet_calendar_row_items layout so callers do not
 * repeat id lookups. Both inflate methods end in bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up fourteen child views by id in a fixed order and builds the
 * object only when every one is found. The root and all view fields are final, so a binding refers
 * to one view tree for its whole life.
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

public final class EventTabletCalendarRowItemsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind; it is private and reached only
   * through getRoot.
   */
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
   * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EventTabletCalendarRowItemsBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent the inflater has no container to resolve the root's layout parameters against,
   * so the caller must supply them when it adds the view itself.
   */
  @NonNull
  public static EventTabletCalendarRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTabletCalendarRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.event_tablet_calendar_row_items, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTabletCalendarRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup jumps straight past the constructor call to the error code. id always
    // holds the last id tried, so the message names exactly the view that was missing.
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

      // Reached only when all fourteen lookups succeeded. The cast separately requires the root
      // itself to be a ConstraintLayout.
      return new EventTabletCalendarRowItemsBinding((ConstraintLayout) rootView, constraintLayout,
          cvAll, cvContent, cvContent2, cvEpisode, cvImage, hourRange, ivEpisodeMedia, ivLock,
          month, pbEpisodeProgress, status, tvEpisodeResumen, tvEpisodeTitle);
    }
    // Turns the numeric id into its resource name. For example, if constraintLayout and cvAll are
    // found but cvContent is not, id still holds R.id.cvContent and the message ends with its name
    // in package:id/cvContent form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
