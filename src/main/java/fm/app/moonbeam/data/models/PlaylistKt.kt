/*
 * Appends each playlist whose id is not yet in the receiver.
 */
package fm.app.moonbeam.data.models

fun MutableList<Playlist>.addDistinct(list: List<Playlist>) {
    list.forEach {
        if (this.find { p -> it.id == p.id} == null) {
            this.add(it)
        }
    }
}
