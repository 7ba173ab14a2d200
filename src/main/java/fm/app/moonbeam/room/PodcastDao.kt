/*
 * Room access to the podcast table: read all, insert, delete one row or every row, and set one
 * podcast's notification flag.
 */
package fm.app.moonbeam.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import fm.app.moonbeam.data.models.Podcast

@Dao
interface PodcastDao {
    @Query("SELECT * FROM podcast")
    fun getAll(): List<Podcast>

    @Insert
    fun insertPodcast(podcastItem: Podcast)

    @Insert
    fun insertAllPodcast(vararg podcastItems: Podcast)

    @Delete
    fun delete(podcast: Podcast)

    @Query("DELETE FROM podcast")
    fun nukeTable()

    /**
     * The Boolean is stored as 0 or 1; an id with no row changes nothing.
     */
    @Query("UPDATE podcast SET notification= :notification WHERE id = :id")
    fun updatePodcastNotificationStatus(notification: Boolean,id: String)
}
