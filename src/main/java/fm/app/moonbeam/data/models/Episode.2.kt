package fm.app.moonbeam.data.models

/**
 * Appends only episodes whose itemId is absent, so duplicates within the incoming list collapse to
 * their first occurrence.
 */
@Synchronized
fun MutableList<Episode>.addDistinct(list: List<Episode>) {
    for (e in list) {
        if (none { it.itemId == e.itemId }) {
            this.add(e)
        }
    }
}

@Synchronized
fun MutableList<Episode>.addDistinctAtStart(item: Episode) {
    if (none { it.itemId == item.itemId }) {
        this.add(0, item)
    }
}
