/*
 * Moves the database from schema version 7 to 8 by rebuilding the Clip and Episode tables so that
 * each row's isLiked value lands in a column named isSaved, while every other listed column is
 * copied across unchanged. Each table goes through the same four steps: create a `_new_` copy with
 * the target schema, copy the rows with INSERT ... SELECT, drop the old table, and rename the copy
 * into its place. After both tables are rebuilt, the database is passed to the spec's
 * onPostMigrate hook.
 */
package fm.app.moonbeam.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  /**
   * Spec whose onPostMigrate runs once, at the very end of migrate.
   */
  private final AutoMigrationSpec callback = new IsSavedMigration();

  public AppDatabase_AutoMigration_7_8_Impl() {
    // The pair 7, 8 makes this migration apply only when a version-7 database is opened by a
    // version-8 schema.
    super(7, 8);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Target Clip schema has no isLiked column; isSaved takes its place, and clip_id stays the NOT
    // NULL primary key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Clip` (`clip_id` TEXT NOT NULL, `clipTitle` TEXT, `clipAudioUrl` TEXT NOT NULL, `clipVideoUrl` TEXT, `clipDuration` REAL NOT NULL, `startMark` REAL NOT NULL, `endMark` REAL NOT NULL, `isSaved` INTEGER, `clipsLikesDislikes` INTEGER, `isSubscribed` INTEGER, `likedAtDateStr` TEXT, `episode` TEXT, `updatedAtDateStr` TEXT, `createdAtDateStr` TEXT, `isHistoryBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `playingProgress` INTEGER, PRIMARY KEY(`clip_id`))");
    // The INSERT and SELECT lists are matched by position, not by name: the ninth selected column,
    // isLiked, fills the ninth target column, isSaved. A clip stored with isLiked = 1 therefore
    // comes out with isSaved = 1.
    db.execSQL("INSERT INTO `_new_Clip` (`likedAtDateStr`,`isDownloaded`,`playingProgress`,`downloadDate`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isSaved`,`isPlayed`,`playDate`,`updatedAtDateStr`,`endMark`,`clipDuration`,`clip_id`,`clipTitle`,`clipVideoUrl`,`startMark`,`createdAtDateStr`,`isHistoryBeam`) SELECT `likedAtDateStr`,`isDownloaded`,`playingProgress`,`downloadDate`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isLiked`,`isPlayed`,`playDate`,`updatedAtDateStr`,`endMark`,`clipDuration`,`clip_id`,`clipTitle`,`clipVideoUrl`,`startMark`,`createdAtDateStr`,`isHistoryBeam` FROM `Clip`");
    // The old table must be dropped before the rename, because RENAME TO cannot take a name that
    // is still in use.
    db.execSQL("DROP TABLE `Clip`");
    db.execSQL("ALTER TABLE `_new_Clip` RENAME TO `Clip`");
    // Same rebuild for Episode: isLiked is replaced by isSaved and all other columns keep their
    // types and constraints.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Episode` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration` REAL NOT NULL, `thumbnail` TEXT, `size` INTEGER NOT NULL, `type` TEXT, `playingProgress` INTEGER, `podcastId` TEXT, `podcastTitle` TEXT, `publishedDateStr` TEXT, `imageUrl` TEXT, `audioUrl` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `isExplicit` INTEGER NOT NULL, `primaryGenre` TEXT, `isSaved` INTEGER, `likedAtDateStr` TEXT, `totalEpisodes` INTEGER, `isSubscribed` INTEGER, `colorScheme` TEXT, `isBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `isHistory` INTEGER, `shouldCuratedEpisode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Here isLiked is the thirteenth selected column and lines up with isSaved, the thirteenth
    // target column.
    db.execSQL("INSERT INTO `_new_Episode` (`podcastId`,`isExplicit`,`playingProgress`,`isDownloaded`,`downloadDate`,`description`,`title`,`type`,`episodeNumber`,`duration`,`audioUrl`,`isSubscribed`,`isSaved`,`imageUrl`,`isBeam`,`id`,`primaryGenre`,`thumbnail`,`likedAtDateStr`,`totalEpisodes`,`isFinished`,`size`,`isPlayed`,`playDate`,`shouldCuratedEpisode`,`isHistory`,`podcastTitle`,`colorScheme`,`publishedDateStr`) SELECT `podcastId`,`isExplicit`,`playingProgress`,`isDownloaded`,`downloadDate`,`description`,`title`,`type`,`episodeNumber`,`duration`,`audioUrl`,`isSubscribed`,`isLiked`,`imageUrl`,`isBeam`,`id`,`primaryGenre`,`thumbnail`,`likedAtDateStr`,`totalEpisodes`,`isFinished`,`size`,`isPlayed`,`playDate`,`shouldCuratedEpisode`,`isHistory`,`podcastTitle`,`colorScheme`,`publishedDateStr` FROM `Episode`");
    db.execSQL("DROP TABLE `Episode`");
    db.execSQL("ALTER TABLE `_new_Episode` RENAME TO `Episode`");
    // Runs only after both tables are in their version-8 shape, so the hook sees the final schema.
    callback.onPostMigrate(db);
  }
}
