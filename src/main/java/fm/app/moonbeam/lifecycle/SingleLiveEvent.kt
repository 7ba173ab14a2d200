/*
 * LiveData that delivers each set or posted value at most once: setting or posting raises a
 * pending flag, and the wrapped observer clears it before forwarding. emit sets the value directly
 * on the main thread and otherwise through a coroutine on the main dispatcher.
 */
package fm.app.moonbeam.lifecycle

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // With several observers, only the first one to see a new value receives it, because
            // the others find the flag already cleared.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    fun emit(data: T? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = data
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                value = data
            }
        }
    }

    @MainThread
    fun call(data: T? = null) = setValue(data)

    @MainThread
    fun post(data: T? = null) = postValue(data)
}
