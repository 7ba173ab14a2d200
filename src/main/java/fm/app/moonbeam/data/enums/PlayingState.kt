/*
 * Two-value playback state: playing or paused.
 */
package fm.app.moonbeam.data.enums

enum class PlayingState {
    PLAYING,
    PAUSED
}
