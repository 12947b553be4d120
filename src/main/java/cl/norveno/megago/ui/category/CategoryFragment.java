/*
 * Shows a three-column grid of the series filed under the category picked in the spinner. Two
 * LiveData sources, the in-memory categories and the Room series, each store their latest list in
 * a field and call showSeries, and a spinner pick calls it too. The grid is rebuilt from whatever
 * has arrived. showSeries does nothing without a valid selected category, and until the series
 * arrive it shows an empty grid.
 */
package cl.norveno.megago.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import cl.norveno.megago.adapter.MediaContentItemRecyclerAdapter;
import cl.norveno.megago.databinding.FragmentCategoryBinding;
import cl.norveno.megago.model.ott.Category;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.repository.CategoryRepository;
import cl.norveno.megago.repository.SerieRepository;
import cl.norveno.megago.ui.MegaGOFragment;

/**
 * The catalogue's categories in the spinner and the series of the chosen one, as MainActivity2
 * stores them.
 */
public class CategoryFragment extends MegaGOFragment {

    private FragmentCategoryBinding binding;
    private List<Category> categories = new ArrayList<>();
    private List<Serie> series = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        binding.rvFavorites.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CategoryRepository.getInstance(megaGOApplication).getCategories().observe(getViewLifecycleOwner(), categoryList -> {
            categories = categoryList;
            List<String> titles = new ArrayList<>();
            for (Category category : categoryList) {
                titles.add(category.getTitle());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, titles);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A new adapter is built on each category update, with titles in list order, so
            // spinner position i always names categories.get(i).
            binding.spinner.setAdapter(adapter);
            showSeries();
        });
        SerieRepository.getInstance(megaGOApplication).getSeries().observe(getViewLifecycleOwner(), serieList -> {
            // Stored even while no category is known; showSeries then returns early and the series
            // wait for the next call.
            series = serieList;
            showSeries();
        });
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSeries();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return binding.getRoot();
    }

    private void showSeries() {
        // The spinner gives -1 when nothing is selected, for instance with an empty adapter; that,
        // and a position past a shorter new list, are both skipped.
        int position = binding.spinner.getSelectedItemPosition();
        if (position < 0 || position >= categories.size()) {
            return;
        }
        List<MediaContent> chosen = new ArrayList<>();
        for (Serie serie : series) {
            // Matching is by the category's id in the serie's own list, so a serie with categories
            // [a, b] shows under either a or b, and one with no list never shows.
            if (serie.categories != null && serie.categories.contains(categories.get(position).get_id())) {
                chosen.add(serie);
            }
        }
        binding.rvFavorites.setAdapter(new MediaContentItemRecyclerAdapter(getContext(), chosen, PlayList.TypeEnum.SERIE));
        // Hidden once any category is selected, even when no serie matches.
        binding.pbLoadCategories.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers follow the view lifecycle, so they have stopped by the time binding is
        // cleared here.
        binding = null;
    }
}
