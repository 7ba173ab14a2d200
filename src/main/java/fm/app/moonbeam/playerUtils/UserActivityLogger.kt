/*
 * Collects a user's listening, like and share activity for clips, episodes and podcasts in memory
 * and uploads it to the server in batches. The player reports each new audio source through
 * updateCurrentPlayingItem, which logs the item that just stopped, and the UI reports likes,
 * unlikes and shares. Each category keeps its own pending lists and a loading flag. Once a
 * category holds THRESHOLD entries or more and no request for it is in flight, its send lambda
 * copies the lists, posts them on an IO coroutine and removes only the sent entries on success.
 * onAppForceClosed flushes every category regardless of count.
 */
package fm.app.moonbeam.playerUtils

import com.google.gson.Gson

import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ClipListenHistory
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.EpisodeListenHistory
import fm.app.moonbeam.data.models.UserClipActivityData
import fm.app.moonbeam.data.models.UserEpisodeActivityData
import fm.app.moonbeam.data.models.UserPodcastActivityData
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.roundTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Pending activity lives in instance fields, so callers share one logger through getInstance.
 */
class UserActivityLogger {


    companion object {
        /**
         * Minimum pending entries in a category before a threshold check uploads it; for clips,
         * one listened clip plus one liked clip (1 + 1 = 2) triggers a send.
         */
        const val THRESHOLD = 2
        private var instance: UserActivityLogger? = null


        @Throws(Exception::class)
        fun getInstance(): UserActivityLogger {
            // The logger is created on the first call and the same object is returned on later
            // calls.
            if (instance == null) {
                instance = UserActivityLogger()
            }

            return instance ?: throw Exception("UserActivityLogger is not initialized")
        }
    }

    //----------------------------------------Current Clip Data---------------------------------------
    private var currentPlayingAudioSrc: AudioSourceObject? = null
    /**
     * Listened clips are stored as objects with no dedupe, so playing the same clip twice gives
     * two history entries.
     */
    private var listenedClips = arrayListOf<Clip>()
    /**
     * addListenedEpisode removes an equal episode before adding, so each episode appears here at
     * most once.
     */
    private var listenedEpisodes = arrayListOf<Episode>()
    //----------------------------------------User Activity Data--------------------------------------
    private var likedClips: ArrayList<String> = arrayListOf()
    /**
     * Each like and share list holds an id at most once, because every add checks contains first.
     * An id leaves the list only after a successful upload or, for likes, through the remove
     * methods.
     */
    private var sharedClips: ArrayList<String> = arrayListOf()
    private var likedEpisodes: ArrayList<String> = arrayListOf()
    private var sharedEpisodes: ArrayList<String> = arrayListOf()
    private var sharedPodcasts: ArrayList<String> = arrayListOf()

    private val networkManager = NetworkManager.getInstance()
    /**
     * There is one flag per category. While it is LOADING, both the threshold check and the send
     * lambda skip, so a new trigger does not start a second request for that category.
     */
    private var clipLoadingState = LoadingState.COMPLETED
    private var episodeLoadingState = LoadingState.COMPLETED
    private var podcastLoadingState = LoadingState.COMPLETED

    private fun addListenClip(clip: Clip?) {
        if (clip == null) return
        Timber.d("#----Clip id:" + clip.clip_id + ": Playing progress is:" + clip.playingProgress)
        listenedClips.add(clip)

        checkThresholdAndSendData(
            getClipDataCount(),
            clipLoadingState,
            sendClipData
        )
    }

    private fun addListenedEpisode(episode: Episode?) {
        if (episode == null) return
        // playedTime is overwritten with the tracker's elapsed time for this id each time the
        // episode is logged.
        episode.playedTime = TimeTracker.getElapsedTime(episode.id)
        Timber.d("#---- Episode id:" + episode.id + ": Playing progress is:" + episode.playingProgress + " and Played Time is:" + episode.playedTime)
        // Removing an equal entry and then appending moves the episode to the end, and only its
        // latest playedTime is kept.
        if (listenedEpisodes.contains(episode))
            listenedEpisodes.remove(episode)
        listenedEpisodes.add(episode)

        checkThresholdAndSendData(
            getEpisodeDataCount(),
            episodeLoadingState,
            sendEpisodeData
        )
    }


    /**
     * The count mixes listened, liked and shared entries, so any combination that reaches
     * THRESHOLD uploads all three lists together.
     */
    private fun getEpisodeDataCount() = listenedEpisodes.size + likedEpisodes.size + sharedEpisodes.size
    private fun getClipDataCount() = listenedClips.size + likedClips.size + sharedClips.size
    /**
     * Podcasts only have shares, so two distinct shared podcast ids are needed to reach THRESHOLD.
     */
    private fun getPodcastDataCount() = sharedPodcasts.size


    private fun checkThresholdAndSendData(
        dataCount: Int,
        loadingState: LoadingState,
        sendDataFunc: () -> Unit
    ) {
        // loadingState is the value read when the caller made the call; the send lambda also
        // checks its own flag and skips an empty category.
        if (dataCount >= THRESHOLD && loadingState != LoadingState.LOADING)
            sendDataFunc()
    }


    //----------------------------------------Current Clip Data---------------------------------------
    private fun addCurrentItemToList() {
        // A null current source or any other AudioSourceObject subtype logs nothing.
        when (currentPlayingAudioSrc) {
            is Clip -> {
                // A clip is logged only when isPlayingEpisodeUrl equals false; any other value
                // skips it.
                if ((currentPlayingAudioSrc as Clip).isPlayingEpisodeUrl == false)
                    addListenClip(currentPlayingAudioSrc as Clip)
            }

            is Episode -> {
                addListenedEpisode(currentPlayingAudioSrc as Episode)
            }
        }

    }

    fun updateCurrentPlayingItem(audioSrc: AudioSourceObject) {
        // On the first call there is no previous item to log, so the source is only recorded.
        if (currentPlayingAudioSrc == null)
            currentPlayingAudioSrc = audioSrc
        else if (currentPlayingAudioSrc?.itemId != audioSrc.itemId) {
            // A new itemId logs the item that just ended. A repeated itemId logs nothing, though
            // the stored object is still replaced below.
            addCurrentItemToList()
        }
        // Called after the previous item is logged, so addListenedEpisode reads the elapsed
        // time of the old episode before the tracker moves to the new source; the first item
        // starts the tracker too.
        TimeTracker.onAudioSrcChange(audioSrc)
        currentPlayingAudioSrc = audioSrc
    }

    //------------------------------------------Liked And Shared Clips------------------------------------------
    fun addLikedClip(clipId: String?) {
        if (clipId == null) return

        Timber.d("#---- Added clip id: " + clipId)

        if (!likedClips.contains(clipId))
            likedClips.add(clipId)

        // A like counts toward the clip threshold just as a listen does.
        checkThresholdAndSendData(
            getClipDataCount(),
            clipLoadingState,
            sendClipData
        )
    }

    fun removeLikedClip(clipId: String?) {
        if (clipId == null) return
        Timber.d("#---- Removed clip id: " + clipId)
        // Unliking does not trigger a send and only drops an id that is still pending; an id that
        // was already uploaded has already left this list.
        if (likedClips.contains(clipId))
            likedClips.remove(clipId)
    }

    fun addSharedClip(clipId: String?) {
        if (clipId == null) return
        Timber.d("#---- Added shared clip id: " + clipId)

        if (!sharedClips.contains(clipId))
            sharedClips.add(clipId)

        checkThresholdAndSendData(
            getClipDataCount(),
            clipLoadingState,
            sendClipData
        )
    }

    //------------------------------------------Liked And Shared Episodes------------------------------------------
    fun addLikedEpisode(episodeId: String?) {
        if (episodeId == null) return
        Timber.d("#---- Added liked episode id: " + episodeId)

        if (!likedEpisodes.contains(episodeId))
            likedEpisodes.add(episodeId)

        checkThresholdAndSendData(
            getEpisodeDataCount(),
            episodeLoadingState,
            sendEpisodeData
        )
    }

    fun removeLikedEpisode(episodeId: String?) {
        if (episodeId == null) return
        Timber.d("#---- Removed liked episode id: " + episodeId)

        if (likedEpisodes.contains(episodeId))
            likedEpisodes.remove(episodeId)
    }

    fun addSharedEpisode(episodeId: String) {
        Timber.d("#---- added liked episode id: " + episodeId)

        if (!sharedEpisodes.contains(episodeId))
            sharedEpisodes.add(episodeId)

        checkThresholdAndSendData(
            getEpisodeDataCount(),
            episodeLoadingState,
            sendEpisodeData
        )
    }

    //------------------------------------------Shared Podcasts------------------------------------------

    fun addSharedPodcast(podcastId: String) {
        Timber.d("#---- Added shared podcast id: " + podcastId)

        if (!sharedPodcasts.contains(podcastId))
            sharedPodcasts.add(podcastId)

        checkThresholdAndSendData(
            getPodcastDataCount(),
            podcastLoadingState,
            sendPodcastData
        )
    }

    fun onAppForceClosed() {
        // Logs the current item, then calls all three senders directly and bypasses THRESHOLD;
        // each sender still skips when its category is empty or LOADING.
        addCurrentItemToList()

        sendClipData()
        sendEpisodeData()
        sendPodcastData()
    }

    // Sends the collected clip activity and clears it once the server accepts it
    private val sendClipData: () -> Unit = {
        if (clipLoadingState == LoadingState.LOADING) {

        } else if (getClipDataCount() == 0) {

        } else {
            // The flag is set before the coroutine starts, so triggers that arrive during the
            // request skip.
            clipLoadingState = LoadingState.LOADING
            val listenedClipData = arrayListOf<ClipListenHistory>()
            // The payload and the later success removal both use these copies, not the live lists.
            val sentListenedClips = ArrayList(listenedClips)
            val sentLikedClips = ArrayList(likedClips)
            val sentSharedClips = ArrayList(sharedClips)
            sentListenedClips.forEach {
                // A missing playingProgress counts as 0.0 seconds.
                val listenedSeconds: Double = it.playingProgress?.toDouble()?.msToSec() ?: 0.0
                var playedPercentage = 0.0
                try {
                    // This is the share of the clip that was heard: for example, 15.0 seconds of a
                    // clip whose clipDuration is 60 gives 0.25 before roundTo(2).
                    playedPercentage = (listenedSeconds / it.clipDuration).toFloat().roundTo(2).toDouble()
                } catch (e: Exception) {
                    // playedPercentage stays 0.0 when the ratio can't be rounded
                }
                val clipData = ClipListenHistory(
                    it.clip_id,
                    listenedSeconds,
                    playedPercentage
                )

                listenedClipData.add(clipData)
            }
            // With no session user, user?.id.toString() produces the text "null" as the id.
            val user = SessionRepository.getInstance().getUser()


            val sendingData = UserClipActivityData(
                user?.id.toString(),
                sentLikedClips,
                sentSharedClips,
                listenedClipData
            )

            Timber.d("#--- Sending clip json: " + Gson().toJson(sendingData))
            // The request runs on IO while the lists keep being changed from callers; sendingData
            // holds copies, so only the items that were sent are removed on success.
            CoroutineScope(Dispatchers.IO).launch {
                val result = networkManager.execute(
                    networkManager.sendUserClipActivityData(
                        sendingData
                    )
                )

                // The flag is reset on both outcomes, so a failed upload keeps its entries and
                // they go out at the next threshold check or flush.
                clipLoadingState = LoadingState.COMPLETED
                if (result.isSuccessful) {
                    // Sent clips are matched by identity, so a clip object added after the copy
                    // stays even if it is equal to one that was sent.
                    listenedClips.removeAll { clip -> sentListenedClips.any { it === clip } }
                    likedClips.removeAll(sentLikedClips)
                    sharedClips.removeAll(sentSharedClips)
                    Timber.d("#--- Clip data sent successfully")
                } else {
                    Timber.d("#--- " + result.message())
                }
            }
        }
    }

    private val sendEpisodeData: () -> Unit = {
        if (episodeLoadingState == LoadingState.LOADING) {

        } else if (getEpisodeDataCount() == 0) {

        } else {
            episodeLoadingState = LoadingState.LOADING
            val listenedEpisodeData = arrayListOf<EpisodeListenHistory>()
            // Episodes follow the same copy-and-send flow as clips, but each history entry carries
            // seconds from playedTime and no percentage.
            val sentListenedEpisodes = ArrayList(listenedEpisodes)
            val sentSharedEpisodes = ArrayList(sharedEpisodes)
            val sentLikedEpisodes = ArrayList(likedEpisodes)
            sentListenedEpisodes.forEach {

                // A missing playedTime counts as 0.0 seconds.
                val playedSeconds: Double = it.playedTime?.toDouble()?.msToSec() ?: 0.0


                val episodeData = EpisodeListenHistory(
                    it.id,
                    playedSeconds
                )

                listenedEpisodeData.add(episodeData)
            }
            val user = SessionRepository.getInstance().getUser()


            val sendingData = UserEpisodeActivityData(
                user?.id.toString(),
                sentSharedEpisodes,
                sentLikedEpisodes,
                listenedEpisodeData
            )

            Timber.d("#--- Sending episodes json: " + Gson().toJson(sendingData))
            CoroutineScope(Dispatchers.IO).launch {
                val result = networkManager.execute(
                    networkManager.sendUserEpisodeActivityData(
                        sendingData
                    )
                )

                // Cleared whether or not the request succeeded, so failed episode data waits for
                // the next trigger.
                episodeLoadingState = LoadingState.COMPLETED
                if (result.isSuccessful) {
                    // Identity matching removes only the episode objects that were in the sent
                    // copy.
                    listenedEpisodes.removeAll { episode -> sentListenedEpisodes.any { it === episode } }
                    likedEpisodes.removeAll(sentLikedEpisodes)
                    sharedEpisodes.removeAll(sentSharedEpisodes)
                    Timber.d("#--- Episodes data sent successfully")
                } else {
                    Timber.d("#--- " + result.message())
                }
            }
        }
    }

    private val sendPodcastData: () -> Unit = {
        if (podcastLoadingState == LoadingState.LOADING) {

        } else if (getPodcastDataCount() == 0) {

        } else {
            // The podcast payload carries only shared ids and the user id, with no listen history.
            podcastLoadingState = LoadingState.LOADING


            val user = SessionRepository.getInstance().getUser()


            val sentSharedPodcasts = ArrayList(sharedPodcasts)
            val sendingData = UserPodcastActivityData(
                user?.id.toString(),
                sentSharedPodcasts
            )

            Timber.d("#--- Sending Podcasts json: " + Gson().toJson(sendingData))
            CoroutineScope(Dispatchers.IO).launch {
                val result = networkManager.execute(
                    networkManager.sendUserPodcastActivityData(
                        sendingData
                    )
                )

                // Reset on both outcomes; after a failure the shared ids stay pending until
                // another share or a flush sends them.
                podcastLoadingState = LoadingState.COMPLETED
                if (result.isSuccessful) {
                    sharedPodcasts.removeAll(sentSharedPodcasts)
                    Timber.d("#--- Podcasts data sent successfully")
                } else {
                    Timber.d("#--- " + result.message())
                }
            }
        }
    }


}
