/*
 * Room implementation of AppDatabase. It builds the SQLite open helper that creates, migrates and
 * checks the Episode, Podcast and Clip tables, sets up an invalidation tracker over those tables,
 * and lazily hands out one DAO instance per type. The helper is a RoomOpenHelper with schema
 * version 12 and an identity hash. It creates the tables and records the hash on first creation,
 * and on open it keeps the database and starts invalidation tracking. Around migrations it drops
 * FTS sync triggers before and validates the tables after. clearAllTables empties all three tables
 * in one transaction off the main thread.
 */
package fm.app.moonbeam.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Version 12 schema: the tables and columns that ClipDao_Impl, EpisodeDao_Impl and PodcastDao_Impl
 * read and write (the same as version 8).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unlocked null check in episodeDao see an instance fully built by another
  // thread. The other two DAO fields use the same pattern.
  private volatile EpisodeDao _episodeDao;

  private volatile PodcastDao _podcastDao;

  private volatile ClipDao _clipDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 12 with the stored database version. When they differ, it
    // runs the migrations found for that range, calling onPreMigrate before them and
    // onValidateSchema after.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each CREATE a no-op for a table that is already present. Episode is
        // keyed by its text id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration` REAL NOT NULL, `thumbnail` TEXT, `size` INTEGER NOT NULL, `type` TEXT, `playingProgress` INTEGER, `podcastId` TEXT, `podcastTitle` TEXT, `publishedDateStr` TEXT, `imageUrl` TEXT, `audioUrl` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `isExplicit` INTEGER NOT NULL, `primaryGenre` TEXT, `isSaved` INTEGER, `likedAtDateStr` TEXT, `totalEpisodes` INTEGER, `isSubscribed` INTEGER, `colorScheme` TEXT, `isBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `isHistory` INTEGER, `shouldCuratedEpisode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Podcast` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT, `description` TEXT, `publisher` TEXT, `episodes` TEXT, `imageUrl` TEXT, `feedUrl` TEXT, `primaryGenre` TEXT, `latestPubDate` TEXT, `earliestPubDate` TEXT, `totalEpisodes` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isJoined` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `totalClips` INTEGER, `hasNext` INTEGER, `colorScheme` TEXT, `notification` INTEGER, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Clip is keyed on clip_id, not on id as the other two tables are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Clip` (`clip_id` TEXT NOT NULL, `clipTitle` TEXT, `clipAudioUrl` TEXT NOT NULL, `clipVideoUrl` TEXT, `clipDuration` REAL NOT NULL, `startMark` REAL NOT NULL, `endMark` REAL NOT NULL, `isSaved` INTEGER, `clipsLikesDislikes` INTEGER, `isSubscribed` INTEGER, `likedAtDateStr` TEXT, `episode` TEXT, `updatedAtDateStr` TEXT, `createdAtDateStr` TEXT, `isHistoryBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `playingProgress` INTEGER, PRIMARY KEY(`clip_id`))");
        // room_master_table holds a single row, id 42. Its identity_hash is compared with the hash
        // passed to RoomOpenHelper below, and INSERT OR REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f463cc05d2ced5768796b38febaab87')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // When RoomOpenHelper falls back to a destructive migration, it calls this and then
        // recreates the tables with createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `Episode`");
        _db.execSQL("DROP TABLE IF EXISTS `Podcast`");
        _db.execSQL("DROP TABLE IF EXISTS `Clip`");
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks run in list order after all three
          // tables are gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This runs only when the database file is first created, after createAllTables has built
        // the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker installs tracking on this
        // connection, and before user onOpen callbacks run any queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This removes any FTS content-sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Minimal check: each table must exist after a migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String _table : new String[] {"Episode", "Podcast", "Clip"}) {
          // TableInfo.read yields no columns for a table that does not exist, so an empty column
          // map is the test for absence. The first missing table ends the check with a failure
          // that names it.
          if (TableInfo.read(_db, _table).columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        // Reached only when all three tables have columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f463cc05d2ced5768796b38febaab87");
    // The helper is built from the configured context, the configured name (a null name gives an
    // in-memory database) and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty. The tracker
    // watches the three tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Episode","Podcast","Clip");
  }

  @Override
  public void clearAllTables() {
    // The deletes, the checkpoint and VACUUM are blocking work, so a call from the main thread is
    // rejected here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Episode`");
      _db.execSQL("DELETE FROM `Podcast`");
      _db.execSQL("DELETE FROM `Clip`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, so they follow a failed delete as well. A FULL WAL checkpoint
      // moves the changes into the main file. VACUUM, which SQLite will not run inside a
      // transaction, is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type-converter classes it needs, keyed here by its DAO interface, so
    // Room can check that each one is supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PodcastDao.class, PodcastDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClipDao.class, ClipDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty because none of the auto-migrations needs a spec class.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The auto-migrations cover steps 2→3, 3→4, 4→5, 5→6 and 7→8. Room adds them to the migrations
    // from the configuration when it searches for a path to version 12.
    return Arrays.asList(new AppDatabase_AutoMigration_2_3_Impl(), new AppDatabase_AutoMigration_3_4_Impl(), new AppDatabase_AutoMigration_4_5_Impl(), new AppDatabase_AutoMigration_5_6_Impl(), new AppDatabase_AutoMigration_7_8_Impl());
  }

  @Override
  public EpisodeDao episodeDao() {
    // This is double-checked lazy creation. The fast path reads the volatile field without a lock,
    // and the second check inside the lock stops two threads from each building an
    // EpisodeDao_Impl.
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public PodcastDao podcastDao() {
    // This uses the same pattern, locking on this database, so all three DAO getters share one
    // monitor.
    if (_podcastDao != null) {
      return _podcastDao;
    } else {
      synchronized(this) {
        if(_podcastDao == null) {
          _podcastDao = new PodcastDao_Impl(this);
        }
        return _podcastDao;
      }
    }
  }

  @Override
  public ClipDao clipDao() {
    // After the first call, each later call returns the same ClipDao_Impl without taking the lock.
    if (_clipDao != null) {
      return _clipDao;
    } else {
      synchronized(this) {
        if(_clipDao == null) {
          _clipDao = new ClipDao_Impl(this);
        }
        return _clipDao;
      }
    }
  }
}
