/*
 * Gives typed access to the fragment_home layout: a ConstraintLayout root plus fifteen child
 * views, among them buttons, images, nested layouts, a scroll view, a progress bar, a list and a
 * swipe-to-refresh container. Both inflate methods build the view tree and hand its root to bind.
 * bind searches for each child by ID in a fixed order and calls the private constructor only when
 * every search succeeds. Callers therefore get either a fully populated binding or an exception
 * naming the first view that could not be found.
 */
package cl.norveno.megago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.norveno.megago.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object passed to bind, so the caller of bind already
     * holds it as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btHomeEpisodes;

    @NonNull
    public final MaterialButton btHomePlayHighligted;

    @NonNull
    public final ConstraintLayout clDestacado;

    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final ConstraintLayout clHomeHighLithbuttons;

    @NonNull
    public final ConstraintLayout clMainLoadding;

    /**
     * Typed as a plain View, so only View methods are reachable here without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivHomeGraddiente;

    @NonNull
    public final ImageView ivHomeHeroHighligted;

    @NonNull
    public final ImageView ivHomeOverCover;

    @NonNull
    public final NestedScrollView nsvMediaSerieDetail;

    @NonNull
    public final ProgressBar pbLoad3Home;

    @NonNull
    public final RecyclerView rvHomePlaylist;

    @NonNull
    public final SwipeRefreshLayout srlHome;

    @NonNull
    public final TextView tvHomeHilightedResume;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btHomeEpisodes, @NonNull MaterialButton btHomePlayHighligted,
            @NonNull ConstraintLayout clDestacado, @NonNull ConstraintLayout clHome,
            @NonNull ConstraintLayout clHomeHighLithbuttons,
            @NonNull ConstraintLayout clMainLoadding, @NonNull View divider,
            @NonNull ImageView ivHomeGraddiente, @NonNull ImageView ivHomeHeroHighligted,
            @NonNull ImageView ivHomeOverCover, @NonNull NestedScrollView nsvMediaSerieDetail,
            @NonNull ProgressBar pbLoad3Home, @NonNull RecyclerView rvHomePlaylist,
            @NonNull SwipeRefreshLayout srlHome, @NonNull TextView tvHomeHilightedResume) {
        this.rootView = rootView;
        this.btHomeEpisodes = btHomeEpisodes;
        this.btHomePlayHighligted = btHomePlayHighligted;
        this.clDestacado = clDestacado;
        this.clHome = clHome;
        this.clHomeHighLithbuttons = clHomeHighLithbuttons;
        this.clMainLoadding = clMainLoadding;
        this.divider = divider;
        this.ivHomeGraddiente = ivHomeGraddiente;
        this.ivHomeHeroHighligted = ivHomeHeroHighligted;
        this.ivHomeOverCover = ivHomeOverCover;
        this.nsvMediaSerieDetail = nsvMediaSerieDetail;
        this.pbLoad3Home = pbLoad3Home;
        this.rvHomePlaylist = rvHomePlaylist;
        this.srlHome = srlHome;
        this.tvHomeHilightedResume = tvHomeHilightedResume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the binding came from inflate, this is the top view of fragment_home. Add it to a
        // screen through this reference rather than any child field.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. The inflated root has no container layout parameters
        // until someone adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater, which always receives false. With a non-null
        // parent, the root gets that parent's layout parameters but is not yet added.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent in that case throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its ID in id.
        int id;
        // Child views may sit at any depth under the root, because each search covers the subtrees
        // of the root's children. The root view itself is never matched.
        missingId: {
            // Lookups follow field order. If only srlHome is absent, the thirteen earlier lookups
            // succeed, id holds R.id.srlHome when the block ends, and tvHomeHilightedResume is
            // never searched.
            id = R.id.btHomeEpisodes;
            MaterialButton btHomeEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (btHomeEpisodes == null) {
                break missingId;
            }

            id = R.id.btHomePlayHighligted;
            MaterialButton btHomePlayHighligted = ViewBindings.findChildViewById(rootView, id);
            if (btHomePlayHighligted == null) {
                break missingId;
            }

            id = R.id.clDestacado;
            ConstraintLayout clDestacado = ViewBindings.findChildViewById(rootView, id);
            if (clDestacado == null) {
                break missingId;
            }

            id = R.id.clHome;
            ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
            if (clHome == null) {
                break missingId;
            }

            id = R.id.clHomeHighLithbuttons;
            ConstraintLayout clHomeHighLithbuttons = ViewBindings.findChildViewById(rootView, id);
            if (clHomeHighLithbuttons == null) {
                break missingId;
            }

            id = R.id.clMainLoadding;
            ConstraintLayout clMainLoadding = ViewBindings.findChildViewById(rootView, id);
            if (clMainLoadding == null) {
                break missingId;
            }

            id = R.id.divider;
            // Found as a plain View, so any widget type carrying this ID satisfies the lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivHomeGraddiente;
            ImageView ivHomeGraddiente = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeGraddiente == null) {
                break missingId;
            }

            id = R.id.ivHomeHeroHighligted;
            ImageView ivHomeHeroHighligted = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeHeroHighligted == null) {
                break missingId;
            }

            id = R.id.ivHomeOverCover;
            ImageView ivHomeOverCover = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeOverCover == null) {
                break missingId;
            }

            id = R.id.nsvMediaSerieDetail;
            NestedScrollView nsvMediaSerieDetail = ViewBindings.findChildViewById(rootView, id);
            if (nsvMediaSerieDetail == null) {
                break missingId;
            }

            id = R.id.pbLoad3Home;
            ProgressBar pbLoad3Home = ViewBindings.findChildViewById(rootView, id);
            if (pbLoad3Home == null) {
                break missingId;
            }

            id = R.id.rvHomePlaylist;
            RecyclerView rvHomePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rvHomePlaylist == null) {
                break missingId;
            }

            id = R.id.srlHome;
            SwipeRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
            if (srlHome == null) {
                break missingId;
            }

            id = R.id.tvHomeHilightedResume;
            TextView tvHomeHilightedResume = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeHilightedResume == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if the supplied root is not a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btHomeEpisodes,
                    btHomePlayHighligted, clDestacado, clHome, clHomeHighLithbuttons, clMainLoadding,
                    divider, ivHomeGraddiente, ivHomeHeroHighligted, ivHomeOverCover,
                    nsvMediaSerieDetail, pbLoad3Home, rvHomePlaylist, srlHome, tvHomeHilightedResume);
        }
        // Converts the ID left in id into its package:type/entry name, for example
        // cl.norveno.megago:id/srlHome. The exception message then shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
