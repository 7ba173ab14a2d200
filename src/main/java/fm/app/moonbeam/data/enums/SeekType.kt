/*
 * Seek steps as signed millisecond offsets: back 15 seconds or forward 30.
 */
package fm.app.moonbeam.data.enums

enum class SeekType(val durationInMs: Long) {
    REWIND_15(-15_000L),
    FORWARD_30(30_000L)
}
