/*
 * Sets up process-wide singletons when the process starts, tracks whether the app is in the
 * foreground, and clears the media cache under memory pressure. onCreate registers this instance
 * with ProcessLifecycleOwner, so process ON_START and ON_STOP events flip the shared
 * isAppInBackground flag. Managers and repositories are initialised in order on the main thread.
 * The database is opened on an IO coroutine, so code that runs right after onCreate cannot assume
 * it is ready.
 */
package fm.app.moonbeam.application

import android.app.Application
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.ClipRepository
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.playerUtils.AudioMiscUtils
import fm.app.moonbeam.playerUtils.CacheManager
import fm.app.moonbeam.playerUtils.ExternalDownloadManager
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class App : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        BillingClientLifecycle.setInstance(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        EventManager.setInstance(this)
        CacheManager.setInstance(this)
        ExternalDownloadManager.setInstance(this)
        PreferencesManager.setSharedPreference(this)
        setupRepositories()
        // Database init runs concurrently with the rest of onCreate, so setFirebaseNotification
        // may run before it completes.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.init(this@App)
        }
        setFirebaseNotification()
    }

    private fun setFirebaseNotification() {
        // Notification channels exist only from API 26 (O), so below that no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioMiscUtils.createNotificationChannel(this,
                    getString(R.string.default_notification_channel_id),
                    "Moonbeam")
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the most severe trim level, TRIM_MEMORY_COMPLETE, clears the cache; lighter levels
        // leave it intact.
        if (level == TRIM_MEMORY_COMPLETE) {
            CacheManager.getInstance().clearCache()
        }
    }

    private fun setupRepositories() {
        BeamRepository.setInstance()
        DiscoverRepository.setInstance()
        SessionRepository.setInstance()
        PodcastRepository.setInstance()
        ClipRepository.setInstance()
        // These four repositories receive the Application context, unlike the five above.
        LibraryRepository.setInstance(this)
        PlayerRepository.setInstance(this)
        TopicRepository.setInstance(this)
        UserRepository.setInstance(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // ProcessLifecycleOwner sends ON_STOP only once every activity has stopped, so switching
        // between activities does not set this.
        isAppInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isAppInBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        Timber.i("onAppDestroy")
        CacheManager.getInstance().clearCache()
    }

    companion object {

        /**
         * Shared across the process and false until the first ON_STOP, so it reads as foreground
         * at launch.
         */
        var isAppInBackground = false
    }

}
