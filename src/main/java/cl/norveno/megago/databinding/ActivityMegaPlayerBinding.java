/*
 * Binds the activity_mega_player layout. inflate creates the tree and passes it to bind, which
 * finds the single PlayerView with id exo_player and stores it with the ConstraintLayout root. If
 * that view is absent, bind throws instead of returning a binding.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMegaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayer;

  private ActivityMegaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayer) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMegaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMegaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mega_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMegaPlayerBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block, and the missing id is reported directly, for
    // example as Missing required view with ID: cl.norveno.megago:id/exo_player.
    int id = R.id.exo_player;
    PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (exoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing player is reported before a wrong root
    // type is.
    return new ActivityMegaPlayerBinding((ConstraintLayout) rootView, exoPlayer);
  }
}
