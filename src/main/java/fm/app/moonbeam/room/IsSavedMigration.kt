package fm.app.moonbeam.room

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

/**
 * Spec for the 7→8 auto-migration, which renames isLiked to isSaved on Clip and Episode.
 */
@RenameColumn(tableName = "Clip", fromColumnName = "isLiked", toColumnName = "isSaved")
@RenameColumn(tableName = "Episode", fromColumnName = "isLiked", toColumnName = "isSaved")
class IsSavedMigration() : AutoMigrationSpec
