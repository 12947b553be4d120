/*
 * Wraps the fragment_cast_controller layout, whose root is a FrameLayout. It keeps no references
 * to child views, so the binding carries only the root that getRoot returns.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.norveno.megago.R;

public final class FragmentCastControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCastControllerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cast_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastControllerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that rejects null. A cast of null
    // succeeds in Java, so without it bind would return a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout throws ClassCastException here.
    return new FragmentCastControllerBinding((FrameLayout) rootView);
  }
}
