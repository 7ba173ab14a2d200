package fm.app.moonbeam.room

import androidx.room.migration.AutoMigrationSpec

/**
 * Hook for a Room auto-migration. Empty, so Room infers every schema change itself.
 */
class ClipIsHistoryBeamMigration() : AutoMigrationSpec
