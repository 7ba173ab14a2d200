package fm.app.moonbeam.data.models

/**
 * Extension Functions
 */

/**
 * Adds unique [list] items to this list.
 * @param list List of clips to add to this list.
 */
fun MutableList<Clip>.addDistinct(list: List<Clip>) {
    for (clip in list) {
        // Matching is by itemId only; a clip with an existing id is skipped even if its other
        // fields differ.
        val existingClip = this.find { it.itemId == clip.itemId }
        if (existingClip == null) {
            this.add(clip)
        }
    }
}

/**
 * Adds [item] at index 0 if it doesn't exist in this list
 * @param item Clip object to add to this list.
 */
fun MutableList<Clip>.addDistinctAtStart(item: Clip) {
    // Linear search, so each call is O(n) in the list size.
    val existingClip = this.find { it.itemId == item.itemId }
    if (existingClip == null) {
        this.add(0, item)
    }
}

/**
 * Adds unique [list] items to this list.
 * If a clip in [list] already exists in this list, the existing item is replaced with it.
 * @param list List of clips to add to this list.
 */
fun MutableList<Clip>.addDistinctOrReplaceExisting(list: List<Clip>) {
    for (clip in list) {
        // Replacing in place keeps the existing position; new clips go to the end.
        val existingClipIndex = this.indexOfFirst { it.itemId == clip.itemId }
        if (existingClipIndex == -1) this.add(clip) else this[existingClipIndex] = clip
    }
}
