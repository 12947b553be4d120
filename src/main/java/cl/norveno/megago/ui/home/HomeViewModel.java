/*
 * Gives the home screen the playlists and news held by the two in-memory repositories. Each getter
 * returns that repository's shared LiveData, so every caller observes the same stream and gets
 * whatever was last inserted.
 */
package cl.norveno.megago.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import cl.norveno.megago.model.ott.News;
import cl.norveno.megago.model.ott.PlayList;
import cl.norveno.megago.repository.NewsRepository;
import cl.norveno.megago.repository.PlaylistRepository;

/**
 * The home's playlists and news, as MainActivity2 stores them.
 */
public class HomeViewModel extends AndroidViewModel {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<PlayList>> getPlayLists() {
        return PlaylistRepository.getInstance(getApplication()).getPlayLists();
    }

    public LiveData<List<News>> getNews() {
        return NewsRepository.getInstance(getApplication()).getNewsList();
    }
}
