/*
 * Forwards an Event's content to the callback only once, skipping handled events and null content.
 */
package fm.app.moonbeam.lifecycle

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventReceived: (T) -> Unit
): Observer<Event<T?>> {
    override fun onChanged(event: Event<T?>?) {
        event?.getContentIfNotHandled()?.let { data ->
            onEventReceived(data)
        }
    }
}
