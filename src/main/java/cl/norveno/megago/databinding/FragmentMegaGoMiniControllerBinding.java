/*
 * Gives typed access to the fragment_mega_go_mini_controller layout. Only its root FrameLayout is
 * referenced, so bind only checks the root for null and casts it, while the inflate methods build
 * the tree and pass it to bind.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.norveno.megago.R;

public final class FragmentMegaGoMiniControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMegaGoMiniControllerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMegaGoMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMegaGoMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, addView does it and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_mega_go_mini_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMegaGoMiniControllerBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard against a null root. The exception
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentMegaGoMiniControllerBinding((FrameLayout) rootView);
    }
}
