/*
 * Moves the database from schema version 2 to 3 by rebuilding the Clip, Episode and Podcast tables
 * one after another. For each table it creates a `_new_` copy with the target column definitions
 * and copies the rows across, naming every column on both sides. It then drops the old table and
 * renames the copy into place. A rebuild is the way SQLite allows column definitions to change
 * beyond adding a column.
 */
package fm.app.moonbeam.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    // The pair (2, 3) means this migration applies only to a database at version 2 and leaves it
    // at version 3.
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // The SELECT list that follows must keep the same column order as the INSERT list, because
    // values are matched by position, not by name.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Clip` (`clip_id` TEXT NOT NULL, `clipTitle` TEXT, `clipAudioUrl` TEXT NOT NULL, `clipDuration` REAL NOT NULL, `startMark` REAL NOT NULL, `endMark` REAL NOT NULL, `isLiked` INTEGER, `isSubscribed` INTEGER, `likedAtDateStr` TEXT, `episode` TEXT, `isBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, PRIMARY KEY(`clip_id`))");
    // Each NOT NULL target column (clip_id, clipAudioUrl, clipDuration, startMark, endMark) is
    // filled from the old table. A row holding null in any of them, or sharing a clip_id with
    // another row, makes this INSERT fail with a constraint error.
    database.execSQL("INSERT INTO `_new_Clip` (`likedAtDateStr`,`isDownloaded`,`downloadDate`,`isLiked`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isPlayed`,`playDate`,`endMark`,`clipDuration`,`isBeam`,`clip_id`,`clipTitle`,`startMark`) SELECT `likedAtDateStr`,`isDownloaded`,`downloadDate`,`isLiked`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isPlayed`,`playDate`,`endMark`,`clipDuration`,`isBeam`,`clip_id`,`clipTitle`,`startMark` FROM `Clip`");
    // The drop must come before the rename, since RENAME TO fails while a table named Clip still
    // exists.
    database.execSQL("DROP TABLE `Clip`");
    database.execSQL("ALTER TABLE `_new_Clip` RENAME TO `Clip`");
    // Besides id, title, duration and audioUrl, the NOT NULL columns here include size,
    // episodeNumber, isExplicit and shouldCuratedEpisode. Every old Episode row needs values in
    // all of them for the copy to succeed.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Episode` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration` REAL NOT NULL, `thumbnail` TEXT, `size` INTEGER NOT NULL, `type` TEXT, `podcastId` TEXT, `podcastTitle` TEXT, `publishedDateStr` TEXT, `imageUrl` TEXT, `audioUrl` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `isExplicit` INTEGER NOT NULL, `primaryGenre` TEXT, `isLiked` INTEGER, `likedAtDateStr` TEXT, `isSubscribed` INTEGER, `colorScheme` TEXT, `isBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `shouldCuratedEpisode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_Episode` (`podcastId`,`isExplicit`,`isDownloaded`,`downloadDate`,`description`,`title`,`type`,`episodeNumber`,`duration`,`audioUrl`,`isSubscribed`,`imageUrl`,`isBeam`,`id`,`primaryGenre`,`thumbnail`,`likedAtDateStr`,`isLiked`,`isFinished`,`size`,`isPlayed`,`playDate`,`shouldCuratedEpisode`,`podcastTitle`,`colorScheme`,`publishedDateStr`) SELECT `podcastId`,`isExplicit`,`isDownloaded`,`downloadDate`,`description`,`title`,`type`,`episodeNumber`,`duration`,`audioUrl`,`isSubscribed`,`imageUrl`,`isBeam`,`id`,`primaryGenre`,`thumbnail`,`likedAtDateStr`,`isLiked`,`isFinished`,`size`,`isPlayed`,`playDate`,`shouldCuratedEpisode`,`podcastTitle`,`colorScheme`,`publishedDateStr` FROM `Episode`");
    database.execSQL("DROP TABLE `Episode`");
    database.execSQL("ALTER TABLE `_new_Episode` RENAME TO `Episode`");
    // Podcast requires non-null totalEpisodes, isPopular, isJoined, isSubscribed and isLiked,
    // while hasNext stays nullable; old rows must satisfy these before the copy succeeds.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Podcast` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT, `description` TEXT, `publisher` TEXT, `episodes` TEXT, `imageUrl` TEXT, `feedUrl` TEXT, `primaryGenre` TEXT, `latestPubDate` TEXT, `earliestPubDate` TEXT, `totalEpisodes` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isJoined` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `hasNext` INTEGER, `colorScheme` TEXT, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("INSERT INTO `_new_Podcast` (`thumbnail`,`feedUrl`,`totalEpisodes`,`isLiked`,`description`,`earliestPubDate`,`hasNext`,`title`,`isJoined`,`latestPubDate`,`isSubscribed`,`imageUrl`,`publisher`,`isPopular`,`id`,`primaryGenre`,`episodes`,`colorScheme`) SELECT `thumbnail`,`feedUrl`,`totalEpisodes`,`isLiked`,`description`,`earliestPubDate`,`hasNext`,`title`,`isJoined`,`latestPubDate`,`isSubscribed`,`imageUrl`,`publisher`,`isPopular`,`id`,`primaryGenre`,`episodes`,`colorScheme` FROM `Podcast`");
    database.execSQL("DROP TABLE `Podcast`");
    // After this step all three tables hold their rows under their original names, keyed on id or
    // clip_id.
    database.execSQL("ALTER TABLE `_new_Podcast` RENAME TO `Podcast`");
  }
}
