/*
 * Saves the user's chosen topics through the repository and publishes the names of the saved
 * groups, showing the loader during the request.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.repositories.TopicRepository
import kotlinx.coroutines.launch

class TopicViewModel(private val topicRepository: TopicRepository = TopicRepository.getInstance()) : BaseViewModel() {

    val topicList: LiveData<List<String>>
        get() = _topicList
    private val _topicList = MutableLiveData<List<String>>()

    /**
     * Returns the repository's map directly, not a copy built here.
     */
    fun getFavouriteTopicsMap(): Map<String, List<String>> {
        return topicRepository.favouriteTopicMap
    }

    @Suppress("UNCHECKED_CAST")
    fun saveTopics(selectedTopicList: Map<String, List<String>>) {
        viewModelScope.launch {
            mShowLoader.value = true
            val result = topicRepository.saveTopics(selectedTopicList)
            // The result is cast to a nullable map, so a null payload falls to the error branch.
            val results = result.data as Map<String, List<String>>?
            if (result.success && results != null) {
                // Only the keys are kept, e.g. {"Music": [...], "News": [...]} gives ["Music",
                // "News"].
                _topicList.value = results.keys.toMutableList()
            } else {
                setErrorMessage(result.message)
            }
            // The loader is cleared after both success and failure.
            mShowLoader.value = false
        }
    }
}
