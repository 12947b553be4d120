/*
 * Gives typed access to the fragment_notification layout: a ConstraintLayout root and four child
 * views, among them a scroll view, a list and a title text. Both inflate methods build the view
 * tree and hand its root to bind. bind searches for each child by ID in field order and constructs
 * the object only when all four are found; otherwise it throws, naming the first missing ID.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFavoritosContrent;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvNotifications;

    @NonNull
    public final TextView tvTitleFavorites;

    private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFavoritosContrent,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvNotifications,
            @NonNull TextView tvTitleFavorites) {
        this.rootView = rootView;
        this.clFavoritosContrent = clFavoritosContrent;
        this.nestedScrollView = nestedScrollView;
        this.rvNotifications = rvNotifications;
        this.tvTitleFavorites = tvTitleFavorites;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so a parent only shapes layout parameters here.
        // Attaching is left to addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its ID in id.
        int id;
        missingId: {
            // If, for example, rvNotifications is absent, the first two lookups succeed, id is
            // left as R.id.rvNotifications, and tvTitleFavorites is not searched.
            id = R.id.clFavoritosContrent;
            ConstraintLayout clFavoritosContrent = ViewBindings.findChildViewById(rootView, id);
            if (clFavoritosContrent == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvNotifications;
            RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            id = R.id.tvTitleFavorites;
            TextView tvTitleFavorites = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFavorites == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed in is a ConstraintLayout.
            return new FragmentNotificationBinding((ConstraintLayout) rootView, clFavoritosContrent,
                    nestedScrollView, rvNotifications, tvTitleFavorites);
        }
        // getResourceName yields a package:type/entry string such as
        // cl.norveno.megago:id/rvNotifications, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
