/*
 * Checks what Room and the session keep across calls and across a simulated restart. The history,
 * play and save paths of AppDatabase decide which rows exist and in what order they come back.
 * SessionRepository is rebuilt from stored preferences to show that a login survives until logout.
 * The two top-level helpers are shared by the other data tests: appDatabase waits for the database
 * that app start-up opens, and idleMain runs posted main-thread work.
 */
package fm.app.moonbeam.data

import android.os.Looper
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.data.models.AuthToken
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.network.LoginResponse
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.room.UpdateType
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The database App.onCreate opens in the background for this test's application. */
fun appDatabase(): AppDatabase {
    // The expected file is this test application's own "moonbeam-database"; an instance whose
    // database lives at any other path is not returned.
    val path = RuntimeEnvironment.getApplication().getDatabasePath("moonbeam-database").path
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // runCatching treats an access that throws as not ready yet. The loop retries every 20 ms
        // for up to 10 seconds.
        runCatching { AppDatabase.instance }.getOrNull()
            ?.takeIf { it.openHelper.writableDatabase.path == path }?.let { return it }
        Thread.sleep(20)
    }
    // Reached only when no matching instance appeared within the timeout.
    throw AssertionError("AppDatabase.init did not finish")
}

/** Runs what the background work posted to the main thread (LiveData.postValue). */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class RoomAndSessionTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    @Test
    fun savedEpisodesAndClipsComeBackNewestPlayedFirstAndLikesUpdate() = runBlocking(Dispatchers.IO) {
        val db = appDatabase()
        // The play dates differ only in milliseconds since the epoch (1000 and 2000). That is
        // enough to fix the newest-first order checked below.
        val older = Episode(id = "e1", title = "Older", audioUrl = "a1", isHistory = true, playDate = Date(1_000))
        val newer = Episode(id = "e2", title = "Newer", audioUrl = "a2", isHistory = true, playDate = Date(2_000))
        db.insertOrUpdateAudioSrc(older, UpdateType.HISTORY)
        db.insertOrUpdateAudioSrc(newer, UpdateType.HISTORY)
        val library = LibraryRepository.getInstance()
        // Reads the history rows back from the database into recentlyPlayedEpisodeList.
        library.getRecentlyPlayedEpisodes()
        assertEquals(listOf("e2", "e1"), library.recentlyPlayedEpisodeList.map { it.id })

        val clip1 = Clip(clip_id = "c1", clipAudioUrl = "c", episode = older, isHistoryBeam = true, playDate = Date(1_000))
        val clip2 = Clip(clip_id = "c2", clipAudioUrl = "c", episode = newer, isHistoryBeam = true, playDate = Date(2_000))
        db.insertOrUpdateAudioSrc(clip1, UpdateType.PLAY)
        db.insertOrUpdateAudioSrc(clip2, UpdateType.PLAY)
        // Beam history comes back newest played first, and each clip carries its episode, checked
        // through the title.
        val history = db.clipDao().getBeamHistory()
        assertEquals(listOf("c2", "c1"), history.map { it.clip_id })
        assertEquals("Newer", history[0].episode?.title)

        // Liking an existing row updates it in place; unliking keeps a row still in the history.
        db.insertOrUpdateAudioSrc(clip1.copy(isSaved = true, likedAtDateStr = "2024-01-01 00:00:00"), UpdateType.SAVE)
        assertEquals(listOf("c1"), db.clipDao().getAllSaved().map { it.clip_id })
        // Unsaving through deleteOrUpdate clears the saved flag, but c1 stays because it is still
        // a history row, as the count of 2 shows.
        db.clipDao().deleteOrUpdate(clip1.copy(isSaved = false), UpdateType.SAVE)
        assertEquals(emptyList<Clip>(), db.clipDao().getAllSaved())
        assertEquals(2, db.clipDao().getBeamHistory().size)

        // An episode kept only because it was liked goes when it is unliked.
        val liked = Episode(id = "e3", audioUrl = "a3", isSaved = true)
        db.episodeDao().insertOrUpdateEpisode(liked, UpdateType.SAVE)
        assertEquals(listOf("e3"), db.episodeDao().getAllSaved().map { it.id })
        // Here the row was kept only for the like, so unsaving deletes it and the lookup returns
        // an empty list.
        db.episodeDao().deleteOrUpdate(liked.copy(isSaved = false), UpdateType.SAVE)
        assertEquals(emptyList<Episode>(), db.episodeDao().getEpisodeById("e3"))
    }

    private fun newProcess(): SessionRepository {
        // Reloads preferences and makes a new SessionRepository, so whatever it returns must come
        // from stored preferences and not from the old instance's memory.
        PreferencesManager.setSharedPreference(RuntimeEnvironment.getApplication())
        SessionRepository.setInstance()
        return SessionRepository.getInstance()
    }

    @Test
    fun aLoggedInUserOutlivesTheProcessUntilLogout() {
        appDatabase()
        val user = User(id = 7, email = "a@example.com", userName = "someone", subscriptions = 0,
            discoveredShows = 0, totalListenTime = 0, favouriteGenre = "")
        SessionRepository.getInstance().setUserLoggedIn(LoginResponse(user, key = "k", access = "acc"))
        val deviceId = SessionRepository.getInstance().getDeviceId()

        val restarted = newProcess()
        assertTrue(restarted.isUserLoggedIn())
        assertEquals(user, restarted.getUser())
        // The stored token reads back with the login's access value in both of its last two
        // positions.
        assertEquals(AuthToken("k", "acc", "acc"), restarted.getAuthToken())
        assertEquals(deviceId, restarted.getDeviceId())

        restarted.logout()
        val afterLogout = newProcess()
        assertFalse(afterLogout.isUserLoggedIn())
        assertEquals(null, afterLogout.getAuthToken())
        // After logout a new device id is issued, so the one read before differs.
        assertNotEquals(deviceId, afterLogout.getDeviceId())
    }
}
