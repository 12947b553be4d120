/*
 * Gives typed, final references to the 26 required views of the activity_event_calendar layout,
 * with a CoordinatorLayout as the root. inflate inflates the layout without attaching, adds it to
 * the parent only when asked, and then hands the root to bind. bind looks up every child by ID in
 * a fixed order and stops at the first lookup that returns null, throwing a NullPointerException
 * that names that ID. An instance exists only when all lookups have succeeded, so none of its
 * fields is ever null.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state beyond the view references; showing, hiding or filling these views is left to the
 * caller.
 */
public final class ActivityEventCalendarBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot and cast from the view that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the matching lookup in bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bannerAdLayout;

  /**
   * Held here like any other view; nothing in this class loads or configures an ad.
   */
  @NonNull
  public final AdManagerAdView bannerAdView;

  @NonNull
  public final MaterialButton btSSerieFavorite;

  @NonNull
  public final MaterialButton btShare;

  @NonNull
  public final MaterialButton btThumb;

  @NonNull
  public final MaterialButton buttonToggle;

  @NonNull
  public final ConstraintLayout clCW;

  @NonNull
  public final ConstraintLayout clCWorPaid;

  @NonNull
  public final ConstraintLayout clDetailActions;

  @NonNull
  public final ConstraintLayout clSerieResume;

  @NonNull
  public final ImageView ivGraddienteToolbar;

  @NonNull
  public final ImageView ivLineSeparator;

  @NonNull
  public final ImageView ivLineSeparatorCW;

  @NonNull
  public final ImageView ivMedia2;

  /**
   * Typed as ConstraintLayout, and its lookup in bind infers that same type, so changing one
   * requires changing the other.
   */
  @NonNull
  public final ConstraintLayout ivMediaDetailMediaHeroHighligted;

  @NonNull
  public final ImageView ivMediaGraddiente;

  @NonNull
  public final ImageView ivSerieLogo;

  @NonNull
  public final NestedScrollView nsvMediaSerieDetail;

  @NonNull
  public final ProgressBar pbMediaDetail;

  @NonNull
  public final RecyclerView rvMediaPlaylist;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  @NonNull
  public final TextView tvMediaHilightedResume;

  @NonNull
  public final TextView tvSeasons;

  @NonNull
  public final TextView tvSerieElenco;

  /**
   * Called only from bind with 27 positional arguments; several share a type, such as the four
   * MaterialButtons or the ImageViews, so a swapped pair would compile yet bind the wrong views.
   */
  private ActivityEventCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout bannerAdLayout,
      @NonNull AdManagerAdView bannerAdView, @NonNull MaterialButton btSSerieFavorite,
      @NonNull MaterialButton btShare, @NonNull MaterialButton btThumb,
      @NonNull MaterialButton buttonToggle, @NonNull ConstraintLayout clCW,
      @NonNull ConstraintLayout clCWorPaid, @NonNull ConstraintLayout clDetailActions,
      @NonNull ConstraintLayout clSerieResume, @NonNull ImageView ivGraddienteToolbar,
      @NonNull ImageView ivLineSeparator, @NonNull ImageView ivLineSeparatorCW,
      @NonNull ImageView ivMedia2,
      @NonNull ConstraintLayout ivMediaDetailMediaHeroHighligted,
      @NonNull ImageView ivMediaGraddiente, @NonNull ImageView ivSerieLogo,
      @NonNull NestedScrollView nsvMediaSerieDetail, @NonNull ProgressBar pbMediaDetail,
      @NonNull RecyclerView rvMediaPlaylist, @NonNull TabLayout tabMain,
      @NonNull MaterialToolbar toolbarFavorites, @NonNull TextView tvMediaHilightedResume,
      @NonNull TextView tvSeasons, @NonNull TextView tvSerieElenco) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerAdView = bannerAdView;
    this.btSSerieFavorite = btSSerieFavorite;
    this.btShare = btShare;
    this.btThumb = btThumb;
    this.buttonToggle = buttonToggle;
    this.clCW = clCW;
    this.clCWorPaid = clCWorPaid;
    this.clDetailActions = clDetailActions;
    this.clSerieResume = clSerieResume;
    this.ivGraddienteToolbar = ivGraddienteToolbar;
    this.ivLineSeparator = ivLineSeparator;
    this.ivLineSeparatorCW = ivLineSeparatorCW;
    this.ivMedia2 = ivMedia2;
    this.ivMediaDetailMediaHeroHighligted = ivMediaDetailMediaHeroHighligted;
    this.ivMediaGraddiente = ivMediaGraddiente;
    this.ivSerieLogo = ivSerieLogo;
    this.nsvMediaSerieDetail = nsvMediaSerieDetail;
    this.pbMediaDetail = pbMediaDetail;
    this.rvMediaPlaylist = rvMediaPlaylist;
    this.tabMain = tabMain;
    this.toolbarFavorites = toolbarFavorites;
    this.tvMediaHilightedResume = tvMediaHilightedResume;
    this.tvSeasons = tvSeasons;
    this.tvSerieElenco = tvSerieElenco;
  }

  /**
   * Declared with the concrete CoordinatorLayout type, so callers can use its API without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the caller gets a detached root to place itself.
   */
  @NonNull
  public static ActivityEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the single addView below is the only attach
    // path and the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_event_calendar, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any root that already holds these IDs, such as one inflated from the same layout by
   * other code.
   */
  @NonNull
  public static ActivityEventCalendarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the code after it, with id left at the ID
    // that failed.
    missingId: {
      // Lookups run in declaration order, so if both tab_main and tvSeasons are absent, tab_main
      // is the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This ID uses underscores while the field is camelCase; banner_ad_view, button_toggle,
      // tab_main and toolbar_favorites follow the same pattern.
      id = R.id.banner_ad_layout;
      ConstraintLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared variable type sets the expected class; a
      // view of an incompatible class in the layout fails with a ClassCastException, not the
      // missing-ID error.
      id = R.id.banner_ad_view;
      AdManagerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.btSSerieFavorite;
      MaterialButton btSSerieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btSSerieFavorite == null) {
        break missingId;
      }

      id = R.id.btShare;
      MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btThumb;
      MaterialButton btThumb = ViewBindings.findChildViewById(rootView, id);
      if (btThumb == null) {
        break missingId;
      }

      id = R.id.button_toggle;
      MaterialButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.clCW;
      ConstraintLayout clCW = ViewBindings.findChildViewById(rootView, id);
      if (clCW == null) {
        break missingId;
      }

      id = R.id.clCWorPaid;
      ConstraintLayout clCWorPaid = ViewBindings.findChildViewById(rootView, id);
      if (clCWorPaid == null) {
        break missingId;
      }

      id = R.id.clDetailActions;
      ConstraintLayout clDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (clDetailActions == null) {
        break missingId;
      }

      id = R.id.clSerieResume;
      ConstraintLayout clSerieResume = ViewBindings.findChildViewById(rootView, id);
      if (clSerieResume == null) {
        break missingId;
      }

      id = R.id.ivGraddienteToolbar;
      ImageView ivGraddienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivGraddienteToolbar == null) {
        break missingId;
      }

      id = R.id.ivLineSeparator;
      ImageView ivLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSeparator == null) {
        break missingId;
      }

      id = R.id.ivLineSeparatorCW;
      ImageView ivLineSeparatorCW = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSeparatorCW == null) {
        break missingId;
      }

      id = R.id.ivMedia2;
      ImageView ivMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia2 == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout, matching its field type.
      id = R.id.ivMediaDetailMediaHeroHighligted;
      ConstraintLayout ivMediaDetailMediaHeroHighligted = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailMediaHeroHighligted == null) {
        break missingId;
      }

      id = R.id.ivMediaGraddiente;
      ImageView ivMediaGraddiente = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaGraddiente == null) {
        break missingId;
      }

      id = R.id.ivSerieLogo;
      ImageView ivSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSerieLogo == null) {
        break missingId;
      }

      id = R.id.nsvMediaSerieDetail;
      NestedScrollView nsvMediaSerieDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvMediaSerieDetail == null) {
        break missingId;
      }

      id = R.id.pbMediaDetail;
      ProgressBar pbMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbMediaDetail == null) {
        break missingId;
      }

      id = R.id.rvMediaPlaylist;
      RecyclerView rvMediaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaPlaylist == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      // The same R.id constant is used by ActivityCollectionBinding; it resolves within whichever
      // root is passed in, so the two bindings do not interfere.
      id = R.id.toolbar_favorites;
      MaterialToolbar toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }

      id = R.id.tvMediaHilightedResume;
      TextView tvMediaHilightedResume = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaHilightedResume == null) {
        break missingId;
      }

      id = R.id.tvSeasons;
      TextView tvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasons == null) {
        break missingId;
      }

      // This is the last required lookup; the constructor below runs only after all 26 have
      // returned non-null views.
      id = R.id.tvSerieElenco;
      TextView tvSerieElenco = ViewBindings.findChildViewById(rootView, id);
      if (tvSerieElenco == null) {
        break missingId;
      }

      // The root cast can still throw a ClassCastException when the layout root is not a
      // CoordinatorLayout, even after all children were found.
      return new ActivityEventCalendarBinding((CoordinatorLayout) rootView, appbar, bannerAdLayout,
          bannerAdView, btSSerieFavorite, btShare, btThumb, buttonToggle, clCW, clCWorPaid,
          clDetailActions, clSerieResume, ivGraddienteToolbar, ivLineSeparator, ivLineSeparatorCW,
          ivMedia2, ivMediaDetailMediaHeroHighligted, ivMediaGraddiente, ivSerieLogo,
          nsvMediaSerieDetail, pbMediaDetail, rvMediaPlaylist, tabMain, toolbarFavorites,
          tvMediaHilightedResume, tvSeasons, tvSerieElenco);
    }
    // The resource name is the full package:type/entry form of the failing ID, e.g. the entry
    // tab_main when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
