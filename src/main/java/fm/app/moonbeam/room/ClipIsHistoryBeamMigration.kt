package fm.app.moonbeam.room

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

/**
 * Hook for the 3→4 auto-migration, which renames Clip.isBeam to isHistoryBeam.
 */
@RenameColumn(tableName = "Clip", fromColumnName = "isBeam", toColumnName = "isHistoryBeam")
class ClipIsHistoryBeamMigration() : AutoMigrationSpec
