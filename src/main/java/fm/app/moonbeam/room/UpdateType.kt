/*
 * Chooses which stored flag or value the DAO update and delete paths change.
 */
package fm.app.moonbeam.room

enum class UpdateType {
    SUBSCRIBE,
    SAVE,
    PLAY,
    FINISH,
    DOWNLOAD,
    HISTORY,
    PLAYING_PROGRESS,
}
