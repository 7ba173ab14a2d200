/*
 * Wraps a value so it is consumed once: getContentIfNotHandled returns it the first time and null
 * afterwards, while peekContent always returns it.
 */
package fm.app.moonbeam.lifecycle

class Event<out T> private constructor(
    private val content: T
) {
    var hasBeenHandled: Boolean = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null else content.apply {
            hasBeenHandled = true
        }
    }

    fun peekContent(): T = content

    companion object {
        fun empty(): Event<Any> {
            // Any() gives each empty event a distinct non-null payload, so it can still be handled
            // once.
            return Event(Any())
        }

        fun <T> create(content: T): Event<T> {
            return Event(content)
        }
    }
}
