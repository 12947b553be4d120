package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.norveno.megago.R;

/**
 * Binding for the is_loading layout, which exposes only its root and no child views.
 */
public final class IsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IsLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below rather than letting the inflater do it, so the root view is what gets
    // returned.
    View root = inflater.inflate(R.layout.is_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation besides the LinearLayout
    // cast below, which fails if the root has another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IsLoadingBinding((LinearLayout) rootView);
  }
}
