/*
 * Hand-written Room migrations passed to the database builder. Each one brings the stored schema
 * from its start version to its end version, and Room runs them when an older database file is
 * opened.
 */
@file:JvmName("AppDatabaseKt")

package fm.app.moonbeam.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping and recreating the table discards every stored podcast row, so the podcast
        // table is empty after this step.
        database.execSQL("DROP TABLE podcast")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS podcast (id TEXT NOT NULL, title TEXT NOT NULL, thumbnail TEXT NOT NULL," +
                    " description TEXT NOT NULL, publisher TEXT NOT NULL, episodes TEXT," +
                    " imageUrl TEXT NOT NULL, feedUrl TEXT," +
                    " primaryGenre TEXT, latestPubDate TEXT NOT NULL, earliestPubDate TEXT NOT NULL," +
                    " totalEpisodes INTEGER NOT NULL, isPopular INTEGER NOT NULL, isJoined INTEGER NOT NULL," +
                    " isSubscribed INTEGER NOT NULL, hasNext INTEGER, colorScheme TEXT, isLiked INTEGER NOT NULL," +
                    " PRIMARY KEY(id))"
        )
    }
}
val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing podcast rows get 1 in the new column, which Room reads back as true for a
        // Boolean.
        database.execSQL(
            "ALTER TABLE podcast" + " ADD COLUMN notification INTEGER DEFAULT '1'"
        )
    }
}
/**
 * Versions 8 to 12 share one schema, so there is nothing to change.
 */
val MIGRATION_8_12: Migration = object : Migration(8, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
