/*
 * Room database over episodes, podcasts and clips: init builds the one shared instance, registers
 * the hand-written migrations and loads every stored episode into allEpisode.
 * insertOrUpdateAudioSrc routes an Episode or Clip to its DAO's insert-or-update path. Callers
 * must run init before touching instance.
 */
package fm.app.moonbeam.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.utils.helpers.Converters

@Database(
    entities = [Episode::class, Podcast::class, Clip::class],
    version = 12,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * In-memory copy of the episodes table, filled once by init; insertOrUpdateAudioSrc writes
     * only to the database and does not change this list.
     */
    val allEpisode: ArrayList<Episode>
    init {
        allEpisode = ArrayList<Episode>()
    }
    abstract fun episodeDao(): EpisodeDao
    abstract fun podcastDao(): PodcastDao
    abstract fun clipDao(): ClipDao

    companion object {
        lateinit var instance: AppDatabase

        /**
         * The 1→2, 6→7 and 8→12 steps are registered here; the other steps are the auto-migrations
         * that AppDatabase_Impl returns.
         */
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                AppDatabase::class.java, "moonbeam-database"
            ).addMigrations(MIGRATION_1_2, MIGRATION_6_7, MIGRATION_8_12).build()
            instance.allEpisode.addAll(instance.episodeDao().getAll())
        }
    }


    /**
     * A null source, or a type other than Episode or Clip, is ignored without error.
     */
    suspend fun insertOrUpdateAudioSrc(audioSrc: AudioSourceObject?,updateType: UpdateType) {
        if (audioSrc == null)
            return
        if (audioSrc is Episode) {
            this.episodeDao().insertOrUpdateEpisode(item = audioSrc, updateType = updateType)
        } else if (audioSrc is Clip) {
            this.clipDao().insertOrUpdateClip(item = audioSrc, updateType = updateType)
        }
    }
}
