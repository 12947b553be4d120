/*
 * Wraps one inflated R.layout.mds_live view tree and exposes its descendants as final, non-null
 * fields, so callers read them without repeating id lookups. An instance comes only from bind,
 * which is called either directly on an existing tree or by the inflate overloads once they have
 * built the tree. bind resolves the required ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A built instance therefore holds every
 * view. It keeps no other state and never queries the tree again, so views replaced later are not
 * seen.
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

public final class MdsLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as parent and is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public view fields, this is set once by the constructor from a bind lookup that
   * has already rejected null.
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
   * bind assigns the lookup result to this type, so the assignment throws ClassCastException if
   * the view under R.id.exo_progress is of another class.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout liveBottom;

  @NonNull
  public final ImageButton liveBtnFullscreenOff;

  @NonNull
  public final ImageButton liveBtnFullscreenOn;

  @NonNull
  public final ImageButton liveBtnSettings;

  @NonNull
  public final ImageButton liveBtnSubtitlesOn;

  @NonNull
  public final ImageButton liveBtnVolumeOff;

  @NonNull
  public final ImageButton liveBtnVolumeOn;

  @NonNull
  public final ImageButton liveIcLive;

  @NonNull
  public final ImageView liveLogoControlBar;

  @NonNull
  public final LinearLayout liveMiddle;

  @NonNull
  public final LinearLayout liveRoot;

  @NonNull
  public final LinearLayout liveSeekBarLayout;

  @NonNull
  public final LinearLayout liveTop;

  @NonNull
  public final TextView liveTxtTitle;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so parent and
   * getRoot() are one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Private, so the only path to an instance is bind, which has already checked each argument; the
   * constructor only stores the references.
   */
  private MdsLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout liveBottom,
      @NonNull ImageButton liveBtnFullscreenOff, @NonNull ImageButton liveBtnFullscreenOn,
      @NonNull ImageButton liveBtnSettings, @NonNull ImageButton liveBtnSubtitlesOn,
      @NonNull ImageButton liveBtnVolumeOff, @NonNull ImageButton liveBtnVolumeOn,
      @NonNull ImageButton liveIcLive, @NonNull ImageView liveLogoControlBar,
      @NonNull LinearLayout liveMiddle, @NonNull LinearLayout liveRoot,
      @NonNull LinearLayout liveSeekBarLayout, @NonNull LinearLayout liveTop,
      @NonNull TextView liveTxtTitle, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.liveBottom = liveBottom;
    this.liveBtnFullscreenOff = liveBtnFullscreenOff;
    this.liveBtnFullscreenOn = liveBtnFullscreenOn;
    this.liveBtnSettings = liveBtnSettings;
    this.liveBtnSubtitlesOn = liveBtnSubtitlesOn;
    this.liveBtnVolumeOff = liveBtnVolumeOff;
    this.liveBtnVolumeOn = liveBtnVolumeOn;
    this.liveIcLive = liveIcLive;
    this.liveLogoControlBar = liveLogoControlBar;
    this.liveMiddle = liveMiddle;
    this.liveRoot = liveRoot;
    this.liveSeekBarLayout = liveSeekBarLayout;
    this.liveTop = liveTop;
    this.liveTxtTitle = liveTxtTitle;
    this.mediaRouteButton = mediaRouteButton;
    this.parent = parent;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MdsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach always false, so it only supplies layout params;
   * attaching is done by addView, and only when attachToParent is true. A true attachToParent with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MdsLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mds_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the view has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the casts at the end throw ClassCastException,
   * and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static MdsLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path below, and
    // id still holds the id that failed. Example: if exo_duration, exo_pause and exo_play resolve
    // but exo_position does not, the break happens with id equal to R.id.exo_position, and the
    // message names that id.
    missingId: {
      id = R.id.exo_duration;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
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

      id = R.id.live_bottom;
      LinearLayout liveBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveBottom == null) {
        break missingId;
      }

      id = R.id.live_btn_fullscreen_off;
      ImageButton liveBtnFullscreenOff = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnFullscreenOff == null) {
        break missingId;
      }

      id = R.id.live_btn_fullscreen_on;
      ImageButton liveBtnFullscreenOn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnFullscreenOn == null) {
        break missingId;
      }

      id = R.id.live_btn_settings;
      ImageButton liveBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnSettings == null) {
        break missingId;
      }

      id = R.id.live_btn_subtitles_on;
      ImageButton liveBtnSubtitlesOn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnSubtitlesOn == null) {
        break missingId;
      }

      id = R.id.live_btn_volume_off;
      ImageButton liveBtnVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnVolumeOff == null) {
        break missingId;
      }

      id = R.id.live_btn_volume_on;
      ImageButton liveBtnVolumeOn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnVolumeOn == null) {
        break missingId;
      }

      id = R.id.live_ic_live;
      ImageButton liveIcLive = ViewBindings.findChildViewById(rootView, id);
      if (liveIcLive == null) {
        break missingId;
      }

      id = R.id.live_logo_control_bar;
      ImageView liveLogoControlBar = ViewBindings.findChildViewById(rootView, id);
      if (liveLogoControlBar == null) {
        break missingId;
      }

      id = R.id.live_middle;
      LinearLayout liveMiddle = ViewBindings.findChildViewById(rootView, id);
      if (liveMiddle == null) {
        break missingId;
      }

      id = R.id.live_root;
      LinearLayout liveRoot = ViewBindings.findChildViewById(rootView, id);
      if (liveRoot == null) {
        break missingId;
      }

      id = R.id.live_seek_bar_layout;
      LinearLayout liveSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.live_top;
      LinearLayout liveTop = ViewBindings.findChildViewById(rootView, id);
      if (liveTop == null) {
        break missingId;
      }

      id = R.id.live_txt_title;
      TextView liveTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTxtTitle == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not examine rootView itself.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new MdsLiveBinding((RelativeLayout) rootView, exoDuration, exoPause, exoPlay,
          exoPosition, exoProgress, liveBottom, liveBtnFullscreenOff, liveBtnFullscreenOn,
          liveBtnSettings, liveBtnSubtitlesOn, liveBtnVolumeOff, liveBtnVolumeOn, liveIcLive,
          liveLogoControlBar, liveMiddle, liveRoot, liveSeekBarLayout, liveTop, liveTxtTitle,
          mediaRouteButton, parent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked; correcting one
    // layout error can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
