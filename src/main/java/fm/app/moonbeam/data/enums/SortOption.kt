/*
 * Sort orders for lists, each with a label, a short value and an alternate value in field-ordering
 * form.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.StringRes
import fm.app.moonbeam.R
import timber.log.Timber

enum class SortOption(
    @StringRes val label: Int,
    val value: String,
    val altValue: String
): BaseOption {

    /**
     * The two altValues differ only by a leading minus: "-created_at" for newest first and
     * "created_at" for oldest first.
     */
    NEWEST_TO_OLDEST(R.string.newest_to_oldest, "newest", "-created_at"),
    OLDEST_TO_NEWEST(R.string.oldest_to_newest, "oldest", "created_at");

    @StringRes
    override fun getLabelRes(): Int {
        return label
    }

    companion object {
        /**
         * Same lenient lookup as PlayerOptionType: null, blank or unmatched names yield null, and
         * the failure is logged.
         */
        fun findByName(name: String?): SortOption? {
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
