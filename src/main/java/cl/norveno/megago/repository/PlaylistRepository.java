package cl.norveno.megago.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cl.norveno.megago.model.ott.PlayList;

import java.util.List;

/**
 * The home's playlists, as last loaded, held in memory.
 */
public class PlaylistRepository {

    private static PlaylistRepository instance;

    private final MutableLiveData<List<PlayList>> playLists = new MutableLiveData<>();

    public static synchronized PlaylistRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PlaylistRepository();
        }
        return instance;
    }

    /**
     * Replaces the list held; observers get it on the main thread.
     */
    public void insert(List<PlayList> list) {
        playLists.postValue(list);
    }

    public LiveData<List<PlayList>> getPlayLists() {
        return playLists;
    }
}
