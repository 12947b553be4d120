/*
 * Binds the novelty row layout, which adds a share button, a detail-actions container and a series
 * logo to the notification row's children, for thirteen children in all. Rows come either from
 * inflate, which always routes through bind, or from calling bind on an existing view. bind checks
 * each child in declaration order and builds the instance only when every lookup succeeded. It
 * stores the views in final fields that callers then read directly.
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

import com.google.android.material.button.MaterialButton;

public final class NoveltyRowItemsBinding implements ViewBinding {
  /**
   * The row root passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a MaterialButton in the layout; a plain Button with this ID would not match the field
   * type.
   */
  @NonNull
  public final MaterialButton btShare;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView and from constraintLayout.
   */
  @NonNull
  public final ConstraintLayout clDetailActions;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvAll;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvEpisode;

  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessagePending;

  @NonNull
  public final ImageView ivSerieLogo;

  @NonNull
  public final TextView tvElipsedTime;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final TextView tvMessageTitle;

  private NoveltyRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btShare, @NonNull ConstraintLayout clDetailActions,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvAll,
      @NonNull CardView cvContent, @NonNull CardView cvEpisode, @NonNull ConstraintLayout cvImage,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessagePending,
      @NonNull ImageView ivSerieLogo, @NonNull TextView tvElipsedTime,
      @NonNull TextView tvMessageBody, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.clDetailActions = clDetailActions;
    this.constraintLayout = constraintLayout;
    this.cvAll = cvAll;
    this.cvContent = cvContent;
    this.cvEpisode = cvEpisode;
    this.cvImage = cvImage;
    this.ivMessage = ivMessage;
    this.ivMessagePending = ivMessagePending;
    this.ivSerieLogo = ivSerieLogo;
    this.tvElipsedTime = tvElipsedTime;
    this.tvMessageBody = tvMessageBody;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoveltyRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoveltyRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the row root instead of the parent,
    // which is what bind takes.
    View root = inflater.inflate(R.layout.novelty_row_items, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoveltyRowItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Thirteen lookups share one exit: a break jumps past the return with id left on the failed
    // view; for example, a missing ivSerieLogo breaks at the tenth lookup after nine successes.
    missingId: {
      id = R.id.btShare;
      MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.clDetailActions;
      ConstraintLayout clDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (clDetailActions == null) {
        break missingId;
      }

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

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessagePending;
      ImageView ivMessagePending = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePending == null) {
        break missingId;
      }

      id = R.id.ivSerieLogo;
      ImageView ivSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSerieLogo == null) {
        break missingId;
      }

      id = R.id.tvElipsedTime;
      TextView tvElipsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElipsedTime == null) {
        break missingId;
      }

      id = R.id.tvMessageBody;
      TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // All thirteen views were found, so every field set by the constructor is non-null; the root
      // must also be a ConstraintLayout for the cast.
      return new NoveltyRowItemsBinding((ConstraintLayout) rootView, btShare, clDetailActions,
          constraintLayout, cvAll, cvContent, cvEpisode, cvImage, ivMessage, ivMessagePending,
          ivSerieLogo, tvElipsedTime, tvMessageBody, tvMessageTitle);
    }
    // The message carries the resource name, for example one ending in id/btShare, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
