/*
 * Wraps the inflated expanded cast-controller layout, whose root is a RelativeLayout, and exposes
 * thirty-three of its views as final public fields so callers avoid repeated findViewById calls.
 * The inflate overloads build the view tree from R.layout.cast_expanded_controller_activity and
 * pass its root to bind. bind resolves every required child by resource id in a fixed order and
 * calls the private constructor only if all of them are found. A missing child ends construction
 * with a NullPointerException naming that id, so no instance is ever built with a null field.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class CastExpandedControllerActivityBinding implements ViewBinding {
  /**
   * The inflated root view. It is kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View adBackgroundImageView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final TextView adInProgressLabel;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView adSkipButton;

  @NonNull
  public final TextView adSkipText;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView backgroundPlaceHolderImageView;

  @NonNull
  public final ImageView blurredBackgroundImageView;

  @NonNull
  public final ImageButton button0;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button3;

  @NonNull
  public final ImageButton buttonPlayPauseToggle;

  @NonNull
  public final CastSeekBar castSeekBar;

  @NonNull
  public final RelativeLayout controllers;

  @NonNull
  public final TextView endText;

  @NonNull
  public final RelativeLayout endTextContainer;

  /**
   * Same object as the root: bind fills this field by casting rootView instead of looking up a
   * child, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout expandedControllerLayout;

  @NonNull
  public final ImageView liveIndicatorDot;

  @NonNull
  public final TextView liveIndicatorText;

  @NonNull
  public final RelativeLayout liveIndicators;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Filled by a child lookup for the id relativeLayout, so it is a descendant of the root and not
   * the RelativeLayout held in expandedControllerLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekBarIndicators;

  @NonNull
  public final TextView startText;

  @NonNull
  public final RelativeLayout startTextContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final RelativeLayout tooltipContainer;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has passed its null check before it arrives here. Arguments are stored as given, with no
   * copying or further validation.
   */
  private CastExpandedControllerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View adBackgroundImageView, @NonNull RelativeLayout adContainer,
      @NonNull ImageView adImageView, @NonNull TextView adInProgressLabel,
      @NonNull TextView adLabel, @NonNull TextView adSkipButton, @NonNull TextView adSkipText,
      @NonNull ImageView backgroundImageView, @NonNull ImageView backgroundPlaceHolderImageView,
      @NonNull ImageView blurredBackgroundImageView, @NonNull ImageButton button0,
      @NonNull ImageButton button1, @NonNull ImageButton button2, @NonNull ImageButton button3,
      @NonNull ImageButton buttonPlayPauseToggle, @NonNull CastSeekBar castSeekBar,
      @NonNull RelativeLayout controllers, @NonNull TextView endText,
      @NonNull RelativeLayout endTextContainer, @NonNull RelativeLayout expandedControllerLayout,
      @NonNull ImageView liveIndicatorDot, @NonNull TextView liveIndicatorText,
      @NonNull RelativeLayout liveIndicators, @NonNull ProgressBar loadingIndicator,
      @NonNull RelativeLayout relativeLayout, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekBarIndicators, @NonNull TextView startText,
      @NonNull RelativeLayout startTextContainer, @NonNull TextView statusText,
      @NonNull Toolbar toolbar, @NonNull TextView tooltip,
      @NonNull RelativeLayout tooltipContainer) {
    this.rootView = rootView;
    this.adBackgroundImageView = adBackgroundImageView;
    this.adContainer = adContainer;
    this.adImageView = adImageView;
    this.adInProgressLabel = adInProgressLabel;
    this.adLabel = adLabel;
    this.adSkipButton = adSkipButton;
    this.adSkipText = adSkipText;
    this.backgroundImageView = backgroundImageView;
    this.backgroundPlaceHolderImageView = backgroundPlaceHolderImageView;
    this.blurredBackgroundImageView = blurredBackgroundImageView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonPlayPauseToggle = buttonPlayPauseToggle;
    this.castSeekBar = castSeekBar;
    this.controllers = controllers;
    this.endText = endText;
    this.endTextContainer = endTextContainer;
    this.expandedControllerLayout = expandedControllerLayout;
    this.liveIndicatorDot = liveIndicatorDot;
    this.liveIndicatorText = liveIndicatorText;
    this.liveIndicators = liveIndicators;
    this.loadingIndicator = loadingIndicator;
    this.relativeLayout = relativeLayout;
    this.seekBar = seekBar;
    this.seekBarIndicators = seekBarIndicators;
    this.startText = startText;
    this.startTextContainer = startTextContainer;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.tooltipContainer = tooltipContainer;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: it passes a null parent and false, so the result is not attached
   * anywhere and the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static CastExpandedControllerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView. With a null parent and false, this overload behaves like the single-argument one.
   */
  @NonNull
  public static CastExpandedControllerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so inflate returns the layout's
    // own root rather than the parent. A non-null parent still supplies the layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.cast_expanded_controller_activity, parent, false);
    // Attachment is done by hand after inflation so the binding can wrap the layout root. For
    // example, with attachToParent true the root is added as the parent's last child before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind therefore searches the freshly inflated tree, whether or not that tree was attached to
    // a parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, but its root must be a RelativeLayout. A root of another
   * type throws ClassCastException once the lookups reach the root cast, unless an earlier child
   * is already missing.
   */
  @NonNull
  public static CastExpandedControllerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and falls
    // through to the shared error code, where id still holds the identifier that failed.
    missingId: {
      // id is reassigned before each lookup so that, on break, it names exactly the view that was
      // missing. For example, if ad_container is absent, the message names ad_container and not
      // ad_background_image_view.
      id = R.id.ad_background_image_view;
      // This local is typed as plain View, so any widget with this id is accepted. The other
      // locals have specific widget types, and a widget of the wrong type fails with
      // ClassCastException rather than the missing-view exception.
      View adBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (adBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_in_progress_label;
      TextView adInProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (adInProgressLabel == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_skip_button;
      TextView adSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (adSkipButton == null) {
        break missingId;
      }

      id = R.id.ad_skip_text;
      TextView adSkipText = ViewBindings.findChildViewById(rootView, id);
      if (adSkipText == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.background_place_holder_image_view;
      ImageView backgroundPlaceHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlaceHolderImageView == null) {
        break missingId;
      }

      id = R.id.blurred_background_image_view;
      ImageView blurredBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.button_0;
      ImageButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      ImageButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      ImageButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_play_pause_toggle;
      ImageButton buttonPlayPauseToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPauseToggle == null) {
        break missingId;
      }

      // Bound as the Cast framework's CastSeekBar. The plain SeekBar further down uses a separate
      // id, seek_bar, and the layout must contain both.
      id = R.id.cast_seek_bar;
      CastSeekBar castSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (castSeekBar == null) {
        break missingId;
      }

      id = R.id.controllers;
      RelativeLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.end_text_container;
      RelativeLayout endTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTextContainer == null) {
        break missingId;
      }

      // The root itself, not a descendant, so no id is set and no null check is needed. This cast
      // is where a root that is not a RelativeLayout fails.
      RelativeLayout expandedControllerLayout = (RelativeLayout) rootView;

      id = R.id.live_indicator_dot;
      ImageView liveIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorDot == null) {
        break missingId;
      }

      id = R.id.live_indicator_text;
      TextView liveIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorText == null) {
        break missingId;
      }

      id = R.id.live_indicators;
      RelativeLayout liveIndicators = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicators == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_indicators;
      RelativeLayout seekBarIndicators = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIndicators == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.start_text_container;
      RelativeLayout startTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTextContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      RelativeLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      // Reached only when all thirty-two child lookups have succeeded. The root is cast again for
      // the private rootView field, so rootView and expandedControllerLayout hold the same
      // reference.
      return new CastExpandedControllerActivityBinding((RelativeLayout) rootView,
          adBackgroundImageView, adContainer, adImageView, adInProgressLabel, adLabel, adSkipButton,
          adSkipText, backgroundImageView, backgroundPlaceHolderImageView, blurredBackgroundImageView,
          button0, button1, button2, button3, buttonPlayPauseToggle, castSeekBar, controllers,
          endText, endTextContainer, expandedControllerLayout, liveIndicatorDot, liveIndicatorText,
          liveIndicators, loadingIndicator, relativeLayout, seekBar, seekBarIndicators, startText,
          startTextContainer, statusText, toolbar, tooltip, tooltipContainer);
    }
    // Converts the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no binding object exists at this
    // point. Callers that handle binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
