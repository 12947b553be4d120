/*
 * Room DAO for the Serie table, in the same shape as MediaContentDAO: insert replaces rows that
 * share an _id, deleteAll empties the table, and both reads return LiveData.
 */
package cl.norveno.megago.datasource.room.ott;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cl.norveno.megago.model.ott.Serie;

import java.util.List;

@Dao
public interface SerieDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Serie> series);

    @Query("DELETE FROM Serie")
    void deleteAll();

    @Query("SELECT DISTINCT * FROM Serie")
    LiveData<List<Serie>> getSeries();

    /**
     * Emits null when no Serie has that id.
     */
    @Query("SELECT DISTINCT * FROM Serie WHERE _id=:id ")
    LiveData<Serie> getSerie(String id);
}
