/*
 * Wraps the tabs_bottom layout, exposing its TabLayout and three TabItem children as typed fields.
 * inflate hands the new tree to bind, which checks the four ids in order and builds the binding
 * only when all are present. Otherwise it throws with the name of the first missing id; the root
 * must be a FrameLayout for the final cast.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class TabsBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabItem tiCateegory;

  @NonNull
  public final TabItem tiFavorite;

  @NonNull
  public final TabItem tiHome;

  @NonNull
  public final TabLayout tlMenu;

  private TabsBottomBinding(@NonNull FrameLayout rootView, @NonNull TabItem tiCateegory,
      @NonNull TabItem tiFavorite, @NonNull TabItem tiHome, @NonNull TabLayout tlMenu) {
    this.rootView = rootView;
    this.tiCateegory = tiCateegory;
    this.tiFavorite = tiFavorite;
    this.tiHome = tiHome;
    this.tlMenu = tlMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching is done afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tiCateegory;
      TabItem tiCateegory = ViewBindings.findChildViewById(rootView, id);
      if (tiCateegory == null) {
        break missingId;
      }

      id = R.id.tiFavorite;
      TabItem tiFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tiFavorite == null) {
        break missingId;
      }

      id = R.id.tiHome;
      TabItem tiHome = ViewBindings.findChildViewById(rootView, id);
      if (tiHome == null) {
        break missingId;
      }

      id = R.id.tlMenu;
      TabLayout tlMenu = ViewBindings.findChildViewById(rootView, id);
      if (tlMenu == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root of any type other than FrameLayout
      // still fails here with ClassCastException.
      return new TabsBottomBinding((FrameLayout) rootView, tiCateegory, tiFavorite, tiHome, tlMenu);
    }
    // Converts the id left by the last break into its resource name; a layout lacking only tlMenu
    // reports a name ending in id/tlMenu, since the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
