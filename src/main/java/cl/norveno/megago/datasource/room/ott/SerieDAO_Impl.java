/*
 * Stores Serie objects in a SQLite table named Serie through Room's runtime classes, and reads
 * them back as observable LiveData. Writes go through one insertion adapter that binds each field
 * to a numbered placeholder: nested objects, the status enum and the lists become strings through
 * Converters, and booleans become 1 or 0. Reads reverse the same mappings column by column. insert
 * and deleteAll run at once on the caller's thread inside a transaction. getSeries and getSerie
 * return LiveData whose query runs again whenever the invalidation tracker reports a change to the
 * Serie table, so a committed insert or deleteAll refreshes every active observer.
 */
package cl.norveno.megago.datasource.room.ott;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.norveno.megago.datasource.room.Converters;
import cl.norveno.megago.model.ott.Serie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and two reusable statements built in the constructor and shared by
 * every call. Correctness depends on the column list in the INSERT, the bind indexes in the
 * adapter, and the column names read back in both queries all naming the same 35 columns.
 */
@SuppressWarnings("unchecked")
public final class SerieDAO_Impl implements SerieDAO {
  /**
   * Database every operation runs against; it also supplies the transactions used by the writes
   * and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and rebinds it once for each entity passed to insert.
   */
  private final EntityInsertionAdapter<Serie> __insertionAdapterOfSerie;

  /**
   * DELETE statement that deleteAll acquires before its transaction and releases afterwards, so it
   * is reused instead of built anew on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the statements to the database; no query runs until a DAO method is called.
   */
  public SerieDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind fills it for one Serie, so insert only has to
    // hand the adapter the whole list.
    this.__insertionAdapterOfSerie = new EntityInsertionAdapter<Serie>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row on a uniqueness constraint
        // deletes that row and takes its place, so inserting the same series again updates it
        // instead of failing. The 35 columns here map in order to placeholders 1 through 35 in
        // bind.
        return "INSERT OR REPLACE INTO `Serie` (`favorite`,`vodTrailer`,`vodPreview`,`_id`,`name`,`title`,`resume`,`url`,`imagesSite`,`imagesMobile`,`imagesTV`,`preview`,`idTrailer`,`createdAt`,`datePublishing`,`dateUnPublishing`,`pay`,`status`,`order`,`categories`,`genres`,`tags`,`position`,`duration`,`idMedia`,`urlAmp`,`categoria`,`titulo`,`bajada`,`imagen`,`serie`,`season`,`isViewed`,`onAir`,`serieId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Serie value) {
        final int _tmp;
        // Boolean fields are stored as integers, for example favorite true binds 1 and false binds
        // 0; the readers turn any nonzero value back into true.
        _tmp = value.favorite ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final String _tmp_1;
        // The trailer object is read through its getter and turned into one string; when the
        // converter returns null the column gets SQL NULL through bindNull instead of a null
        // passed to bindString.
        _tmp_1 = Converters.fromVODToStrring(value.getVodTrailer());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromVODToStrring(value.getVodPreview());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Plain string fields follow one rule: null binds SQL NULL, anything else binds the text
        // unchanged.
        if (value._id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.title);
        }
        if (value.resume == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.resume);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        final String _tmp_3;
        // Site, mobile and TV images all use the same converter, so the three columns share one
        // string format and one decoder on the way back.
        _tmp_3 = Converters.fromSerieImagesSiteToStrring(value.imagesSite);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromSerieImagesSiteToStrring(value.imagesMobile);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromSerieImagesSiteToStrring(value.imagesTV);
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        if (value.preview == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.preview);
        }
        if (value.idTrailer == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.idTrailer);
        }
        if (value.createdAt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createdAt);
        }
        if (value.datePublishing == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.datePublishing);
        }
        if (value.dateUnPublishing == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.dateUnPublishing);
        }
        final int _tmp_6;
        _tmp_6 = value.pay ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final String _tmp_7;
        // The status enum is stored as the string the converter produces; a null result leaves the
        // column NULL.
        _tmp_7 = Converters.fromStatusEnumToStrring(value.status);
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // order is a boxed integer, so a missing order stays NULL instead of becoming 0; a present
        // value is widened to long for binding.
        if (value.order == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.order);
        }
        final String _tmp_8;
        // Categories, genres and tags each collapse into a single string through fromList and come
        // back through fromString in the readers.
        _tmp_8 = Converters.fromList(value.categories);
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = Converters.fromList(value.genres);
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = Converters.fromList(value.tags);
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_10);
        }
        // position and duration are primitive numbers with no null case and are stored as REAL;
        // the readers fetch them with getFloat.
        stmt.bindDouble(23, value.position);
        stmt.bindDouble(24, value.duration);
        if (value.idMedia == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.idMedia);
        }
        if (value.urlAmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.urlAmp);
        }
        if (value.categoria == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.categoria);
        }
        if (value.titulo == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.titulo);
        }
        if (value.bajada == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.bajada);
        }
        if (value.imagen == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.imagen);
        }
        final String _tmp_11;
        // The serie field is turned into a string with the seasons converter, while the season
        // field below uses a separate converter of its own.
        _tmp_11 = Converters.fromSerieSeasonsToStrring(value.serie);
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = Converters.fromSeasonToStrring(value.season);
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_12);
        }
        final int _tmp_13;
        // isViewed and onAir use the same 1/0 encoding as favorite and pay.
        _tmp_13 = value.isViewed ? 1 : 0;
        stmt.bindLong(33, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.onAir ? 1 : 0;
        stmt.bindLong(34, _tmp_14);
        // serieId is the last placeholder, index 35, matching the last column in the INSERT list.
        if (value.serieId == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.serieId);
        }
      }
    };
    // Statement for deleteAll, built through the same shared-statement mechanism as the insertion
    // adapter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM Serie";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Serie> series) {
    // Room's guard against running this blocking write while a suspending transaction is open on
    // the same thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerie.insert(series);
      // Runs only after every row has been written; an exception before this line leaves the
      // transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise; in the
      // finally block so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the statement is
    // not handed back to the pool while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement goes back to the
      // pool even if the delete failed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Serie>> getSeries() {
    // DISTINCT drops rows that match in every column, and with no ORDER BY the list order is
    // whatever SQLite returns.
    final String _sql = "SELECT DISTINCT * FROM Serie";
    // Zero bind arguments; the statement comes from Room's pool and goes back in finalize below,
    // not after a single run, because the callable reuses it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Serie table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Serie"}, false, new Callable<List<Serie>>() {
      @Override
      public List<Serie> call() throws Exception {
        // false asks Room not to copy the cursor, and the null argument means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run instead of once per row;
          // getColumnIndexOrThrow throws if a column is missing, so a table without one of these
          // columns fails the whole read.
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfVodTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "vodTrailer");
          final int _cursorIndexOfVodPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPreview");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImagesSite = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesSite");
          final int _cursorIndexOfImagesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesMobile");
          final int _cursorIndexOfImagesTV = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesTV");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfIdTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "idTrailer");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDatePublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "datePublishing");
          final int _cursorIndexOfDateUnPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUnPublishing");
          final int _cursorIndexOfPay = CursorUtil.getColumnIndexOrThrow(_cursor, "pay");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIdMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "idMedia");
          final int _cursorIndexOfUrlAmp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlAmp");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfBajada = CursorUtil.getColumnIndexOrThrow(_cursor, "bajada");
          final int _cursorIndexOfImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen");
          final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfOnAir = CursorUtil.getColumnIndexOrThrow(_cursor, "onAir");
          final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<Serie> _result = new ArrayList<Serie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Serie _item;
            // Each row becomes a new Serie filled field by field, mostly by direct assignment and
            // through setters for the two video objects.
            _item = new Serie();
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            // Any nonzero stored integer counts as true, so a value written as 1 reads back as
            // favorite true.
            _tmpFavorite = _tmp != 0;
            _item.favorite = _tmpFavorite;
            final String _tmp_1;
            // NULL is checked before getString, so each converter gets null for a NULL column and
            // decides for itself what that becomes.
            if (_cursor.isNull(_cursorIndexOfVodTrailer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVodTrailer);
            }
            // The trailer goes in through its setter, mirroring the getter used when binding.
            _item.setVodTrailer(Converters.fromStringToVOD(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVodPreview)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVodPreview);
            }
            _item.setVodPreview(Converters.fromStringToVOD(_tmp_2));
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(_cursorIndexOf_id);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfResume)) {
              _item.resume = null;
            } else {
              _item.resume = _cursor.getString(_cursorIndexOfResume);
            }
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImagesSite);
            }
            // The three image columns are decoded by the same converter that encoded them in bind.
            _item.imagesSite = Converters.fromStringToSerieImagesSite(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _item.imagesMobile = Converters.fromStringToSerieImagesSite(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _item.imagesTV = Converters.fromStringToSerieImagesSite(_tmp_5);
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _item.preview = null;
            } else {
              _item.preview = _cursor.getString(_cursorIndexOfPreview);
            }
            if (_cursor.isNull(_cursorIndexOfIdTrailer)) {
              _item.idTrailer = null;
            } else {
              _item.idTrailer = _cursor.getString(_cursorIndexOfIdTrailer);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.createdAt = null;
            } else {
              _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfDatePublishing)) {
              _item.datePublishing = null;
            } else {
              _item.datePublishing = _cursor.getString(_cursorIndexOfDatePublishing);
            }
            if (_cursor.isNull(_cursorIndexOfDateUnPublishing)) {
              _item.dateUnPublishing = null;
            } else {
              _item.dateUnPublishing = _cursor.getString(_cursorIndexOfDateUnPublishing);
            }
            final boolean _tmpPay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_6 != 0;
            // pay uses the same nonzero-is-true rule as favorite.
            _item.pay = _tmpPay;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The status string is mapped back to the enum; what an unknown or NULL string becomes
            // is decided by the converter.
            _item.status = Converters.fromStringToStatusEnum(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _item.order = null;
            } else {
              // A non-null order is read as int; NULL keeps the boxed field null instead of 0.
              _item.order = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories, genres and tags are split back into lists by fromString, the inverse of
            // fromList in bind.
            _item.categories = Converters.fromString(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfGenres);
            }
            _item.genres = Converters.fromString(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.tags = Converters.fromString(_tmp_10);
            // Read as float even though bound with bindDouble, so precision beyond a float is lost
            // when the value comes back.
            _item.position = _cursor.getFloat(_cursorIndexOfPosition);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            if (_cursor.isNull(_cursorIndexOfIdMedia)) {
              _item.idMedia = null;
            } else {
              _item.idMedia = _cursor.getString(_cursorIndexOfIdMedia);
            }
            if (_cursor.isNull(_cursorIndexOfUrlAmp)) {
              _item.urlAmp = null;
            } else {
              _item.urlAmp = _cursor.getString(_cursorIndexOfUrlAmp);
            }
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _item.categoria = null;
            } else {
              _item.categoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            if (_cursor.isNull(_cursorIndexOfTitulo)) {
              _item.titulo = null;
            } else {
              _item.titulo = _cursor.getString(_cursorIndexOfTitulo);
            }
            if (_cursor.isNull(_cursorIndexOfBajada)) {
              _item.bajada = null;
            } else {
              _item.bajada = _cursor.getString(_cursorIndexOfBajada);
            }
            if (_cursor.isNull(_cursorIndexOfImagen)) {
              _item.imagen = null;
            } else {
              _item.imagen = _cursor.getString(_cursorIndexOfImagen);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSerie);
            }
            // The serie and season columns each decode with the converter that encoded them.
            _item.serie = Converters.fromStringToSerieSeasons(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSeason);
            }
            _item.season = Converters.fromStringToSeason(_tmp_12);
            final boolean _tmpIsViewed;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_13 != 0;
            _item.isViewed = _tmpIsViewed;
            final boolean _tmpOnAir;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_14 != 0;
            // onAir, like isViewed above, is true for any nonzero value.
            _item.onAir = _tmpOnAir;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _item.serieId = null;
            } else {
              _item.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
            // Rows are appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws partway through a
          // row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Serie> getSerie(final String id) {
    final String _sql = "SELECT DISTINCT * FROM Serie WHERE _id=? ";
    // One bind argument, filled before the LiveData is created, so the same id is used on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, matching the single ? in the SQL.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Refreshes on any change to the Serie table, even one that does not touch the row with this
    // id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Serie"}, false, new Callable<Serie>() {
      @Override
      public Serie call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfVodTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "vodTrailer");
          final int _cursorIndexOfVodPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPreview");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImagesSite = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesSite");
          final int _cursorIndexOfImagesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesMobile");
          final int _cursorIndexOfImagesTV = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesTV");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfIdTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "idTrailer");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDatePublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "datePublishing");
          final int _cursorIndexOfDateUnPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUnPublishing");
          final int _cursorIndexOfPay = CursorUtil.getColumnIndexOrThrow(_cursor, "pay");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIdMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "idMedia");
          final int _cursorIndexOfUrlAmp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlAmp");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfBajada = CursorUtil.getColumnIndexOrThrow(_cursor, "bajada");
          final int _cursorIndexOfImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen");
          final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfOnAir = CursorUtil.getColumnIndexOrThrow(_cursor, "onAir");
          final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
          final Serie _result;
          // Only the first row is used; with no matching row the result is null, and any further
          // rows with the same _id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Serie();
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _result.favorite = _tmpFavorite;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVodTrailer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVodTrailer);
            }
            _result.setVodTrailer(Converters.fromStringToVOD(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVodPreview)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVodPreview);
            }
            _result.setVodPreview(Converters.fromStringToVOD(_tmp_2));
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOf_id);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfResume)) {
              _result.resume = null;
            } else {
              _result.resume = _cursor.getString(_cursorIndexOfResume);
            }
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _result.url = null;
            } else {
              _result.url = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImagesSite);
            }
            _result.imagesSite = Converters.fromStringToSerieImagesSite(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _result.imagesMobile = Converters.fromStringToSerieImagesSite(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _result.imagesTV = Converters.fromStringToSerieImagesSite(_tmp_5);
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _result.preview = null;
            } else {
              _result.preview = _cursor.getString(_cursorIndexOfPreview);
            }
            if (_cursor.isNull(_cursorIndexOfIdTrailer)) {
              _result.idTrailer = null;
            } else {
              _result.idTrailer = _cursor.getString(_cursorIndexOfIdTrailer);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _result.createdAt = null;
            } else {
              _result.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfDatePublishing)) {
              _result.datePublishing = null;
            } else {
              _result.datePublishing = _cursor.getString(_cursorIndexOfDatePublishing);
            }
            if (_cursor.isNull(_cursorIndexOfDateUnPublishing)) {
              _result.dateUnPublishing = null;
            } else {
              _result.dateUnPublishing = _cursor.getString(_cursorIndexOfDateUnPublishing);
            }
            final boolean _tmpPay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_6 != 0;
            _result.pay = _tmpPay;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.status = Converters.fromStringToStatusEnum(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _result.order = null;
            } else {
              _result.order = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            _result.categories = Converters.fromString(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfGenres);
            }
            _result.genres = Converters.fromString(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _result.tags = Converters.fromString(_tmp_10);
            _result.position = _cursor.getFloat(_cursorIndexOfPosition);
            _result.duration = _cursor.getFloat(_cursorIndexOfDuration);
            if (_cursor.isNull(_cursorIndexOfIdMedia)) {
              _result.idMedia = null;
            } else {
              _result.idMedia = _cursor.getString(_cursorIndexOfIdMedia);
            }
            if (_cursor.isNull(_cursorIndexOfUrlAmp)) {
              _result.urlAmp = null;
            } else {
              _result.urlAmp = _cursor.getString(_cursorIndexOfUrlAmp);
            }
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _result.categoria = null;
            } else {
              _result.categoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            if (_cursor.isNull(_cursorIndexOfTitulo)) {
              _result.titulo = null;
            } else {
              _result.titulo = _cursor.getString(_cursorIndexOfTitulo);
            }
            if (_cursor.isNull(_cursorIndexOfBajada)) {
              _result.bajada = null;
            } else {
              _result.bajada = _cursor.getString(_cursorIndexOfBajada);
            }
            if (_cursor.isNull(_cursorIndexOfImagen)) {
              _result.imagen = null;
            } else {
              _result.imagen = _cursor.getString(_cursorIndexOfImagen);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSerie);
            }
            _result.serie = Converters.fromStringToSerieSeasons(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSeason);
            }
            _result.season = Converters.fromStringToSeason(_tmp_12);
            final boolean _tmpIsViewed;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_13 != 0;
            _result.isViewed = _tmpIsViewed;
            final boolean _tmpOnAir;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_14 != 0;
            _result.onAir = _tmpOnAir;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _result.serieId = null;
            } else {
              _result.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
          } else {
            // No match yields null rather than an empty Serie, so observers have to handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: the converters used here are static methods on Converters, so this DAO
   * needs no converter instances supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
