/*
 * Snapshot of playback timing and progress, with all values zero by default.
 */
package fm.app.moonbeam.data.models

data class PlayerUpdate(
    val elapsedTimeMs: Double = 0.0,
    val remainingTimeMs: Double = 0.0,
    val playProgress: Long = 0L,
    val bufferProgress: Long = 0L
) {
    /**
     * Total duration in ms, e.g. 30000 elapsed + 90000 remaining = 120000.
     */
    val totalTime get() = elapsedTimeMs + remainingTimeMs
}
