/*
 * Drives the beam screen by keeping the favourite topics (headed by FOR_YOU), the selected topic
 * as a one-shot Event, and a loading state. beam() clears both repositories and loads page 1 of a
 * genre into the player. An observer on the player's current audio source, registered in init and
 * removed in onCleared, calls fetchNextBeamPage() to add later pages while beaming.
 * isFetchingNextPage stops a second page request from starting while one is in flight, and topic
 * stepping and index lookups all work on favoriteTopicList.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.lifecycle.Event

import kotlinx.coroutines.launch

class BeamViewModel(private val beamRepository: BeamRepository = BeamRepository.getInstance(),
                    private val playerRepository: PlayerRepository = PlayerRepository.getInstance()): BaseViewModel() {
    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState>
        get() = _loadingState

    val beamSelectedTopic = MutableLiveData<Event<String>>()
    /**
     * FOR_YOU is inserted at index 0, so two stored favourites give a three-entry list.
     */
    val favoriteTopicList = beamRepository.beamFavouriteTopicsList().toMutableList().apply {
        add(0, BeamRepository.FOR_YOU)
    }

    var isFetchingNextPage = false
        private set

    // Loads the next beam page whenever the current audio source changes while beaming.
    private val repositoryEpisodeObserver = Observer<AudioSourceObject?> { audioSource ->
        if(shouldFetchNextBeamPage()) {
            fetchNextBeamPage()
        }
    }

    /**
     * Runs after the field initialisers, so favoriteTopicList[0] is FOR_YOU here; a non-empty
     * selectedGenre from the repository takes precedence over it.
     */
    init {
        if (beamRepository.selectedGenre.isNotEmpty()) {
            beamSelectedTopic.value = Event.create(beamRepository.selectedGenre)
        } else  {
            beamSelectedTopic.value = Event.create(favoriteTopicList[0])
        }
        // observeForever is not bound to a lifecycle, so the removal in onCleared is what stops
        // the repository from holding this view model afterwards.
        playerRepository.currentAudioSrc.observeForever(repositoryEpisodeObserver)
    }

    override fun onCleared() {
        playerRepository.currentAudioSrc.removeObserver(repositoryEpisodeObserver)
    }

    private fun shouldFetchNextBeamPage(): Boolean {
        return playerRepository.isBeaming && playerRepository.shouldFetchNextPage()
    }

    fun selectedTopicIndex(): Int{
        // Gives -1 when no event is set or the selected topic is absent from the list; peekContent
        // reads the value without consuming the event.
        return favoriteTopicList.indexOf(beamSelectedTopic.value?.peekContent())
    }

    fun updateFavoriteTopics() {
        favoriteTopicList.clear()
        favoriteTopicList.add(0, BeamRepository.FOR_YOU)
        favoriteTopicList.addAll(beamRepository.beamFavouriteTopicsList())

        // Unless the repository's genre equals the literal "FOR YOU", cached beam data is dropped
        // and the selection resets to index 0.
        if(beamRepository.selectedGenre != "FOR YOU") {
            beamRepository.clearData()
            beamSelectedTopic.value = Event.create(favoriteTopicList[0])
        }
    }

    fun sendBeamTopicChangeEvent(topicName: String){
        EventManager.getInstance().logTopicChangeEvent(topicName)
    }

    fun setLoadingState(state: LoadingState){
        _loadingState.value = state
    }

    fun isLoading(): Boolean {
        return _loadingState.value == LoadingState.SKELETON_LOADING
    }

    fun beam(genre: String?, forceUpdate: Boolean = false) {
        if (genre == null) {
            return
        }
        val isGenreSame = (genre == beamRepository.selectedGenre)
        val isAudioPlaying = playerRepository.isBeaming && playerRepository.audioPlayList.size > 1

        // Without forceUpdate, the call is skipped while skeleton loading is shown, or when the
        // same genre is beaming with more than one queued item, so reselecting the playing genre
        // does nothing.
        if (forceUpdate.not() && (isLoading() || (isGenreSame && isAudioPlaying))) {
            return
        }

        viewModelScope.launch {
            // Both repositories are emptied before page 1 is requested, so old items never mix
            // with the new genre.
            playerRepository.clearData()
            beamRepository.clearData()
            _loadingState.value = LoadingState.SKELETON_LOADING
            val response = beamRepository.beam(1, genre)
            val data = response.data
            if(response.success && data != null){
                PlayerRepository.getInstance().setBeamResponse(data, true)
                _loadingState.value = LoadingState.COMPLETED
            } else {
                setErrorMessage(response.message)
                // On failure the message goes to setErrorMessage and the state becomes EMPTY
                // rather than COMPLETED.
                _loadingState.value = LoadingState.EMPTY
            }
        }
    }

    fun fetchNextBeamPage() {
        if(isFetchingNextPage){
            return
        }
        // A null next page means nothing more to load, and this returns before the flag is raised.
        val pageNumber = BeamRepository.getInstance().beamNextPage ?: return

        isFetchingNextPage = true
        viewModelScope.launch {
            val response = BeamRepository.getInstance().beam(pageNumber)
            val data = response.data
            // The flag drops before the result is handled, so after a failure the next audio
            // source change can retry the same page.
            isFetchingNextPage = false
            if(response.success && data != null){
                playerRepository.setBeamResponse(data)
            } else {
                setErrorMessage(response.message)
            }
        }
    }

    fun reSetCurrentBeamData(currentPos: Int) {
        val originalList = beamRepository.beamList
        if (originalList.isEmpty()) {
            // With no cached items the selected topic is reloaded through beam, which may itself
            // skip if a load is running.
            beam(beamSelectedTopic.value?.peekContent())
        } else {
            // An out-of-range position falls back to the first item, e.g. position 5 in a
            // three-item list uses index 0.
            val item = originalList.getOrNull(currentPos) ?: originalList[0]
            playerRepository.updateCurrentData(true, item, originalList)
        }
    }

    fun selectPreviousBeamTopic(){
        if (isLoading()) {
            return
        }
        var index = selectedTopicIndex()
        // Already on the first topic, or the selected topic is not listed, so there is nothing
        // earlier to move to.
        if (index <= 0) {
            return
        }
        // Pre-decrement moves one entry back, e.g. index 2 selects entry 1.
        beamSelectedTopic.value = Event.create(favoriteTopicList[--index])
    }

    fun selectNextBeamTopic(){
        if (isLoading()) {
            return
        }
        var index = selectedTopicIndex()
        // When the topic is not listed, index is -1, so this step selects entry 0.
        if (index == favoriteTopicList.lastIndex) {
            return
        }
        beamSelectedTopic.value = Event.create(favoriteTopicList[++index])
    }
}
