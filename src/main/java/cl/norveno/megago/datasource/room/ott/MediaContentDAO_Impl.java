/*
 * Stores MediaContent objects in a SQLite table through Room and hands them back as observable
 * LiveData. Writes go through one INSERT OR REPLACE statement whose bind method flattens each
 * object into 32 positional parameters, turning nested objects, string lists, an enum and booleans
 * into text or integers via static Converters methods. A shared DELETE statement clears the table.
 * Reads reverse that mapping column by column, rebuilding each object partly through its
 * constructor and partly by assigning fields afterwards. Both read methods watch the MediaContent
 * table through the database's invalidation tracker, so writes made here cause active observers to
 * be queried again.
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
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieImagesSite;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.model.ott.StatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance keeps one insert adapter and one shared delete statement for as long as it lives.
 * The two query methods build a new RoomSQLiteQuery on every call instead.
 */
public final class MediaContentDAO_Impl implements MediaContentDAO {
  /**
   * Database that every statement and query runs against; it owns the transactions and the
   * invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once and reuses it for every element of a list; bind fills the
   * placeholders again for each object.
   */
  private final EntityInsertionAdapter<MediaContent> __insertionAdapterOfMediaContent;

  /**
   * DELETE statement shared between calls; every acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders; no SQL runs until one of the DAO methods is called.
   */
  public MediaContentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaContent = new EntityInsertionAdapter<MediaContent>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or
        // primary-key constraint makes SQLite delete the old row and insert the new one instead of
        // failing, so inserting the same content twice overwrites it. The order of this column
        // list fixes placeholder positions 1 to 32, which bind must follow exactly.
        return "INSERT OR REPLACE INTO `MediaContent` (`_id`,`name`,`title`,`resume`,`url`,`imagesSite`,`imagesMobile`,`imagesTV`,`preview`,`idTrailer`,`createdAt`,`datePublishing`,`dateUnPublishing`,`pay`,`status`,`order`,`categories`,`genres`,`tags`,`position`,`duration`,`idMedia`,`urlAmp`,`categoria`,`titulo`,`bajada`,`imagen`,`serie`,`season`,`isViewed`,`onAir`,`serieId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaContent value) {
        // A null _id is passed on as NULL like any other string; whether such a row is accepted
        // depends on the table's constraints.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.resume == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.resume);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        // Image objects are stored as a single text value produced by Converters; the converter's
        // result, not the field itself, decides whether NULL or text is written. The same
        // converter serves imagesSite, imagesMobile and imagesTV.
        final String _tmp = Converters.fromSerieImagesSiteToStrring(value.imagesSite);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = Converters.fromSerieImagesSiteToStrring(value.imagesMobile);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = Converters.fromSerieImagesSiteToStrring(value.imagesTV);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.preview == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.preview);
        }
        if (value.idTrailer == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.idTrailer);
        }
        if (value.createdAt == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createdAt);
        }
        if (value.datePublishing == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.datePublishing);
        }
        if (value.dateUnPublishing == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dateUnPublishing);
        }
        // Booleans are stored as 1 for true and 0 for false; the read methods treat any non-zero
        // value as true.
        final int _tmp_3 = value.pay ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // The status enum is stored as text from Converters and parsed back with
        // fromStringToStatusEnum when read.
        final String _tmp_4 = Converters.fromStatusEnumToStrring(value.status);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // order is a boxed Integer, so null stays NULL instead of becoming 0; a value such as 7 is
        // widened to the long 7 for bindLong and read back with getInt.
        if (value.order == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.order);
        }
        // Each string list becomes one text column through Converters.fromList and is rebuilt with
        // Converters.fromString when read.
        final String _tmp_5 = Converters.fromList(value.categories);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = Converters.fromList(value.genres);
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final String _tmp_7 = Converters.fromList(value.tags);
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
        // position and duration are primitive floats, so they are never NULL; each is widened to
        // double here, for example 1.5f binds as 1.5, and is read back with getFloat.
        stmt.bindDouble(20, value.position);
        stmt.bindDouble(21, value.duration);
        if (value.idMedia == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.idMedia);
        }
        if (value.urlAmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.urlAmp);
        }
        if (value.categoria == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.categoria);
        }
        if (value.titulo == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.titulo);
        }
        if (value.bajada == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.bajada);
        }
        if (value.imagen == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.imagen);
        }
        // serie and season use separate converter pairs; reading must use fromStringToSerieSeasons
        // and fromStringToSeason respectively to restore them.
        final String _tmp_8 = Converters.fromSerieSeasonsToStrring(value.serie);
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        final String _tmp_9 = Converters.fromSeasonToStrring(value.season);
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_9);
        }
        // isViewed and onAir use the same 1/0 encoding as pay.
        final int _tmp_10 = value.isViewed ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        final int _tmp_11 = value.onAir ? 1 : 0;
        stmt.bindLong(31, _tmp_11);
        if (value.serieId == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.serieId);
        }
      }
    };
    // A DELETE without a WHERE clause removes every row of the table but keeps the table itself.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MediaContent";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MediaContent> mediaContents) {
    // Throws if the current thread is inside a suspending transaction, which this blocking path
    // must not be mixed with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaContent.insert(mediaContents);
      // Success is marked only after every element was inserted; if insert throws, this line is
      // skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the connection never stays inside an open transaction after an
      // exception; a commit here also lets the invalidation tracker refresh the LiveData returned
      // by the query methods.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and must be released exactly once,
    // which the finally block ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored; on an empty table zero rows are deleted and
      // the transaction still commits.
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement goes back to the holder
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MediaContent>> getMediaContents() {
    // DISTINCT over all columns only merges rows that are identical in every column.
    final String _sql = "SELECT DISTINCT * FROM MediaContent";
    // No arguments are needed because the query has no placeholders; this one query object is
    // reused for every run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the MediaContent table lets the invalidation tracker run call() again after writes to
    // it commit; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaContent"}, false, new Callable<List<MediaContent>>() {
      @Override
      public List<MediaContent> call() throws Exception {
        // No cancellation signal is passed and false disables copying the cursor, so the cursor
        // stays open until the finally block below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than once per row;
          // getColumnIndexOrThrow throws if a named column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          // Sized to the row count up front; an empty table gives an empty list, never null.
          final List<MediaContent> _result = new ArrayList<MediaContent>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while(_cursor.moveToNext()) {
            final MediaContent _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpResume;
            if (_cursor.isNull(_cursorIndexOfResume)) {
              _tmpResume = null;
            } else {
              _tmpResume = _cursor.getString(_cursorIndexOfResume);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final SerieImagesSite _tmpImagesSite;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImagesSite);
            }
            // The converter receives null whenever the column is NULL, so its own null handling
            // decides what the field becomes.
            _tmpImagesSite = Converters.fromStringToSerieImagesSite(_tmp);
            final SerieImagesSite _tmpImagesMobile;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _tmpImagesMobile = Converters.fromStringToSerieImagesSite(_tmp_1);
            final SerieImagesSite _tmpImagesTV;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _tmpImagesTV = Converters.fromStringToSerieImagesSite(_tmp_2);
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDatePublishing;
            if (_cursor.isNull(_cursorIndexOfDatePublishing)) {
              _tmpDatePublishing = null;
            } else {
              _tmpDatePublishing = _cursor.getString(_cursorIndexOfDatePublishing);
            }
            final String _tmpDateUnPublishing;
            if (_cursor.isNull(_cursorIndexOfDateUnPublishing)) {
              _tmpDateUnPublishing = null;
            } else {
              _tmpDateUnPublishing = _cursor.getString(_cursorIndexOfDateUnPublishing);
            }
            final boolean _tmpPay;
            final int _tmp_3;
            // Read without a NULL check because bind always writes 0 or 1 for pay.
            _tmp_3 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_3 != 0;
            final StatusEnum _tmpStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = Converters.fromStringToStatusEnum(_tmp_4);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              // Checked for NULL first so the boxed order can stay null; getInt is only called
              // when a number is stored.
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final List<String> _tmpCategories;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = Converters.fromString(_tmp_5);
            final List<String> _tmpGenres;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGenres);
            }
            _tmpGenres = Converters.fromString(_tmp_6);
            final List<String> _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = Converters.fromString(_tmp_7);
            final float _tmpPosition;
            // position and duration are read without a NULL check since bind always stores a
            // number for both.
            _tmpPosition = _cursor.getFloat(_cursorIndexOfPosition);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final String _tmpIdMedia;
            if (_cursor.isNull(_cursorIndexOfIdMedia)) {
              _tmpIdMedia = null;
            } else {
              _tmpIdMedia = _cursor.getString(_cursorIndexOfIdMedia);
            }
            final String _tmpUrlAmp;
            if (_cursor.isNull(_cursorIndexOfUrlAmp)) {
              _tmpUrlAmp = null;
            } else {
              _tmpUrlAmp = _cursor.getString(_cursorIndexOfUrlAmp);
            }
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            final String _tmpTitulo;
            if (_cursor.isNull(_cursorIndexOfTitulo)) {
              _tmpTitulo = null;
            } else {
              _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
            }
            final String _tmpBajada;
            if (_cursor.isNull(_cursorIndexOfBajada)) {
              _tmpBajada = null;
            } else {
              _tmpBajada = _cursor.getString(_cursorIndexOfBajada);
            }
            final String _tmpImagen;
            if (_cursor.isNull(_cursorIndexOfImagen)) {
              _tmpImagen = null;
            } else {
              _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            }
            final SerieSeasons _tmpSerie;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSerie);
            }
            _tmpSerie = Converters.fromStringToSerieSeasons(_tmp_8);
            final boolean _tmpIsViewed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_9 != 0;
            // The constructor covers 28 of the 32 columns; idTrailer, season, onAir and serieId
            // are not among its parameters, so they are assigned to the new object's fields right
            // after construction and those fields must stay assignable.
            _item = new MediaContent(_tmpId,_tmpName,_tmpTitle,_tmpResume,_tmpUrl,_tmpImagesSite,_tmpImagesMobile,_tmpImagesTV,_tmpPreview,_tmpCreatedAt,_tmpDatePublishing,_tmpDateUnPublishing,_tmpPay,_tmpStatus,_tmpOrder,_tmpCategories,_tmpGenres,_tmpTags,_tmpPosition,_tmpDuration,_tmpIdMedia,_tmpUrlAmp,_tmpCategoria,_tmpTitulo,_tmpBajada,_tmpImagen,_tmpSerie,_tmpIsViewed);
            if (_cursor.isNull(_cursorIndexOfIdTrailer)) {
              _item.idTrailer = null;
            } else {
              _item.idTrailer = _cursor.getString(_cursorIndexOfIdTrailer);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSeason);
            }
            // Decoded with fromStringToSeason, the counterpart of the fromSeasonToStrring call in
            // bind.
            _item.season = Converters.fromStringToSeason(_tmp_10);
            final boolean _tmpOnAir;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_11 != 0;
            _item.onAir = _tmpOnAir;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _item.serieId = null;
            } else {
              _item.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter throws while a row is being
          // built.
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
  public LiveData<MediaContent> getMediaContent(final String id) {
    final String _sql = "SELECT DISTINCT * FROM MediaContent where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here rather than per run, so every later refresh looks up the same id.
    // A null id binds NULL, and because _id=NULL is never true in SQL, the result is then always
    // null.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any change to the MediaContent table runs the lookup again, even a change to a different
    // row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaContent"}, false, new Callable<MediaContent>() {
      @Override
      public MediaContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column lookups as the list query; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          final MediaContent _result;
          // Only the first row is converted; further matching rows are ignored, and with no row
          // the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpResume;
            if (_cursor.isNull(_cursorIndexOfResume)) {
              _tmpResume = null;
            } else {
              _tmpResume = _cursor.getString(_cursorIndexOfResume);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final SerieImagesSite _tmpImagesSite;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImagesSite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImagesSite);
            }
            _tmpImagesSite = Converters.fromStringToSerieImagesSite(_tmp);
            final SerieImagesSite _tmpImagesMobile;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImagesMobile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImagesMobile);
            }
            _tmpImagesMobile = Converters.fromStringToSerieImagesSite(_tmp_1);
            final SerieImagesSite _tmpImagesTV;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImagesTV)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImagesTV);
            }
            _tmpImagesTV = Converters.fromStringToSerieImagesSite(_tmp_2);
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDatePublishing;
            if (_cursor.isNull(_cursorIndexOfDatePublishing)) {
              _tmpDatePublishing = null;
            } else {
              _tmpDatePublishing = _cursor.getString(_cursorIndexOfDatePublishing);
            }
            final String _tmpDateUnPublishing;
            if (_cursor.isNull(_cursorIndexOfDateUnPublishing)) {
              _tmpDateUnPublishing = null;
            } else {
              _tmpDateUnPublishing = _cursor.getString(_cursorIndexOfDateUnPublishing);
            }
            final boolean _tmpPay;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPay);
            _tmpPay = _tmp_3 != 0;
            final StatusEnum _tmpStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = Converters.fromStringToStatusEnum(_tmp_4);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final List<String> _tmpCategories;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = Converters.fromString(_tmp_5);
            final List<String> _tmpGenres;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGenres);
            }
            _tmpGenres = Converters.fromString(_tmp_6);
            final List<String> _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = Converters.fromString(_tmp_7);
            final float _tmpPosition;
            _tmpPosition = _cursor.getFloat(_cursorIndexOfPosition);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final String _tmpIdMedia;
            if (_cursor.isNull(_cursorIndexOfIdMedia)) {
              _tmpIdMedia = null;
            } else {
              _tmpIdMedia = _cursor.getString(_cursorIndexOfIdMedia);
            }
            final String _tmpUrlAmp;
            if (_cursor.isNull(_cursorIndexOfUrlAmp)) {
              _tmpUrlAmp = null;
            } else {
              _tmpUrlAmp = _cursor.getString(_cursorIndexOfUrlAmp);
            }
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            final String _tmpTitulo;
            if (_cursor.isNull(_cursorIndexOfTitulo)) {
              _tmpTitulo = null;
            } else {
              _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
            }
            final String _tmpBajada;
            if (_cursor.isNull(_cursorIndexOfBajada)) {
              _tmpBajada = null;
            } else {
              _tmpBajada = _cursor.getString(_cursorIndexOfBajada);
            }
            final String _tmpImagen;
            if (_cursor.isNull(_cursorIndexOfImagen)) {
              _tmpImagen = null;
            } else {
              _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            }
            final SerieSeasons _tmpSerie;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSerie);
            }
            _tmpSerie = Converters.fromStringToSerieSeasons(_tmp_8);
            final boolean _tmpIsViewed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_9 != 0;
            // As in the list query, four fields are assigned after the constructor because it does
            // not take them.
            _result = new MediaContent(_tmpId,_tmpName,_tmpTitle,_tmpResume,_tmpUrl,_tmpImagesSite,_tmpImagesMobile,_tmpImagesTV,_tmpPreview,_tmpCreatedAt,_tmpDatePublishing,_tmpDateUnPublishing,_tmpPay,_tmpStatus,_tmpOrder,_tmpCategories,_tmpGenres,_tmpTags,_tmpPosition,_tmpDuration,_tmpIdMedia,_tmpUrlAmp,_tmpCategoria,_tmpTitulo,_tmpBajada,_tmpImagen,_tmpSerie,_tmpIsViewed);
            if (_cursor.isNull(_cursorIndexOfIdTrailer)) {
              _result.idTrailer = null;
            } else {
              _result.idTrailer = _cursor.getString(_cursorIndexOfIdTrailer);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSeason);
            }
            _result.season = Converters.fromStringToSeason(_tmp_10);
            final boolean _tmpOnAir;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOnAir);
            _tmpOnAir = _tmp_11 != 0;
            _result.onAir = _tmpOnAir;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _result.serieId = null;
            } else {
              _result.serieId = _cursor.getString(_cursorIndexOfSerieId);
            }
          } else {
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
   * Returns an empty list because every Converters method used here is called statically, so no
   * converter instance has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
