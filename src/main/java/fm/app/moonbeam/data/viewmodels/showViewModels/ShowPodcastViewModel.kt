/*
 * Loads and exposes the data for a podcast show page: the current podcast, its average star rating
 * and its subscription and like state. `podcastShow` is read straight from the shared
 * `PodcastRepository`, so every other method works on whichever podcast that repository currently
 * holds. The rating is requested once, at construction, and published through `podcastRating`.
 * `toggleSubscription` logs an analytics event, sends the change through `LibraryRepository`, and
 * then writes the server's answer back into `PodcastRepository`. `markPodcastAsSeen` contacts the
 * server only when the podcast appears in the library's list of podcasts with new episodes.
 */
package fm.app.moonbeam.data.viewmodels.showViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.PodcastRating
import fm.app.moonbeam.data.models.ShowDescription
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository

import kotlinx.coroutines.launch

class ShowPodcastViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance(),
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance(),
    private val eventManager: EventManager = EventManager.getInstance()
): BaseViewModel() {

    private val _showDescription = MutableLiveData<ShowDescription>()
    /**
     * Holds the latest average-rating result; it is set back to null when a fetch fails.
     */
    private var _podcastRating = MutableLiveData<PodcastRating>()

    val showDescription: LiveData<ShowDescription>
        get() = _showDescription

    /**
     * Not a private copy: this reads the repository's `currentPodcastShow`, so the current podcast
     * is shared with any other view model that reads the same repository.
     */
    val podcastShow: LiveData<Podcast>
        get() = podcastRepository.currentPodcastShow

    /*************[ Rating ] Get Podcast Rating*************/

    val podcastRating: LiveData<PodcastRating>
        get() = _podcastRating

    /**************[ Initialization] **********************/

    init {
        // Runs only once, with the podcast current at construction; if no podcast is set yet, the
        // id is null and no rating is ever requested.
        getAverageRating(podcastShow.value?.id)
    }

    /*****************[ Event Notifiers ] *****************/

    // toggle podcast subscribe/unsubscribe events
    internal fun sendPodcastSubscribeEvent(podcast: Podcast) {
        eventManager.logPodcastSubscribeEvent(
            podcast.id,
            podcast.title,
            AnalyticsKeys.CategoryNames.SHOW_PAGE
        )
    }

    internal fun sendPodcastUnsubscribeEvent(podcast: Podcast) {
        eventManager.logPodcastUnsubscribeEvent(
            podcast.id,
            podcast.title,
            AnalyticsKeys.CategoryNames.SHOW_PAGE
        )
    }

    private fun fetchShowDescription(
        podcastId: String?
    ) {
        if ( podcastId == null ) return
        viewModelScope.launch {
            mShowLoader.value = true
            podcastRepository
                .fetchShowDescription( podcastId )
                .apply {
                    if( success && data != null )
                        _showDescription.value = data
                }
            mShowLoader.value = false
        }
    }

    /**
     * This function is used to show average rating of podcast.(stars)
     * @param podcastId It takes id of podcast for which we have to get the rating.
     */
    private fun getAverageRating( podcastId: String? ) {
        if ( podcastId == null ) return
        viewModelScope.launch {
            podcastRepository.getPodcastAvgRating( podcastId ).apply {
                // Both an unsuccessful call and a null payload clear the rating to null, so
                // observers never keep a stale rating from an earlier podcast.
                if( this.success && this.data != null ) {
                    _podcastRating.value = this.data
                }else{
                    _podcastRating.value = null
                }
            }
        }
    }

    fun toggleLike() {
        podcastRepository.toggleLike()
    }

    /**
     * This is used to update subscription of podcast by API.
     */
    fun toggleSubscription(
        isDiscovered: Boolean = false
    ) {
        podcastShow.value?.apply {
            viewModelScope.launch {

                // The current subscription state picks the action: a subscribed podcast sends
                // "UNSUBSCRIBE", an unsubscribed one sends "SUBSCRIBE". The analytics event is
                // logged before the request, whether or not the request later succeeds.
                val action = if (isPodcastSubscribed()) {
                    sendPodcastUnsubscribeEvent(this@apply)
                    "UNSUBSCRIBE"

                } else {
                    sendPodcastSubscribeEvent(this@apply)
                    "SUBSCRIBE"
                }

                // A missing session user or current podcast is sent as 0 instead of failing
                // locally.
                LibraryRepository.getInstance().updateShowSubscription(
                    mapOf(
                        "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                        "podcast" to (podcastShow.value?.id ?: 0),
                        "action" to action,
                        "is_discovered" to isDiscovered
                    )
                ).apply {
                    // On success, the local subscription flag takes the server's `isSubscribed`
                    // value, and a missing payload counts as not subscribed; on failure, the
                    // server message is shown through `setErrorMessage`.
                    if( success ) podcastRepository.updateSubscription(data?.isSubscribed ?: false)
                    else setErrorMessage(message)
                }
            }
        }
    }

    /**
     * This is used to mark the podcast as seen by the user
     * when it is listed among podcasts with new episodes
     */
    fun markPodcastAsSeen() {
        podcastShow.value?.also { podcast ->
            LibraryRepository.getInstance().podcastWithNewEpisode.let {
                // If the podcast's id is not in `podcastWithNewEpisode`, `return@also` leaves the
                // outer block, and no request is made. For example, a podcast with no new episodes
                // causes no network call at all.
                it.find { item -> item.id == podcast.id } ?: return@also
            }.also {
                viewModelScope.launch {
                    podcastRepository.markPodcastAsSeen(podcast.id)
                }
            }
        }
    }
}
