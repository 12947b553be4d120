/*
 * Room DAO for the SerieSeasons table; getSeries and getSerie here return SerieSeasons rows, not
 * Serie rows.
 */
package cl.norveno.megago.datasource.room.ott;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cl.norveno.megago.model.ott.SerieSeasons;

import java.util.List;

@Dao
public interface SerieSeasonsDAO {

    /**
     * Replaces any stored row that has the same _id and leaves the other rows untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SerieSeasons> series);

    @Query("DELETE FROM SerieSeasons")
    void deleteAll();

    @Query("SELECT DISTINCT * FROM SerieSeasons")
    LiveData<List<SerieSeasons>> getSeries();

    @Query("SELECT DISTINCT * FROM SerieSeasons WHERE _id=:id ")
    LiveData<SerieSeasons> getSerie(String id);
}
