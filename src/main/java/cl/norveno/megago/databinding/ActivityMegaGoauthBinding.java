/*
 * Wraps the activity_mega_goauth layout, whose ConstraintLayout root is the only view this binding
 * keeps, so bind does no child lookups and getRoot returns that root.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cl.norveno.megago.R;

public final class ActivityMegaGoauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMegaGoauthBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMegaGoauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMegaGoauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mega_goauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMegaGoauthBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard; a non-null view of
    // another class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMegaGoauthBinding((ConstraintLayout) rootView);
  }
}
