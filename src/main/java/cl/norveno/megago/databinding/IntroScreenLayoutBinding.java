/*
 * Gives typed access to the intro_screen_layout layout: a ConstraintLayout root, one TextView and
 * two ImageViews. Both inflate methods build the view tree and hand its root to bind. bind finds
 * each child by ID in field order and returns a binding only if all three exist; otherwise it
 * throws, naming the first missing ID.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class IntroScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBackgroudOnboarding;

    /**
     * Only bind calls this, after all three lookups returned non-null.
     */
    private IntroScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
            @NonNull ImageView imageView, @NonNull ImageView ivBackgroudOnboarding) {
        this.rootView = rootView;
        this.desc = desc;
        this.imageView = imageView;
        this.ivBackgroudOnboarding = ivBackgroudOnboarding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container layout parameters yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, addView below
        // attaches the root, and parent must not be null.
        View root = inflater.inflate(R.layout.intro_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroScreenLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its ID in id.
        int id;
        missingId: {
            // If imageView is absent, for example, desc is found, id is left as R.id.imageView,
            // and ivBackgroudOnboarding is not searched.
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivBackgroudOnboarding;
            ImageView ivBackgroudOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroudOnboarding == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new IntroScreenLayoutBinding((ConstraintLayout) rootView, desc, imageView,
                    ivBackgroudOnboarding);
        }
        // The ID becomes a package:type/entry name such as cl.norveno.megago:id/imageView in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
