/*
 * Upgrades schema 4 to 5 by adding nullable columns in place: three to Clip, totalEpisodes to
 * Episode and totalClips to Podcast. Existing rows keep their data and read NULL in each new
 * column, so no table copy is needed.
 */
package fm.app.moonbeam.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `Clip` ADD COLUMN `updatedAtDateStr` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Clip` ADD COLUMN `clipVideoUrl` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Clip` ADD COLUMN `createdAtDateStr` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Episode` ADD COLUMN `totalEpisodes` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `Podcast` ADD COLUMN `totalClips` INTEGER DEFAULT NULL");
  }
}
