/*
 * Decides which screen the splash step leads to, after loading what that screen needs.
 * checkForUpdates may refresh the session token, then asks the session repository whether the app
 * version is compatible, and either emits an update event or calls start. start launches coroutine
 * chores; those that must finish before leaving the splash increment a shared atomic counter and
 * post its decremented value when done. An observer registered at construction calls navigate once
 * a posted count is zero or below, and navigate maps login state and the pending deep link type to
 * one Events value on navigate.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.data.viewmodels.SplashViewModel.Events.*
import fm.app.moonbeam.utils.Constants
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The three repositories default to their shared singletons and can be replaced through the
 * constructor; the others are looked up with getInstance inside the methods.
 */
class SplashViewModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val libraryRepository: LibraryRepository = LibraryRepository.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance(),
) : ViewModel() {

    /**
     * Set to the clip or episode fetched for a CLIP or EPISODE deep link; a failed fetch leaves it
     * at its previous value, null at first.
     */
    var currentAudioSrc: AudioSourceObject? = null

    /**
     * Carries the single destination for the screen; navigate assigns it directly, while
     * checkForUpdates posts the update event.
     */
    private val _navigate = MutableLiveData<Events>()
    val navigate: LiveData<Events>
        get() = _navigate

    /**
     * Only a value posted here drives the observer, so changing the counter alone never navigates.
     */
    private val choresObservable = MutableLiveData<Int>()

    /**
     * Each increment happens before the chore's coroutine is launched, so the count already
     * includes that chore when its coroutine decrements it.
     */
    private val choresRemaining = AtomicInteger(0)

    // Navigates once every started chore has completed
    private val choresObserver = Observer<Int> {
        // A null value counts as work still pending. Example: two chores complete and post 1 then
        // 0; only the 0 calls navigate.
        val chores = it ?: 1
        if (chores <= 0) {
            navigate()
        }
    }

    init {
        // observeForever needs no lifecycle owner, so the observer is active from construction
        // without any screen attached.
        choresObservable.observeForever(choresObserver)
    }

    private fun onChoreStarted() {
        choresRemaining.incrementAndGet()
    }

    private fun onChoreCompleted() {
        // postValue lets a completion report from any thread, and the observer then runs on the
        // main thread.
        choresObservable.postValue(choresRemaining.decrementAndGet())
    }

    fun start() {
        startChores()
    }

    enum class Events {
        NAVIGATE_TO_SIGN_UP,
        NAVIGATE_TO_DASHBOARD,
        NAVIGATE_TO_PLAYER,
        NAVIGATE_TO_PODCAST,
        NAVIGATE_TO_ALL_EPISODE,
        NAVIGATE_TO_MY_CLIPS,
        NAVIGATE_TO_UPDATE,
    }

    /**
     * Runs from the observer on the main thread, which is why it can assign value directly. The
     * deep link is reset after it is read, so it is acted on once; fetch chores that fail reset it
     * earlier, before it is read here.
     */
    private fun navigate() {
        if (sessionRepository.isUserLoggedIn()) {
            _navigate.value = when (sessionRepository.deepLinkType) {
                Constants.DeepLinks.CLIP -> NAVIGATE_TO_PLAYER
                Constants.DeepLinks.PODCAST -> NAVIGATE_TO_PODCAST
                Constants.DeepLinks.EPISODE -> NAVIGATE_TO_PLAYER
                Constants.DeepLinks.GENERIC_DISCOVERY -> NAVIGATE_TO_ALL_EPISODE
                Constants.DeepLinks.CLIP_CREATION_NOTIFICATION -> NAVIGATE_TO_MY_CLIPS
                Constants.DeepLinks.NONE -> NAVIGATE_TO_DASHBOARD
            }

            sessionRepository.resetDeepLinkData()
        } else {
            _navigate.value = NAVIGATE_TO_SIGN_UP
        }
    }

    /**
     * A logged-out user waits SPLASH_DELAY milliseconds through this chore before navigate sends
     * them to sign-up.
     */
    private fun delaySplash() {
        onChoreStarted()

        viewModelScope.launch {
            delay(SPLASH_DELAY)
            onChoreCompleted()
        }
    }

    /**
     * A CLIP, EPISODE or PODCAST deep link adds one counted fetch. With no deep link, the player
     * is set to playing or paused from the autoplay flag.
     */
    private fun startChores() {
        if (!sessionRepository.isUserLoggedIn()) {
            delaySplash()
            return
        }

        when (sessionRepository.deepLinkType) {
            Constants.DeepLinks.CLIP -> fetchClip()
            Constants.DeepLinks.EPISODE -> fetchEpisode()
            Constants.DeepLinks.PODCAST -> fetchPodcast()
            Constants.DeepLinks.NONE -> PlayerRepository.getInstance()
                .setPlayingState(if (BeamRepository.getInstance().beamAutoplay) PlayingState.PLAYING else PlayingState.PAUSED)
            else -> {}
        }

        // The topic, library and clip fetches are launched without being counted, so navigation
        // does not wait for them.
        viewModelScope.launch {
            TopicRepository.getInstance().fetchTopicMap()
        }

        // Without a stored user, the library and user-data fetches are skipped. Navigation then
        // depends only on any deep-link chore started above, so the current count is posted here.
        sessionRepository.getUser() ?: run {
            // Example: with no deep link the count is 0 and navigate runs at once; with a clip
            // fetch pending it is 1, so this post does nothing and that fetch's completion
            // navigates.
            choresObservable.postValue(choresRemaining.get())
            return
        }

        fetchUserTopics()

        viewModelScope.launch {
            libraryRepository.fetchSubscribedShows(1)
        }
        viewModelScope.launch {
            libraryRepository.fetchLikedEpisode(1)
        }
        viewModelScope.launch {
            libraryRepository.fetchLikedClips(1)
        }

        viewModelScope.launch {
            libraryRepository.fetchMyClips()
        }

        // This is the one counted chore on this path, so with no deep link the splash waits only
        // for the user details: the count goes 1, then 0.
        fetchUserData()
    }

    private fun fetchUserTopics() {
        // Fetches the user's topics only while none are cached.
        if (TopicRepository.getInstance().favouriteTopicMap.isEmpty()) {
            viewModelScope.launch {
                TopicRepository.getInstance().fetchUserTopics()
            }
        }
    }

    /**
     * Holds its own chore for the whole coroutine. When a genre is already selected, it starts the
     * timed delay before completing itself, so from one pending chore the count goes 2, then 1,
     * then 0 after SPLASH_DELAY.
     */
    private fun fetchBeamClips() {
        onChoreStarted()

        viewModelScope.launch {
            if (BeamRepository.getInstance().selectedGenre.isNotEmpty()) {
                delaySplash()
                onChoreCompleted()
                return@launch
            }

            // Loads the first page of the FOR_YOU beam. A failed or empty response leaves the
            // player unchanged but still completes the chore.
            val beamResponse = BeamRepository.getInstance().beam(1, BeamRepository.FOR_YOU)
            if (beamResponse.success && beamResponse.data != null) {
                PlayerRepository.getInstance().setBeamResponse(beamResponse.data, true)

                PlayerRepository.getInstance()
                    .setPlayingState(if (BeamRepository.getInstance().beamAutoplay) PlayingState.PLAYING else PlayingState.PAUSED)
            }

            onChoreCompleted()
        }
    }

    private fun fetchClip() {
        onChoreStarted()

        viewModelScope.launch {
            val clipResponse =
                PodcastRepository.getInstance().getClip(sessionRepository.deepLinkItemId ?: "")
            // A failed fetch resets the deep link, so navigate does not route to the player for
            // this clip.
            if (clipResponse.success && clipResponse.data != null) {
                currentAudioSrc = clipResponse.data
            } else {
                sessionRepository.resetDeepLinkData()
            }

            onChoreCompleted()
        }
    }

    private fun fetchEpisode() {
        onChoreStarted()

        viewModelScope.launch {
            val episodeResponse =
                PodcastRepository.getInstance().getEpisode(sessionRepository.deepLinkItemId ?: "")
            if (episodeResponse.success && episodeResponse.data != null) {
                currentAudioSrc = episodeResponse.data
            } else {
                sessionRepository.resetDeepLinkData()
            }

            onChoreCompleted()
        }
    }

    private fun fetchPodcast() {
        onChoreStarted()

        viewModelScope.launch {
            val podcastResponse =
                PodcastRepository.getInstance().getPodcastEpisodes(sessionRepository.deepLinkItemId, 1, SortOption.NEWEST_TO_OLDEST)
            // A failed fetch resets the deep link, so navigate does not route to the podcast
            // screen.
            if (podcastResponse.success && podcastResponse.data != null) {
                PodcastRepository.getInstance().setCurrentPodcast(podcastResponse.data)
            } else {
                sessionRepository.resetDeepLinkData()
            }

            onChoreCompleted()
        }
    }

    private fun fetchUserData() {
        // Returns before starting a chore when no user is stored, so the count is never left
        // raised.
        val user = sessionRepository.getUser() ?: return
        onChoreStarted()
        viewModelScope.launch {
            userRepository.fetchUserDetails(user.id)
            onChoreCompleted()
        }
    }

    /**
     * Refreshes the token first when logged in. A failed or empty check still proceeds to start;
     * only an explicit incompatible result emits NAVIGATE_TO_UPDATE, and then no chores run.
     */
    fun checkForUpdates(version: String) {
        viewModelScope.launch {
            val repository = SessionRepository.getInstance()
            if (repository.isUserLoggedIn()) {
                repository.refreshToken()
            }
            val response = repository.checkForUpdates(version)
            if (response.success && response.data != null) {
                if (response.data.isCompatible) {
                    start()
                } else {
                    _navigate.postValue(NAVIGATE_TO_UPDATE)
                }
            } else {
                start()
            }
        }
    }

    companion object {
        /**
         * In milliseconds, as delay takes them.
         */
        const val SPLASH_DELAY = 4000L
    }
}
