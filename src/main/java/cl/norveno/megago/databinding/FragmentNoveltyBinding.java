/*
 * Gives typed access to the fragment_novelty layout: a ConstraintLayout root and eight child
 * views, among them a button, an image, a scroll view, a list and three text views. Both inflate
 * methods build the view tree and hand its root to bind. bind looks up all eight by ID in field
 * order and calls the private constructor only if every lookup succeeds. If any view is missing,
 * it throws a NullPointerException naming the first ID not found, so a returned binding always has
 * every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentNoveltyBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the exact view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btNotifications;

    @NonNull
    public final ConstraintLayout clFavoritosContrent;

    @NonNull
    public final ImageView ivBell;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvNotifications;

    @NonNull
    public final TextView tvBadge2;

    @NonNull
    public final TextView tvNotifications;

    @NonNull
    public final TextView tvTitleFavorites;

    /**
     * Called from bind alone, after all eight lookups returned non-null.
     */
    private FragmentNoveltyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btNotifications,
            @NonNull ConstraintLayout clFavoritosContrent, @NonNull ImageView ivBell,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvNotifications,
            @NonNull TextView tvBadge2, @NonNull TextView tvNotifications,
            @NonNull TextView tvTitleFavorites) {
        this.rootView = rootView;
        this.btNotifications = btNotifications;
        this.clFavoritosContrent = clFavoritosContrent;
        this.ivBell = ivBell;
        this.nestedScrollView = nestedScrollView;
        this.rvNotifications = rvNotifications;
        this.tvBadge2 = tvBadge2;
        this.tvNotifications = tvNotifications;
        this.tvTitleFavorites = tvTitleFavorites;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When reached through inflate, this is the top view of fragment_novelty.
        return rootView;
    }

    @NonNull
    public static FragmentNoveltyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root has no layout parameters from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoveltyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, which always receives false. A non-null
        // parent thus only provides layout parameters at this step.
        View root = inflater.inflate(R.layout.fragment_novelty, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. A null parent then throws before bind is
            // reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoveltyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its ID in id.
        int id;
        missingId: {
            // Lookups follow field order, and each search covers the subtrees under the root's
            // children. If tvBadge2 is absent, the first five succeed, id ends as R.id.tvBadge2,
            // and tvNotifications and tvTitleFavorites are never searched.
            id = R.id.btNotifications;
            MaterialButton btNotifications = ViewBindings.findChildViewById(rootView, id);
            if (btNotifications == null) {
                break missingId;
            }

            id = R.id.clFavoritosContrent;
            ConstraintLayout clFavoritosContrent = ViewBindings.findChildViewById(rootView, id);
            if (clFavoritosContrent == null) {
                break missingId;
            }

            id = R.id.ivBell;
            ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
            if (ivBell == null) {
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

            // The found view must be a TextView. A view of another type under this ID fails when
            // assigned here, rather than reporting a missing ID.
            id = R.id.tvBadge2;
            TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge2 == null) {
                break missingId;
            }

            id = R.id.tvNotifications;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) {
                break missingId;
            }

            id = R.id.tvTitleFavorites;
            TextView tvTitleFavorites = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFavorites == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentNoveltyBinding((ConstraintLayout) rootView, btNotifications,
                    clFavoritosContrent, ivBell, nestedScrollView, rvNotifications, tvBadge2,
                    tvNotifications, tvTitleFavorites);
        }
        // Turns the remaining ID into its package:type/entry form, for example
        // cl.norveno.megago:id/tvBadge2, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
