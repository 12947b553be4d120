/*
 * Holds typed references to the four required child views of the mediacontent_tiles_row_items
 * layout, along with its ConstraintLayout root. Callers either inflate the layout, which hands the
 * new view to bind, or call bind on a view that is already inflated. bind looks up each child by
 * id in a fixed order. It then either builds the instance or throws, naming the first id it could
 * not find.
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

/**
 * Class Binding matching mediacontent_tiles_row_items.xml
 */
public final class MediacontentTilesRowItemsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final ImageView ivMediaContent;

    @NonNull
    public final ImageView ivSerieLock;

    @NonNull
    public final TextView status;

    private MediacontentTilesRowItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvContent, @NonNull ImageView ivMediaContent,
            @NonNull ImageView ivSerieLock, @NonNull TextView status) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.ivMediaContent = ivMediaContent;
        this.ivSerieLock = ivSerieLock;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediacontentTilesRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediacontentTilesRowItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters from it without adding the view. Adding happens in the next step, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.mediacontent_tiles_row_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediacontentTilesRowItemsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after any break it names the missing view. For
        // example, if cvContent and ivMediaContent exist but ivSerieLock does not, the loop breaks
        // on ivSerieLock and status is never searched.
        missingId:
        {
            id = R.id.cvContent;
            CardView cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.ivMediaContent;
            ImageView ivMediaContent = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaContent == null) {
                break missingId;
            }

            id = R.id.ivSerieLock;
            ImageView ivSerieLock = ViewBindings.findChildViewById(rootView, id);
            if (ivSerieLock == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            return new MediacontentTilesRowItemsBinding((ConstraintLayout) rootView, cvContent,
                    ivMediaContent, ivSerieLock, status);
        }
        // Only the first absent view is reported, following the lookup order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
