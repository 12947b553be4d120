/*
 * Holds the root and a single image of a banner layout, built either by inflate or by calling bind
 * on an existing root. With just one child, bind checks it directly and throws at once if it is
 * absent, without a labeled block.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class BannerMoviesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerMovies;

  private BannerMoviesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerMovies) {
    this.rootView = rootView;
    this.ivBannerMovies = ivBannerMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.banner_movies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMoviesLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.ivBannerMovies;
    ImageView ivBannerMovies = ViewBindings.findChildViewById(rootView, id);
    // A null lookup means the layout has no view with this id beneath the root; the message
    // carries its resource name.
    if (ivBannerMovies == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast runs after the child check, so a root that is not a ConstraintLayout fails
    // here with ClassCastException.
    return new BannerMoviesLayoutBinding((ConstraintLayout) rootView, ivBannerMovies);
  }
}
