/*
 * Binds an app bar layout whose root is a FrameLayout and exposes nine required children. These
 * are the app bar and toolbar, back and search buttons, a media route button, a card and three
 * images. inflate builds the tree from the layout resource and calls bind, or bind is called
 * directly on an existing root. bind looks up the nine ids in declaration order and returns a
 * holder only when all are present. The first missing one ends the search with a
 * NullPointerException naming it. Callers reach the FrameLayout through getRoot and each child
 * through its final field.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Every instance holds references into one inflated tree; the fields are final, so a holder never
 * points at a different view after construction.
 */
public final class AppbarWithButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final ImageView ivGraddienteToolbar;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivToolbarLogo;

  @NonNull
  public final MediaRouteButton mbCast;

  @NonNull
  public final MaterialButton mbSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that only bind, after its checks, can supply the ten references.
   */
  private AppbarWithButtonsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btBack, @NonNull CardView cvProfile,
      @NonNull ImageView ivGraddienteToolbar, @NonNull ImageView ivProfile,
      @NonNull ImageView ivToolbarLogo, @NonNull MediaRouteButton mbCast,
      @NonNull MaterialButton mbSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btBack = btBack;
    this.cvProfile = cvProfile;
    this.ivGraddienteToolbar = ivGraddienteToolbar;
    this.ivProfile = ivProfile;
    this.ivToolbarLogo = ivToolbarLogo;
    this.mbCast = mbCast;
    this.mbSearch = mbSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout parameters only; attachment is the addView below, which
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appbar_with_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarWithButtonsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Order of checks decides which id is reported. For example, if both cvProfile and toolbar
      // are missing, the lookup stops at cvProfile, the third check, and toolbar is never
      // searched.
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

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivGraddienteToolbar;
      ImageView ivGraddienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivGraddienteToolbar == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivToolbarLogo;
      ImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      // mbCast is typed as a MediaRouteButton, so the view found under this id must be that class
      // or a subclass for the assignment to succeed.
      id = R.id.mbCast;
      MediaRouteButton mbCast = ViewBindings.findChildViewById(rootView, id);
      if (mbCast == null) {
        break missingId;
      }

      id = R.id.mbSearch;
      MaterialButton mbSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all nine lookups, so a missing child is reported even
      // when the root also has the wrong type.
      return new AppbarWithButtonsBinding((FrameLayout) rootView, appbar, btBack, cvProfile,
          ivGraddienteToolbar, ivProfile, ivToolbarLogo, mbCast, mbSearch, toolbar);
    }
    // Reached only by a break; getResourceName gives the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
