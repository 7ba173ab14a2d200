/*
 * Maps Podcast objects to and from rows of the Podcast table through Room. The constructor builds
 * four reusable statements: an insert-or-replace adapter, a delete-by-id adapter, and shared
 * statements for the notification update and for clearing the table. Each write runs in its own
 * transaction that commits only if the statement finishes without throwing. getAll reads every row
 * through a cursor and rebuilds Podcast objects field by field. Booleans are stored as 1/0
 * integers, nullable Booleans keep SQL NULL as a third state, and the episodes list and color
 * scheme pass through one shared Converters instance in both directions.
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

import fm.app.moonbeam.data.models.Podcast;
import fm.app.moonbeam.utils.helpers.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDao_Impl implements PodcastDao {
  // Database that every statement and query runs against; it also opens and closes the
  // transactions used by the write methods.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a Podcast whose id already exists overwrites that whole
  // row instead of failing.
  private final EntityInsertionAdapter<Podcast> __insertionAdapterOfPodcast;

  // Matches rows on id alone; all other fields of the Podcast passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<Podcast> __deletionAdapterOfPodcast;

  // A shared statement is compiled once and reused; every acquire must be paired with a release,
  // or later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePodcastNotificationStatus;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Used both when binding and when reading, so stored strings for episodes and colorScheme are
  // decoded by the same converter that wrote them.
  private final Converters __converters = new Converters();

  public PodcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcast = new EntityInsertionAdapter<Podcast>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders are filled by position in bind below, so any change to this
        // column list must keep the bind indexes in the same order.
        return "INSERT OR REPLACE INTO `Podcast` (`id`,`title`,`thumbnail`,`description`,`publisher`,`episodes`,`imageUrl`,`feedUrl`,`primaryGenre`,`latestPubDate`,`earliestPubDate`,`totalEpisodes`,`isPopular`,`isJoined`,`isSubscribed`,`totalClips`,`hasNext`,`colorScheme`,`notification`,`isLiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Podcast value) {
        // Nullable text fields are bound as SQL NULL rather than as an empty string.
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
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublisher());
        }
        // The episodes list is turned into one text value by listToString; a null result is stored
        // as NULL.
        final String _tmp = __converters.listToString(value.getEpisodes());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getFeedUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeedUrl());
        }
        if (value.getPrimaryGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryGenre());
        }
        if (value.getLatestPubDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatestPubDate());
        }
        if (value.getEarliestPubDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEarliestPubDate());
        }
        // totalEpisodes is a primitive int and is bound without a null check.
        stmt.bindLong(12, value.getTotalEpisodes());
        // Primitive booleans become 1 or 0; for example, isPopular true is stored as 1.
        final int _tmp_1 = value.isPopular() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.isJoined() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3 = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getTotalClips() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalClips());
        }
        // hasNext is a nullable Boolean with three stored states: null becomes NULL, true becomes
        // 1, and false becomes 0, which keeps "unknown" apart from false.
        final Integer _tmp_4;
        if (value.getHasNext() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasNext() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // The color scheme is stored as the string that colorSchemeToString returns; a null result
        // becomes NULL.
        final String _tmp_5 = __converters.colorSchemeToString(value.getColorScheme());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        // notification uses the same three-state encoding as hasNext.
        final Integer _tmp_6;
        if (value.getNotification() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getNotification() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_6);
        }
        final int _tmp_7 = value.isLiked() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
      }
    };
    this.__deletionAdapterOfPodcast = new EntityDeletionOrUpdateAdapter<Podcast>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Podcast` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Podcast value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatePodcastNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are not case-sensitive, so the lowercase podcast refers to the same
        // Podcast table the adapters use.
        final String _query = "UPDATE podcast SET notification = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema.
        final String _query = "DELETE FROM podcast";
        return _query;
      }
    };
  }

  @Override
  public void insertAllPodcast(final Podcast... podcastItems) {
    // Checks that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw, and endTransaction in
    // finally then commits or rolls back. As a result, either all podcastItems are written or none
    // are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPodcast.insert(podcastItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPodcast(final Podcast podcastItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single item still goes through a transaction, so a failed bind or insert leaves the
      // table unchanged.
      __insertionAdapterOfPodcast.insert(podcastItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Podcast podcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a Podcast whose id has no row affects zero rows and raises no error.
      __deletionAdapterOfPodcast.handle(podcast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePodcastNotificationStatus(final boolean notification, final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released in
    // finally after endTransaction, so it goes back for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePodcastNotificationStatus.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0, matching how the insert adapter stores notification.
    final int _tmp = notification ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id is bound as NULL; since `id = NULL` is never true in SQL, no row is updated.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so callers cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePodcastNotificationStatus.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Runs inside a transaction, so if the delete throws, the rows remain.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<Podcast> getAll() {
    final String _sql = "SELECT * FROM podcast";
    // The zero is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws here
      // instead of yielding wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
      final int _cursorIndexOfPrimaryGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGenre");
      final int _cursorIndexOfLatestPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPubDate");
      final int _cursorIndexOfEarliestPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "earliestPubDate");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEpisodes");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfTotalClips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClips");
      final int _cursorIndexOfHasNext = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNext");
      final int _cursorIndexOfColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorScheme");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      // Capacity is presized from the row count; an empty table returns an empty list, not null.
      final List<Podcast> _result = new ArrayList<Podcast>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Podcast _item;
        _item = new Podcast();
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
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.setPublisher(_tmpPublisher);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEpisodes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEpisodes);
        }
        // listFromString receives null when the episodes column is NULL.
        _item.setEpisodes(__converters.listFromString(_tmp));
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpFeedUrl;
        if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
          _tmpFeedUrl = null;
        } else {
          _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
        }
        _item.setFeedUrl(_tmpFeedUrl);
        final String _tmpPrimaryGenre;
        if (_cursor.isNull(_cursorIndexOfPrimaryGenre)) {
          _tmpPrimaryGenre = null;
        } else {
          _tmpPrimaryGenre = _cursor.getString(_cursorIndexOfPrimaryGenre);
        }
        _item.setPrimaryGenre(_tmpPrimaryGenre);
        final String _tmpLatestPubDate;
        if (_cursor.isNull(_cursorIndexOfLatestPubDate)) {
          _tmpLatestPubDate = null;
        } else {
          _tmpLatestPubDate = _cursor.getString(_cursorIndexOfLatestPubDate);
        }
        _item.setLatestPubDate(_tmpLatestPubDate);
        final String _tmpEarliestPubDate;
        if (_cursor.isNull(_cursorIndexOfEarliestPubDate)) {
          _tmpEarliestPubDate = null;
        } else {
          _tmpEarliestPubDate = _cursor.getString(_cursorIndexOfEarliestPubDate);
        }
        _item.setEarliestPubDate(_tmpEarliestPubDate);
        final int _tmpTotalEpisodes;
        // totalEpisodes is read without a null check and copied as is.
        _tmpTotalEpisodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
        _item.setTotalEpisodes(_tmpTotalEpisodes);
        final boolean _tmpIsPopular;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPopular);
        // Any nonzero value counts as true; for example, 2 reads back as true and 0 as false.
        _tmpIsPopular = _tmp_1 != 0;
        _item.setPopular(_tmpIsPopular);
        final boolean _tmpIsJoined;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmpIsJoined = _tmp_2 != 0;
        _item.setJoined(_tmpIsJoined);
        final boolean _tmpIsSubscribed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        _tmpIsSubscribed = _tmp_3 != 0;
        _item.setSubscribed(_tmpIsSubscribed);
        final Integer _tmpTotalClips;
        if (_cursor.isNull(_cursorIndexOfTotalClips)) {
          _tmpTotalClips = null;
        } else {
          _tmpTotalClips = _cursor.getInt(_cursorIndexOfTotalClips);
        }
        _item.setTotalClips(_tmpTotalClips);
        final Boolean _tmpHasNext;
        final Integer _tmp_4;
        // NULL reads back as a null Boolean, 0 as false, and any other value as true, which
        // mirrors the three states used on write.
        if (_cursor.isNull(_cursorIndexOfHasNext)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasNext);
        }
        if (_tmp_4 == null) {
          _tmpHasNext = null;
        } else {
          _tmpHasNext = _tmp_4 != 0;
        }
        _item.setHasNext(_tmpHasNext);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfColorScheme)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfColorScheme);
        }
        // colorSchemeFromString receives null when the column is NULL.
        _item.setColorScheme(__converters.colorSchemeFromString(_tmp_5));
        final Boolean _tmpNotification;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNotification)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfNotification);
        }
        if (_tmp_6 == null) {
          _tmpNotification = null;
        } else {
          _tmpNotification = _tmp_6 != 0;
        }
        _item.setNotification(_tmpNotification);
        final boolean _tmpIsLiked;
        final int _tmp_7;
        // isLiked is read as a primitive, so the entity always receives true or false here.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp_7 != 0;
        _item.setLiked(_tmpIsLiked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even if a column
      // lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters used here is created by the field in this class rather
    // than supplied from outside.
    return Collections.emptyList();
  }
}
