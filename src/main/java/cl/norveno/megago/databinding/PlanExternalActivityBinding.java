/*
 * Holds typed references to the app bar, back button, toolbar and WebView of the
 * plan_external_activity layout, plus its ConstraintLayout root. inflate builds the hierarchy and
 * delegates to bind. bind looks up each view by id and either returns the binding or throws,
 * naming the first id it could not find.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PlanExternalActivityBinding implements ViewBinding {
  /**
   * getRoot returns this value. bind casts the root to ConstraintLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  @NonNull
  public final WebView wvHelp;

  private PlanExternalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btBack,
      @NonNull MaterialToolbar toolbarFavorites, @NonNull WebView wvHelp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btBack = btBack;
    this.toolbarFavorites = toolbarFavorites;
    this.wvHelp = wvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanExternalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanExternalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout parameters without adding the
    // view. A true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.plan_external_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanExternalActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a layout lacking only wvHelp reaches the throw with id equal to R.id.wvHelp.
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

      // The resource id is toolbar_favorites while the field is toolbarFavorites. Renaming the id
      // in the layout breaks this lookup.
      id = R.id.toolbar_favorites;
      MaterialToolbar toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }

      id = R.id.wvHelp;
      WebView wvHelp = ViewBindings.findChildViewById(rootView, id);
      if (wvHelp == null) {
        break missingId;
      }

      return new PlanExternalActivityBinding((ConstraintLayout) rootView, appbar, btBack,
          toolbarFavorites, wvHelp);
    }
    // Only the first missing view in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
