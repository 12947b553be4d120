/*
 * Gives code typed, ready-made references to the views of the activity_media_details layout, so
 * callers read fields instead of searching the tree again. inflate builds the view tree and hands
 * it to bind. bind also accepts a tree inflated elsewhere. It looks each child up by id in a fixed
 * order, stops at the first one missing and throws, and otherwise passes every view to the private
 * constructor. All fields are final, so the references never change after construction, and
 * getRoot returns the CoordinatorLayout at the top of the tree.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityMediaDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is non-null once bind returns, because bind refuses to build the
   * object while any lookup is null, so code reading these fields needs no null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btSSerieFavorite;

  @NonNull
  public final MaterialButton btShare;

  @NonNull
  public final MaterialButton btThumb;

  @NonNull
  public final MaterialButton buttonToggle;

  @NonNull
  public final ConstraintLayout clCW;

  @NonNull
  public final ConstraintLayout clCWorPaid;

  @NonNull
  public final ConstraintLayout clDetailActions;

  @NonNull
  public final ConstraintLayout clPlanPaidOut;

  @NonNull
  public final ConstraintLayout clSerieResume;

  @NonNull
  public final ConstraintLayout clSpinner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvEpisode;

  @NonNull
  public final CardView cvEpisodeCW;

  /**
   * Declared as a ConstraintLayout, so the view carrying this id in the layout must be a
   * ConstraintLayout or a subclass; otherwise the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final CardView cvPlanPreemium;

  @NonNull
  public final ImageView ivEpisodeMedia;

  @NonNull
  public final ImageView ivGraddienteToolbar;

  @NonNull
  public final ImageView ivLineSeparator;

  @NonNull
  public final ImageView ivLineSeparatorCW;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMedia2;

  /**
   * Also typed as ConstraintLayout, with the same type requirement on its view in the layout as
   * cvImage.
   */
  @NonNull
  public final ConstraintLayout ivMediaDetailMediaHeroHighligted;

  @NonNull
  public final ImageView ivMediaGraddiente;

  @NonNull
  public final ImageView ivSerieLogo;

  @NonNull
  public final ImageView ivVodCW;

  /**
   * Only the view is held here; this class never attaches a player to it.
   */
  @NonNull
  public final PlayerView mediaDetailPlayerView;

  @NonNull
  public final NestedScrollView nsvMediaSerieDetail;

  @NonNull
  public final ProgressBar pbMediaDetail;

  @NonNull
  public final ProgressBar pbPlayerPreview;

  @NonNull
  public final ProgressBar pbSerieContinueWatching;

  /**
   * This class sets no adapter or layout manager on the list; it only keeps the reference.
   */
  @NonNull
  public final RecyclerView rvMediaPlaylist;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar toolbarFavorites;

  @NonNull
  public final TextView tvCWEpisodeResumen;

  @NonNull
  public final TextView tvCWEpisodeTitle;

  @NonNull
  public final TextView tvMediaHilightedResume;

  @NonNull
  public final TextView tvPlanPiadOut;

  @NonNull
  public final TextView tvPlanPiadOut2;

  @NonNull
  public final TextView tvSeasons;

  @NonNull
  public final TextView tvSeguirViendo;

  @NonNull
  public final TextView tvSerieElenco;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * each argument is stored in the field of the same name.
   */
  private ActivityMediaDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btSSerieFavorite,
      @NonNull MaterialButton btShare, @NonNull MaterialButton btThumb,
      @NonNull MaterialButton buttonToggle, @NonNull ConstraintLayout clCW,
      @NonNull ConstraintLayout clCWorPaid, @NonNull ConstraintLayout clDetailActions,
      @NonNull ConstraintLayout clPlanPaidOut, @NonNull ConstraintLayout clSerieResume,
      @NonNull ConstraintLayout clSpinner, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvContent, @NonNull CardView cvEpisode, @NonNull CardView cvEpisodeCW,
      @NonNull ConstraintLayout cvImage, @NonNull CardView cvPlanPreemium,
      @NonNull ImageView ivEpisodeMedia, @NonNull ImageView ivGraddienteToolbar,
      @NonNull ImageView ivLineSeparator, @NonNull ImageView ivLineSeparatorCW,
      @NonNull ImageView ivLock, @NonNull ImageView ivMedia2,
      @NonNull ConstraintLayout ivMediaDetailMediaHeroHighligted,
      @NonNull ImageView ivMediaGraddiente, @NonNull ImageView ivSerieLogo,
      @NonNull ImageView ivVodCW, @NonNull PlayerView mediaDetailPlayerView,
      @NonNull NestedScrollView nsvMediaSerieDetail, @NonNull ProgressBar pbMediaDetail,
      @NonNull ProgressBar pbPlayerPreview, @NonNull ProgressBar pbSerieContinueWatching,
      @NonNull RecyclerView rvMediaPlaylist, @NonNull Spinner spinner,
      @NonNull MaterialToolbar toolbarFavorites, @NonNull TextView tvCWEpisodeResumen,
      @NonNull TextView tvCWEpisodeTitle, @NonNull TextView tvMediaHilightedResume,
      @NonNull TextView tvPlanPiadOut, @NonNull TextView tvPlanPiadOut2,
      @NonNull TextView tvSeasons, @NonNull TextView tvSeguirViendo,
      @NonNull TextView tvSerieElenco) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btSSerieFavorite = btSSerieFavorite;
    this.btShare = btShare;
    this.btThumb = btThumb;
    this.buttonToggle = buttonToggle;
    this.clCW = clCW;
    this.clCWorPaid = clCWorPaid;
    this.clDetailActions = clDetailActions;
    this.clPlanPaidOut = clPlanPaidOut;
    this.clSerieResume = clSerieResume;
    this.clSpinner = clSpinner;
    this.constraintLayout = constraintLayout;
    this.cvContent = cvContent;
    this.cvEpisode = cvEpisode;
    this.cvEpisodeCW = cvEpisodeCW;
    this.cvImage = cvImage;
    this.cvPlanPreemium = cvPlanPreemium;
    this.ivEpisodeMedia = ivEpisodeMedia;
    this.ivGraddienteToolbar = ivGraddienteToolbar;
    this.ivLineSeparator = ivLineSeparator;
    this.ivLineSeparatorCW = ivLineSeparatorCW;
    this.ivLock = ivLock;
    this.ivMedia2 = ivMedia2;
    this.ivMediaDetailMediaHeroHighligted = ivMediaDetailMediaHeroHighligted;
    this.ivMediaGraddiente = ivMediaGraddiente;
    this.ivSerieLogo = ivSerieLogo;
    this.ivVodCW = ivVodCW;
    this.mediaDetailPlayerView = mediaDetailPlayerView;
    this.nsvMediaSerieDetail = nsvMediaSerieDetail;
    this.pbMediaDetail = pbMediaDetail;
    this.pbPlayerPreview = pbPlayerPreview;
    this.pbSerieContinueWatching = pbSerieContinueWatching;
    this.rvMediaPlaylist = rvMediaPlaylist;
    this.spinner = spinner;
    this.toolbarFavorites = toolbarFavorites;
    this.tvCWEpisodeResumen = tvCWEpisodeResumen;
    this.tvCWEpisodeTitle = tvCWEpisodeTitle;
    this.tvMediaHilightedResume = tvMediaHilightedResume;
    this.tvPlanPiadOut = tvPlanPiadOut;
    this.tvPlanPiadOut2 = tvPlanPiadOut2;
    this.tvSeasons = tvSeasons;
    this.tvSeguirViendo = tvSeguirViendo;
    this.tvSerieElenco = tvSerieElenco;
  }

  /**
   * The covariant return type CoordinatorLayout narrows the ViewBinding signature, so callers can
   * use CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent the inflater has no container to
   * derive layout parameters from, so layout attributes the root declares for its parent are not
   * applied.
   */
  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout parameters that match that
   * container, while attachToRoot stays false; attaching is done by the explicit addView, so
   * attachToParent true requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before bind, but bind searches from root rather than from parent, so other
    // children of the parent are never matched by these lookups.
    View root = inflater.inflate(R.layout.activity_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null aborts the whole bind; for example, if btShare
   * is absent while appbar and btSSerieFavorite are present, id holds the btShare id at the break
   * and nothing after it, including the root cast, is attempted.
   */
  @NonNull
  public static ActivityMediaDetailsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    // The labeled block lets the single throw after it serve every lookup; control reaches that
    // throw only through a break, because the block ends in a return.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns the match with its type
      // inferred from this variable, so a view of the wrong class fails here with
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btSSerieFavorite;
      MaterialButton btSSerieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btSSerieFavorite == null) {
        break missingId;
      }

      id = R.id.btShare;
      MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btThumb;
      MaterialButton btThumb = ViewBindings.findChildViewById(rootView, id);
      if (btThumb == null) {
        break missingId;
      }

      // The id is button_toggle while the field is buttonToggle; media_detail_player_view and
      // toolbar_favorites below follow the same underscore-to-camel-case pattern.
      id = R.id.button_toggle;
      MaterialButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.clCW;
      ConstraintLayout clCW = ViewBindings.findChildViewById(rootView, id);
      if (clCW == null) {
        break missingId;
      }

      id = R.id.clCWorPaid;
      ConstraintLayout clCWorPaid = ViewBindings.findChildViewById(rootView, id);
      if (clCWorPaid == null) {
        break missingId;
      }

      id = R.id.clDetailActions;
      ConstraintLayout clDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (clDetailActions == null) {
        break missingId;
      }

      id = R.id.clPlanPaidOut;
      ConstraintLayout clPlanPaidOut = ViewBindings.findChildViewById(rootView, id);
      if (clPlanPaidOut == null) {
        break missingId;
      }

      id = R.id.clSerieResume;
      ConstraintLayout clSerieResume = ViewBindings.findChildViewById(rootView, id);
      if (clSerieResume == null) {
        break missingId;
      }

      id = R.id.clSpinner;
      ConstraintLayout clSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clSpinner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvEpisode;
      CardView cvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (cvEpisode == null) {
        break missingId;
      }

      id = R.id.cvEpisodeCW;
      CardView cvEpisodeCW = ViewBindings.findChildViewById(rootView, id);
      if (cvEpisodeCW == null) {
        break missingId;
      }

      id = R.id.cvImage;
      ConstraintLayout cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvPlanPreemium;
      CardView cvPlanPreemium = ViewBindings.findChildViewById(rootView, id);
      if (cvPlanPreemium == null) {
        break missingId;
      }

      id = R.id.ivEpisodeMedia;
      ImageView ivEpisodeMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeMedia == null) {
        break missingId;
      }

      id = R.id.ivGraddienteToolbar;
      ImageView ivGraddienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivGraddienteToolbar == null) {
        break missingId;
      }

      id = R.id.ivLineSeparator;
      ImageView ivLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSeparator == null) {
        break missingId;
      }

      id = R.id.ivLineSeparatorCW;
      ImageView ivLineSeparatorCW = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSeparatorCW == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMedia2;
      ImageView ivMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia2 == null) {
        break missingId;
      }

      id = R.id.ivMediaDetailMediaHeroHighligted;
      ConstraintLayout ivMediaDetailMediaHeroHighligted = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailMediaHeroHighligted == null) {
        break missingId;
      }

      id = R.id.ivMediaGraddiente;
      ImageView ivMediaGraddiente = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaGraddiente == null) {
        break missingId;
      }

      id = R.id.ivSerieLogo;
      ImageView ivSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSerieLogo == null) {
        break missingId;
      }

      id = R.id.ivVodCW;
      ImageView ivVodCW = ViewBindings.findChildViewById(rootView, id);
      if (ivVodCW == null) {
        break missingId;
      }

      id = R.id.media_detail_player_view;
      PlayerView mediaDetailPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaDetailPlayerView == null) {
        break missingId;
      }

      id = R.id.nsvMediaSerieDetail;
      NestedScrollView nsvMediaSerieDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvMediaSerieDetail == null) {
        break missingId;
      }

      id = R.id.pbMediaDetail;
      ProgressBar pbMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbMediaDetail == null) {
        break missingId;
      }

      id = R.id.pbPlayerPreview;
      ProgressBar pbPlayerPreview = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayerPreview == null) {
        break missingId;
      }

      id = R.id.pbSerieContinueWatching;
      ProgressBar pbSerieContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (pbSerieContinueWatching == null) {
        break missingId;
      }

      id = R.id.rvMediaPlaylist;
      RecyclerView rvMediaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaPlaylist == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // toolbar_favorites is also the toolbar id in the news layout; the lookup is confined to
      // this rootView, so a view with the same id in another tree is never matched.
      id = R.id.toolbar_favorites;
      MaterialToolbar toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }

      id = R.id.tvCWEpisodeResumen;
      TextView tvCWEpisodeResumen = ViewBindings.findChildViewById(rootView, id);
      if (tvCWEpisodeResumen == null) {
        break missingId;
      }

      id = R.id.tvCWEpisodeTitle;
      TextView tvCWEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCWEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvMediaHilightedResume;
      TextView tvMediaHilightedResume = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaHilightedResume == null) {
        break missingId;
      }

      id = R.id.tvPlanPiadOut;
      TextView tvPlanPiadOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPiadOut == null) {
        break missingId;
      }

      id = R.id.tvPlanPiadOut2;
      TextView tvPlanPiadOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPiadOut2 == null) {
        break missingId;
      }

      id = R.id.tvSeasons;
      TextView tvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasons == null) {
        break missingId;
      }

      id = R.id.tvSeguirViendo;
      TextView tvSeguirViendo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeguirViendo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view was found, so no constructor
      // argument is null.
      id = R.id.tvSerieElenco;
      TextView tvSerieElenco = ViewBindings.findChildViewById(rootView, id);
      if (tvSerieElenco == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong class surfaces
      // as ClassCastException, not as a missing view.
      return new ActivityMediaDetailsBinding((CoordinatorLayout) rootView, appbar,
          btSSerieFavorite, btShare, btThumb, buttonToggle, clCW, clCWorPaid, clDetailActions,
          clPlanPaidOut, clSerieResume, clSpinner, constraintLayout, cvContent, cvEpisode,
          cvEpisodeCW, cvImage, cvPlanPreemium, ivEpisodeMedia, ivGraddienteToolbar,
          ivLineSeparator, ivLineSeparatorCW, ivLock, ivMedia2, ivMediaDetailMediaHeroHighligted,
          ivMediaGraddiente, ivSerieLogo, ivVodCW, mediaDetailPlayerView, nsvMediaSerieDetail,
          pbMediaDetail, pbPlayerPreview, pbSerieContinueWatching, rvMediaPlaylist, spinner,
          toolbarFavorites, tvCWEpisodeResumen, tvCWEpisodeTitle, tvMediaHilightedResume,
          tvPlanPiadOut, tvPlanPiadOut2, tvSeasons, tvSeguirViendo, tvSerieElenco);
    }
    // Turns the numeric id into its resource name, for example cl.norveno.megago:id/appbar, so
    // the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message reads, for example, Missing required view with ID:
    // cl.norveno.megago:id/btShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
