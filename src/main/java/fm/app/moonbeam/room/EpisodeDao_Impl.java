/*
 * Stores and loads podcast Episode rows in SQLite through Room, implementing EpisodeDao. The
 * constructor builds one insert adapter, one delete-by-id adapter and seven reusable UPDATE
 * statements, all against the given RoomDatabase. Each write method binds its values by position,
 * runs the statement inside a transaction and commits only if execution does not throw; update
 * statements are borrowed and handed back in a finally block. Each read method runs a SELECT,
 * finds column indexes by name and copies every row into a new Episode, turning stored 0/1
 * integers back into booleans and passing colour schemes and dates through the shared Converters
 * instance. The two coroutine-style methods forward to the interface's default bodies, which can
 * call back into these blocking methods.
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

import fm.app.moonbeam.data.models.Episode;
import fm.app.moonbeam.utils.helpers.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance keeps only the database reference, the adapters and statements built once in the
 * constructor, and one Converters object. None of these change after construction, so every method
 * works from the same prepared pieces rather than from state left by an earlier call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeDao_Impl implements EpisodeDao {
  // Supplies the transaction calls, the suspending-transaction assertion and the query execution
  // used by every method, and is the database every adapter and statement below was created for.
  private final RoomDatabase __db;

  // Used by insertEpisode and insertAllEpisode. Its SQL is INSERT OR REPLACE, so an Episode whose
  // key clashes with an existing row replaces that whole row instead of raising a constraint
  // error.
  private final EntityInsertionAdapter<Episode> __insertionAdapterOfEpisode;

  // Although the field type also covers updates, this instance is only given a DELETE keyed on id.
  // Only the id of the Episode passed to delete is read; every other field is ignored.
  private final EntityDeletionOrUpdateAdapter<Episode> __deletionAdapterOfEpisode;

  // Each of the seven statement fields holds one fixed UPDATE text. A method acquires the
  // statement, binds fresh values, executes it and releases it in a finally block so a later call
  // can reuse it; skipping the release would strand that statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscribe;

  // Writes isSaved and likedAtDateStr in one statement, so saving or unsaving also overwrites the
  // stored liked-at text, with NULL when the caller passes null.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSave;

  // Writes isPlayed and playDate together; playDate is the column getAllRecentlyPlayed sorts by.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlay;

  // Touches only isFinished. playingProgress and the other columns keep their old values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinish;

  // Writes isDownloaded and downloadDate together, storing the date as the number produced by the
  // converter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownload;

  // Overwrites playingProgress and duration together on each call, so a caller that only wants to
  // move the progress must still pass the duration it wants kept.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayingProgress;

  // Touches only isHistory, the flag getAllRecentlyPlayed filters on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsHistory;

  // Shared by bind and every row-reading loop: it turns the colour scheme to and from a string and
  // Date values to and from Long timestamps. It is created directly here, and
  // getRequiredConverters at the end of the class lists none.
  private final Converters __converters = new Converters();

  // Only creates the adapter and statement holder objects. Each createQuery string is asked for
  // when its statement is first acquired, so no SQL runs while the DAO is being built.
  public EpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the meaning of placeholders 1 to 29 that bind fills in order.
        // Adding, removing or reordering a column means changing this text and every index in bind
        // together, or values land in the wrong columns. Under OR REPLACE SQLite deletes the
        // conflicting row and inserts the new one, so nothing is merged from the old row: a null
        // field on the new Episode becomes NULL.
        return "INSERT OR REPLACE INTO `Episode` (`id`,`title`,`description`,`duration`,`thumbnail`,`size`,`type`,`playingProgress`,`podcastId`,`podcastTitle`,`publishedDateStr`,`imageUrl`,`audioUrl`,`episodeNumber`,`isExplicit`,`primaryGenre`,`isSaved`,`likedAtDateStr`,`totalEpisodes`,`isSubscribed`,`colorScheme`,`isBeam`,`isFinished`,`isPlayed`,`playDate`,`isDownloaded`,`downloadDate`,`isHistory`,`shouldCuratedEpisode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 29 placeholders for one Episode. Reference-typed values bind SQL NULL when
      // absent and primitives are bound directly; no position is ever skipped, because a leftover
      // value from the previous row on this reused statement would otherwise stay bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Position 1 is id. A null id is still written as NULL, but delete and every UPDATE match
        // with id = ?, and in SQL a comparison with NULL is never true, so such a row cannot be
        // reached by those methods.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // duration is read as a primitive double, so it is bound without a null check and is
        // always a number, 0.0 included.
        stmt.bindDouble(4, value.getDuration());
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        // size is a primitive long and always bound.
        stmt.bindLong(6, value.getSize());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // playingProgress is a nullable Long; absent progress is stored as NULL rather than 0, and
        // the read loops turn NULL back into null.
        if (value.getPlayingProgress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPlayingProgress());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPodcastId());
        }
        if (value.getPodcastTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPodcastTitle());
        }
        if (value.getPublishedDateStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublishedDateStr());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        if (value.getAudioUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAudioUrl());
        }
        // episodeNumber is a primitive int, bound through bindLong since SQLite has a single
        // integer type.
        stmt.bindLong(14, value.getEpisodeNumber());
        final int _tmp;
        // isExplicit is a primitive boolean, so it is stored as exactly 1 or 0 and is never NULL.
        _tmp = value.isExplicit() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getPrimaryGenre() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrimaryGenre());
        }
        final Integer _tmp_1;
        // isSaved is a nullable Boolean with three stored states: TRUE binds 1, FALSE binds 0 and
        // null binds NULL. getAllSaved's WHERE isSaved leaves out both the 0 and the NULL rows.
        final Boolean _tmp_2 = value.isSaved();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (_tmp_2 != null ? (_tmp_2 ? 1 : 0) : null);
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // likedAtDateStr is stored as the caller's text without parsing, so its format is whatever
        // the Episode carries.
        if (value.getLikedAtDateStr() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLikedAtDateStr());
        }
        // totalEpisodes is a nullable Integer; null becomes NULL, not 0.
        if (value.getTotalEpisodes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTotalEpisodes());
        }
        final Integer _tmp_3;
        // isSubscribed follows the same 1, 0 or NULL mapping as isSaved at position 17.
        final Boolean _tmp_4 = value.isSubscribed();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (_tmp_4 != null ? (_tmp_4 ? 1 : 0) : null);
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // The converter decides the text form of the colour scheme; when it returns null the
        // column is NULL, and the read loops pass that null back through colorSchemeFromString.
        final String _tmp_5 = __converters.colorSchemeToString(value.getColorScheme());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final Integer _tmp_6;
        // isBeam uses the same three-state mapping: 1, 0 or NULL at position 22.
        final Boolean _tmp_7 = value.isBeam();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (_tmp_7 != null ? (_tmp_7 ? 1 : 0) : null);
        }
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Integer _tmp_8;
        // isFinished at position 23; getAllFinished selects only rows where this is nonzero.
        final Boolean _tmp_9 = value.isFinished();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (_tmp_9 != null ? (_tmp_9 ? 1 : 0) : null);
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        final Integer _tmp_10;
        // isPlayed at position 24, the same flag updatePlay overwrites later.
        final Boolean _tmp_11 = value.isPlayed();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (_tmp_11 != null ? (_tmp_11 ? 1 : 0) : null);
        }
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_10);
        }
        // playDate goes through dateToTimestamp to a Long; a null result binds NULL.
        // getAllRecentlyPlayed sorts on this stored number, so the converter's encoding sets the
        // order of that list.
        final Long _tmp_12 = __converters.dateToTimestamp(value.getPlayDate());
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_12);
        }
        final Integer _tmp_13;
        // isDownloaded at position 26; getAllDownloaded selects only rows where this is nonzero.
        final Boolean _tmp_14 = value.isDownloaded();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = (_tmp_14 != null ? (_tmp_14 ? 1 : 0) : null);
        }
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_13);
        }
        // downloadDate uses the same Date-to-Long conversion as playDate, binding NULL when the
        // converter returns null.
        final Long _tmp_15 = __converters.dateToTimestamp(value.getDownloadDate());
        if (_tmp_15 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_15);
        }
        final Integer _tmp_16;
        // isHistory at position 28; getAllRecentlyPlayed filters on it.
        final Boolean _tmp_17 = value.isHistory();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = (_tmp_17 != null ? (_tmp_17 ? 1 : 0) : null);
        }
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_16);
        }
        final int _tmp_18;
        // shouldCuratedEpisode is a primitive boolean, bound as 1 or 0 into the last placeholder,
        // 29.
        _tmp_18 = value.getShouldCuratedEpisode() ? 1 : 0;
        stmt.bindLong(29, _tmp_18);
      }
    };
    this.__deletionAdapterOfEpisode = new EntityDeletionOrUpdateAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose id equals the bound value. If no row matches, nothing is deleted
        // and no error is raised.
        return "DELETE FROM `Episode` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // A null id binds NULL, and since id = NULL is never true the delete then removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateSubscribe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name refers to the same table as the quoted `Episode` in the insert,
        // because SQLite compares identifiers without regard to case. Placeholder 1 is the flag
        // and 2 is the id.
        final String _query = "UPDATE episode SET isSubscribed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSave = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isSaved, likedAtDateStr, id, and updateSave binds in exactly that
        // order.
        final String _query = "UPDATE episode SET isSaved = ?, likedAtDateStr = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isPlayed, playDate, id; playDate receives the converter's Long.
        final String _query = "UPDATE episode SET isPlayed = ?, playDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the finished flag, placeholder 2 the id.
        final String _query = "UPDATE episode SET isFinished = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isDownloaded, downloadDate, id.
        final String _query = "UPDATE episode SET isDownloaded = ?, downloadDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayingProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The missing spaces around duration=? make no difference to SQLite. Placeholder order is
        // playingProgress, duration, id.
        final String _query = "UPDATE episode SET playingProgress = ?, duration=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the history flag, placeholder 2 the id.
        final String _query = "UPDATE episode SET isHistory = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts all the given episodes in one transaction, so either every row is written or, if any
  // insert throws, none are. An empty array still opens and commits a transaction that writes
  // nothing. Because of OR REPLACE, two items with the same key in one call leave only the later
  // one.
  @Override
  public void insertAllEpisode(final Episode... episodeItems) {
    // Room's check that this blocking method is not called from inside a suspending transaction;
    // it comes before beginTransaction so a misuse fails before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each array element in
      // turn, then releases it.
      __insertionAdapterOfEpisode.insert(episodeItems);
      // Marks the transaction as successful. Without this call endTransaction would roll back
      // every row inserted above.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exceptions alike; when setTransactionSuccessful was not reached,
      // ending the transaction rolls back the partial work and the exception keeps propagating.
      __db.endTransaction();
    }
  }

  // Single-row counterpart of insertAllEpisode, with the same replace-on-conflict behaviour and
  // the same commit-or-roll-back pattern.
  @Override
  public void insertEpisode(final Episode episodeItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 29 columns of this one Episode through the shared adapter and executes the
      // insert.
      __insertionAdapterOfEpisode.insert(episodeItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the Episode's id inside a transaction. handle returns how many rows were removed,
  // but the count is dropped here, so deleting an episode that is not stored completes quietly.
  @Override
  public void delete(final Episode episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEpisode.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isSubscribed for one id. The parameter is a primitive boolean, so this path writes only 1
  // or 0 and cannot reset the column to NULL as an insert with a null isSubscribed would.
  @Override
  public void updateSubscribe(final String id, final boolean isSubscribed) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; every path out of this method must reach the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscribe.acquire();
    // _argIndex follows the placeholder order of the UPDATE text: the flag first, the id second.
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSubscribed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id binds NULL, which matches no row, so the update then changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Values are bound before the transaction opens; only execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. It is ignored, so an id with no
      // stored row results in a silent no-op rather than an insert.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, still inside finally, returns the statement even when
      // execution threw.
      __preparedStmtOfUpdateSubscribe.release(_stmt);
    }
  }

  // Sets isSaved and likedAtDateStr for one id in a single statement. Example: updateSave("e1",
  // false, null) leaves row e1 with isSaved 0 and likedAtDateStr NULL, while other rows stay
  // untouched.
  @Override
  public void updateSave(final String id, final boolean isSaved, final String likedAtDateStr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSave.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0 for placeholder 1.
    _tmp = isSaved ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null liked-at string clears the stored value to NULL rather than leaving the old text in
    // place.
    if (likedAtDateStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, likedAtDateStr);
    }
    // The id binds last because it belongs to the WHERE clause at the end of the UPDATE text.
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Changes at most the rows whose id equals the argument; the affected count is not returned
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder whether or not the update succeeded.
      __preparedStmtOfUpdateSave.release(_stmt);
    }
  }

  // Sets isPlayed and playDate for one id. Example: updatePlay("e1", true, someDate) stores 1 and
  // dateToTimestamp(someDate) in row e1; passing a null date stores NULL whenever the converter
  // maps null to null, which sends that row to the end of getAllRecentlyPlayed's newest-first
  // ordering.
  @Override
  public void updatePlay(final String id, final boolean isPlayed, final Date playDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlay.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isPlayed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The converter produces the number stored in playDate; the same function is used by the
    // insert adapter, so rows written either way sort consistently.
    final Long _tmp_1 = __converters.dateToTimestamp(playDate);
    // A null timestamp binds NULL rather than 0.
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    // Placeholder 3 is the id in the WHERE clause.
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Runs the update inside the transaction opened just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so the next updatePlay call can reuse the statement.
      __preparedStmtOfUpdatePlay.release(_stmt);
    }
  }

  // Sets only isFinished for one id; playingProgress, isPlayed and the rest of the row keep their
  // earlier values.
  @Override
  public void updateFinish(final String id, final boolean isFinished) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinish.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Primitive flag, so 1 or 0 is written and never NULL.
    _tmp = isFinished ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id matches nothing, as in the other update methods.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The number of rows changed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after the transaction ends, even on failure.
      __preparedStmtOfUpdateFinish.release(_stmt);
    }
  }

  // Sets isDownloaded and downloadDate for one id in one statement, so marking an episode not
  // downloaded also overwrites its date, with NULL when a null date is passed.
  @Override
  public void updateDownload(final String id, final boolean isDownloaded, final Date downloadDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownload.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0.
    _tmp = isDownloaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Same Date-to-Long conversion the insert adapter applies to downloadDate.
    final Long _tmp_1 = __converters.dateToTimestamp(downloadDate);
    // A null result from the converter is stored as NULL.
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    // Placeholder 3 is the id.
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Updates the matching row, if any; the row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction has ended.
      __preparedStmtOfUpdateDownload.release(_stmt);
    }
  }

  // Overwrites playingProgress and duration for one id. Both parameters are primitives, so neither
  // column can be set to NULL here. Example: updatePlayingProgress("e1", 90000, 1800.5) stores
  // 90000 and 1800.5 in row e1, replacing both earlier values.
  @Override
  public void updatePlayingProgress(final String id, final long playingProgress, final double duration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayingProgress.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the progress value unchanged.
    _stmt.bindLong(_argIndex, playingProgress);
    _argIndex = 2;
    // Placeholder 2 takes the duration as a double, matching how the insert adapter stores it.
    _stmt.bindDouble(_argIndex, duration);
    _argIndex = 3;
    // A null id binds NULL and updates nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so a missing row goes unnoticed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so repeated progress updates keep reusing one statement.
      __preparedStmtOfUpdatePlayingProgress.release(_stmt);
    }
  }

  // Sets only isHistory for one id; setting it to false removes the row from getAllRecentlyPlayed
  // without deleting it or clearing its playDate.
  @Override
  public void updateIsHistory(final String id, final boolean isHistory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHistory.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false 0, the values WHERE isHistory tests.
    _tmp = isHistory ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Executes inside the transaction; the changed-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to its holder even if execution threw.
      __preparedStmtOfUpdateIsHistory.release(_stmt);
    }
  }

  // Returns every stored episode as new Episode objects. There is no WHERE or ORDER BY, so the
  // order is whatever SQLite returns. An empty table gives an empty list, not null, and later
  // database changes do not affect a list already returned.
  @Override
  public List<Episode> getAll() {
    final String _sql = "SELECT * FROM episode";
    // Takes a pooled query object with zero bind slots; it must be released in the finally block,
    // which happens after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion comes before the query runs, so a call from inside a suspending transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false asks for no re-sorting of the cursor and null passes no cancellation signal, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If the table lacks any listed
      // column, CursorUtil throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // getCount sizes the list to the number of result rows, so adding every row needs no
      // regrowth.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      // The cursor starts before the first row; moveToNext returns false at once on an empty
      // result, leaving the list empty.
      while (_cursor.moveToNext()) {
        final Episode _item;
        // Each row gets a fresh Episode filled through setters, so the entity needs a no-argument
        // constructor and a setter for every column read below.
        _item = new Episode();
        final String _tmpId;
        // Nullable text columns are checked with isNull first, so a NULL cell reaches the Episode
        // as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        // duration is read with no null check because the field is a primitive double.
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        // Progress stays null when the column is NULL instead of being turned into 0, matching how
        // bind stored an absent value.
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        // episodeNumber is read as a primitive int without a null check.
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        // Any nonzero value counts as true: 1 and 2 both give true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        // Three-state decode that mirrors bind: NULL gives null, 0 gives false, any other integer
        // gives true. Example: a stored 1 reaches setSaved as Boolean.TRUE.
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        // A NULL total stays null; a stored 0 becomes 0.
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        // The raw text, or null, is handed to the converter, which decides what colour scheme
        // object, if any, the Episode receives.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        // Same NULL, zero and nonzero decoding as above, written as one conditional expression.
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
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
        // The stored number goes back through fromTimestamp, the inverse of the dateToTimestamp
        // used when binding; a NULL cell is passed in as null.
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        // isDownloaded decodes the same three states: NULL to null, 0 to false, anything else to
        // true.
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        // downloadDate uses the same timestamp-to-Date conversion as playDate.
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        // shouldCuratedEpisode is primitive, so it is read without a null check and any nonzero
        // value means true.
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor is closed before the
      // caller gets the list.
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns episodes whose isSaved column is nonzero, mapped into Episode objects with the same
  // column handling as getAll. An empty list means nothing is saved.
  @Override
  public List<Episode> getAllSaved() {
    // SQLite treats the bare column as a condition: rows storing 0 or NULL are left out, and any
    // nonzero value is kept.
    final String _sql = "SELECT * FROM episode WHERE isSaved";
    // No bind slots are needed because the filter uses no parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query on the calling thread, after the suspending-transaction assertion
    // just above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name from this cursor's own result columns, so the filter does not
      // change which columns are available.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // The capacity equals the number of saved rows only.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Episode _item;
        // Each saved row becomes its own new Episode object.
        _item = new Episode();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        // Every row here passed WHERE isSaved, so this cell is nonzero and setSaved receives true.
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          // A saved row can still carry a NULL liked-at string when updateSave or the insert was
          // given null, so this value may be null even in this list.
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Saved episodes are appended in the order SQLite produced, since the query has no ORDER
        // BY.
        _result.add(_item);
      }
      // The finally block below closes the cursor and releases the query before the list reaches
      // the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns episodes whose isDownloaded column is nonzero, each row mapped into a new Episode the
  // same way getAll does.
  @Override
  public List<Episode> getAllDownloaded() {
    // Rows where isDownloaded is 0 or NULL fail the bare-column test and are left out.
    final String _sql = "SELECT * FROM episode WHERE isDownloaded";
    // Zero bind slots, since the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Only rows passing the download filter come back in this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // Sized to the number of downloaded rows.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Episode _item;
        _item = new Episode();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          // Rows here passed WHERE isDownloaded, so this cell is nonzero and the decoded value is
          // true.
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          // updateDownload writes the flag and the date together, but a caller may pass a null
          // Date, so a downloaded row can still give a null download date here.
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Appended in cursor order; the list is unsorted.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, then the pooled query released, on success and failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns episodes whose isHistory column is nonzero, newest play date first, with each row
  // mapped into an Episode as in getAll.
  @Override
  public List<Episode> getAllRecentlyPlayed() {
    // SQLite sorts NULL below every number, so in descending order rows with no playDate come
    // last. Rows with equal playDate have no guaranteed order among themselves. Example: stored
    // values 300, NULL and 500 come back as 500, 300, NULL.
    final String _sql = "SELECT * FROM episode WHERE isHistory ORDER BY playDate DESC";
    // No bind slots are needed; the filter and the sort are fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor delivers rows already sorted by SQLite.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // The list keeps the cursor's order, so the sort from the SQL survives into the result.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Episode _item;
        _item = new Episode();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          // This is the same stored number the query sorted on, so the Dates in the list run from
          // the largest stored value down.
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          // Every row passed WHERE isHistory, so this cell is nonzero and setHistory receives
          // true.
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Appending in cursor order keeps the newest-first sequence.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, closing the cursor before releasing the query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns episodes whose isFinished column is nonzero, each mapped into an Episode in the same
  // way as getAll.
  @Override
  public List<Episode> getAllFinished() {
    // The bare column acts as the condition: 0 and NULL rows are left out.
    final String _sql = "SELECT * FROM episode WHERE isFinished";
    // Zero bind slots for this fixed query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds only finished rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // Sized to the number of finished rows.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Episode _item;
        _item = new Episode();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          // updateFinish changes only the flag, so a finished row keeps whatever playingProgress
          // was last written and may report partial progress here.
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
        final Boolean _tmpIsFinished;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFinished)) {
          _tmp_5 = null;
        } else {
          // Rows here passed WHERE isFinished, so this decodes to true.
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
          // isPlayed is stored separately from isFinished, so a finished episode can still show
          // isPlayed as false or null.
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayed);
        }
        if (_tmp_6 == null) {
          _tmpIsPlayed = null;
        } else {
          _tmpIsPlayed = _tmp_6 != 0;
        }
        _item.setPlayed(_tmpIsPlayed);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Appended in cursor order; the query has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query, whatever happened in the try block.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up episodes by id and returns them as a list rather than a single object. The list is
  // empty when no row matches; callers that expect one episode must handle the empty case.
  @Override
  public List<Episode> getEpisodeById(final String id) {
    // The single placeholder receives the id; the comparison is an exact, case-sensitive text
    // match.
    final String _sql = "SELECT * from episode WHERE id= ?";
    // Takes a pooled query object with one bind slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since id = NULL is never true, the result is then an empty list rather
    // than rows with a NULL id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The assertion runs after binding, just before the query executes.
    __db.assertNotSuspendingTransaction();
    // Runs the keyed query; the cursor holds only rows whose id equals the argument.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playingProgress");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfPodcastTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastTitle");
      final int _cursorIndexOfPublishedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDateStr");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfLikedAtDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAtDateStr");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfIsBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeam");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playDate");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
      final int _cursorIndexOfShouldCuratedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCuratedEpisode");
      // Usually sized for zero or one row, depending on how many stored rows share the id.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Episode _item;
        _item = new Episode();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Rows here satisfied id = ?, so this is the same string the caller passed.
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDuration;
        // Holds the duration from the last insert or updatePlayingProgress for this id.
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpPlayingProgress;
        if (_cursor.isNull(_cursorIndexOfPlayingProgress)) {
          _tmpPlayingProgress = null;
        } else {
          _tmpPlayingProgress = _cursor.getLong(_cursorIndexOfPlayingProgress);
        }
        _item.setPlayingProgress(_tmpPlayingProgress);
        final String _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final String _tmpPodcastTitle;
        if (_cursor.isNull(_cursorIndexOfPodcastTitle)) {
          _tmpPodcastTitle = null;
        } else {
          _tmpPodcastTitle = _cursor.getString(_cursorIndexOfPodcastTitle);
        }
        _item.setPodcastTitle(_tmpPodcastTitle);
        final String _tmpPublishedDateStr;
        if (_cursor.isNull(_cursorIndexOfPublishedDateStr)) {
          _tmpPublishedDateStr = null;
        } else {
          _tmpPublishedDateStr = _cursor.getString(_cursorIndexOfPublishedDateStr);
        }
        _item.setPublishedDateStr(_tmpPublishedDateStr);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        final boolean _tmpIsExplicit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
        _tmpIsExplicit = _tmp != 0;
        _item.setExplicit(_tmpIsExplicit);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final Boolean _tmpIsSaved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        if (_tmp_1 == null) {
          _tmpIsSaved = null;
        } else {
          _tmpIsSaved = _tmp_1 != 0;
        }
        _item.setSaved(_tmpIsSaved);
        final String _tmpLikedAtDateStr;
        if (_cursor.isNull(_cursorIndexOfLikedAtDateStr)) {
          _tmpLikedAtDateStr = null;
        } else {
          _tmpLikedAtDateStr = _cursor.getString(_cursorIndexOfLikedAtDateStr);
        }
        _item.setLikedAtDateStr(_tmpLikedAtDateStr);
        final Integer _tmpTotalEpisodes;
        if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
          _tmpTotalEpisodes = null;
        } else {
          _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        }
        _item.setTotalEpisodes(_tmpTotalEpisodes);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_3));
        final Boolean _tmpIsBeam;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBeam)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeam);
        }
        _tmpIsBeam = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBeam(_tmpIsBeam);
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPlayDate);
        }
        _item.setPlayDate(__converters.fromTimestamp(_tmp_7));
        final Boolean _tmpIsDownloaded;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpIsDownloaded = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(__converters.fromTimestamp(_tmp_9));
        final Boolean _tmpIsHistory;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpIsHistory = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setHistory(_tmpIsHistory);
        final boolean _tmpShouldCuratedEpisode;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldCuratedEpisode);
        _tmpShouldCuratedEpisode = _tmp_11 != 0;
        _item.setShouldCuratedEpisode(_tmpShouldCuratedEpisode);
        // Each matching row becomes its own Episode in the result.
        _result.add(_item);
      }
      // The cursor is closed in finally before the caller receives the list.
      return _result;
    } finally {
      // Cursor closed before the one-slot query object is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // An Object return with a trailing Continuation is how a Kotlin suspend function appears to
  // Java: the result is either the completed value or the coroutine suspension marker. The work is
  // done by the interface's default body, which receives this DAO and the update type.
  @Override
  public Object insertOrUpdateEpisode(final Episode item, final UpdateType updateType,
      final Continuation<? super Unit> continuation) {
    // Passing this makes the default body run against this class's insert, update and query
    // methods.
    return EpisodeDao.DefaultImpls.insertOrUpdateEpisode(this, item, updateType, continuation);
  }

  // Suspend-style like insertOrUpdateEpisode; the decision between deleting and updating is made
  // in the interface's default body, not here.
  @Override
  public Object deleteOrUpdate(final Episode item, final UpdateType updateType,
      final Continuation<? super Unit> continuation) {
    // Forwards this DAO, the item, the update type and the continuation unchanged.
    return EpisodeDao.DefaultImpls.deleteOrUpdate(this, item, updateType, continuation);
  }

  // Returns an empty list, so no converter instance has to be supplied from outside; the
  // Converters field above is created inside the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
