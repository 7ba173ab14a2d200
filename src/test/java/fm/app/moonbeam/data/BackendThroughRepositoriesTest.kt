package fm.app.moonbeam.data

import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.data.viewmodels.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Signs a new user up through the app's repository; the session then holds that user. */
fun signUp(password: String = "secret1"): User {
    appDatabase()
    // The name keeps the last eight decimal digits of System.nanoTime, so 1234567890123 gives
    // "user67890123"; the email is built from the same name.
    val name = "user${System.nanoTime() % 100_000_000}"
    val response = runBlocking {
        UserRepository.getInstance().registerUser(mapOf("email" to "$name@example.com", "username" to name, "password" to password))
    }
    assertTrue(response.message, response.success)
    return SessionRepository.getInstance().getUser()!!
}

@RunWith(RobolectricTestRunner::class)
class BackendThroughRepositoriesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    @Test
    fun signUpThenLogInAndReadTheUserBack() {
        val user = signUp()
        SessionRepository.getInstance().logout()
        val login = runBlocking {
            // The email is left empty and the user is identified by username, the same way
            // UserViewModel.loginUser is called below.
            UserRepository.getInstance().loginUser(mapOf("email" to "", "username" to user.userName, "password" to "secret1"))
        }
        assertTrue(login.message, login.success)
        val session = SessionRepository.getInstance()
        assertTrue(session.isUserLoggedIn())
        assertEquals(user.id, session.getUser()?.id)
        assertEquals("${user.userName}@example.com", session.getUser()?.email)
        assertEquals(login.data?.key, session.getAuthToken()?.key)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        val user = signUp()
        SessionRepository.getInstance().logout()
        val viewModel = UserViewModel()
        viewModel.loginUser(username = user.userName, password = "wrong-password")
        val end = System.currentTimeMillis() + 10_000
        // The view model reports its result by posting to LiveData, so the loop runs the main
        // looper and sleeps 10 ms until an error message appears or 10 seconds pass. The
        // assertions below then fail with the current values if none came.
        while (viewModel.userErrorMessage.value == null && System.currentTimeMillis() < end) { idleMain(); Thread.sleep(10) }
        assertEquals("Unable to log in with provided credentials.", viewModel.userErrorMessage.value)
        assertNull(viewModel.sessionCreated.value)
        assertFalse(SessionRepository.getInstance().isUserLoggedIn())
    }

    /**
     * Every subscription in this class targets show "3" for the given user; action is passed
     * through as "SUBSCRIBE" or "UNSUBSCRIBE".
     */
    private fun subscription(userId: Int, action: String) = runBlocking {
        LibraryRepository.getInstance().updateShowSubscription(
            mapOf("user" to userId, "podcast" to "3", "action" to action, "is_discovered" to false))
    }

    /** The Library Shows tab after a restart: a new repository, the stored rows, then the server's pages. */
    private fun subscribedShowsAfterRestart(): LibraryRepository {
        // setInstance replaces the singleton, so the new repository starts with none of the
        // previous instance's in-memory lists.
        LibraryRepository.setInstance(RuntimeEnvironment.getApplication())
        val library = LibraryRepository.getInstance()
        runBlocking { library.fetchSubscribedShows() }
        idleMain()
        return library
    }

    @Test
    fun subscribeThenListSubscriptionsThenUnsubscribe() {
        val user = signUp()
        val subscribed = subscription(user.id, "SUBSCRIBE")
        assertTrue(subscribed.success)
        // Subscribing already updates the live repository's list, before any fetch.
        assertEquals(listOf("3"), LibraryRepository.getInstance().subscribedShowList.map { it.id })

        var library = subscribedShowsAfterRestart()
        assertEquals(listOf("3"), library.subscribedShowList.map { it.id })
        assertEquals(LibraryUpdateState.LOADED_ALL_DATA, library.showsUpdateState.value)
        assertTrue(library.isPodcastSubscribed("3"))

        assertTrue(subscription(user.id, "UNSUBSCRIBE").success)
        // The same repository instance drops the show on unsubscribe without a fetch, and a
        // rebuilt one still finds it gone.
        assertEquals(emptyList<String>(), library.subscribedShowList.map { it.id })
        library = subscribedShowsAfterRestart()
        assertEquals(emptyList<String>(), library.subscribedShowList.map { it.id })
        assertEquals(LibraryUpdateState.LOADED_ALL_DATA, library.showsUpdateState.value)
    }

    @Test
    fun recommendedEpisodesPageUntilHasNextIsFalseThenStop() {
        signUp()
        val library = LibraryRepository.getInstance()
        val states = mutableListOf<LibraryUpdateState>()
        library.recommendedEpisodeUpdateState.observeForever { states += it }
        // At most ten fetches. Once LOADED_ALL_DATA is reached the loop stops calling the server,
        // so the later check can tell whether a further call changes anything.
        repeat(10) {
            if (library.recommendedEpisodeUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA) {
                runBlocking { library.fetchRecommendedEpisodes() }
                idleMain()
            }
        }
        assertEquals(LibraryUpdateState.LOADED_ALL_DATA, states.last())
        assertTrue(states.toString(), LibraryUpdateState.HAS_MORE_DATA in states)
        val ids = library.recommendedEpisodes.map { it.id }
        // More than one page must have been appended, and no episode id may appear twice across
        // pages.
        assertTrue(ids.size > 10)
        assertEquals(ids.distinct(), ids)

        // One more fetch after everything is loaded must emit no new state and leave the list
        // unchanged.
        val seen = states.size
        runBlocking { library.fetchRecommendedEpisodes() }
        idleMain()
        assertEquals(seen, states.size)
        assertEquals(ids, library.recommendedEpisodes.map { it.id })
    }
}
