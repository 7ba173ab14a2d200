/*
 * Connects the player screen to the shared player repository and keeps its own copy of the current
 * audio item, plus that item's position in the repository's playlist. A forever-observer, added in
 * init and removed in onCleared, fills currentAudioSrc and currentEpIndex, and every other method
 * reads that shared pair. Playback commands go straight to the repository. Subscribe, save, like
 * and report actions call the library or clip repository. On success they change the current item
 * and any matching playlist entries in place, then re-publish currentAudioSrc and set a one-shot
 * Event. Analytics calls go through eventManager, and the elapsed play time comes from the latest
 * player update.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.analytics.AnalyticsKeys.CategoryNames
import fm.app.moonbeam.analytics.AnalyticsKeys.TypeNames
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.ReportClipType
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ClipLikeStatus
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.ClipRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.postUpdate
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong

/**
 * Each repository defaults to its getInstance() object, so every instance of this view model reads
 * and drives the same player unless other repositories are passed in.
 */
class PlayerViewModel(
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance(),
    private val libraryRepository: LibraryRepository = LibraryRepository.getInstance(),
    private val eventManager: EventManager = EventManager.getInstance(),
) : BaseViewModel() {

    /**
     * playingState is the repository's own object, not a copy. playList and beamDataUpdated are
     * getters, so each read goes back to the repository and picks up a list it has replaced.
     */
    val playingState = playerRepository.playingState
    val playList get() = playerRepository.audioPlayList
    /**
     * asLiveData collects the flow only while this LiveData has active observers, so
     * playerUpdate.value can be null. The analytics methods then fall back to a play time of 0.
     */
    val playerUpdate = playerRepository.playerUpdateFlow.asLiveData()
    val playbackState = playerRepository.playbackStateFlow.asLiveData()
    val beamDataUpdated get() = playerRepository.beamDataUpdated

    /**
     * Written by repositoryEpisodeObserver. The toggle methods change the object it holds in place
     * and then call postUpdate so observers see the new flags.
     */
    private val _currentAudioSrc = MutableLiveData<AudioSourceObject>()
    val currentAudioSrc: LiveData<AudioSourceObject> = _currentAudioSrc

    /**
     * Each of these is set to Event.create(true) on the main thread, and only after a successful
     * server response.
     */
    private val _isClipLikedUpdated = MutableLiveData<Event<Boolean>>()
    private val _isEpisodeLikedUpdated = MutableLiveData<Event<Boolean>>()
    private val _isSubscribedUpdated = MutableLiveData<Event<Boolean>>()

    val isClipLikedUpdated: LiveData<Event<Boolean>> = _isClipLikedUpdated
    val isEpisodeLikedUpdated: LiveData<Event<Boolean>> = _isEpisodeLikedUpdated
    val isSubscribedUpdated: LiveData<Event<Boolean>> = _isSubscribedUpdated

    var isFetchingNextPage = false
        private set

    // Update currentAudioSrc & currentEpIndex as it updated in player repository
    var currentEpIndex = AtomicInteger(0)

    /**
     * Finds the first playlist entry with the same itemId and publishes that playlist object
     * rather than the repository's. With items A, B, C and a new source B, the index becomes 1 and
     * B is taken from the list. If nothing matches, the index is -1, getOrNull returns null, and
     * the repository's object is published instead. An empty list resets the index to 0.
     */
    private val repositoryEpisodeObserver = Observer<AudioSourceObject?> {
        if (playList.isNotEmpty()) {
            currentEpIndex.set(playList.indexOfFirst { item -> item.itemId == it?.itemId })
            _currentAudioSrc.value = playList.getOrNull(currentEpIndex.get()) ?: it
        } else {
            currentEpIndex.set(0)
            _currentAudioSrc.value = it
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it. This must run on the main thread.
        playerRepository.currentAudioSrc.observeForever(repositoryEpisodeObserver)
    }

    override fun onCleared() {
        playerRepository.currentAudioSrc.removeObserver(repositoryEpisodeObserver)
    }

    /**
     * False when the current item was not found in the playlist (index -1). The toggles check this
     * before indexing playList, which guards against an index of -1.
     */
    private fun isPlayingFromList(): Boolean = playList.isNotEmpty() && currentEpIndex.get() != -1

    private fun sendCLipScrollEvent(clip: Clip) {
        eventManager.logClipScrollingEvent(
            clipId = clip.clip_id,
            title = clip.itemTitle,
            playTime = playerUpdate.value?.elapsedTimeMs?.msToSec()?.roundToLong() ?: 0
        )
    }

    private fun sendClipLikeEvent(clip: Clip) {
        eventManager.logClipLikeEvent(
            clip.clip_id,
            clip.itemTitle,
            CategoryNames.CLIP_PLAYER
        )
    }

    private fun sendClipUnlikeEvent(clip: Clip) {
        eventManager.logClipUnlikeEvent(
            clip.clip_id,
            clip.itemTitle,
            CategoryNames.CLIP_PLAYER
        )
    }

    private fun sendEpisodeLikeEvent(episode: Episode) {
        eventManager.logEpisodeLikeEvent(
            episode.id,
            episode.itemTitle,
            CategoryNames.EPISODE_PLAYER
        )
    }

    private fun sendEpisodeUnlikeEvent(episode: Episode) {
        eventManager.logEpisodeUnlikeEvent(
            episode.id,
            episode.itemTitle,
            CategoryNames.EPISODE_PLAYER
        )
    }

    private fun sendPodcastSubscribeEvent(audioSrc: AudioSourceObject?, category: CategoryNames) {
        eventManager.logPodcastSubscribeEvent(
            audioSrc?.itemPodcastId ?: "",
            audioSrc?.itemPodcastTitle ?: "",
            category
        )
    }

    private fun sendPodcastUnsubscribeEvent(audioSrc: AudioSourceObject?, category: CategoryNames) {
        eventManager.logPodcastUnsubscribeEvent(
            audioSrc?.itemPodcastId ?: "",
            audioSrc?.itemPodcastTitle ?: "",
            category
        )
    }

    private fun sendContinueListeningEvent(clip: Clip) {
        eventManager.logContinueListeningEvent(
            clip.clip_id,
            clip.itemTitle
        )
    }

    fun togglePlayingState() = playerRepository.togglePlayingState()

    fun setPlayingState(playingState: PlayingState) = playerRepository.setPlayingState(playingState)

    fun seekTo(seekType: SeekType) {
        viewModelScope.launch { playerRepository.seekTo(seekType) }
    }

    fun seekTo(positionMs: Long) {
        viewModelScope.launch { playerRepository.seekTo(positionMs) }
    }

    /**
     * A negative position is ignored before anything is logged. The scroll event describes the
     * clip being left, because _currentAudioSrc still holds it when the repository is asked to
     * play the new position.
     */
    fun onSwipeToPosition(pos: Int, shouldPlayEpisodeAudio: Boolean = false) {
        if (pos < 0) return

        val clip = _currentAudioSrc.value as? Clip
        clip?.let {
            sendCLipScrollEvent(it)
        }

        playerRepository.playAudioAtPosition(pos, shouldPlayEpisodeAudio)
    }

    /**
     * The action is chosen from the subscription flag as it stands before the request. The
     * subscribe or unsubscribe analytics event is logged before the server replies, so it is sent
     * even if the request fails. A missing user or podcast id is sent as 0.
     */
    fun togglePodcastSubscription(
        category: CategoryNames,
        isDiscovered: Boolean = false,
    ) {
        viewModelScope.launch {
            mShowLoader.value = true

            val subscriptionStatus: String
            if (_currentAudioSrc.value?.getIsPodcastSubscribed() == true) {
                sendPodcastUnsubscribeEvent(_currentAudioSrc.value, category)
                subscriptionStatus = "UNSUBSCRIBE"
            } else {
                sendPodcastSubscribeEvent(_currentAudioSrc.value, category)
                subscriptionStatus = "SUBSCRIBE"
            }

            val params = mapOf<String, Any>(
                "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "podcast" to (_currentAudioSrc.value?.itemPodcastId ?: 0),
                "action" to subscriptionStatus,
                "is_discovered" to isDiscovered
            )

            // mShowLoader is set from viewModelScope on the main dispatcher and is cleared after
            // both the success and the error branch.
            val response = libraryRepository.updateShowSubscription(params)
            if (response.success) {

                val podcast = response.data as? Podcast
                // The new state comes from the returned Podcast. A reply whose data is not a
                // Podcast counts as unsubscribed.
                val isSubscribed = podcast?.isSubscribed == true
                _currentAudioSrc.value?.setItemSubscribed(isSubscribed)

                _currentAudioSrc.postUpdate()

                // Every playlist item from the same podcast gets the same flag and is passed to
                // updateAudioSrcSubscribed, so other episodes and clips of that show match without
                // being fetched again.
                playList.forEach {

                    if (it.itemPodcastId == _currentAudioSrc.value?.itemPodcastId) {
                        it.setItemSubscribed(isSubscribed)
                        libraryRepository.updateAudioSrcSubscribed(it)
                    }
                }

                _isSubscribedUpdated.value = Event.create(true)
            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    fun toggleEpisodeSaveStatus() {

        // For a Clip the save applies to its parent episode. For any other kind of item, or no
        // item, the method returns before the loader is shown.
        val episode = when (val obj = _currentAudioSrc.value) {
            is Clip -> obj.episode
            is Episode -> obj
            else -> null
        } ?: return

        viewModelScope.launch {

            mShowLoader.value = true

            val likeStatus = if (episode.getItemSaved()) "UNLIKE"
            else "LIKE"

            val params = mapOf<String, Any>(
                "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "episode" to episode.id,
                "action" to likeStatus
            )

            val response = libraryRepository.updateEpisodeLikeStatus(params)
            if (response.success) {

                val ep = response.data as? Episode
                // Reads the saved state back from the returned Episode rather than flipping the
                // local flag, so a reply without an Episode leaves it unsaved.
                val isSaved = ep?.getItemSaved() == true
                episode.setItemSaved(isSaved)
                _currentAudioSrc.postUpdate()

                if (isPlayingFromList()) {
                    // Changes the playlist entry at the current index. It passes an extra true
                    // argument that toggleItemSave does not pass.
                    playList[currentEpIndex.get()].setItemSaved(isSaved, true)
                }

                _isEpisodeLikedUpdated.value = Event.create(true)
            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    fun toggleClipLikeStatus() {

        val clipModel = _currentAudioSrc.value as? Clip ?: return

        // clipsLikesDislikes has three states: null for none, true for liked, false for disliked.
        // Pressing like on a liked clip deletes the rating. From null or disliked it sends liked =
        // true, which replaces a dislike in one call.
        if (clipModel.clipsLikesDislikes != null && clipModel.clipsLikesDislikes != false) deleteLikeDislikeStatus(
            clipModel
        ) else setLikeDislikeStatus(clipModel, true)
    }

    fun toggleClipDislikeStatus() {

        val clipModel = _currentAudioSrc.value as? Clip ?: return

        // This mirrors the like toggle: pressing dislike on a disliked clip deletes the rating.
        // Otherwise it sends liked = false, so a liked clip turns directly into a disliked one.
        if (clipModel.clipsLikesDislikes != null && clipModel.clipsLikesDislikes != true) deleteLikeDislikeStatus(
            clipModel
        ) else setLikeDislikeStatus(clipModel, false)
    }

    /**
     * Shared by the like and dislike toggles. The stored rating comes from the server's
     * ClipLikeStatus and may be null when the reply carries none.
     */
    private fun setLikeDislikeStatus(_clip: Clip, liked: Boolean) {

        viewModelScope.launch {

            mShowLoader.value = true

            val params = mapOf<String, Any>(
                "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "clip" to _clip.clip_id,
                "liked" to liked
            )

            val response = libraryRepository.setClipLikeStatus(params)
            if (response.success) {
                val clipLikeStatus = response.data as? ClipLikeStatus
                val isLiked = clipLikeStatus?.liked
                _clip.setItemLiked(isLiked)

                // Disliking the clip that is currently playing skips ahead through removeItem.
                // This happens before the update is re-published.
                if (_currentAudioSrc.value?.itemId == _clip.clip_id && !liked) {
                    removeItem(_clip)
                }

                _currentAudioSrc.postUpdate()

                // update form episode it's played from playlist
                if (isPlayingFromList()) {
                    // Playlist entries are matched by itemId rather than by the current index, so
                    // the copy of this clip in the list gets the same rating.
                    playList.find { it.itemId == _clip.itemId }?.setItemLiked(isLiked)
                }

                // Analytics is logged only after a successful server call, unlike subscription
                // events.
                if (liked) sendClipLikeEvent(_clip)
                else sendClipUnlikeEvent(_clip)
            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Removes the rating on the server for the current user, whose id falls back to 0.
     */
    private fun deleteLikeDislikeStatus(_clip: Clip) {

        viewModelScope.launch {

            mShowLoader.value = true

            val response = libraryRepository.deleteClipLikeStatus(
                SessionRepository.getInstance().getUser()?.id ?: 0,
                _clip.clip_id
            )

            if (response.success) {

                // Clears the rating on whatever item is current when the reply arrives, and on the
                // playlist entry with the clip's itemId.
                _currentAudioSrc.value?.setItemLiked(null)
                _currentAudioSrc.postUpdate()

                // update form episode it's played from playlist
                if (isPlayingFromList()) {
                    playList.find { it.itemId == _clip.itemId }?.setItemLiked(null)
                }

            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Saving only applies when a Clip is playing. The action word is chosen from the local saved
     * flag before the request, and the result is taken from the returned Clip, where a missing
     * Clip means unsaved.
     */
    fun toggleItemSave() {

        val _clip = _currentAudioSrc.value as? Clip ?: return

        viewModelScope.launch {

            mShowLoader.value = true

            val likeStatus = if (_clip.getItemSaved()) "UNLIKE"
            else "LIKE"

            val params = mapOf<String, Any>(
                "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "clip" to _clip.clip_id,
                "action" to likeStatus
            )

            val response = libraryRepository.updateClipSaveStatus(params)
            if (response.success) {

                val clip = response.data as? Clip
                val isSaved = clip?.getItemSaved() == true
                _currentAudioSrc.value?.setItemSaved(isSaved)
                _currentAudioSrc.postUpdate()

                if (isPlayingFromList()) {
                    playList[currentEpIndex.get()].setItemSaved(isSaved)
                }

                // A clip save signals isClipLikedUpdated. There is no separate clip-save event.
                _isClipLikedUpdated.value = Event.create(true)
            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * The report is sent without the loader, and the response is not read, so the user gets no
     * error if it fails.
     */
    fun reportClip(
        clipId: String,
        reportTypes: List<ReportClipType>
    ) {
        viewModelScope.launch {

            val params = mapOf<String, Any>(
                "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "clip" to clipId,
                "types" to reportTypes.map { it.type }
            )

            ClipRepository.getInstance().reportClip(params)
        }
    }

    var isShowingIntroDialog: Boolean = false

    /**
     * Pauses playback while the intro dialog is shown.
     */
    fun onShowIntroDialog() {
        isShowingIntroDialog = true
        playerRepository.setPlayingState(PlayingState.PAUSED)
    }

    fun onHideIntroDialog() {
        // Hiding the dialog always sets PLAYING, whatever the state was before the dialog opened.
        isShowingIntroDialog = false
        playerRepository.setPlayingState(PlayingState.PLAYING)
    }

    /**
     * Prefers the playlist entry at the current index and falls back to the published item when
     * the index is -1 or out of range. For clips it records whether the episode audio should play,
     * then hands the object back to the repository and resets the playback speed.
     */
    fun updateCuratedState(shouldPlayEpisodeAudio: Boolean) {

        val audioSrcObject =
            playList.getOrNull(currentEpIndex.get()) ?: _currentAudioSrc.value

        val clipModel = audioSrcObject as? Clip
        clipModel?.playEpisodeAudio = shouldPlayEpisodeAudio

        playerRepository.updateCurrentAudio(audioSrcObject)
        playerRepository.updateDefaultPlaybackSpeed()
    }

    /**
     * Uses the same lookup as updateCuratedState, so both methods work on the same object. Only
     * clips are changed: the elapsed milliseconds, or 0 without an update, become the saved mark,
     * and the seek flag is set.
     */
    private fun updateClipElapsedTime() {
        val audioSrcObject =
            playList.getOrNull(currentEpIndex.get()) ?: _currentAudioSrc.value
        val clipModel = audioSrcObject as? Clip

        clipModel?.let {
            it.savedTimeMarkInMs = playerUpdate.value?.elapsedTimeMs?.toLong() ?: 0
            it.shouldSeekToCuratedPosition = true
        }
    }

    /**
     * The order matters. The elapsed time is stored on the clip before updateCuratedState passes
     * the clip to the repository with playEpisodeAudio set to true.
     */
    fun continueListeningInEpisode() {
        val clipModel = _currentAudioSrc.value as? Clip ?: return
        sendContinueListeningEvent(clipModel)
        updateClipElapsedTime()
        updateCuratedState(true)
    }

    /** Analytics */
    fun sendShowArtClickEvent(
        currentSrc: AudioSourceObject,
        category: CategoryNames,
    ) {
        // Any item that is not a Clip is reported as an episode type.
        eventManager.logShowArtClickEvent(
            currentSrc.itemId,
            currentSrc.itemTitle,
            category,
            if (currentSrc is Clip) TypeNames.CLIP else TypeNames.EPISODE
        )
    }

    fun sendPlayNextEvent() {
        // Logged only while an Episode is current. For a clip nothing is sent.
        val episode = _currentAudioSrc.value as? Episode ?: return
        eventManager.logPlayNextEvent(
            episode.id,
            episode.itemTitle,
            playTime = playerUpdate.value?.elapsedTimeMs?.msToSec()?.roundToLong() ?: 0
        )
    }

    fun sendPlayPreviousEvent() {
        // Same rule as sendPlayNextEvent: only episodes are logged, together with the rounded
        // elapsed seconds.
        val episode = _currentAudioSrc.value as? Episode ?: return
        eventManager.logPlayPreviousEvent(
            episode.id,
            episode.itemTitle,
            playTime = playerUpdate.value?.elapsedTimeMs?.msToSec()?.roundToLong() ?: 0
        )
    }

    fun sendEpisodeDetailEvent() {
        val episode = _currentAudioSrc.value as? Episode ?: return
        eventManager.logEpisodeDetailClick(
            episodeId = episode.id,
            title = episode.itemTitle,
            CategoryNames.EPISODE_PLAYER
        )
    }

    fun sendMoreOptionEvent() {
        // Every kind of item is reported under the episode-player category. Nothing is sent when
        // no item is current.
        val audioSrc = _currentAudioSrc.value ?: return
        eventManager.logMoreOptionEvent(
            audioSrc.itemId,
            audioSrc.itemTitle,
            CategoryNames.EPISODE_PLAYER
        )
    }

    /**
     * Only a Clip moves playback to the next item. For any other kind of item this method does
     * nothing.
     */
    fun removeItem(audioItem: AudioSourceObject) {
        if (audioItem is Clip) {
            playerRepository.playNext()
        }
    }

    /**
     * True only for an Episode whose isDownloaded is exactly true. Clips, a null item and a null
     * flag all give false.
     */
    fun isPlayingDownloadedItem(): Boolean {
        val audioObject = _currentAudioSrc.value ?: return false

        if (audioObject !is Episode) return false

        return audioObject.isDownloaded == true
    }
}
