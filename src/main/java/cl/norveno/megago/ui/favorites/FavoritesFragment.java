/*
 * Shows the active profile's favourites as a three-column grid. The profile id read from
 * preferences picks that profile's in-memory FavoriteRepository. Each list it emits is mapped to
 * its series and placed in a new adapter.
 */
package cl.norveno.megago.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import cl.norveno.megago.adapter.MediaContentItemRecyclerAdapter;
import cl.norveno.megago.databinding.FragmentFavoritesBinding;
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences;
import cl.norveno.megago.model.ott.Favorite;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.repository.FavoriteRepository;
import cl.norveno.megago.ui.MegaGOFragment;

/**
 * The active profile's favourite series, as MainActivity2 stores them.
 */
public class FavoritesFragment extends MegaGOFragment {

    private FragmentFavoritesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        binding.rvFavorites.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With no stored profile the empty id still gets a repository of its own, whose list stays
        // unset until one is inserted for it.
        String profileId = MegaGOPreferences.getInstance(getContext()).getPreferences().getString("prefProfileId", "");
        FavoriteRepository.getInstance(megaGOApplication, profileId).getFavorites().observe(getViewLifecycleOwner(), favorites -> {
            List<MediaContent> series = new ArrayList<>();
            for (Favorite favorite : favorites) {
                // The grid keeps the favourites' order, one item per favourite.
                series.add(favorite.getSerie());
            }
            binding.rvFavorites.setAdapter(new MediaContentItemRecyclerAdapter(getContext(), series, PlayList.TypeEnum.SERIE));
            // Hidden only when a list arrives, so until then the progress bar keeps showing.
            binding.pbLoadFavorites.setVisibility(View.GONE);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
