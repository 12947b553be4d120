/*
 * Binds one inflated R.layout.mediacontent_news_row_items tree, whose root is a ConstraintLayout,
 * and exposes it with its required descendants as non-null fields. The inflate overloads build the
 * tree and call bind. bind casts the root first, looks up the remaining ids in order, and throws a
 * NullPointerException naming the first id that is missing.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class MediacontentNewsRowItemsBinding implements ViewBinding {
  /**
   * The same object as clLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, taken by cast, not a child lookup.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivMediaContent;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so only bind, with every argument checked, can build an instance.
   */
  private MediacontentNewsRowItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull CardView cvContent, @NonNull CardView cvImage,
      @NonNull ImageView ivMediaContent, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.cvContent = cvContent;
    this.cvImage = cvImage;
    this.ivMediaContent = ivMediaContent;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediacontentNewsRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params to the inflater; attaching is done by addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MediacontentNewsRowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediacontent_news_row_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static MediacontentNewsRowItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the error path with id holding the failing id. Example: if cvContent
    // resolves but cvImage does not, the message names R.id.cvImage.
    missingId: {
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.cvContent;
      // findChildViewById searches only below rootView.
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivMediaContent;
      ImageView ivMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaContent == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new MediacontentNewsRowItemsBinding((ConstraintLayout) rootView, clLayout, cvContent,
          cvImage, ivMediaContent, tvTitulo);
    }
    // Builds the message from the failing id's full resource name; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
