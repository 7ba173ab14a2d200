/*
 * Backs the subscribed-shows library list. It passes the repository's shows update state to the
 * inherited observeUpdateState, fetches subscribed shows through the repository, and reads them
 * from its cached list.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.Podcast
import kotlinx.coroutines.launch

class ShowsSubscribedViewModel : BaseLibraryViewModel() {

    init {
        observeUpdateState(libraryRepository.showsUpdateState)
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchSubscribedShows()
        }
    }

    override fun getAllItemsFromRepository(): List<Podcast> {
        return libraryRepository.subscribedShowList
    }
}
