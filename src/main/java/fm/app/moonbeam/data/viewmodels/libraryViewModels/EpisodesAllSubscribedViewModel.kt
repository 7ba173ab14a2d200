/*
 * Backs the list of every episode from subscribed podcasts by reading the repository's
 * subscribed-episode list and reloading it through fetchAllEpisode with the current sort order.
 * Changing sortOption clears the loaded episodes and schedules a new fetch. Removing an episode
 * marks it finished instead of deleting it.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EpisodesAllSubscribedViewModel : BaseLibraryAudioSrcViewModel() {

    override var sortOption: SortOption = SortOption.NEWEST_TO_OLDEST
        set(value) {
            field = value
            // Clearing first makes the delayed fetch start from an empty list rather than the one
            // loaded under the previous order.
            libraryRepository.clearAllEpisode()
            viewModelScope.launch {
                // Waits for the posted clear to land first, or the fetch sees the old loaded state.
                delay(100)
                fetchItems()
            }
        }

    init {
        enableApiCall = true
        observeUpdateState(libraryRepository.allSubscribedEpisodesUpdateState)
    }


    override fun getAllItemsFromRepository(): List<Episode> {
        return libraryRepository.allSubscribedEpisodeList
    }

    override fun removeItem(audioSrc: AudioSourceObject) {
        // Removing an episode here means marking it as finished
        CoroutineScope(Dispatchers.IO).launch {
            // The finished flag is set on the object before the repository update, so the update
            // receives it already marked.
            audioSrc.setItemFinished(true)
            libraryRepository.updateFinishedAudioSrc(audioSrc)
        }
    }

    /**
     * Each episode is checked against the finished list by id alone, so n episodes and m finished
     * ones cost n×m comparisons; an empty finished list returns every episode.
     */
    fun getUnPlayedList(): MutableList<Episode> {
        val unPlayedEpisodeList = mutableListOf<Episode>()
        for (episode in getAllItemsFromRepository()) {
            if (libraryRepository.finishedEpisodeList.find { it.id == episode.id } == null)
                unPlayedEpisodeList.add(episode)
        }
        return unPlayedEpisodeList
    }

    override fun fetchItems() {
        viewModelScope.launch {
            // Reads sortOption at launch time, so a fetch started from the setter uses the newly
            // assigned order.
            libraryRepository.fetchAllEpisode(sortOption)
        }
    }

}
