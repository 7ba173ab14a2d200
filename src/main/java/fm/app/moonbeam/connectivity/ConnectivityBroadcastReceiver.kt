package fm.app.moonbeam.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fm.app.moonbeam.utils.MiscUtils

/**
 * Reports connectivity changes while its owner is resumed. The sticky broadcast on registration
 * reports the current state once; later broadcasts are passed on only when the state changed.
 */
@Suppress("DEPRECATION")
abstract class ConnectivityBroadcastReceiver : BroadcastReceiver() {
    /**
     * Null until the first broadcast, so the first state is always passed on.
     */
    private var lastState: Boolean? = null

    abstract fun onConnectionChanged(hasConnection: Boolean)

    override fun onReceive(context: Context, intent: Intent) {
        val hasConnection = MiscUtils.isNetworkAvailable(context)
        // lastState survives pause. After resume, the sticky broadcast is passed on only if the
        // state changed while paused.
        if (hasConnection == lastState) return
        lastState = hasConnection
        onConnectionChanged(hasConnection)
    }

    companion object {
        fun registerToActivity(activity: AppCompatActivity, receiver: ConnectivityBroadcastReceiver) {
            register(activity, activity, receiver)
        }

        /**
         * The context registers the receiver, while the fragment's lifecycle decides when.
         */
        fun registerToFragment(context: Context, fragment: Fragment, receiver: ConnectivityBroadcastReceiver) {
            register(context, fragment, receiver)
        }

        /**
         * Registered on resume and unregistered on pause, so the receiver never shows a sheet
         * after the owner's state is saved.
         */
        private fun register(context: Context, owner: LifecycleOwner, receiver: ConnectivityBroadcastReceiver) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // Registered on every resume. This is paired with the unregister in onPause,
                    // so it is never registered twice.
                    context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                }

                override fun onPause(owner: LifecycleOwner) {
                    context.unregisterReceiver(receiver)
                }
            })
        }
    }
}
