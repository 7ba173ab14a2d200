/*
 * Stores and loads Clip records in one SQLite table through Room. An insert adapter writes all 21
 * columns, a delete adapter matches rows on clip_id, six shared UPDATE statements each change one
 * or two state columns of a single row, and six SELECT methods turn every result row back into a
 * fresh Clip. Nullable Boolean fields travel as INTEGER 1, 0 or NULL, and dates travel as Long
 * timestamps through the one Converters instance, which also turns the episode object into a
 * string and back. Every blocking method here first calls the database's guard against running
 * inside a coroutine transaction, and every write runs inside a transaction opened and closed on
 * __db. The two suspending methods hand the work to the interface's default bodies, passing this
 * DAO along.
 */
package fm.app.moonbeam.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fm.app.moonbeam.data.models.Clip;
import fm.app.moonbeam.utils.helpers.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ClipDao on top of a single RoomDatabase. All adapters and shared statements are
 * created once in the constructor and reused for the life of the instance. Because of that, the
 * object holds only prepared SQL and converter state, never row data.
 */
public final class ClipDao_Impl implements ClipDao {
  /**
   * The database every adapter, shared statement and query in this class is bound to. It also
   * provides the beginTransaction, setTransactionSuccessful and endTransaction calls that bracket
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Clip rows with INSERT OR REPLACE. It serves both insertClip and insertAllClips,
   * so both methods use the same column order and the same conversion rules.
   */
  private final EntityInsertionAdapter<Clip> __insertionAdapterOfClip;

  /**
   * Deletes a Clip by matching only its clip_id. No other field of the passed object affects which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Clip> __deletionAdapterOfClip;

  /**
   * A single converter object shared by the insert binding and by every read loop. Episode strings
   * and date timestamps therefore go out and come back through the same methods, and a change
   * there affects writes and reads alike.
   */
  private final Converters __converters = new Converters();

  /**
   * Each SharedSQLiteStatement below holds one reusable compiled UPDATE. A method must acquire it,
   * bind all of its placeholders, execute it and release it. A concurrent caller that finds the
   * statement in use gets a separate one, so the release in each finally block is what lets the
   * next call reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscribe;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSave;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlay;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFinish;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownload;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsBeam;

  /**
   * Builds the two entity adapters and the six shared UPDATE statements against the given
   * database. Each one only supplies its SQL text and binding here, and Room prepares the
   * statement the first time it is needed. No query runs during construction.
   */
  public ClipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClip = new EntityInsertionAdapter<Clip>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders are numbered 1 to 21 in the order the columns are listed, and bind
        // below relies on exactly that order, with clip_id at 1 and playingProgress at 21. Adding
        // or moving a column means changing the list and every bind index together. OR REPLACE
        // means a row that conflicts on a unique or primary key is removed and the new row takes
        // its place. Every stored column then holds the passed Clip's value, including flags such
        // as isSaved and dates such as playDate.
        return "INSERT OR REPLACE INTO `Clip` (`clip_id`,`clipTitle`,`clipAudioUrl`,`clipVideoUrl`,`clipDuration`,`startMark`,`endMark`,`isSaved`,`clipsLikesDislikes`,`isSubscribed`,`likedAtDateStr`,`episode`,`updatedAtDateStr`,`createdAtDateStr`,`isHistoryBeam`,`isFinished`,`isPlayed`,`playDate`,`isDownloaded`,`downloadDate`,`playingProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Clip value) {
        // A null id is bound as SQL NULL rather than skipped, so the statement still receives all
        // 21 values.
        if (value.getClip_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClip_id());
        }
        if (value.getClipTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClipTitle());
        }
        if (value.getClipAudioUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClipAudioUrl());
        }
        if (value.getClipVideoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClipVideoUrl());
        }
        // Duration and both marks are bound straight from their getters with no null branch. These
        // three are the only fields written as REAL, and they never go in as NULL here.
        stmt.bindDouble(5, value.getClipDuration());
        stmt.bindDouble(6, value.getStartMark());
        stmt.bindDouble(7, value.getEndMark());
        // Nullable Boolean encoding: Boolean.TRUE becomes 1, Boolean.FALSE becomes 0, and null
        // stays null and is bound as NULL. The read loops reverse this, turning any non-zero value
        // into true, so 1 round-trips to true and NULL round-trips to null.
        final Integer _tmp;
        if (value.isSaved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSaved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // Same three-way encoding for clipsLikesDislikes at index 9: null gives NULL, true gives
        // 1, false gives 0.
        final Integer _tmp_1;
        if (value.getClipsLikesDislikes() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getClipsLikesDislikes() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // Same three-way encoding for isSubscribed at index 10. updateSubscribe later writes this
        // column on its own without touching the rest of the row.
        final Integer _tmp_2;
        if (value.isSubscribed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isSubscribed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // likedAtDateStr is stored as the caller's string, unchanged. updateSave also writes this
        // column, together with isSaved.
        if (value.getLikedAtDateStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLikedAtDateStr());
        }
        // The episode is stored as the string the shared converter produces. If the converter
        // returns null, the column is bound as NULL. Reads pass the stored string back through
        // episodeFromString.
        final String _tmp_3 = __converters.episodeToString(value.getEpisode());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Both date strings are stored verbatim. No converter is involved, unlike playDate and
        // downloadDate.
        if (value.getUpdatedAtDateStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAtDateStr());
        }
        if (value.getCreatedAtDateStr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAtDateStr());
        }
        // The history, finished and played flags at indexes 15 to 17 use the same null, 1, 0
        // encoding. getBeamHistory and getAllFinished filter on two of these columns.
        final Integer _tmp_4;
        if (value.isHistoryBeam() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isHistoryBeam() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isFinished() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isFinished() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isPlayed() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isPlayed() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        // playDate becomes a Long through the converter and is bound as an integer, or as NULL if
        // the converter returns null. getBeamHistory sorts on this stored value, so its meaning
        // depends on the converter's output.
        final Long _tmp_7 = __converters.dateToTimestamp(value.getPlayDate());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        // isDownloaded at index 19 follows the same three-way Boolean encoding that
        // getAllDownloaded later filters on.
        final Integer _tmp_8;
        if (value.isDownloaded() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isDownloaded() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        // downloadDate goes through the same timestamp converter as playDate and lands at index
        // 20.
        final Long _tmp_9 = __converters.dateToTimestamp(value.getDownloadDate());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        // The Long progress value is bound as an integer, or as NULL when the Clip has none. The
        // read loops restore NULL as a null Long rather than zero.
        if (value.getPlayingProgress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPlayingProgress());
        }
      }
    };
    // Delete adapter: removes rows by clip_id. Nothing else in the Clip is bound.
    this.__deletionAdapterOfClip = new EntityDeletionOrUpdateAdapter<Clip>(__db) {
      @Override
      public String createQuery() {
        // With a null id, the placeholder becomes NULL, and "clip_id = NULL" is never true in SQL,
        // so nothing is deleted.
        return "DELETE FROM `Clip` WHERE `clip_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Clip value) {
        // The single placeholder gets the clip's id, or NULL when the id is absent.
        if (value.getClip_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClip_id());
        }
      }
    };
    // Statement behind updateSubscribe. It changes only isSubscribed and leaves every other column
    // of the matching row as it was.
    this.__preparedStmtOfUpdateSubscribe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These UPDATE texts name the table in lower case while the insert uses `Clip`. SQLite
        // compares table names without regard to case, so both reach the same table.
        final String _query = "UPDATE clip SET isSubscribed = ? WHERE clip_id = ?";
        return _query;
      }
    };
    // Statement behind updateSave. It writes isSaved and likedAtDateStr together in one UPDATE, so
    // the two columns always change in the same step.
    this.__preparedStmtOfUpdateSave = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag, 2 is the liked-at string and 3 is the id. updateSave binds in
        // exactly that order.
        final String _query = "UPDATE clip SET isSaved = ?, likedAtDateStr = ? WHERE clip_id = ?";
        return _query;
      }
    };
    // Statement behind updatePlay. It writes isPlayed and playDate together.
    this.__preparedStmtOfUpdatePlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 2 takes the converted timestamp. Passing a null Date can store NULL,
        // depending on the converter, and such a row then sorts last in getBeamHistory's
        // descending order.
        final String _query = "UPDATE clip SET isPlayed = ?, playDate = ? WHERE clip_id = ?";
        return _query;
      }
    };
    // Statement behind updateFinish. It changes only isFinished.
    this.__preparedStmtOfUpdateFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE clip SET isFinished = ? WHERE clip_id = ?";
        return _query;
      }
    };
    // Statement behind updateDownload. It writes isDownloaded and downloadDate together.
    this.__preparedStmtOfUpdateDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE clip SET isDownloaded = ?, downloadDate = ? WHERE clip_id = ?";
        return _query;
      }
    };
    // Statement behind updateIsBeam. It changes only isHistoryBeam, the column getBeamHistory
    // filters on.
    this.__preparedStmtOfUpdateIsBeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE clip SET isHistoryBeam = ? WHERE clip_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes every given clip inside one transaction. If any insert throws, setTransactionSuccessful
   * is never reached, endTransaction rolls back, and none of the batch is kept. An empty array
   * opens and closes a transaction without writing anything. Duplicate ids within one call follow
   * INSERT OR REPLACE, so the later element's values replace the earlier one's row.
   */
  @Override
  public void insertAllClips(final Clip... clipItems) {
    // Room's check that this blocking call is not being made from inside a coroutine transaction.
    // It runs before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in array order, reusing one
      // prepared statement for the whole batch.
      __insertionAdapterOfClip.insert(clipItems);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. It commits only if setTransactionSuccessful was
      // reached, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of insertAllClips. The same INSERT OR REPLACE and the same bind order apply,
   * inside its own transaction.
   */
  @Override
  public void insertClip(final Clip clipItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClip.insert(clipItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose clip_id equals the given Clip's id, inside a transaction. A Clip whose
   * id matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(final Clip episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The count of affected rows that it returns is
      // not passed on to the caller.
      __deletionAdapterOfClip.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isSubscribed for one id without rewriting the rest of the row. All values are bound
   * before the transaction begins. If the id matches no row, zero rows change and nothing reports
   * it.
   */
  @Override
  public void updateSubscribe(final String id, final boolean subs) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for this UPDATE. Every path must reach the release in the finally
    // block so the statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscribe.acquire();
    int _argIndex = 1;
    // The primitive boolean is written as 1 or 0. Unlike the entity insert, this path has no NULL
    // case for the flag.
    final int _tmp = subs ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id is bound as NULL. Since "clip_id = NULL" matches no row, the UPDATE then changes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Executes the UPDATE. The row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released. Both steps run even when
      // execution throws, so a failed update neither leaves a transaction open nor keeps the
      // shared statement checked out.
      __db.endTransaction();
      __preparedStmtOfUpdateSubscribe.release(_stmt);
    }
  }

  /**
   * Sets isSaved and likedAtDateStr for one id in a single UPDATE. For example, updateSave(id,
   * false, null) stores 0 and clears the liked-at string in one step.
   */
  @Override
  public void updateSave(final String id, final boolean save, final String likedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSave.acquire();
    int _argIndex = 1;
    final int _tmp = save ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null likedAt is written as NULL, erasing any earlier value rather than keeping it.
    if (likedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, likedAt);
    }
    _argIndex = 3;
    // The id goes into placeholder 3, matching the WHERE clause. Binding it at 2 would put the id
    // into likedAtDateStr.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Runs the UPDATE inside the transaction opened just above. As with the other updates, its
      // row count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSave.release(_stmt);
    }
  }

  /**
   * Sets isPlayed and playDate for one id. The Date is converted to a Long before binding, so the
   * stored value matches what the insert adapter writes for playDate.
   */
  @Override
  public void updatePlay(final String id, final boolean play, final Date playDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlay.acquire();
    int _argIndex = 1;
    final int _tmp = play ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Uses the same converter the insert path uses. If it yields null, the column is set to NULL
    // rather than left unchanged.
    final Long _tmp_1 = __converters.dateToTimestamp(playDate);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // A null id is bound as NULL and matches no row, the same rule as in the other updates.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The UPDATE runs inside the transaction, and the finally block ends that transaction and
      // releases the statement in the same order as updateSubscribe.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlay.release(_stmt);
    }
  }

  /**
   * Sets only isFinished for one id. The value is written as 1 or 0, and a row written this way
   * appears in getAllFinished only when the flag is true.
   */
  @Override
  public void updateFinish(final String id, final boolean finished) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for this UPDATE. The finally block releases it after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinish.acquire();
    int _argIndex = 1;
    final int _tmp = finished ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Its row count is not used, so a missing id is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFinish.release(_stmt);
    }
  }

  /**
   * Sets isDownloaded and downloadDate for one id. Clearing the flag still writes whatever the
   * converter returns for the given date, so the date column is always overwritten too.
   */
  @Override
  public void updateDownload(final String id, final boolean download, final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownload.acquire();
    int _argIndex = 1;
    final int _tmp = download ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Same Date-to-Long conversion as the insert adapter and updatePlay.
    final Long _tmp_1 = __converters.dateToTimestamp(date);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // A null id is bound as NULL and matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Executes inside the transaction. The finally block ends it and then releases the
      // statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownload.release(_stmt);
    }
  }

  /**
   * Sets only isHistoryBeam for one id. Rows marked true here are the only candidates for
   * getBeamHistory.
   */
  @Override
  public void updateIsBeam(final String id, final boolean isBeam) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It is bound with the flag at 1 and the id at 2, then released in
    // the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsBeam.acquire();
    int _argIndex = 1;
    final int _tmp = isBeam ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The row count is not used, so a missing id changes nothing and goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsBeam.release(_stmt);
    }
  }

  /**
   * Reads every row of the table into a new list of Clip objects. No order is requested, so SQLite
   * decides the row order. An empty table gives an empty list.
   */
  @Override
  public List<Clip> getAll() {
    final String _sql = "SELECT * FROM clip";
    // Borrows a query object from Room's pool, declared with zero arguments. It is handed back by
    // the release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on __db without copying it first and without a cancellation signal. Rows
    // are read straight from this cursor in the loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order SELECT * returns
      // them in does not matter. A missing column makes getColumnIndexOrThrow throw before any row
      // is read.
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // getCount gives the result size up front, so the list is allocated once for all rows.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final Clip _item;
        // Each row builds a fresh Clip with the no-argument constructor and fills it through
        // setters. No Clip is shared between rows or between calls.
        _item = new Clip();
        final String _tmpClip_id;
        // String columns are checked with isNull first, so SQL NULL becomes a Java null instead of
        // whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        // The three REAL columns are read as primitive doubles without an isNull check, mirroring
        // the insert, which never writes them as NULL.
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        // Reverses the insert encoding in two steps. NULL becomes a null Integer and then a null
        // Boolean, and any other value becomes true when non-zero. For example, 0 gives false, 1
        // gives true, and 5 would also give true.
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        // The stored episode string, or null when the column is NULL, is handed to the converter,
        // which rebuilds the episode object.
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        // The timestamp, or null, goes back through the same converter that dateToTimestamp pairs
        // with on the write side.
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        // A NULL progress stays null rather than becoming 0, so callers can tell "no progress"
        // apart from a progress of zero.
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      // Returns before the finally block runs. The list is complete by then, because every row was
      // copied out of the cursor.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, limited to rows whose isSaved is true.
   */
  @Override
  public List<Clip> getAllSaved() {
    // A bare column in WHERE is true when its value is non-zero. A row with 1 is returned, while
    // rows with 0 or NULL are not, matching the 1, 0, NULL encoding used on insert.
    final String _sql = "SELECT * FROM clip WHERE isSaved";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, and the column indexes below are found by name as in getAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // Sized from getCount, so a filter that matches nothing yields an empty list.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clip _item;
        _item = new Clip();
        final String _tmpClip_id;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        // Every returned row has isSaved stored as a non-zero value, so this setter always
        // receives true here.
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        // The episode is rebuilt exactly as in getAll.
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the pooled query is released, on success or failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, limited to rows whose isDownloaded is non-zero. Rows with 0 or NULL
   * are left out.
   */
  @Override
  public List<Clip> getAllDownloaded() {
    // Filters on the column that updateDownload and the insert adapter write.
    final String _sql = "SELECT * FROM clip WHERE isDownloaded";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // Allocates the result list from the row count, as in the other readers.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clip _item;
        _item = new Clip();
        final String _tmpClip_id;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        // The download date comes back through the same converter used when it was written.
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in the same order as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, limited to rows whose isFinished is non-zero. A row set false by
   * updateFinish is not returned.
   */
  @Override
  public List<Clip> getAllFinished() {
    // NULL and 0 in isFinished both exclude the row.
    final String _sql = "SELECT * FROM clip WHERE isFinished";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // Allocates the result list from the row count, as in the other readers.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clip _item;
        _item = new Clip();
        final String _tmpClip_id;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        // Each row returned here has a non-zero isFinished, so the mapped flag is true.
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in the same order as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 100 rows with isHistoryBeam set, newest playDate first, each mapped exactly as
   * in getAll.
   */
  @Override
  public List<Clip> getBeamHistory() {
    // SQLite sorts NULL below every other value, so in DESC order rows with no playDate come after
    // all dated rows. LIMIT is applied after sorting. For example, with 150 flagged rows, the 100
    // with the largest stored playDate values are returned and the other 50 are dropped.
    final String _sql = "SELECT * FROM clip WHERE isHistoryBeam ORDER BY playDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor yields rows already sorted and limited, and the loop keeps that order in the
    // list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // Sized from getCount, which is at most 100 because of the LIMIT.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clip _item;
        _item = new Clip();
        final String _tmpClip_id;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        // The play date on each returned Clip comes from the same column the query sorts on.
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in the same order as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by clip_id and returns them as a list, mapped as in getAll. When nothing
   * matches, the list is empty rather than null.
   */
  @Override
  public List<Clip> getClipById(final String id) {
    final String _sql = "SELECT * from clip WHERE clip_id= ?";
    // The pooled query is declared with one argument slot, and it must be bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "clip_id = NULL" is never true in SQL, so the result is then an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound. Running it earlier would leave the
    // placeholder empty.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfClipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTitle");
      final int _cursorIndexOfClipAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipAudioUrl");
      final int _cursorIndexOfClipVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clipVideoUrl");
      final int _cursorIndexOfClipDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clipDuration");
      final int _cursorIndexOfStartMark = CursorUtil.getColumnIndexOrThrow(_cursor, "startMark");
      final int _cursorIndexOfEndMark = CursorUtil.getColumnIndexOrThrow(_cursor, "endMark");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfClipsLikesDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "clipsLikesDislikes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfUpdatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtDateStr");
      final int _cursorIndexOfCreatedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDateStr");
      final int _cursorIndexOfIsHistoryBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistoryBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      // Sized from getCount for however many rows matched the id.
      final List<Clip> _result = new ArrayList<Clip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clip _item;
        _item = new Clip();
        final String _tmpClip_id;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClip_id = null;
        } else {
          _tmpClip_id = _cursor.getString(_cursorIndexOfClipId);
        }
        _item.setClip_id(_tmpClip_id);
        final String _tmpClipTitle;
        if (_cursor.isNull(_cursorIndexOfClipTitle)) {
          _tmpClipTitle = null;
        } else {
          _tmpClipTitle = _cursor.getString(_cursorIndexOfClipTitle);
        }
        _item.setClipTitle(_tmpClipTitle);
        final String _tmpClipAudioUrl;
        if (_cursor.isNull(_cursorIndexOfClipAudioUrl)) {
          _tmpClipAudioUrl = null;
        } else {
          _tmpClipAudioUrl = _cursor.getString(_cursorIndexOfClipAudioUrl);
        }
        _item.setClipAudioUrl(_tmpClipAudioUrl);
        final String _tmpClipVideoUrl;
        if (_cursor.isNull(_cursorIndexOfClipVideoUrl)) {
          _tmpClipVideoUrl = null;
        } else {
          _tmpClipVideoUrl = _cursor.getString(_cursorIndexOfClipVideoUrl);
        }
        _item.setClipVideoUrl(_tmpClipVideoUrl);
        final double _tmpClipDuration;
        _tmpClipDuration = _cursor.getDouble(_cursorIndexOfClipDuration);
        _item.setClipDuration(_tmpClipDuration);
        final double _tmpStartMark;
        _tmpStartMark = _cursor.getDouble(_cursorIndexOfStartMark);
        _item.setStartMark(_tmpStartMark);
        final double _tmpEndMark;
        _tmpEndMark = _cursor.getDouble(_cursorIndexOfEndMark);
        _item.setEndMark(_tmpEndMark);
        final Boolean _tmpIsSaved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final Boolean _tmpClipsLikesDislikes;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClipsLikesDislikes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClipsLikesDislikes);
        }
        if (_tmp_1 == null) {
          _tmpClipsLikesDislikes = null;
        } else {
          _tmpClipsLikesDislikes = _tmp_1 != 0;
        }
        _item.setClipsLikesDislikes(_tmpClipsLikesDislikes);
        final Boolean _tmpIsSubscribed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        if (_tmp_2 == null) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _tmp_2 != 0;
        }
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEpisode);
        }
        _item.setEpisode(__converters.episodeFromString(_tmp_3));
        final String _tmpUpdatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtDateStr)) {
          _tmpUpdatedAtDateStr = null;
        } else {
          _tmpUpdatedAtDateStr = _cursor.getString(_cursorIndexOfUpdatedAtDateStr);
        }
        _item.setUpdatedAtDateStr(_tmpUpdatedAtDateStr);
        final String _tmpCreatedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfCreatedAtDateStr)) {
          _tmpCreatedAtDateStr = null;
        } else {
          _tmpCreatedAtDateStr = _cursor.getString(_cursorIndexOfCreatedAtDateStr);
        }
        _item.setCreatedAtDateStr(_tmpCreatedAtDateStr);
        final Boolean _tmpIsHistoryBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHistoryBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHistoryBeam);
        }
        if (_tmp_4 == null) {
          _tmpIsHistoryBeam = null;
        } else {
          _tmpIsHistoryBeam = _tmp_4 != 0;
        }
        _item.setHistoryBeam(_tmpIsHistoryBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFinished);
        }
        if (_tmp_5 == null) {
          _tmpIsFinished = null;
        } else {
          _tmpIsFinished = _tmp_5 != 0;
        }
        _item.setFinished(_tmpIsFinished);
        final Boolean _tmpIsPlayed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Date _tmpPlayDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _tmpPlayDate = __converters.fromTimestamp(_tmp_7);
        _item.setPlayDate(_tmpPlayDate);
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        if (_tmp_8 == null) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _tmp_8 != 0;
        }
        _item.setDownloaded(_tmpIsDownloaded);
        final Date _tmpDownloadDate;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __converters.fromTimestamp(_tmp_9);
        _item.setDownloadDate(_tmpDownloadDate);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released, as in every reader.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A Kotlin suspend function as seen from Java. The continuation receives the result, and the
   * returned Object is either the result or the coroutine-suspended marker. The work is forwarded
   * to the interface's default body in ClipDao.DefaultImpls along with this DAO.
   */
  @Override
  public Object insertOrUpdateClip(final Clip item, final UpdateType updateType,
      final Continuation<? super Unit> continuation) {
    // Passes this instance, so the default body can call this class's insert, update and query
    // methods.
    return ClipDao.DefaultImpls.insertOrUpdateClip(this, item, updateType, continuation);
  }

  /**
   * Same suspending pattern as insertOrUpdateClip. It forwards the item and the UpdateType to the
   * default body in ClipDao.DefaultImpls, passing this instance.
   */
  @Override
  public Object deleteOrUpdate(final Clip item, final UpdateType updateType,
      final Continuation<? super Unit> continuation) {
    return ClipDao.DefaultImpls.deleteOrUpdate(this, item, updateType, continuation);
  }

  /**
   * Room asks this for converter classes that must be supplied from outside. The list is empty
   * because the Converters instance is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
