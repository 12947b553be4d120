/*
 * Wraps the notification row layout in typed references: two ConstraintLayouts, three cards, two
 * images and three text views, among them the message title, body and elapsed time. inflate
 * creates the row and passes it to bind, and bind can also wrap a row that is already inflated.
 * bind looks up all ten children in a fixed order and stops at the first absent one. Otherwise it
 * hands them to the private constructor, so an instance never holds a null view.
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

public final class NotificationRowItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child named constraintLayout, separate from the private rootView returned
   * by getRoot.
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
   * The view with this ID must be a ConstraintLayout, because bind assigns it to a field of that
   * type.
   */
  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessagePending;

  @NonNull
  public final TextView tvElipsedTime;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final TextView tvMessageTitle;

  private NotificationRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvAll,
      @NonNull CardView cvContent, @NonNull CardView cvEpisode, @NonNull ConstraintLayout cvImage,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessagePending,
      @NonNull TextView tvElipsedTime, @NonNull TextView tvMessageBody,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cvAll = cvAll;
    this.cvContent = cvContent;
    this.cvEpisode = cvEpisode;
    this.cvImage = cvImage;
    this.ivMessage = ivMessage;
    this.ivMessagePending = ivMessagePending;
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
  public static NotificationRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the row root that bind expects; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.notification_row_items, parent, false);
    // A true attachToParent assumes a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each search, so whichever break fires leaves the failed ID behind;
    // with both cvEpisode and tvMessageTitle missing, the fourth lookup breaks and cvEpisode is
    // named.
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

      // The arguments follow the constructor's order, which matches the field order; all ten are
      // non-null at this point.
      return new NotificationRowItemsBinding((ConstraintLayout) rootView, constraintLayout, cvAll,
          cvContent, cvEpisode, cvImage, ivMessage, ivMessagePending, tvElipsedTime, tvMessageBody,
          tvMessageTitle);
    }
    // Resolves id to its package:type/entry name; the NullPointerException signals a layout that
    // lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
