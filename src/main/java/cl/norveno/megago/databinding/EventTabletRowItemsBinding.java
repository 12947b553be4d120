/*
 * Binds the views of the event_tablet_row_items layout to typed final fields. Inflation through
 * either inflate method, or an existing root, goes through bind. bind resolves ten child views by
 * id in declaration order and throws on the first one absent, so a returned binding always has
 * every field set.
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

public final class EventTabletRowItemsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot and cast to
   * ConstraintLayout in bind.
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
  public final CardView cvEpisode;

  /**
   * Declared as ConstraintLayout, so bind fails with a ClassCastException if the layout's view
   * with this id is some other type.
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

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private EventTabletRowItemsBinding(@NonNull ConstraintLayout rootView,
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
  public static EventTabletRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters stay unresolved until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTabletRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the layout root; attaching,
    // when asked for, is done below.
    View root = inflater.inflate(R.layout.event_tablet_row_items, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since there is no null check
      // before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTabletRowItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of the block with id still set to the id it tried; a full run
    // returns from inside and never reaches the code after the block.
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

      // The root itself is not looked up but cast, so a layout whose top-level view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new EventTabletRowItemsBinding((ConstraintLayout) rootView, constraintLayout, cvAll,
          cvContent, cvEpisode, cvImage, ivEpisodeMedia, ivLock, pbEpisodeProgress,
          tvEpisodeResumen, tvEpisodeTitle);
    }
    // For example, if only tvEpisodeTitle is absent, the first nine lookups succeed, id equals
    // R.id.tvEpisodeTitle, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
