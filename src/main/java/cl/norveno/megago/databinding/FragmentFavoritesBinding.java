/*
 * Gives typed access to the fragment_favorites layout: its root ConstraintLayout and five child
 * views. Both inflate methods build the view tree and pass its root to bind. bind looks up every
 * child by ID and calls the private constructor only when all of them are found, so a returned
 * object never holds a missing view. If any child is absent, bind throws instead of returning a
 * partial object.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

public final class FragmentFavoritesBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot. It is the same view that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFavoritosContrent;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar pbLoadFavorites;

    @NonNull
    public final RecyclerView rvFavorites;

    @NonNull
    public final TextView tvTitleFavorites;

    private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFavoritosContrent,
            @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbLoadFavorites,
            @NonNull RecyclerView rvFavorites, @NonNull TextView tvTitleFavorites) {
        this.rootView = rootView;
        this.clFavoritosContrent = clFavoritosContrent;
        this.nestedScrollView = nestedScrollView;
        this.pbLoadFavorites = pbLoadFavorites;
        this.rvFavorites = rvFavorites;
        this.tvTitleFavorites = tvTitleFavorites;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout parameters from a container
        // and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a parent here only supplies layout
        // parameters. Attaching happens through addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its ID in id.
        int id;
        missingId: {
            // Lookups run in field order. If rvFavorites is absent, for example, the first three
            // lookups succeed, id ends as R.id.rvFavorites, and tvTitleFavorites is never
            // searched.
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

            id = R.id.pbLoadFavorites;
            ProgressBar pbLoadFavorites = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadFavorites == null) {
                break missingId;
            }

            id = R.id.rvFavorites;
            RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
            if (rvFavorites == null) {
                break missingId;
            }

            id = R.id.tvTitleFavorites;
            TextView tvTitleFavorites = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFavorites == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null. The cast throws
            // ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentFavoritesBinding((ConstraintLayout) rootView, clFavoritosContrent,
                    nestedScrollView, pbLoadFavorites, rvFavorites, tvTitleFavorites);
        }
        // getResourceName turns the integer ID into its package:type/entry name, such as
        // cl.norveno.megago:id/rvFavorites, so the exception message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
