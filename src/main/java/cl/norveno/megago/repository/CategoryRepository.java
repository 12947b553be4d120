package cl.norveno.megago.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cl.norveno.megago.model.ott.Category;

import java.util.List;

/**
 * The catalogue's categories, as last loaded, held in memory.
 */
public class CategoryRepository {

    private static CategoryRepository instance;

    private final MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public static synchronized CategoryRepository getInstance(Application application) {
        if (instance == null) {
            instance = new CategoryRepository();
        }
        return instance;
    }

    /**
     * Replaces the list held; observers get it on the main thread.
     */
    public void insert(List<Category> list) {
        categories.postValue(list);
    }

    public LiveData<List<Category>> getCategories() {
        return categories;
    }
}
