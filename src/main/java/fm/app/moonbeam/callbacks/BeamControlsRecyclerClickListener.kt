/*
 * Callbacks from a controls list: setting changes arrive with their new value, as a speed or an
 * on/off flag, while other methods signal taps, one carrying the chosen history clip.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.AudioSourceObject

interface BeamControlsRecyclerClickListener {
    fun onBeamPlaySpeedChanged(speed: Float)
    fun onExcludePopularShowsStateChanged(enable: Boolean)
    fun onExplicitContentStateChanged(enable: Boolean)

    fun onSleepTimerClickListener()
    fun onEditTopicsClicked()

    fun onBeamHistoryItemClicked(clip: AudioSourceObject)
    fun onAutoplayStateChanged(enable: Boolean)
}
