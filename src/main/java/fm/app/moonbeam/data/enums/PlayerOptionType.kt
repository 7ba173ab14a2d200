/*
 * Names the two player settings, speed and sleep, with a lenient lookup by name.
 */
package fm.app.moonbeam.data.enums

import timber.log.Timber

enum class PlayerOptionType {
    SPEED,
    SLEEP;

    companion object {
        /**
         * Returns null for null, blank or unknown names. valueOf is case-sensitive, so "speed"
         * throws, is logged, and yields null.
         */
        fun findByName(name: String?): PlayerOptionType? {
            return try {
                if (name.isNullOrBlank()) {
                    null
                } else {
                    valueOf(name)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
