/*
 * Binds one inflated R.layout.mds_vod tree and exposes its descendants as final, non-null fields.
 * The inflate overloads build the tree and pass its root to bind, while bind alone resolves each
 * required id in a fixed order. If a lookup returns null, bind throws a NullPointerException
 * naming that id, so a built instance always has every view. The root is also exposed as parent.
 * Its cast happens partway through the lookups, so the kind of failure depends on how far bind
 * got.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class MdsVodBinding implements ViewBinding {
  /**
   * Root of the tree; the same object as parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from a bind lookup that has rejected null; the same holds for every public view
   * field.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * A view of another class under R.id.exo_progress makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Holds the root view itself, cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final LinearLayout vodBottom;

  @NonNull
  public final ImageButton vodBtnBackward;

  @NonNull
  public final ImageButton vodBtnFullscreenOff;

  @NonNull
  public final ImageButton vodBtnFullscreenOn;

  @NonNull
  public final ImageButton vodBtnSettings;

  @NonNull
  public final ImageButton vodBtnSubtitlesOn;

  @NonNull
  public final ImageButton vodBtnVolumeOff;

  @NonNull
  public final ImageButton vodBtnVolumeOn;

  @NonNull
  public final ImageView vodLogoControlBar;

  @NonNull
  public final LinearLayout vodMiddle;

  @NonNull
  public final ImageButton vodNextBtn;

  @NonNull
  public final ImageButton vodPrevBtn;

  @NonNull
  public final LinearLayout vodRoot;

  @NonNull
  public final LinearLayout vodTop;

  @NonNull
  public final TextView vodTxtTitle;

  /**
   * Private, so instances come only from bind with every argument already checked; the constructor
   * stores the references and nothing else.
   */
  private MdsVodBinding(@NonNull RelativeLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull RelativeLayout parent, @NonNull LinearLayout seekBarLayout,
      @NonNull LinearLayout vodBottom, @NonNull ImageButton vodBtnBackward,
      @NonNull ImageButton vodBtnFullscreenOff, @NonNull ImageButton vodBtnFullscreenOn,
      @NonNull ImageButton vodBtnSettings, @NonNull ImageButton vodBtnSubtitlesOn,
      @NonNull ImageButton vodBtnVolumeOff, @NonNull ImageButton vodBtnVolumeOn,
      @NonNull ImageView vodLogoControlBar, @NonNull LinearLayout vodMiddle,
      @NonNull ImageButton vodNextBtn, @NonNull ImageButton vodPrevBtn,
      @NonNull LinearLayout vodRoot, @NonNull LinearLayout vodTop, @NonNull TextView vodTxtTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.mediaRouteButton = mediaRouteButton;
    this.parent = parent;
    this.seekBarLayout = seekBarLayout;
    this.vodBottom = vodBottom;
    this.vodBtnBackward = vodBtnBackward;
    this.vodBtnFullscreenOff = vodBtnFullscreenOff;
    this.vodBtnFullscreenOn = vodBtnFullscreenOn;
    this.vodBtnSettings = vodBtnSettings;
    this.vodBtnSubtitlesOn = vodBtnSubtitlesOn;
    this.vodBtnVolumeOff = vodBtnVolumeOff;
    this.vodBtnVolumeOn = vodBtnVolumeOn;
    this.vodLogoControlBar = vodLogoControlBar;
    this.vodMiddle = vodMiddle;
    this.vodNextBtn = vodNextBtn;
    this.vodPrevBtn = vodPrevBtn;
    this.vodRoot = vodRoot;
    this.vodTop = vodTop;
    this.vodTxtTitle = vodTxtTitle;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from one.
   */
  @NonNull
  public static MdsVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent supplies only layout params. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static MdsVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mds_vod, parent, false);
    if (attachToParent) {
      // This attach happens before bind, so a missing id still leaves the new view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains every required id below the
   * root.
   */
  @NonNull
  public static MdsVodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out to the error path below with id still set to the failing id.
    // Example: if vod_btn_settings is missing, every earlier id resolved, and id equals
    // R.id.vod_btn_settings when the message is built.
    missingId: {
      id = R.id.exo_duration;
      // findChildViewById looks only below rootView, not at rootView itself, and the result is
      // cast to the declared type on assignment.
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The last lookup before the root cast.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException once the first six lookups have passed, before seek_bar_layout is
      // checked, so a later missing id is not reported in that case.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Lookups continue after the cast; each one can still end bind through the labeled break.
      id = R.id.seek_bar_layout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.vod_bottom;
      LinearLayout vodBottom = ViewBindings.findChildViewById(rootView, id);
      if (vodBottom == null) {
        break missingId;
      }

      id = R.id.vod_btn_backward;
      ImageButton vodBtnBackward = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnBackward == null) {
        break missingId;
      }

      id = R.id.vod_btn_fullscreen_off;
      ImageButton vodBtnFullscreenOff = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnFullscreenOff == null) {
        break missingId;
      }

      id = R.id.vod_btn_fullscreen_on;
      ImageButton vodBtnFullscreenOn = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnFullscreenOn == null) {
        break missingId;
      }

      id = R.id.vod_btn_settings;
      ImageButton vodBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnSettings == null) {
        break missingId;
      }

      id = R.id.vod_btn_subtitles_on;
      ImageButton vodBtnSubtitlesOn = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnSubtitlesOn == null) {
        break missingId;
      }

      id = R.id.vod_btn_volume_off;
      ImageButton vodBtnVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnVolumeOff == null) {
        break missingId;
      }

      id = R.id.vod_btn_volume_on;
      ImageButton vodBtnVolumeOn = ViewBindings.findChildViewById(rootView, id);
      if (vodBtnVolumeOn == null) {
        break missingId;
      }

      id = R.id.vod_logo_control_bar;
      ImageView vodLogoControlBar = ViewBindings.findChildViewById(rootView, id);
      if (vodLogoControlBar == null) {
        break missingId;
      }

      id = R.id.vod_middle;
      LinearLayout vodMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vodMiddle == null) {
        break missingId;
      }

      // The next and previous buttons are both required; a layout lacking either one fails here or
      // at the following lookup.
      id = R.id.vod_next_btn;
      ImageButton vodNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (vodNextBtn == null) {
        break missingId;
      }

      id = R.id.vod_prev_btn;
      ImageButton vodPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (vodPrevBtn == null) {
        break missingId;
      }

      id = R.id.vod_root;
      LinearLayout vodRoot = ViewBindings.findChildViewById(rootView, id);
      if (vodRoot == null) {
        break missingId;
      }

      id = R.id.vod_top;
      LinearLayout vodTop = ViewBindings.findChildViewById(rootView, id);
      if (vodTop == null) {
        break missingId;
      }

      id = R.id.vod_txt_title;
      TextView vodTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodTxtTitle == null) {
        break missingId;
      }

      // Reached only when the root cast and every lookup have succeeded; the argument order must
      // match the constructor's parameter order.
      return new MdsVodBinding((RelativeLayout) rootView, exoDuration, exoPause, exoPlay,
          exoPosition, exoProgress, mediaRouteButton, parent, seekBarLayout, vodBottom,
          vodBtnBackward, vodBtnFullscreenOff, vodBtnFullscreenOn, vodBtnSettings,
          vodBtnSubtitlesOn, vodBtnVolumeOff, vodBtnVolumeOn, vodLogoControlBar, vodMiddle,
          vodNextBtn, vodPrevBtn, vodRoot, vodTop, vodTxtTitle);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
