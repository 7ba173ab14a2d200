package fm.app.moonbeam.data.models

// Adds only the podcasts whose itemId is not already in this list.
fun MutableList<Podcast>.addDistinct(list: List<Podcast>) {
    // Linear search per added item, so cost grows with both lists; duplicates within the incoming
    // list are also dropped after the first.
    list.forEach { episodeToAdd ->
        val item = this.find { it.itemId == episodeToAdd.itemId }
        if (item == null) {
            this.add(episodeToAdd)
        }
    }
}
