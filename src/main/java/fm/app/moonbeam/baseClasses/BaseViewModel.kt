package fm.app.moonbeam.baseClasses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fm.app.moonbeam.lifecycle.Event

/**
 * Base for app view models: a loader flag and one-shot error messages for the screen to show.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Subclasses write the loader flag, and screens see it only through the read-only showLoader.
     */
    protected val mShowLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean> get() = mShowLoader

    /**
     * Each message is posted as its own Event, so two equal messages are still two posts.
     */
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage

    /**
     * A null message is dropped. Posted, so it may be called from any thread.
     */
    fun setErrorMessage(message: String?) {
        message ?: return
        _errorMessage.postValue(Event.create(message))
    }
}
