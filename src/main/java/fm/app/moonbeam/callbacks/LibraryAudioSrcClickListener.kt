/*
 * Row actions on library audio sources; each of the five methods receives the AudioSourceObject
 * whose row triggered the action.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.AudioSourceObject

interface LibraryAudioSrcClickListener {
    fun onClickItem(item: AudioSourceObject)
    fun onClickDetail(item: AudioSourceObject)
    fun onClickDownload(item: AudioSourceObject)
    fun onClickCancel(item: AudioSourceObject)
    fun onClickDelete(item: AudioSourceObject)
}
