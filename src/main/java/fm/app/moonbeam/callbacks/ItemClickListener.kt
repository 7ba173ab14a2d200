/*
 * Single-method click callback that hands the tapped item of type T to the handler.
 */
package fm.app.moonbeam.callbacks

interface ItemClickListener<T> {
    fun onClickItem(item: T)
}
