/*
 * Orders clips newest first by createdAtDate.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Clip

import kotlin.comparisons.compareValues

class ClipsByCreatedAtDescending : java.util.Comparator<Clip> {
    /**
     * The arguments are swapped to reverse compareValues, so any null dates sort last.
     */
    override fun compare(a: Clip, b: Clip): Int = compareValues(b.createdAtDate, a.createdAtDate)
}
