/*
 * Holds typed references to the four required child views of the
 * mediacontent_tiles_tablet_row_items layout, plus its ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also be called directly on an inflated view. bind searches
 * the root for each child id in turn. It returns a binding only when all four are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first id not found.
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
 * Class Binding matching mediacontent_tiles_tablet_row_items.xml
 */
public final class MediacontentTilesTabletRowItemsBinding implements ViewBinding {
    /**
     * getRoot returns this value. bind casts the given view to ConstraintLayout, so a root of any
     * other type throws ClassCastException instead of the missing-id error.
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

    private MediacontentTilesTabletRowItemsBinding(@NonNull ConstraintLayout rootView,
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
    public static MediacontentTilesTabletRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediacontentTilesTabletRowItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root the parent's layout
        // parameters. The explicit addView then attaches it only on request, which fails if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.mediacontent_tiles_tablet_row_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediacontentTilesTabletRowItemsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out of the labelled block leaves id
        // pointing at the view that was absent. For example, if only status is missing, id equals
        // R.id.status when the block exits.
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

            return new MediacontentTilesTabletRowItemsBinding((ConstraintLayout) rootView, cvContent,
                    ivMediaContent, ivSerieLock, status);
        }
        // Converts the numeric id to its resource name so the message reads as the layout's id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
