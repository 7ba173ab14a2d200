/*
 * Re-notifies LiveData observers and runs delayed work on the main thread.
 */
package fm.app.moonbeam.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postUpdate() {
    // Re-posts the current value so observers fire again.
    postValue(value)
}

fun runAfterDelay(delayInMS: Long, func: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        func.invoke()
    }, delayInMS)
}
