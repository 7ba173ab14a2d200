/*
 * Upgrades schema 3 to 4 by rebuilding the Clip table. The copied rows carry the values of isBeam
 * into a column named isHistoryBeam and gain a playingProgress column. Once the swap is done, the
 * migration runs the onPostMigrate step of a ClipIsHistoryBeamMigration instance, so that step
 * sees the new table.
 */
package fm.app.moonbeam.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  private final AutoMigrationSpec callback = new ClipIsHistoryBeamMigration();

  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Clip` (`clip_id` TEXT NOT NULL, `clipTitle` TEXT, `clipAudioUrl` TEXT NOT NULL, `clipDuration` REAL NOT NULL, `startMark` REAL NOT NULL, `endMark` REAL NOT NULL, `isLiked` INTEGER, `isSubscribed` INTEGER, `likedAtDateStr` TEXT, `episode` TEXT, `isHistoryBeam` INTEGER, `isFinished` INTEGER, `isPlayed` INTEGER, `playDate` INTEGER, `isDownloaded` INTEGER, `downloadDate` INTEGER, `playingProgress` INTEGER, PRIMARY KEY(`clip_id`))");
    // Values are matched by position, so the last SELECT item, isBeam, lands in isHistoryBeam.
    // playingProgress is absent from both lists and is NULL for every copied row.
    database.execSQL("INSERT INTO `_new_Clip` (`likedAtDateStr`,`isDownloaded`,`downloadDate`,`isLiked`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isPlayed`,`playDate`,`endMark`,`clipDuration`,`clip_id`,`clipTitle`,`startMark`,`isHistoryBeam`) SELECT `likedAtDateStr`,`isDownloaded`,`downloadDate`,`isLiked`,`clipAudioUrl`,`episode`,`isFinished`,`isSubscribed`,`isPlayed`,`playDate`,`endMark`,`clipDuration`,`clip_id`,`clipTitle`,`startMark`,`isBeam` FROM `Clip`");
    database.execSQL("DROP TABLE `Clip`");
    database.execSQL("ALTER TABLE `_new_Clip` RENAME TO `Clip`");
    // Runs only after the rename, so it operates on the rebuilt Clip table.
    callback.onPostMigrate(database);
  }
}
