/*
 * Binds the settings_activity layout to typed references. inflate builds the view tree from that
 * layout. bind then searches it for six required views: an AppBarLayout, a MaterialButton, an
 * ImageView, a FrameLayout, a MaterialToolbar and a TextView. It passes them to the private
 * constructor, which stores them in final fields set once. The first ID not found stops the search
 * and raises a NullPointerException carrying that ID's resource name.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton bPlanes;

  @NonNull
  public final ImageView ivGraddienteToolbar;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private SettingsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton bPlanes, @NonNull ImageView ivGraddienteToolbar,
      @NonNull FrameLayout settings, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bPlanes = bPlanes;
    this.ivGraddienteToolbar = ivGraddienteToolbar;
    this.settings = settings;
    this.toolbar = toolbar;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters without becoming the view's parent
    // yet. addView attaches only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the ID currently being resolved, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if toolbar is
      // absent, appbar, bPlanes, ivGraddienteToolbar and settings are found first. id is then
      // R.id.toolbar, and tvSettingsTitle is never searched.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bPlanes;
      MaterialButton bPlanes = ViewBindings.findChildViewById(rootView, id);
      if (bPlanes == null) {
        break missingId;
      }

      id = R.id.ivGraddienteToolbar;
      ImageView ivGraddienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivGraddienteToolbar == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here despite every lookup having passed.
      return new SettingsActivityBinding((ConstraintLayout) rootView, appbar, bPlanes,
          ivGraddienteToolbar, settings, toolbar, tvSettingsTitle);
    }
    // Reached only via break. getResourceName renders the ID as package:type/entry, so a missing
    // toolbar produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
