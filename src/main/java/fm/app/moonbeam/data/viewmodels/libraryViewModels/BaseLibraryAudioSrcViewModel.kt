/*
 * Narrows the library view model to lists of audio sources from which items can be removed.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import fm.app.moonbeam.data.models.AudioSourceObject

abstract class BaseLibraryAudioSrcViewModel : BaseLibraryViewModel() {

    abstract fun removeItem(audioSrc : AudioSourceObject)

    abstract override fun getAllItemsFromRepository() : List<AudioSourceObject>

}
