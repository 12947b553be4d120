/*
 * Room DAO for the MediaContent table: a bulk upsert keyed by _id, a wipe, and observable reads
 * that emit again whenever the table changes.
 */
package cl.norveno.megago.datasource.room.ott;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cl.norveno.megago.model.ott.MediaContent;

import java.util.List;

@Dao
public interface MediaContentDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MediaContent> mediaContents);

    @Query("DELETE FROM MediaContent")
    void deleteAll();

    @Query("SELECT DISTINCT * FROM MediaContent")
    LiveData<List<MediaContent>> getMediaContents();

    /**
     * Emits null while no row has the given _id.
     */
    @Query("SELECT DISTINCT * FROM MediaContent where _id=:id")
    LiveData<MediaContent> getMediaContent(String id);
}
