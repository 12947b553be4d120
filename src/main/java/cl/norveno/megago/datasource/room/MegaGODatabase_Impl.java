/*
 * Room's concrete database class, loaded by Room.databaseBuilder through its _Impl name:
 * createOpenHelper lays out the schema, and each DAO getter builds its implementation on first
 * use. On the first open of the file createAllTables runs. Every open then runs onOpen, which
 * stores the connection and starts the invalidation tracker. The tracker watches the three tables,
 * so DAO LiveData queries re-run after inserts and deletes.
 */
package cl.norveno.megago.datasource.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cl.norveno.megago.datasource.room.ott.MediaContentDAO;
import cl.norveno.megago.datasource.room.ott.MediaContentDAO_Impl;
import cl.norveno.megago.datasource.room.ott.SerieDAO;
import cl.norveno.megago.datasource.room.ott.SerieDAO_Impl;
import cl.norveno.megago.datasource.room.ott.SerieSeasonsDAO;
import cl.norveno.megago.datasource.room.ott.SerieSeasonsDAO_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the style of Room's generated database class (room-compiler is not run, as it
 * would generate the checked-in DAO implementations again). The tables follow the entities and
 * the column order of the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MegaGODatabase_Impl extends MegaGODatabase {
  // Each DAO field is volatile and written once under the lock in its getter, so every caller
  // shares one DAO per database.
  private volatile MediaContentDAO _mediaContentDAO;

  private volatile SerieDAO _serieDAO;

  private volatile SerieSeasonsDAO _serieSeasonsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 matches the version in the @Database annotation; when an existing file is opened,
    // RoomOpenHelper compares the hash stored in room_master_table with the two strings passed
    // after the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns follow MediaContent's stored fields: boolean and float fields become INTEGER or
        // REAL NOT NULL, the Integer `order` stays nullable, and `order` is quoted because it is
        // an SQL keyword. The @Ignore fields type and nextMediaContent get no column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaContent` (`_id` TEXT NOT NULL, `name` TEXT, `title` TEXT, `resume` TEXT, `url` TEXT, `imagesSite` TEXT, `imagesMobile` TEXT, `imagesTV` TEXT, `preview` TEXT, `idTrailer` TEXT, `createdAt` TEXT, `datePublishing` TEXT, `dateUnPublishing` TEXT, `pay` INTEGER NOT NULL, `status` TEXT, `order` INTEGER, `categories` TEXT, `genres` TEXT, `tags` TEXT, `position` REAL NOT NULL, `duration` REAL NOT NULL, `idMedia` TEXT, `urlAmp` TEXT, `categoria` TEXT, `titulo` TEXT, `bajada` TEXT, `imagen` TEXT, `serie` TEXT, `season` TEXT, `isViewed` INTEGER NOT NULL, `onAir` INTEGER NOT NULL, `serieId` TEXT, PRIMARY KEY(`_id`))");
        // Serie's own favorite, vodTrailer and vodPreview come first, then every inherited
        // MediaContent column, so this table stands alone instead of joining MediaContent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Serie` (`favorite` INTEGER NOT NULL, `vodTrailer` TEXT, `vodPreview` TEXT, `_id` TEXT NOT NULL, `name` TEXT, `title` TEXT, `resume` TEXT, `url` TEXT, `imagesSite` TEXT, `imagesMobile` TEXT, `imagesTV` TEXT, `preview` TEXT, `idTrailer` TEXT, `createdAt` TEXT, `datePublishing` TEXT, `dateUnPublishing` TEXT, `pay` INTEGER NOT NULL, `status` TEXT, `order` INTEGER, `categories` TEXT, `genres` TEXT, `tags` TEXT, `position` REAL NOT NULL, `duration` REAL NOT NULL, `idMedia` TEXT, `urlAmp` TEXT, `categoria` TEXT, `titulo` TEXT, `bajada` TEXT, `imagen` TEXT, `serie` TEXT, `season` TEXT, `isViewed` INTEGER NOT NULL, `onAir` INTEGER NOT NULL, `serieId` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SerieSeasons` (`seasons` TEXT, `favorite` INTEGER NOT NULL, `vodTrailer` TEXT, `vodPreview` TEXT, `_id` TEXT NOT NULL, `name` TEXT, `title` TEXT, `resume` TEXT, `url` TEXT, `imagesSite` TEXT, `imagesMobile` TEXT, `imagesTV` TEXT, `preview` TEXT, `idTrailer` TEXT, `createdAt` TEXT, `datePublishing` TEXT, `dateUnPublishing` TEXT, `pay` INTEGER NOT NULL, `status` TEXT, `order` INTEGER, `categories` TEXT, `genres` TEXT, `tags` TEXT, `position` REAL NOT NULL, `duration` REAL NOT NULL, `idMedia` TEXT, `urlAmp` TEXT, `categoria` TEXT, `titulo` TEXT, `bajada` TEXT, `imagen` TEXT, `serie` TEXT, `season` TEXT, `isViewed` INTEGER NOT NULL, `onAir` INTEGER NOT NULL, `serieId` TEXT, PRIMARY KEY(`_id`))");
        // The master table keeps the schema hash in one row with a fixed id; INSERT OR REPLACE
        // overwrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90307fe371b9332d929576b01cb007dc')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MediaContent`");
        db.execSQL("DROP TABLE IF EXISTS `Serie`");
        db.execSQL("DROP TABLE IF EXISTS `SerieSeasons`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection for RoomDatabase, then lets the invalidation tracker set up
        // its change tracking on that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "90307fe371b9332d929576b01cb007dc", "90307fe371b9332d929576b01cb007dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only the
    // three named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MediaContent","Serie","SerieSeasons");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction: if any of them throws, endTransaction in the
      // finally block rolls all of them back, because setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MediaContent`");
      _db.execSQL("DELETE FROM `Serie`");
      _db.execSQL("DELETE FROM `SerieSeasons`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public MediaContentDAO mediaContentDAO() {
    if (_mediaContentDAO != null) {
      return _mediaContentDAO;
    } else {
      // Locks on the database so that two racing first calls still create a single
      // MediaContentDAO_Impl; the check inside the lock stops the second one.
      synchronized(this) {
        if(_mediaContentDAO == null) {
          _mediaContentDAO = new MediaContentDAO_Impl(this);
        }
        return _mediaContentDAO;
      }
    }
  }

  @Override
  public SerieDAO serieDAO() {
    if (_serieDAO != null) {
      return _serieDAO;
    } else {
      synchronized(this) {
        if(_serieDAO == null) {
          _serieDAO = new SerieDAO_Impl(this);
        }
        return _serieDAO;
      }
    }
  }

  @Override
  public SerieSeasonsDAO serieSeasonsDAO() {
    if (_serieSeasonsDAO != null) {
      return _serieSeasonsDAO;
    } else {
      synchronized(this) {
        if(_serieSeasonsDAO == null) {
          _serieSeasonsDAO = new SerieSeasonsDAO_Impl(this);
        }
        return _serieSeasonsDAO;
      }
    }
  }
}
