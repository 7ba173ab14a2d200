package fm.app.moonbeam.room

import androidx.room.migration.AutoMigrationSpec

/**
 * Empty auto-migration spec; Room derives the change from the schemas.
 */
class IsSavedMigration() : AutoMigrationSpec
