/*
 * Wraps the toolbar layout and exposes its AppBarLayout, MaterialButton and MaterialToolbar as
 * typed fields. Either inflate overload passes the new tree to bind, which finds appbar, btBack
 * and toolbar_favorites in that order. It builds the binding only when all three exist and
 * otherwise throws, naming the first absent id.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btBack, @NonNull MaterialToolbar toolbarFavorites) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btBack = btBack;
    this.toolbarFavorites = toolbarFavorites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; the optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btBack;
      MaterialButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.toolbar_favorites;
      MaterialToolbar toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type fails here with
      // ClassCastException even when all three children were found.
      return new ToolbarBinding((FrameLayout) rootView, appbar, btBack, toolbarFavorites);
    }
    // If only btBack is missing, id still holds R.id.btBack from its step, so the message names
    // that id and toolbar_favorites is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
