/*
 * Binds the activity_news layout, keeping its app bar, back button, toolbar and WebView alongside
 * the ConstraintLayout root. inflate builds the tree and calls bind. bind looks the four views up
 * in order, throws on the first one missing and names it by its resource name.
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

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  /**
   * Held as a plain reference; this class loads no page and changes no WebView settings.
   */
  @NonNull
  public final WebView wvNews;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btBack, @NonNull MaterialToolbar toolbarFavorites,
      @NonNull WebView wvNews) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btBack = btBack;
    this.toolbarFavorites = toolbarFavorites;
    this.wvNews = wvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false here; attaching, when asked for, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    // Only the first missing view is reported: if appbar, btBack and toolbar_favorites resolve but
    // wvNews does not, id still holds the wvNews id at the break, and the message ends in
    // cl.norveno.megago:id/wvNews.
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

      id = R.id.wvNews;
      WebView wvNews = ViewBindings.findChildViewById(rootView, id);
      if (wvNews == null) {
        break missingId;
      }

      return new ActivityNewsBinding((ConstraintLayout) rootView, appbar, btBack, toolbarFavorites,
          wvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
