package fm.app.moonbeam.callbacks

/**
 * Single callback asking the implementer to reload its fragment.
 */
interface ReloadFragmentCallback {
    fun reloadFragment()
}
