/*
 * Wraps fragment transactions so a caller's block runs on a fresh transaction that is then
 * committed. The activity and fragment replace helpers build on these wrappers. The conditional
 * replace first checks what the frame already holds. Back stack popping logs any exception and
 * returns false instead of throwing.
 */
package fm.app.moonbeam.extensions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import fm.app.moonbeam.baseClasses.BaseFragment
import timber.log.Timber

/**
 * Uses commit, which throws if the host's state is already saved; the state-loss variant below
 * commits anyway.
 */
inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    action(transaction)
    transaction.commit()
}

inline fun FragmentManager.transactAllowingStateLoss(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    action(transaction)
    transaction.commitAllowingStateLoss()
}

fun FragmentManager.popBackStackToFragmentImmediate(name: String?): Boolean =
    try {
        // The inclusive flag pops the entry named name as well as everything above it; the result
        // is true only if something was popped.
        this.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

fun FragmentManager.onFragmentReplaceListener(onReplace: () -> Unit) {
    // Fires on every resume of any fragment in this manager, not only after a replace; false
    // excludes fragments of child managers.
    this.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)

            onReplace()
        }
    }, false)
}

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, @IdRes frameId: Int, addToBackStack: Boolean = false) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
        if (addToBackStack) addToBackStack(null)
    }
}

fun AppCompatActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean = false) {
    supportFragmentManager.transact {
        replace(containerId, fragment, tag)
        // The tag doubles as the back stack entry name, so popBackStackToFragmentImmediate(tag)
        // can later pop back past this fragment.
        if (addToBackStack) addToBackStack(tag)
    }
}

fun AppCompatActivity.replaceFragmentIfRequiredAllowingStateLoss(fragment: Fragment, @IdRes frameId: Int) =
    supportFragmentManager.replaceFragmentIfRequiredAllowingStateLoss(fragment, frameId)

/**
 * Works on the child fragment manager, for fragments hosting fragments.
 */
fun Fragment.replaceFragmentIfRequiredAllowingStateLoss(fragment: Fragment, @IdRes frameId: Int) =
    childFragmentManager.replaceFragmentIfRequiredAllowingStateLoss(fragment, frameId)

/**
 * Skips the replace when the fragment in the frame is already of the same type.
 */
private fun FragmentManager.replaceFragmentIfRequiredAllowingStateLoss(fragment: Fragment, @IdRes frameId: Int) {
    val current = findFragmentById(frameId)
    // An empty frame gives null, which fails the is check, so the replace runs.
    if (current is BaseFragment && current.isTypeSame(fragment)) return
    transactAllowingStateLoss { replace(frameId, fragment) }
}

fun AppCompatActivity.getActiveFragment(@IdRes containerId: Int): Fragment? =
    supportFragmentManager.findFragmentById(containerId)
