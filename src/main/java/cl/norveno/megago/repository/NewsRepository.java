package cl.norveno.megago.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cl.norveno.megago.model.ott.News;

import java.util.List;

/**
 * The news, as last loaded, held in memory.
 */
public class NewsRepository {

    private static NewsRepository instance;

    private final MutableLiveData<List<News>> newsList = new MutableLiveData<>();

    public static synchronized NewsRepository getInstance(Application application) {
        if (instance == null) {
            instance = new NewsRepository();
        }
        return instance;
    }

    /**
     * Replaces the list held; observers get it on the main thread.
     */
    public void insert(List<News> list) {
        newsList.postValue(list);
    }

    public LiveData<List<News>> getNewsList() {
        return newsList;
    }
}
