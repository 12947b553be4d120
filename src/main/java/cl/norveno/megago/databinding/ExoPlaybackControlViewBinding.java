/*
 * Turns an inflated exo_playback_control_view tree into one object holding typed references to its
 * root and to the named views inside it. Either inflate overload creates the views and hands the
 * root to bind. bind looks each view up by id in a fixed order and passes all of them to the
 * private constructor, so a binding exists only once every lookup has succeeded. The first id that
 * finds no view stops the lookups and is reported by resource name in a NullPointerException. The
 * root view must be a ConstraintLayout, since bind casts it twice, once for the rootView field and
 * once for parent.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set only by the private constructor, so instances come only from
 * inflate or bind and their references never change after creation.
 */
public final class ExoPlaybackControlViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind stores here the same object it
   * receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialButton btBackPlayer;

  @NonNull
  public final MaterialButton btfFowardPlayer;

  @NonNull
  public final LinearLayout castContainer;

  @NonNull
  public final ConstraintLayout clBottomGradient;

  @NonNull
  public final ConstraintLayout clPlayerVODButtons;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTopGradient;

  @NonNull
  public final ConstraintLayout clVodPlayerTitle;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton icDismiss;

  @NonNull
  public final ImageButton icLive;

  @NonNull
  public final ImageButton icLiveBanner;

  @NonNull
  public final ConstraintLayout liveSeekBarLayout;

  @NonNull
  public final ProgressBar loadingShape;

  @NonNull
  public final RelativeLayout loadingVPanel;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so parent and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Unlike parent, this is found by R.id.root among the descendants of the root view, so it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvMediaTitle;

  @NonNull
  public final TextView tvSerieTitle;

  @NonNull
  public final TextView txtTitle;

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
  public final ImageButton vodNextBtn;

  @NonNull
  public final ImageButton vodPrevBtn;

  @NonNull
  public final TextView vodTxtTitle;

  private ExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull MaterialButton btBackPlayer,
      @NonNull MaterialButton btfFowardPlayer, @NonNull LinearLayout castContainer,
      @NonNull ConstraintLayout clBottomGradient, @NonNull ConstraintLayout clPlayerVODButtons,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTopGradient,
      @NonNull ConstraintLayout clVodPlayerTitle, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton icDismiss,
      @NonNull ImageButton icLive, @NonNull ImageButton icLiveBanner,
      @NonNull ConstraintLayout liveSeekBarLayout, @NonNull ProgressBar loadingShape,
      @NonNull RelativeLayout loadingVPanel, @NonNull ConstraintLayout middle,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout top, @NonNull TextView tvMediaTitle,
      @NonNull TextView tvSerieTitle, @NonNull TextView txtTitle,
      @NonNull ImageButton vodBtnBackward, @NonNull ImageButton vodBtnFullscreenOff,
      @NonNull ImageButton vodBtnFullscreenOn, @NonNull ImageButton vodBtnSettings,
      @NonNull ImageButton vodBtnSubtitlesOn, @NonNull ImageButton vodBtnVolumeOff,
      @NonNull ImageButton vodBtnVolumeOn, @NonNull ImageView vodLogoControlBar,
      @NonNull ImageButton vodNextBtn, @NonNull ImageButton vodPrevBtn,
      @NonNull TextView vodTxtTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btBackPlayer = btBackPlayer;
    this.btfFowardPlayer = btfFowardPlayer;
    this.castContainer = castContainer;
    this.clBottomGradient = clBottomGradient;
    this.clPlayerVODButtons = clPlayerVODButtons;
    this.clTime = clTime;
    this.clTopGradient = clTopGradient;
    this.clVodPlayerTitle = clVodPlayerTitle;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.icDismiss = icDismiss;
    this.icLive = icLive;
    this.icLiveBanner = icLiveBanner;
    this.liveSeekBarLayout = liveSeekBarLayout;
    this.loadingShape = loadingShape;
    this.loadingVPanel = loadingVPanel;
    this.middle = middle;
    this.parent = parent;
    this.root = root;
    this.top = top;
    this.tvMediaTitle = tvMediaTitle;
    this.tvSerieTitle = tvSerieTitle;
    this.txtTitle = txtTitle;
    this.vodBtnBackward = vodBtnBackward;
    this.vodBtnFullscreenOff = vodBtnFullscreenOff;
    this.vodBtnFullscreenOn = vodBtnFullscreenOn;
    this.vodBtnSettings = vodBtnSettings;
    this.vodBtnSubtitlesOn = vodBtnSubtitlesOn;
    this.vodBtnVolumeOff = vodBtnVolumeOff;
    this.vodBtnVolumeOn = vodBtnVolumeOn;
    this.vodLogoControlBar = vodLogoControlBar;
    this.vodNextBtn = vodNextBtn;
    this.vodPrevBtn = vodPrevBtn;
    this.vodTxtTitle = vodTxtTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast
   * to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must put getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the view is then added with
   * parent.addView and a null parent fails there.
   */
  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // is always false here, so the inflater returns the inflated root rather than the parent, and
    // the attaching is left to the step below.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      // addView with no index places the new view after the parent's existing children.
      parent.addView(root);
    }
    // The binding is built from the freshly inflated view, so a layout missing any required id
    // fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. rootView must be a ConstraintLayout, or the casts below
   * throw ClassCastException; a missing view among the earlier lookups is reported before that
   * cast is reached.
   */
  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so the
    // code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found. The lookup order therefore decides which view is reported when several are
      // absent: with both bottom and top missing, the message names bottom.
      id = R.id.bottom;
      // Searches the children of rootView and their descendants, not rootView itself, and returns
      // null when nothing has the id. The result type is taken from the local variable, so a view
      // of another class under this id throws ClassCastException at this assignment rather than
      // breaking out.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btBackPlayer;
      MaterialButton btBackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btBackPlayer == null) {
        break missingId;
      }

      id = R.id.btfFowardPlayer;
      MaterialButton btfFowardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btfFowardPlayer == null) {
        break missingId;
      }

      id = R.id.cast_container;
      LinearLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.clBottomGradient;
      ConstraintLayout clBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (clBottomGradient == null) {
        break missingId;
      }

      id = R.id.clPlayerVODButtons;
      ConstraintLayout clPlayerVODButtons = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerVODButtons == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.clTopGradient;
      ConstraintLayout clTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (clTopGradient == null) {
        break missingId;
      }

      id = R.id.clVodPlayerTitle;
      ConstraintLayout clVodPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVodPlayerTitle == null) {
        break missingId;
      }

      id = R.id.exo_duration;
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

      id = R.id.ic_dismiss;
      ImageButton icDismiss = ViewBindings.findChildViewById(rootView, id);
      if (icDismiss == null) {
        break missingId;
      }

      id = R.id.ic_live;
      ImageButton icLive = ViewBindings.findChildViewById(rootView, id);
      if (icLive == null) {
        break missingId;
      }

      id = R.id.ic_live_banner;
      ImageButton icLiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (icLiveBanner == null) {
        break missingId;
      }

      id = R.id.live_seek_bar_layout;
      ConstraintLayout liveSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.loading_shape;
      ProgressBar loadingShape = ViewBindings.findChildViewById(rootView, id);
      if (loadingShape == null) {
        break missingId;
      }

      id = R.id.loadingVPanel;
      RelativeLayout loadingVPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingVPanel == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // The root view itself serves as parent, cast without a null check. This cast runs after the
      // lookups above it, so a root of the wrong type throws ClassCastException only once those
      // views have all been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvSerieTitle;
      TextView tvSerieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSerieTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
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

      id = R.id.vod_txt_title;
      TextView vodTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodTxtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast again for the private
      // rootView field, which gives the same object as parent.
      return new ExoPlaybackControlViewBinding((ConstraintLayout) rootView, bottom, btBackPlayer,
          btfFowardPlayer, castContainer, clBottomGradient, clPlayerVODButtons, clTime,
          clTopGradient, clVodPlayerTitle, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          icDismiss, icLive, icLiveBanner, liveSeekBarLayout, loadingShape, loadingVPanel, middle,
          parent, root, top, tvMediaTitle, tvSerieTitle, txtTitle, vodBtnBackward,
          vodBtnFullscreenOff, vodBtnFullscreenOn, vodBtnSettings, vodBtnSubtitlesOn,
          vodBtnVolumeOff, vodBtnVolumeOn, vodLogoControlBar, vodNextBtn, vodPrevBtn,
          vodTxtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the view, so no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
