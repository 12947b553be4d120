/*
 * Binds a layout with a LinearLayout root holding an icon image and a text label. inflate creates
 * the tree and calls bind, which a caller may also use on an existing root. bind requires both
 * children, throwing a NullPointerException naming the first missing id, and returns a holder with
 * both as final fields.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class BrowserSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView browserIcon;

  @NonNull
  public final TextView browserLabel;

  private BrowserSelectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView browserIcon, @NonNull TextView browserLabel) {
    this.rootView = rootView;
    this.browserIcon = browserIcon;
    this.browserLabel = browserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout, so callers need no cast to use its layout-specific API.
    return rootView;
  }

  @NonNull
  public static BrowserSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent is handled by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.browser_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserSelectorLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // The layout ids use underscores, as browser_icon, while the fields use camel case; the
      // lookup must use the R.id name.
      id = R.id.browser_icon;
      ImageView browserIcon = ViewBindings.findChildViewById(rootView, id);
      if (browserIcon == null) {
        break missingId;
      }

      id = R.id.browser_label;
      TextView browserLabel = ViewBindings.findChildViewById(rootView, id);
      if (browserLabel == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a missing child is reported ahead of a
      // wrongly typed root.
      return new BrowserSelectorLayoutBinding((LinearLayout) rootView, browserIcon, browserLabel);
    }
    // Reached only via a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
