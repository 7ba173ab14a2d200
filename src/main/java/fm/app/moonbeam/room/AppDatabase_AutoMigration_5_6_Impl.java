/*
 * Upgrades schema 5 to 6 by adding nullable playingProgress and isHistory columns to Episode;
 * existing rows read NULL in both until written.
 */
package fm.app.moonbeam.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `Episode` ADD COLUMN `playingProgress` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `Episode` ADD COLUMN `isHistory` INTEGER DEFAULT NULL");
  }
}
