/*
 * Mirrors the player's state for one audio item shown in a detail screen, and starts or toggles
 * its playback. The player repository's playing state is observed from init until onCleared. Each
 * change, and each new item, recomputes playingState: it is the player's state when the player's
 * current item id matches this item's id, and PAUSED otherwise. An episode set without a
 * description is fetched in full, and the fetched episode replaces the shown item.
 */
package fm.app.moonbeam.data.viewmodels.showViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import kotlinx.coroutines.launch

  class ShowEpisodeDetailViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance(),
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance()
) : BaseViewModel() {
  private val _playingState = MutableLiveData<PlayingState>()
  private var _audioSrc = MutableLiveData<AudioSourceObject>()

  private val repositoryPlayingStateObserver = Observer<PlayingState?> {
    updatePlayingState()
  }

  init{
    // observeForever has no lifecycle owner, so onCleared must remove this observer or the
    // repository keeps it alive.
    playerRepository.playingState.observeForever(repositoryPlayingStateObserver)
  }

  val podcastShow: LiveData<Podcast> get() = podcastRepository.currentPodcastShow

  val playingState: LiveData<PlayingState> get() = _playingState

  val audioSrc: LiveData<AudioSourceObject> get() = _audioSrc

  override fun onCleared() {
    playerRepository.playingState.removeObserver(repositoryPlayingStateObserver)
  }

  private fun isCurrentEpisodePlaying(): Boolean {
    // A null item id on the player's side counts as not playing.
    return playerRepository.currentAudioSrc.value?.itemId
        ?.let { it == _audioSrc.value?.itemId } == true
  }

  private fun updatePlayingState() {
    if (isCurrentEpisodePlaying()) {
      _playingState.value = playerRepository.playingState.value
    } else {
      _playingState.value = PlayingState.PAUSED
    }
  }

  fun setAudioSrcItem(audioSrcObj: AudioSourceObject?) {
    _audioSrc.value = audioSrcObj
    updatePlayingState()

    if (audioSrcObj is Episode) {
      if (audioSrcObj.description.isNullOrEmpty()
      ) {
        getEpisode(audioSrcObj.id)
      }
    }
  }

  fun updatePlayingData() {
    // When the item reports isPlaying, the player's state is toggled and no new queue is built.
    if (_audioSrc.value?.isPlaying == true) {
      playerRepository.togglePlayingState()
      return
    }

    // This is also true when both the item's podcast id and the show id are null.
    val isFromCurrentShow = _audioSrc.value?.itemPodcastId == podcastShow.value?.id

    val hasEpisodes = podcastShow.value?.episodes?.isNotEmpty() == true

    if (isFromCurrentShow) {
      _audioSrc.value?.podcast = podcastShow.value
    }

    // The queue is the show's whole episode list only when the item belongs to the shown show and
    // that show has episodes. Otherwise the queue holds just this item, and the !! throws if no
    // item was set.
    val episodeList = if (isFromCurrentShow && hasEpisodes) {
      podcastShow.value?.episodes
    } else mutableListOf(_audioSrc.value!!)

    playerRepository.updateCurrentData(false, _audioSrc.value, episodeList)
    playerRepository.setPlayingState(PlayingState.PLAYING)
  }

  private fun getEpisode(episodeId: String) {
    viewModelScope.launch {
      // The loader is hidden again at the end, after both success and failure.
      mShowLoader.value = true
      val res = podcastRepository.getEpisode(episodeId)

      if (res.success && res.data != null) {
        // Set the color scheme as this episode does not contain it...
        res.data.apply {

          if (colorScheme == null) {
            colorScheme = _audioSrc.value?.itemColorScheme
          }
        }

        _audioSrc.value = res.data
      } else {
        setErrorMessage(res.message)
      }
      mShowLoader.value = false
    }
  }
}
