/*
 * Holds typed references to the four required child views of the
 * mediacontent_two_columns_row_items layout and its ConstraintLayout root. inflate creates the
 * view hierarchy and passes it to bind. bind resolves cvContent, ivMediaContent, ivSerieLock and
 * status in that order. It either builds the binding or throws with the name of the first id that
 * has no matching child.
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
 * Class Binding matching mediacontent_two_columns_row_items.xml
 */
public final class MediacontentTwoColumnsRowItemsBinding implements ViewBinding {
    /**
     * getRoot returns this value. Because bind casts its argument to ConstraintLayout, the
     * layout's root element must be that type.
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

    private MediacontentTwoColumnsRowItemsBinding(@NonNull ConstraintLayout rootView,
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
    public static MediacontentTwoColumnsRowItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediacontentTwoColumnsRowItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done separately below, so a
        // null parent is accepted unless attachToParent is true.
        View root = inflater.inflate(R.layout.mediacontent_two_columns_row_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediacontentTwoColumnsRowItemsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as an early exit. Any null lookup breaks out with id still set
        // to the missing view's id. For example, if cvContent is absent, the other three ids are
        // never searched and the message names cvContent.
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

            return new MediacontentTwoColumnsRowItemsBinding((ConstraintLayout) rootView, cvContent,
                    ivMediaContent, ivSerieLock, status);
        }
        // Reaching this line means one of the four lookups returned null, and only that first
        // failure is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
