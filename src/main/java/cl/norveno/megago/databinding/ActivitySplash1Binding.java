/*
 * Wraps the splash layout's view tree in a holder whose fields give typed access to the root and
 * three required children. Both inflate overloads build the tree from the layout resource and pass
 * it to bind. A caller that already has an inflated root can call bind directly. bind looks up the
 * children by id in a fixed order and stops with a NullPointerException at the first one it cannot
 * find, so every constructed instance has all fields set.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class ActivitySplash1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the tree.
   */
  private ActivitySplash1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSplash, @NonNull ImageView ivLogo, @NonNull ImageView ivSplash,
      @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.clSplash = clSplash;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout parameters without attaching the view; attaching
    // happens on the next step only when asked, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_splash1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash1Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // clSplash is the root itself, cast rather than searched for, so clSplash and rootView end
      // up as the same object; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clSplash = (ConstraintLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      return new ActivitySplash1Binding((ConstraintLayout) rootView, clSplash, ivLogo, ivSplash,
          pbLoad);
    }
    // Reached only through a break, with id still set to the child that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
