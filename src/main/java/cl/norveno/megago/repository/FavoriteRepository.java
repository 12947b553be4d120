package cl.norveno.megago.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cl.norveno.megago.model.ott.Favorite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourite series of each profile, as last loaded, held in memory; one repository per
 * profile id.
 */
public class FavoriteRepository {

    private static final Map<String, FavoriteRepository> instances = new HashMap<>();

    private final MutableLiveData<List<Favorite>> favorites = new MutableLiveData<>();

    public static synchronized FavoriteRepository getInstance(Application application, String profileId) {
        FavoriteRepository repository = instances.get(profileId);
        if (repository == null) {
            repository = new FavoriteRepository();
            instances.put(profileId, repository);
        }
        return repository;
    }

    /**
     * Replaces the profile's list; observers get it on the main thread.
     */
    public void insert(List<Favorite> list) {
        favorites.postValue(list);
    }

    public LiveData<List<Favorite>> getFavorites() {
        return favorites;
    }
}
