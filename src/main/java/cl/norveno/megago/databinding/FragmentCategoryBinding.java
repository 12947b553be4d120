/*
 * Binds the fragment_category layout, rooted in a FrameLayout, to final references for its named
 * child views: two ConstraintLayout containers, a NestedScrollView, a ProgressBar, a RecyclerView
 * and a Spinner. Inflation goes through either inflate overload into bind. bind finds the views by
 * id in declaration order and constructs the binding only when all of them are present. The first
 * missing id ends the search and is reported by resource name in a NullPointerException, so
 * callers never hold a binding with a null field.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFavoritosContrent;

  @NonNull
  public final ConstraintLayout clSpinner;

  @NonNull
  public final NestedScrollView nsvMediaSerieDetail;

  @NonNull
  public final ProgressBar pbLoadCategories;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final Spinner spinner;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFavoritosContrent, @NonNull ConstraintLayout clSpinner,
      @NonNull NestedScrollView nsvMediaSerieDetail, @NonNull ProgressBar pbLoadCategories,
      @NonNull RecyclerView rvFavorites, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.clFavoritosContrent = clFavoritosContrent;
    this.clSpinner = clSpinner;
    this.nsvMediaSerieDetail = nsvMediaSerieDetail;
    this.pbLoadCategories = pbLoadCategories;
    this.rvFavorites = rvFavorites;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only shapes the layout params, and the conditional
    // addView below does the attaching. Passing attachToParent as true with a null parent
    // therefore fails at that addView.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup breaks out of this block on a null, with id still set to the view being sought,
    // and falls through to the error code only in that case.
    missingId: {
      id = R.id.clFavoritosContrent;
      ConstraintLayout clFavoritosContrent = ViewBindings.findChildViewById(rootView, id);
      if (clFavoritosContrent == null) {
        break missingId;
      }

      id = R.id.clSpinner;
      ConstraintLayout clSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clSpinner == null) {
        break missingId;
      }

      id = R.id.nsvMediaSerieDetail;
      NestedScrollView nsvMediaSerieDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvMediaSerieDetail == null) {
        break missingId;
      }

      id = R.id.pbLoadCategories;
      ProgressBar pbLoadCategories = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadCategories == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // A view under this id that is not a Spinner raises ClassCastException at this assignment
      // instead of breaking out.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so when a child is missing the
      // caller sees the NullPointerException rather than a cast failure.
      return new FragmentCategoryBinding((FrameLayout) rootView, clFavoritosContrent, clSpinner,
          nsvMediaSerieDetail, pbLoadCategories, rvFavorites, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
