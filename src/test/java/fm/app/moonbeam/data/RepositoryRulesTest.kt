/*
 * Pins down rules the repositories apply to their lists. Liking and unliking shape the
 * liked-episode list and the Room rows. Paged show episodes replace or append depending on the
 * page. Recent searches are capped and de-duplicated. Next and previous move through the player
 * queue. Edited clips are merged into a list. The server-backed tests sign a user up first. The
 * others work only on in-memory state, and the player test first waits for the database.
 */
package fm.app.moonbeam.data

import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.addDistinctOrReplaceExisting
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    @Test
    fun likingPutsAnEpisodeFirstInTheLibraryAndUnlikingTakesItOut() {
        val user = signUp()
        val library = LibraryRepository.getInstance()
        // Sends one like action for the signed-up user and waits for the repository's response.
        fun like(id: String, action: String) = runBlocking {
            library.updateEpisodeLikeStatus(mapOf("user" to user.id, "episode" to id, "action" to action))
        }
        val episodeDao = appDatabase().episodeDao()
        assertTrue(like("201", "LIKE").success)
        assertTrue(like("202", "LIKE").success)
        // Likes are listed newest first, so the second like leads.
        assertEquals(listOf("202", "201"), library.likedEpisodeList.map { it.id })
        assertEquals(setOf("201", "202"), runBlocking(Dispatchers.IO) { episodeDao.getAllSaved() }.map { it.id }.toSet())

        assertTrue(like("201", "UNLIKE").success)
        assertEquals(listOf("202"), library.likedEpisodeList.map { it.id })
        assertFalse(library.isEpisodeLiked("201"))
        // An unliked episode kept only for its like leaves the database entirely, not just the
        // saved list.
        assertEquals(emptyList<Episode>(), runBlocking(Dispatchers.IO) { episodeDao.getEpisodeById("201") })
    }

    @Test
    fun aShowsEpisodePagesReplaceOnPageOneAndAppendAfter() {
        signUp()
        val podcasts = PodcastRepository.getInstance()
        fun load(id: String, page: Int): List<String> {
            assertTrue(runBlocking { podcasts.getPodcastEpisodes(id, page, SortOption.NEWEST_TO_OLDEST) }.success)
            idleMain()
            // Each load reads the episode ids back from currentPodcastShow, which is why a current
            // podcast must be set before the first load.
            return podcasts.currentPodcastShow.value!!.episodes!!.map { it.id }
        }
        podcasts.setCurrentPodcast(Podcast(id = "1"))
        val firstPage = load("1", 1)
        assertEquals(setOf("101", "102", "103"), firstPage.toSet())
        assertEquals(false, podcasts.currentPodcastShow.value!!.hasNext)
        assertEquals(firstPage, load("1", 2))
        // Page 1 of another show replaces the list instead of appending to show "1"'s episodes.
        assertEquals(setOf("201", "202", "203"), load("2", 1).toSet())
    }

    @Test
    fun recentSearchesMoveARepeatToTheFrontKeepTenAndKeepTheirKind() {
        val session = SessionRepository.getInstance()
        (1..11).forEach { session.addToRecentSearches(Episode(id = "e$it", title = "Episode $it", audioUrl = "a")) }
        session.addToRecentSearches(Podcast(id = "p1", title = "Show"))
        session.addToRecentSearches(Episode(id = "e5", title = "Episode 5", audioUrl = "a"))
        val recent = session.getRecentSearches()
        assertEquals(listOf("e5", "p1", "e11", "e10", "e9", "e8", "e7", "e6", "e4", "e3"), recent.map { it.itemId })
        assertTrue(recent[1] is Podcast)
        assertTrue(recent[0] is Episode)
    }

    @Test
    fun nextAndPreviousWalkTheQueueKeepingTheClipOrEpisodeChoice() {
        appDatabase()
        val clips = (1..3).map { Clip(clip_id = "c$it", clipAudioUrl = "clip$it", episode = Episode(id = "e$it", audioUrl = "ep$it")) }
        val player = PlayerRepository.getInstance()
        // The queue is the three clips, starting at the first.
        player.updateCurrentData(false, clips[0], clips)
        assertTrue(player.playNext(shouldPlayEpisode = true))
        // A bare playNext keeps the episode-audio choice made on the previous call, so c3 plays
        // "ep3" and not "clip3".
        assertTrue(player.playNext())
        assertEquals("ep3", player.currentAudioSrc.value?.audioSrcUrl)
        // At the end of the queue playNext returns false and the current item stays c3.
        assertFalse(player.playNext())
        assertEquals("c3", player.currentAudioSrc.value?.itemId)
        // Passing false switches back to clip audio on the step back to c2.
        assertTrue(player.playPrevious(shouldPlayEpisode = false))
        assertEquals("clip2", player.currentAudioSrc.value?.audioSrcUrl)
        assertTrue(player.isNextAudioAvailable())
    }

    @Test
    fun myClipsReplaceAnEditedClipInPlaceAndAppendNewOnes() {
        val list = mutableListOf(Clip(clip_id = "a", clipTitle = "old"), Clip(clip_id = "b"))
        // "a" is replaced in its own slot, "c" is appended, and "b", absent from the input, is
        // kept.
        list.addDistinctOrReplaceExisting(listOf(Clip(clip_id = "c"), Clip(clip_id = "a", clipTitle = "edited")))
        assertEquals(listOf("a", "b", "c"), list.map { it.clip_id })
        assertEquals("edited", list[0].clipTitle)
    }
}
