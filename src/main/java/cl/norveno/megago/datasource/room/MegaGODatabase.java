/*
 * Room database over the MediaContent, Serie and SerieSeasons tables, handed out as one lazily
 * built instance; MegaGODatabase_Impl fills in the three abstract DAO getters, and fields with no
 * SQLite type go through Converters.
 */
package cl.norveno.megago.datasource.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import cl.norveno.megago.datasource.room.ott.MediaContentDAO;
import cl.norveno.megago.datasource.room.ott.SerieDAO;
import cl.norveno.megago.datasource.room.ott.SerieSeasonsDAO;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.Serie;
import cl.norveno.megago.model.ott.SerieSeasons;

/**
 * The app's local catalogue cache, one database per process.
 */
@Database(entities = {MediaContent.class, Serie.class, SerieSeasons.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class MegaGODatabase extends RoomDatabase {

    // volatile so that a thread which skips the lock still sees a fully built instance.
    private static volatile MegaGODatabase instance;

    public abstract MediaContentDAO mediaContentDAO();

    public abstract SerieDAO serieDAO();

    public abstract SerieSeasonsDAO serieSeasonsDAO();

    public static MegaGODatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MegaGODatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton holds no Activity; a later
                    // call with another context gets the same megago.db instance.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MegaGODatabase.class, "megago.db").build();
                }
            }
        }
        return instance;
    }
}
