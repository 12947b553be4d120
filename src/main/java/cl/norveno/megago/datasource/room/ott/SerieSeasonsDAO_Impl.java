/*
 * Stores SerieSeasons records in the SerieSeasons table and reads them back as LiveData that
 * refreshes whenever that table changes. Writes go through an insertion adapter whose statement
 * binds each record field by field into 36 placeholders, turning nested objects, enums and lists
 * into strings through Converters. A single shared DELETE statement clears the whole table. Reads
 * register a Callable with the invalidation tracker, which maps each cursor row back into a
 * SerieSeasons using the inverse Converters calls. The column order in the INSERT text, the bind
 * indexes and the column names looked up in both readers must stay in step, and every method runs
 * against the one database passed to the constructor.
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
import cl.norveno.megago.model.ott.SerieSeasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SerieSeasonsDAO on top of one RoomDatabase, holding two reusable write statements and
 * building a fresh query object for each read call.
 */
public final class SerieSeasonsDAO_Impl implements SerieSeasonsDAO {
  /**
   * Database used for every transaction, query and invalidation subscription in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; its bind method fills one row
   * per SerieSeasons.
   */
  private final EntityInsertionAdapter<SerieSeasons> __insertionAdapterOfSerieSeasons;

  /**
   * Shared DELETE statement; each use must be bracketed by acquire and release so the statement
   * returns to the shared slot.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets up both statements against the given database. The SQL text comes from each createQuery
   * override, so the database must be the same one the read methods later query.
   */
  public SerieSeasonsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerieSeasons = new EntityInsertionAdapter<SerieSeasons>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a uniqueness constraint
        // removes the old row instead of failing, so inserting the same records again overwrites
        // them. The 36 column names, left to right, fix placeholder indexes 1 to 36 used in bind;
        // for example `seasons` is 1 and `serieId` is 36. The backquotes matter at least for
        // `order`, which is an SQL keyword.
        return "INSERT OR REPLACE INTO `SerieSeasons` (`seasons`,`favorite`,`vodTrailer`,`vodPreview`,`_id`,`name`,`title`,`resume`,`url`,`imagesSite`,`imagesMobile`,`imagesTV`,`preview`,`idTrailer`,`createdAt`,`datePublishing`,`dateUnPublishing`,`pay`,`status`,`order`,`categories`,`genres`,`tags`,`position`,`duration`,`idMedia`,`urlAmp`,`categoria`,`titulo`,`bajada`,`imagen`,`serie`,`season`,`isViewed`,`onAir`,`serieId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerieSeasons value) {
        // The seasons list is stored as a single string in column 1. A null from the converter is
        // stored as SQL NULL so the reader can pass null back into fromStringToSeasonList.
        final String _tmp = Converters.fromSeasonListToString(value.seasons);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Booleans are stored as integers: favorite true binds 1, false binds 0. The readers treat
        // any non-zero value as true.
        final int _tmp_1 = value.favorite ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // Trailer and preview are read through getters rather than fields. Both share one VOD
        // converter and land in columns 3 and 4.
        final String _tmp_2 = Converters.fromVODToStrring(value.getVodTrailer());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = Converters.fromVODToStrring(value.getVodPreview());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        // Plain string columns follow one rule: a null field binds SQL NULL, otherwise the string
        // is stored unchanged.
        if (value._id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.resume == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.resume);
        }
        if (value.url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.url);
        }
        // The site, mobile and TV image fields all go through the same converter, into columns 10,
        // 11 and 12 respectively.
        final String _tmp_4 = Converters.fromSerieImagesSiteToStrring(value.imagesSite);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = Converters.fromSerieImagesSiteToStrring(value.imagesMobile);
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = Converters.fromSerieImagesSiteToStrring(value.imagesTV);
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        if (value.preview == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.preview);
        }
        if (value.idTrailer == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.idTrailer);
        }
        if (value.createdAt == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.createdAt);
        }
        if (value.datePublishing == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.datePublishing);
        }
        if (value.dateUnPublishing == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.dateUnPublishing);
        }
        // pay is stored as 0 or 1 in column 18, in the same way as favorite.
        final int _tmp_7 = value.pay ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        // status is saved as the converter's string form. The reader restores it with
        // fromStringToStatusEnum, so the two converters must agree on that text.
        final String _tmp_8 = Converters.fromStatusEnumToStrring(value.status);
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // order is a boxed Integer, and the null check keeps a missing value as NULL instead of 0.
        // A value of 5 binds as the long 5.
        if (value.order == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.order);
        }
        // categories, genres and tags are each flattened into one string column by the same
        // fromList converter. They are read back as List<String> through fromString.
        final String _tmp_9 = Converters.fromList(value.categories);
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        final String _tmp_10 = Converters.fromList(value.genres);
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_10);
        }
        final String _tmp_11 = Converters.fromList(value.tags);
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_11);
        }
        // position and duration are primitives, so no null check is needed and they bind as
        // doubles. The readers use getFloat, so a stored value keeps only float precision when
        // loaded.
        stmt.bindDouble(24, value.position);
        stmt.bindDouble(25, value.duration);
        // idMedia through imagen, columns 26 to 31, use the same null-or-string rule as the other
        // text fields.
        if (value.idMedia == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.idMedia);
        }
        if (value.urlAmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.urlAmp);
        }
        if (value.categoria == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.categoria);
        }
        if (value.titulo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.titulo);
        }
        if (value.bajada == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.bajada);
        }
        if (value.imagen == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.imagen);
        }
        // serie holds a nested SerieSeasons. It is stored as one string in column 32 rather than
        // as its own row, so it does not appear in SerieSeasons queries as a separate record.
        final String _tmp_12 = Converters.fromSerieSeasonsToStrring(value.serie);
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_12);
        }
        // season is converted to a string for column 33 and parsed back with fromStringToSeason.
        final String _tmp_13 = Converters.fromSeasonToStrring(value.season);
        if (_tmp_13 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_13);
        }
        // isViewed and onAir fill columns 34 and 35 as 0 or 1.
        final int _tmp_14 = value.isViewed ? 1 : 0;
        stmt.bindLong(34, _tmp_14);
        final int _tmp_15 = value.onAir ? 1 : 0;
        stmt.bindLong(35, _tmp_15);
        // serieId is the last placeholder, 36. Adding a column means extending the INSERT text,
        // this method and both readers with matching positions and names.
        if (value.serieId == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.serieId);
        }
      }
    };
    // Statement shared by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM SerieSeasons";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction, so either every row is stored or, if any insert
   * throws, none are. An empty list still opens and commits a transaction, with no rows written.
   */
  @Override
  public void insert(final List<SerieSeasons> series) {
    // Room check that this blocking call is not being made inside a suspending transaction, which
    // would conflict with the transaction opened below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per element, in list order.
      // A later element that clashes with an earlier one therefore replaces it.
      __insertionAdapterOfSerieSeasons.insert(series);
      // Marks the transaction as successful. If an exception skips this line, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws, so the transaction is always closed on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it goes back to the shared slot even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is returned by the call but ignored here. An already empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SerieSeasons>> getSeries() {
    // DISTINCT compares whole rows, so only rows identical in every column collapse into one. With
    // no ORDER BY, list order is whatever SQLite returns.
    final String _sql = "SELECT DISTINCT * FROM SerieSeasons";
    // Takes a pooled query object with zero arguments. It stays held for as long as the LiveData
    // exists, because every refresh reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Subscribes to invalidations of the SerieSeasons table, so an insert or deleteAll makes the
    // LiveData run the callable again. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SerieSeasons"}, false, new Callable<List<SerieSeasons>>() {
      @Override
      public List<SerieSeasons> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal. This
        // executes on Room's query executor, not on the thread that called getSeries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // missing column, for example after a schema change, throws instead of reading the wrong
          // field.
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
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
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<SerieSeasons> _result = new ArrayList<SerieSeasons>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final SerieSeasons _item;
            // Built empty, then filled field by field with the inverse of the transforms used in
            // bind.
            _item = new SerieSeasons();
            final String _tmp;
            // SQL NULL becomes a null string, and fromStringToSeasonList decides what a null input
            // turns into.
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSeasons);
            }
            _item.seasons = Converters.fromStringToSeasonList(_tmp);
            final boolean _tmpFavorite;
            final int _tmp_1;
            // Any non-zero stored integer becomes true. For example, 1 gives true and 0 gives
            // false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item.favorite = _tmpFavorite;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVodTrailer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVodTrailer);
            }
            // Restored through setters, mirroring the getters used when binding.
            _item.setVodTrailer(Converters.fromStringToVOD(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVodPreview)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVodPreview);
            }
            _item.setVodPreview(Converters.fromStringToVOD(_tmp_3));
            // Text columns are copied directly, with NULL kept as a null field.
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
            // The three image columns are parsed with the same converter that wrote them.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImagesSite);
            }
            _item.imagesSite = Converters.fromStringToSerieImagesSite(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _item.imagesMobile = Converters.fromStringToSerieImagesSite(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _item.imagesTV = Converters.fromStringToSerieImagesSite(_tmp_6);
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
            final int _tmp_7;
            // pay uses the same 0/1 decoding as favorite.
            _tmp_7 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_7 != 0;
            _item.pay = _tmpPay;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
            }
            // Turns the stored status text back into the enum, passing null through to the
            // converter.
            _item.status = Converters.fromStringToStatusEnum(_tmp_8);
            final Integer _tmpOrder;
            // The isNull check keeps a NULL order as a null Integer rather than letting it read as
            // 0.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.order = _tmpOrder;
            // Each list column is parsed separately with fromString, the inverse of fromList in
            // bind.
            final List<String> _tmpCategories;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = Converters.fromString(_tmp_9);
            _item.categories = _tmpCategories;
            final List<String> _tmpGenres;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGenres);
            }
            _tmpGenres = Converters.fromString(_tmp_10);
            _item.genres = _tmpGenres;
            final List<String> _tmpTags;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = Converters.fromString(_tmp_11);
            _item.tags = _tmpTags;
            // Read as floats without a null check, since the fields are primitives.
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
            // Rebuilds the nested serie object from its stored string. The nested object is not a
            // separate row in this table.
            final SerieSeasons _tmpSerie;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSerie);
            }
            _tmpSerie = Converters.fromStringToSerieSeasons(_tmp_12);
            _item.serie = _tmpSerie;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSeason);
            }
            // season is parsed back from its string form.
            _item.season = Converters.fromStringToSeason(_tmp_13);
            final boolean _tmpIsViewed;
            final int _tmp_14;
            // isViewed and onAir are decoded from 0/1 like the other booleans.
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_14 != 0;
            _item.isViewed = _tmpIsViewed;
            final boolean _tmpOnAir;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_15 != 0;
            _item.onAir = _tmpOnAir;
            // serieId is the last column read, matching position 36 in the insert.
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _item.serieId = null;
            } else {
              _item.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
            // Rows are added in cursor order.
            _result.add(_item);
          }
          // The list is handed to the LiveData, which delivers it to observers.
          return _result;
        } finally {
          // The cursor is closed on every run, including when a converter throws partway through a
          // row.
          _cursor.close();
        }
      }

      // When the callable is garbage-collected along with the LiveData, the pooled query is
      // released. It cannot be released after each run because later refreshes reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SerieSeasons> getSerie(final String id) {
    // Filters on _id, but only the first returned row is used below.
    final String _sql = "SELECT DISTINCT * FROM SerieSeasons WHERE _id=? ";
    // Pooled query with one argument slot, held for the life of the LiveData and bound once here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `_id=NULL` is never true in SQL, a null id always yields a
    // LiveData holding null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same table subscription as getSeries, so inserts and deletes on any row trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SerieSeasons"}, false, new Callable<SerieSeasons>() {
      @Override
      public SerieSeasons call() throws Exception {
        // Executes the bound query on Room's executor each time the table is invalidated.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookups and field mapping as getSeries. Both readers must
          // change together when columns change.
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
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
          final SerieSeasons _result;
          // Only the first matching row is mapped. If no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new SerieSeasons();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSeasons);
            }
            // Each field below is decoded exactly as in getSeries.
            _result.seasons = Converters.fromStringToSeasonList(_tmp);
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _result.favorite = _tmpFavorite;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVodTrailer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVodTrailer);
            }
            _result.setVodTrailer(Converters.fromStringToVOD(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVodPreview)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVodPreview);
            }
            _result.setVodPreview(Converters.fromStringToVOD(_tmp_3));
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImagesSite);
            }
            _result.imagesSite = Converters.fromStringToSerieImagesSite(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _result.imagesMobile = Converters.fromStringToSerieImagesSite(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _result.imagesTV = Converters.fromStringToSerieImagesSite(_tmp_6);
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
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_7 != 0;
            _result.pay = _tmpPay;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
            }
            // status, order and the list columns follow the same NULL handling as the list reader.
            _result.status = Converters.fromStringToStatusEnum(_tmp_8);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.order = _tmpOrder;
            final List<String> _tmpCategories;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = Converters.fromString(_tmp_9);
            _result.categories = _tmpCategories;
            final List<String> _tmpGenres;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGenres);
            }
            _tmpGenres = Converters.fromString(_tmp_10);
            _result.genres = _tmpGenres;
            final List<String> _tmpTags;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = Converters.fromString(_tmp_11);
            _result.tags = _tmpTags;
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
            final SerieSeasons _tmpSerie;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSerie);
            }
            // The nested serie is parsed from its stored string, as in getSeries.
            _tmpSerie = Converters.fromStringToSerieSeasons(_tmp_12);
            _result.serie = _tmpSerie;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSeason);
            }
            _result.season = Converters.fromStringToSeason(_tmp_13);
            final boolean _tmpIsViewed;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_14 != 0;
            _result.isViewed = _tmpIsViewed;
            final boolean _tmpOnAir;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_15 != 0;
            _result.onAir = _tmpOnAir;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _result.serieId = null;
            } else {
              _result.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
          } else {
            // No matching row, for example after deleteAll or for an unknown id, gives null, so
            // observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every run, even when mapping throws.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected, since the query is reused by
      // every refresh until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty, so the database builder needs no converter instances for this DAO; the Converters
   * methods above are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
