/*
 * Room access to the episodes table, shaped like the clip DAO plus a playback-progress column and
 * a history flag. insertOrUpdateEpisode and deleteOrUpdate run as transactions. Each looks up the
 * stored row by id and touches only the field that the UpdateType names. deleteOrUpdate either
 * deletes the row or passes its edited copy back to insertOrUpdateEpisode.
 */
package fm.app.moonbeam.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import fm.app.moonbeam.data.models.Episode
import java.util.Date

@Dao
interface EpisodeDao {
    @Query("SELECT * FROM episodes")
    fun getAll(): List<Episode>

    @Query("SELECT * FROM episodes where isSaved==1 order by liked_date desc")
    fun getAllSaved(): List<Episode>

    @Query("SELECT * FROM episodes where isFinished==1")
    fun getAllFinished(): List<Episode>

    /**
     * Recently played list: only rows with isHistory set, newest play_date first, capped at ten.
     */
    @Query("SELECT * FROM episodes WHERE isHistory==1 order by play_date desc LIMIT 10")
    fun getAllRecentlyPlayed(): List<Episode>

    @Query("SELECT * FROM episodes WHERE isDownloaded=1")
    fun getAllDownloaded(): List<Episode>

    /**
     * An empty list means no episode has this id; callers use only element 0.
     */
    @Query("SELECT * FROM episodes WHERE id IN (:id)")
    fun getEpisodeById(id: String): List<Episode>

    @Insert
    fun insertEpisode(episodeItem: Episode)

    @Insert
    fun insertAllEpisode(vararg episodeItems: Episode)

    @Delete
    fun delete(episode: Episode)

    @Query("UPDATE episodes SET isDownloaded=:download, download_date=:date WHERE id=:id")
    fun updateDownload(id: String,download:Boolean,date: Date?)

    @Query("UPDATE episodes SET isSaved=:isSaved, liked_date_str=:likedAtStr WHERE id=:id")
    fun updateSave(id: String,isSaved:Boolean,likedAtStr: String?)

    @Query("UPDATE episodes SET isFinished=:finished WHERE id=:id")
    fun updateFinish(id: String,finished:Boolean)

    @Query("UPDATE episodes SET isSubscribed=:subscribed WHERE id=:id")
    fun updateSubscribe(id: String,subscribed:Boolean)

    @Query("UPDATE episodes SET isPlayed=:played, play_date=:date WHERE id=:id")
    fun updatePlay(id: String,played:Boolean,date: Date?)

    /**
     * Writes progress and duration together, so a progress update also overwrites the stored
     * duration with item's value.
     */
    @Query("UPDATE episodes SET playingProgress=:playingProgress, duration=:duration WHERE id=:id")
    fun updatePlayingProgress(id: String,playingProgress: Long,duration: Double)

    @Query("UPDATE episodes SET isHistory=:isHistory WHERE id=:id")
    fun updateIsHistory(id: String,isHistory:Boolean)

    /**
     * A missing episode is inserted with all its fields. An existing one gets only the field
     * chosen by updateType, written only when it differs from the stored value. Null flags are
     * written as false and a null playingProgress as 0, so an item with a null playingProgress
     * against a stored 120 stores 0.
     */
    @Transaction
    suspend fun insertOrUpdateEpisode(item: Episode, updateType: UpdateType) : Unit {
        val episodeById =  getEpisodeById(item.id)
        if (episodeById.isEmpty()){
            this.insertEpisode(episodeItem = item)
            return
        }

        when (updateType){
            UpdateType.SUBSCRIBE -> {
                if (episodeById[0].isSubscribed != item.isSubscribed)
                    updateSubscribe(id = item.id,subscribed = item.isSubscribed ?: false)
            }
            UpdateType.SAVE -> {
                if (episodeById[0].isSaved != item.isSaved)
                    updateSave(id = item.id,isSaved = item.isSaved ?: false, likedAtStr = item.likedAtDateStr)
            }
            UpdateType.PLAY -> {
                if (episodeById[0].isPlayed != item.isPlayed)
                    updatePlay(id = item.id,played = item.isPlayed ?: false, date = item.playDate)
            }
            UpdateType.FINISH -> {
                if (episodeById[0].isFinished != item.isFinished)
                    updateFinish(id = item.id,finished = item.isFinished ?: false)
            }
            UpdateType.DOWNLOAD -> {
                if (episodeById[0].isDownloaded != item.isDownloaded)
                    updateDownload(id = item.id,download = item.isDownloaded ?: false, date = item.downloadDate)
            }
            UpdateType.PLAYING_PROGRESS -> {
                if (episodeById[0].playingProgress != item.playingProgress)
                    updatePlayingProgress(id = item.id,playingProgress = item.playingProgress ?: 0L, duration = item.duration)
            }
            UpdateType.HISTORY -> {
                if (episodeById[0].isHistory != item.isHistory)
                    updateIsHistory(id = item.id,isHistory = item.isHistory ?: false)
            }
            else -> {

            }
        }

    }

    /**
     * Applies one field from item to the stored copy. It then deletes the row when the five flags
     * checked below are all false. Otherwise it writes that field through insertOrUpdateEpisode,
     * which re-reads the unchanged row and so sees the difference. An episode that is not stored
     * stays absent.
     */
    @Transaction
    suspend fun deleteOrUpdate(item: Episode,updateType: UpdateType) : Unit {
        val episodeById =  getEpisodeById(item.id)
        if (episodeById.isEmpty()){
            return
        }
        val dbItem = episodeById[0]

        when (updateType){
            // PLAYING_PROGRESS has no case here, so it only goes through the
            // re-update below.
            UpdateType.SUBSCRIBE -> dbItem.let { dbItem.isSubscribed = item.isSubscribed}
            UpdateType.HISTORY -> dbItem.let { dbItem.isHistory = item.isHistory }
            UpdateType.SAVE -> dbItem.let { dbItem.isSaved = item.isSaved
            dbItem.likedAtDateStr = item.likedAtDateStr
            dbItem.likedAtDate = null
            }
            UpdateType.PLAY -> dbItem.let { dbItem.isPlayed = item.isPlayed
                dbItem.playDate = item.playDate
            }
            UpdateType.FINISH -> dbItem.let { dbItem.isFinished = item.isFinished }
            UpdateType.DOWNLOAD -> dbItem.let { dbItem.isDownloaded = item.isDownloaded }
            else -> {


            }
        }
        // isHistory is not part of this test, so an episode that is only in history is deleted,
        // for example on HISTORY with every other flag false. A null flag stops the delete because
        // the checks use ==false.
        if (dbItem.isSubscribed==false && dbItem.isSaved == false
            && dbItem.isPlayed == false && dbItem.isFinished == false
            && dbItem.isDownloaded == false
        ){
            this.delete(episode = dbItem)
        } else {
            this.insertOrUpdateEpisode(item = dbItem, updateType = updateType)
        }
    }

}
