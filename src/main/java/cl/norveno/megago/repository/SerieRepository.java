/*
 * Serves the catalogue's series from Room through one process-wide instance. Inserts are queued on
 * the database's query executor, and reads return LiveData that Room refreshes after writes.
 */
package cl.norveno.megago.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import cl.norveno.megago.datasource.room.MegaGODatabase;
import cl.norveno.megago.datasource.room.ott.SerieDAO;
import cl.norveno.megago.model.ott.Serie;

import java.util.List;

/**
 * The catalogue's series, kept in Room; writes run on the database's background executor.
 */
public class SerieRepository {

    private static SerieRepository instance;

    private final MegaGODatabase database;
    private final SerieDAO serieDAO;

    private SerieRepository(Application application) {
        database = MegaGODatabase.getInstance(application);
        serieDAO = database.serieDAO();
    }

    public static synchronized SerieRepository getInstance(Application application) {
        if (instance == null) {
            // Built once under the class lock; the Application passed on later calls goes unused.
            instance = new SerieRepository(application);
        }
        return instance;
    }

    public void insert(List<Serie> series) {
        // Returns before the rows are written, so a read right after may still show the old list.
        database.getQueryExecutor().execute(() -> serieDAO.insert(series));
    }

    public LiveData<List<Serie>> getSeries() {
        return serieDAO.getSeries();
    }

    public LiveData<Serie> getSerie(String id) {
        return serieDAO.getSerie(id);
    }
}
