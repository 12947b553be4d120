/*
 * Gives typed, final references to the views of the activity_collection layout so callers need no
 * lookups of their own. A caller either calls inflate, which inflates the layout, optionally
 * attaches it to a parent and then binds it, or passes an already inflated root to bind. bind
 * finds 13 required children by ID, in a fixed order, and builds the object only when every one is
 * present; otherwise it throws a NullPointerException naming the first absent ID. The root must be
 * a ConstraintLayout, because bind casts to that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the private constructor, and none is null after
   * construction because bind never reaches the constructor when a lookup fails.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clDestacado;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clMainLoadding;

  @NonNull
  public final ImageView ivGraddienteToolbar;

  @NonNull
  public final ImageView ivHomeGraddiente;

  @NonNull
  public final ImageView ivHomeHeroHighligted;

  @NonNull
  public final ImageView ivHomeOverCover;

  @NonNull
  public final NestedScrollView nsvMediaSerieDetail;

  @NonNull
  public final ProgressBar pbLoad3Home;

  @NonNull
  public final RecyclerView rvHomePlaylist;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  /**
   * Only bind calls this, passing the views positionally; swapping two arguments of the same type
   * would still compile, so the argument order must match the parameter list.
   */
  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clDestacado, @NonNull ConstraintLayout clHome,
      @NonNull ConstraintLayout clMainLoadding, @NonNull ImageView ivGraddienteToolbar,
      @NonNull ImageView ivHomeGraddiente, @NonNull ImageView ivHomeHeroHighligted,
      @NonNull ImageView ivHomeOverCover, @NonNull NestedScrollView nsvMediaSerieDetail,
      @NonNull ProgressBar pbLoad3Home, @NonNull RecyclerView rvHomePlaylist,
      @NonNull SwipeRefreshLayout srlHome, @NonNull MaterialToolbar toolbarFavorites) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clDestacado = clDestacado;
    this.clHome = clHome;
    this.clMainLoadding = clMainLoadding;
    this.ivGraddienteToolbar = ivGraddienteToolbar;
    this.ivHomeGraddiente = ivHomeGraddiente;
    this.ivHomeHeroHighligted = ivHomeHeroHighligted;
    this.ivHomeOverCover = ivHomeOverCover;
    this.nsvMediaSerieDetail = nsvMediaSerieDetail;
    this.pbLoad3Home = pbLoad3Home;
    this.rvHomePlaylist = rvHomePlaylist;
    this.srlHome = srlHome;
    this.toolbarFavorites = toolbarFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is free-standing and the
   * caller must add it to a window or container.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, then added manually below; the parent, if given,
    // only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere, provided it contains every required ID and is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error path below, leaving id at the ID whose lookup
    // just failed.
    missingId: {
      // The lookup order decides which ID is reported: if both appbar and srlHome are missing, the
      // message names appbar because it is checked first.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clDestacado;
      ConstraintLayout clDestacado = ViewBindings.findChildViewById(rootView, id);
      if (clDestacado == null) {
        break missingId;
      }

      id = R.id.clHome;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.clMainLoadding;
      ConstraintLayout clMainLoadding = ViewBindings.findChildViewById(rootView, id);
      if (clMainLoadding == null) {
        break missingId;
      }

      id = R.id.ivGraddienteToolbar;
      ImageView ivGraddienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivGraddienteToolbar == null) {
        break missingId;
      }

      id = R.id.ivHomeGraddiente;
      ImageView ivHomeGraddiente = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGraddiente == null) {
        break missingId;
      }

      id = R.id.ivHomeHeroHighligted;
      ImageView ivHomeHeroHighligted = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHeroHighligted == null) {
        break missingId;
      }

      id = R.id.ivHomeOverCover;
      ImageView ivHomeOverCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeOverCover == null) {
        break missingId;
      }

      id = R.id.nsvMediaSerieDetail;
      NestedScrollView nsvMediaSerieDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvMediaSerieDetail == null) {
        break missingId;
      }

      id = R.id.pbLoad3Home;
      ProgressBar pbLoad3Home = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad3Home == null) {
        break missingId;
      }

      id = R.id.rvHomePlaylist;
      RecyclerView rvHomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePlaylist == null) {
        break missingId;
      }

      id = R.id.srlHome;
      SwipeRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
      if (srlHome == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field is camelCase, so renaming the field does
      // not change which view is found.
      id = R.id.toolbar_favorites;
      MaterialToolbar toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }

      // Casting the root here throws a ClassCastException, not the NullPointerException below,
      // when the layout's root is some other view type.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, appbar, clDestacado, clHome,
          clMainLoadding, ivGraddienteToolbar, ivHomeGraddiente, ivHomeHeroHighligted,
          ivHomeOverCover, nsvMediaSerieDetail, pbLoad3Home, rvHomePlaylist, srlHome,
          toolbarFavorites);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, which makes
    // the message point at a specific layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
