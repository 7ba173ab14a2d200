package fm.app.moonbeam.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import timber.log.Timber

inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    action(transaction)
    transaction.commit()
}

/**
 * Commits even after state is saved, so these changes can be lost on restore.
 */
inline fun FragmentManager.transactAllowingStateLoss(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    action(transaction)
    transaction.commitAllowingStateLoss()
}

/**
 * Pops every entry down to and including the named one; a null name with the inclusive flag clears
 * the whole back stack. Any exception, such as popping after state is saved, is logged and
 * reported as false.
 */
fun FragmentManager.popBackStackToFragmentImmediate(name: String?): Boolean =
    try {
        this.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

fun FragmentManager.onFragmentReplaceListener(onReplace: () -> Unit) {
    // Fires on every fragment resume under this manager, not only on a replace, and never
    // unregisters.
    this.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)

            onReplace()
        }
    }, false)
}
