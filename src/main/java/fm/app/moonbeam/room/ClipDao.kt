/*
 * Room access to the clip_items table: queries that each filter on one flag, plain insert and
 * delete, and one UPDATE per flag. insertOrUpdateClip and deleteOrUpdate build on these inside a
 * transaction. Each reads the stored row by clip_id first, then changes only the field that the
 * UpdateType names. deleteOrUpdate ends by either deleting the row or handing the changed row back
 * to insertOrUpdateClip, so both share one per-field update path.
 */
package fm.app.moonbeam.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import fm.app.moonbeam.data.models.Clip
import java.util.Date

@Dao
interface ClipDao {
    @Query("SELECT * FROM clip_items")
    fun getAll(): List<Clip>

    /**
     * Flags are stored as 0/1 integers; saved clips come newest first by liked_date.
     */
    @Query("SELECT * FROM clip_items WHERE isSaved==1 order by liked_date desc")
    fun getAllSaved(): List<Clip>

    @Query("SELECT * FROM clip_items WHERE isFinished=1")
    fun getAllFinished(): List<Clip>

    @Query("SELECT * FROM clip_items WHERE isHistoryBeamClip==1 order by liked_date desc")
    fun getBeamHistory(): List<Clip>

    @Query("SELECT * FROM clip_items WHERE isDownloaded=1")
    fun getAllDownloaded(): List<Clip>

    /**
     * An empty list means no row has this id; callers read only the first element.
     */
    @Query("SELECT * FROM clip_items WHERE clip_id IN (:id)")
    fun getClipById(id: String): List<Clip>

    @Insert
    fun insertClip(clipItem: Clip)

    @Insert
    fun insertAllClips(vararg clipItems: Clip)

    @Delete
    fun delete(episode: Clip)

    @Query("UPDATE clip_items SET isDownloaded=:download, download_date=:date WHERE clip_id=:id")
    fun updateDownload(id: String,download:Boolean,date: Date?)

    @Query("UPDATE clip_items SET isSaved=:liked, liked_date_str=:likedAtStr WHERE clip_id=:id")
    fun updateSave(id: String,liked:Boolean,likedAtStr: String?)

    @Query("UPDATE clip_items SET isFinished=:finished WHERE clip_id=:id")
    fun updateFinish(id: String,finished:Boolean)

    @Query("UPDATE clip_items SET isSubscribed=:subscribed WHERE clip_id=:id")
    fun updateSubscribe(id: String,subscribed:Boolean)

    @Query("UPDATE clip_items SET isPlayed=:played, play_date=:date WHERE clip_id=:id")
    fun updatePlay(id: String,played:Boolean,date: Date?)


    @Query("UPDATE clip_items SET isHistoryBeamClip=:isBeam WHERE clip_id=:id")
    fun updateIsBeam(id: String,isBeam:Boolean)

    /**
     * A missing row is inserted whole. For an existing row, only the field chosen by updateType is
     * compared with the stored value and written when it differs, and a null flag on item is
     * written as false. PLAYING_PROGRESS reaches the empty else, so it leaves an existing clip
     * untouched.
     */
    @Transaction
    suspend fun insertOrUpdateClip(item: Clip, updateType: UpdateType) : Unit {
        val storedClips =  getClipById(item.clip_id)
        if (storedClips.isEmpty()){
            this.insertClip(clipItem = item)
            return
        }

        when (updateType){
            UpdateType.SUBSCRIBE -> {
                if (storedClips[0].isSubscribed != item.isSubscribed)
                    updateSubscribe(id = item.clip_id,subscribed = item.isSubscribed ?: false)
            }
            UpdateType.SAVE -> {
                if (storedClips[0].isSaved != item.isSaved)
                    // Only the flag and liked_date_str are written here; item's other date fields
                    // are not.
                    updateSave(id = item.clip_id,liked = item.isSaved ?: false, likedAtStr = item.likedAtDateStr)
            }
            UpdateType.PLAY -> {
                if (storedClips[0].isPlayed != item.isPlayed)
                    updatePlay(id = item.clip_id,played = item.isPlayed ?: false, date = item.playDate)
            }
            UpdateType.FINISH -> {
                if (storedClips[0].isFinished != item.isFinished)
                    updateFinish(id = item.clip_id,finished = item.isFinished ?: false)
            }
            UpdateType.DOWNLOAD -> {
                if (storedClips[0].isDownloaded != item.isDownloaded)
                    updateDownload(id = item.clip_id,download = item.isDownloaded ?: false, date = item.downloadDate)
            }
            UpdateType.HISTORY -> {
                if (storedClips[0].isHistoryBeam != item.isHistoryBeam)
                    updateIsBeam(id = item.clip_id,isBeam = item.isHistoryBeam ?: false)
            }
            else -> {

            }
        }

    }

    /**
     * Copies one field from item onto the stored row. It then deletes the row once every flag is
     * false, or otherwise writes that field through insertOrUpdateClip. Example: a stored clip has
     * isSaved=true and isDownloaded=true, and item has isSaved=false under SAVE. The row is kept,
     * and insertOrUpdateClip sees stored true against false and calls updateSave. Had only isSaved
     * been true, the row would be deleted. A clip that is not stored returns without an insert.
     */
    @Transaction
    suspend fun deleteOrUpdate(item: Clip,updateType: UpdateType) : Unit {
        val storedClips =  getClipById(item.clip_id)
        if (storedClips.isEmpty()){
            return
        }
        val dbItem = storedClips[0]

        when (updateType){
            UpdateType.SUBSCRIBE -> dbItem.let { dbItem.isSubscribed = item.isSubscribed }
            UpdateType.SAVE -> dbItem.let { dbItem.isSaved = item.isSaved
                dbItem.likedAtDateStr = item.likedAtDateStr
                dbItem.likedAtDate = null
            }
            UpdateType.PLAY -> dbItem.let { dbItem.isPlayed = item.isPlayed
                dbItem.playDate = item.playDate
            }
            UpdateType.FINISH -> dbItem.let { dbItem.isFinished = item.isFinished }
            UpdateType.DOWNLOAD -> dbItem.let { dbItem.isDownloaded = item.isDownloaded }
            UpdateType.HISTORY -> dbItem.let { dbItem.isHistoryBeam = item.isHistoryBeam }
            else -> {


            }
        }
        // Each test uses ==false, so a null flag counts as set and keeps the row.
        if (dbItem.isSubscribed==false && dbItem.isSaved == false
            && dbItem.isPlayed == false && dbItem.isFinished == false
            && dbItem.isDownloaded == false && dbItem.isHistoryBeam == false
        ){
            this.delete(episode = dbItem)
        } else {
            this.insertOrUpdateClip(item = dbItem, updateType = updateType)
        }
    }
}
