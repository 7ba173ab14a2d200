/*
 * Drives the app from its launcher under Robolectric as the logged-in user and checks the home
 * feed, its see-all lists, Discover, playlist detail, search and the continue-listening row
 * against what AppHarness.server returns. Most tests enter through home(), find a row by its
 * heading with homeRow and read its visible text with texts. They compare that text with titles
 * fetched straight from the server by backend, so expectations follow the served data rather than
 * copies in the test. Tests that need audio call servePlayer before home(), so the service's
 * binder is registered before any play tap. After the taps, the repositories' singletons are read
 * to check what the app holds as well as what it draws.
 */
package fm.app.moonbeam.jobs

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.ReportedRows
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.ui.search.SearchActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.room.UpdateType
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.discover.DiscoverActivity
import fm.app.moonbeam.ui.discover.DiscoverIntroDialog
import fm.app.moonbeam.ui.discover.PlaylistDetailActivity
import fm.app.moonbeam.ui.player.ClipsPlayerActivity
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.player.FullPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import fm.app.moonbeam.room.AppDatabase
import org.robolectric.annotation.GraphicsMode

/** Jobs 13-19 and 43: the home feed, its full lists, Discover and playlists, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
class HomeDiscoverJobsTest {
    companion object {
        /**
         * Touching AppHarness.server once before any test brings the server up for the whole
         * class; the tests reach it through its baseUrl.
         */
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    /**
     * Logging in before launch makes the launcher land on the dashboard rather than the connect
     * screen. The 3000 ms settle gives the home rows time to load before any test reads them.
     */
    private fun home(): DashboardActivity {
        AppHarness.logIn()
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle(3000)
        return dashboard
    }

    /**
     * Collects the text of every TextView under v depth-first in child order, so a filtered result
     * keeps screen order and can be compared as a list; EditTexts and Buttons count too, being
     * TextViews. A view that is neither a TextView nor a ViewGroup adds nothing, and a
     * RecyclerView contributes only its attached rows.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * performClick returns false when no listener is set, which fails the test with the view
     * named; otherwise ms milliseconds of settling let the click's work finish.
     */
    private fun click(v: View, ms: Long = 1500) {
        assertTrue("no click listener on $v", v.performClick())
        AppHarness.settle(ms)
    }

    /**
     * Plain unauthenticated GET of path appended to baseUrl as given, so paths here carry no
     * leading slash.
     */
    private fun backend(path: String): String =
        java.net.URL(AppHarness.server.baseUrl() + path).readText()

    @Test
    fun job13_browseHomeFeed() {
        val dashboard = home()
        AppHarness.screenshot(dashboard)
        val rv = dashboard.findViewById<RecyclerView>(R.id.rv_home_category)!!
        val shown = texts(rv)
        println("home: $shown")
        // Each row shows what the stand-in serves this user: shows with new episodes, playlists,
        // recommended and trending episodes.
        val newShows = titles(backend("v2/user/subscriptions/1/new_episodes/?size=10&page=1&sort_by=newest"), "results", "title")
        val recommended = titles(backend("v1/shows/recommendations/?user_id=1&size=10&page=1"), "results", "title")
        val trending = titles(backend("v2/shows/episodes/trending/?user_id=1&limit=10&offset=0"), "results", "title")
        // Without this, empty server lists would make the containsAll check below pass vacuously.
        assertTrue(newShows.isNotEmpty() && recommended.isNotEmpty())
        // Continue listening is in the filter only so that its presence would break the equality;
        // the filter keeps the other rows' headings in the order drawn, so row order is checked
        // too.
        assertEquals(listOf("New episodes", "Playlists", "Recommended", "Trending"),
            shown.filter { it in listOf("Continue listening", "New episodes", "Playlists", "Recommended", "Trending") })
        // Only the first recommended title and the first three trending titles are required,
        // together with every new-episode show and the three playlist names.
        assertTrue(shown.containsAll(newShows + listOf("Quick Takes", "Big Questions", "Game Day") + recommended.first() + trending.take(3)))
    }

    /**
     * Returns the string field key of each element of the array list, in order; JSONException if
     * either name is missing. E.g. {"results":[{"title":"A"},{"title":"B"}]} with results and
     * title gives [A, B].
     */
    private fun titles(json: String, list: String, key: String): List<String> {
        val a = org.json.JSONObject(json).getJSONArray(list)
        return (0 until a.length()).map { a.getJSONObject(it).getString(key) }
    }

    @Test
    fun job14_seeAllOfNewEpisodes() {
        val dashboard = home()
        // See-all on the New episodes row opens the full list in LibraryContainerActivity.
        click(homeRow(dashboard, "New episodes").findViewById(R.id.tv_see_all)!!)
        val list = AppHarness.waitFor(LibraryContainerActivity::class.java)
        AppHarness.settle(3000)
        AppHarness.screenshot(list)
        val shown = texts(list.findViewById(R.id.rv_episodes)!!)
        println("all new: $shown")
        // Episodes of the subscribed shows (Morning Signal, Deep Field), not of others.
        assertTrue(shown.containsAll(listOf("Markets open higher", "Life of a red giant")))
        assertTrue(shown.none { it == "Trade deadline winners" })
    }

    @Test
    fun job17_browseDiscover() {
        val dashboard = home()
        // See-all on the Playlists row leads to Discover, not to a library list.
        click(homeRow(dashboard, "Playlists").findViewById(R.id.tv_see_all)!!)
        val discover = AppHarness.waitFor(DiscoverActivity::class.java)
        AppHarness.settle(3000)
        AppHarness.screenshot(discover)
        // First visit: the intro dialog is shown once.
        assertTrue(discover.supportFragmentManager.fragments.any { it is DiscoverIntroDialog })
        val shown = texts(discover.window.decorView)
        println("discover: $shown")
        // Featured pager on top, then the stand-in's categories with their playlists.
        assertTrue(shown.containsAll(listOf("Quick Takes", "Staff Picks", "Sports Corner", "Game Day")))
        val categories = discover.findViewById<RecyclerView>(R.id.rv_discover_category)!!
        // Position 1 of the category list is the Staff Picks row, after the featured pager at
        // position 0; the !! fails if that row is not bound.
        val staffPicks = categories.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_playlist)!!
        // The adapter's currentList is read rather than the drawn rows, so the order and the full
        // content of the row are checked even where cards are off screen.
        assertEquals(listOf("Quick Takes", "Big Questions"),
            (staffPicks.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map { (it as Playlist).name })
    }

    @Test
    fun job18_openPlaylistAndPlayItsClips() {
        // Called before home() so the app's bind to AudioPlayerService is answered by this
        // service; the returned list fills later, as the player becomes ready.
        val played = servePlayer()
        val dashboard = home()
        val playlists = homeRow(dashboard, "Playlists").findViewById<RecyclerView>(R.id.rv_home_items)!!
        // Adapter position 1 of the home Playlists row holds Big Questions, as the text check
        // below confirms.
        click(playlists.findViewHolderForAdapterPosition(1)!!.itemView)
        val detail = AppHarness.waitFor(PlaylistDetailActivity::class.java)
        AppHarness.settle(3000)
        AppHarness.screenshot(detail)
        val shown = texts(detail.window.decorView)
        println("playlist: $shown")
        assertTrue(shown.containsAll(listOf("Big Questions", "Space, time and mysteries.", "When the core runs out",
            "A map of nothing", "The last logbook entry", "The juror speaks")))
        click(detail.findViewById(R.id.btn_play)!!)
        val player = AppHarness.waitFor(ClipsPlayerActivity::class.java)
        AppHarness.settle(3000)
        AppHarness.screenshot(player)
        // The playlist's clips are the queue; the first clip's audio comes from the stand-in.
        assertEquals(listOf("When the core runs out", "A map of nothing", "The last logbook entry", "The juror speaks"),
            PlayerRepository.getInstance().audioPlayList.map { it.itemTitle })
        // played.first() is the first URI whose item reached STATE_READY, so it shows the first
        // clip was loaded from the server's media path.
        assertEquals(AppHarness.server.baseUrl() + "media/audio/clip/503.wav", played.first())
    }

    @Test
    fun job19_likePlaylist() {
        val dashboard = home()
        val playlists = homeRow(dashboard, "Playlists").findViewById<RecyclerView>(R.id.rv_home_items)!!
        // Position 2 of the Playlists row is Game Day.
        click(playlists.findViewHolderForAdapterPosition(2)!!.itemView)
        val detail = AppHarness.waitFor(PlaylistDetailActivity::class.java)
        AppHarness.settle(2000)
        // The like must be absent before the tap, so the check after it shows the tap saved it;
        // the test is a substring match on the raw response.
        assertTrue(!backend("v2/user/playlist/likes/1/?page=1").contains("Game Day"))
        click(detail.findViewById(R.id.btn_like)!!, 2000)
        // Saved on the stand-in for the user, and the app's liked playlists hold it.
        assertTrue(backend("v2/user/playlist/likes/1/?page=1").contains("Game Day"))
        assertTrue(LibraryRepository.getInstance().likedPlaylists.any { it.name == "Game Day" })
        // currentPlayList is the playlist the detail screen holds; its flag must flip as well as
        // the server's record and the library list.
        assertEquals(true, DiscoverRepository.getInstance().currentPlayList.value!!.isLiked)
    }

    @Test
    fun job43_recommendedAndTrendingFullLists() {
        val dashboard = home()
        click(homeRow(dashboard, "Recommended").findViewById(R.id.tv_see_all)!!)
        val recommended = AppHarness.waitFor(LibraryContainerActivity::class.java)
        AppHarness.settle(3000)
        AppHarness.screenshot(recommended)
        val rec = texts(recommended.findViewById(R.id.rv_episodes)!!)
        println("recommended: $rec")
        assertEquals("Recommended", recommended.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        assertTrue(rec.containsAll(listOf("Trade deadline winners", "The zone defense returns", "Rookie report")))
        // Finishing the first list returns to the same dashboard, whose Trending row is then
        // clicked.
        recommended.finish()
        AppHarness.settle(500)

        click(homeRow(dashboard, "Trending").findViewById(R.id.tv_see_all)!!)
        AppHarness.settle(2000)
        // Taken as the last activity AppHarness.reached recorded, which is the newly opened
        // Trending list rather than the finished Recommended one.
        val trending = AppHarness.reached.last() as LibraryContainerActivity
        AppHarness.screenshot(trending)
        val tr = texts(trending.findViewById(R.id.rv_episodes)!!)
        println("trending: $tr")
        assertEquals("Trending", trending.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        assertTrue(tr.containsAll(listOf("Markets open higher", "Verdict at dawn")))
    }

    @Test
    fun job15_playEpisodeFromHome() {
        // Registers the service binder before the dashboard starts playback; played is read at the
        // end.
        val played = servePlayer()
        val dashboard = home()
        val items = homeRow(dashboard, "Recommended").findViewById<RecyclerView>(R.id.rv_home_items)!!
        // Position 0 of the Recommended row is Trade deadline winners, which the queue check below
        // expects first.
        click(items.findViewHolderForAdapterPosition(0)!!.itemView)
        val player = AppHarness.waitFor(FullPlayerActivity::class.java)
        AppHarness.settle(2000)
        AppHarness.screenshot(player)
        // The player shows what plays: the tapped episode first, then the rest of its row in turn.
        val playing = PlayerRepository.getInstance().currentAudioSrc.value as Episode
        assertEquals(playing.title, player.findViewById<TextView>(R.id.tv_episode_title)!!.text.toString())
        assertEquals(listOf("Trade deadline winners", "The zone defense returns", "Rookie report"),
            PlayerRepository.getInstance().audioPlayList.map { it.itemTitle })
        // The app asked for its player service, and the service played the episode's audio from the stand-in.
        assertEquals(AudioPlayerService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        assertEquals(AppHarness.server.baseUrl() + "media/audio/episode/301.wav", played.first())
    }

    @Test
    fun job16_markContinueListeningAsPlayed() {
        // An earlier session left "Trade deadline winners" half-way. Playback under Robolectric
        // runs a whole episode through at once, so that history is stored through the app's own
        // DAO, as its player service stores it after 5 s of listening.
        AppHarness.logIn()
        // getEpisode suspends, so it runs blocking; .data!! fails the test if the repository
        // returned no episode.
        val episode = runBlocking { PodcastRepository.getInstance().getEpisode("301") }.data!!
        episode.isHistory = true
        episode.playingProgress = 6000
        episode.playDate = java.util.Date()
        // Runs on Dispatchers.IO since Room refuses main-thread queries by default, and before
        // launch so the dashboard's first load already sees this history.
        runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().insertOrUpdateEpisode(episode, UpdateType.HISTORY) }
        // No home() here, as login already ran above and the history had to be written between
        // login and launch.
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle(3000)
        val card = homeRow(dashboard, "Continue listening").findViewById<RecyclerView>(R.id.rv_home_items)!!
            .findViewHolderForAdapterPosition(0)!!.itemView
        AppHarness.screenshot(dashboard)
        assertTrue(texts(card).contains("Trade deadline winners"))

        // The more-options button opens a PopupMenu. ShadowPopupMenu hands back the latest one,
        // and its listener is invoked directly with the mark_as_played item instead of tapping a
        // drawn menu.
        click(card.findViewById(R.id.btn_more_options)!!)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.mark_as_played))
        AppHarness.settle(1500)
        AppHarness.screenshot(dashboard, "DashboardMarkedPlayed")
        // With its only episode marked played, the whole Continue listening row is gone, not just
        // its card.
        assertTrue(texts(dashboard.findViewById(R.id.rv_home_category)!!).none { it == "Continue listening" })
        // Read from Room directly, so the change must be stored, not only shown; a missing row
        // gives null and fails as well.
        assertEquals(false, room("301")?.isHistory)

        // Once another episode is heard, as the player service adds it, the row comes back as a
        // new row.
        val rows = dashboard.findViewById<RecyclerView>(R.id.rv_home_category)!!
        // ReportedRows follows the adapter's change notifications from here on; its count must end
        // equal to itemCount, so the row's return must be announced to the RecyclerView, not only
        // drawn.
        val reported = ReportedRows(rows.adapter!!)
        val next = runBlocking { PodcastRepository.getInstance().getEpisode("302") }.data!!
        // apply sets the flags on next before it is handed over: heard, not finished, the state
        // the row lists.
        LibraryRepository.getInstance().addRecentlyPlayedEpisode(next.apply { isHistory = true; isFinished = false })
        AppHarness.settle(1500)
        AppHarness.screenshot(dashboard, "DashboardListenedAgain")
        assertTrue(texts(rows).contains("Continue listening"))
        assertEquals(rows.adapter!!.itemCount, reported.count)
    }

    @Test
    fun job54_searchAndRecentSearches() {
        val dashboard = home()
        click(dashboard.findViewById(R.id.btn_search)!!)
        val search = AppHarness.waitFor(SearchActivity::class.java)
        val input = search.findViewById<EditText>(R.id.search_input_text)!!
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)!!
        // Setting the text alone starts the search; no button is pressed, and results are read
        // after settling.
        input.setText("signal")
        AppHarness.settle(3000)
        AppHarness.screenshot(search)
        // The stand-in's catalogue search: the show and its episodes whose titles match.
        assertTrue(backend("v2/shows/multi_search?search=signal&page=1").contains("Morning Signal"))
        assertTrue(texts(results).contains("Morning Signal"))

        // Result position 0 is the Morning Signal show, which opening it confirms through
        // currentPodcastShow.
        click(results.findViewHolderForAdapterPosition(0)!!.itemView)
        val show = AppHarness.waitFor(ShowPodcastActivity::class.java)
        assertEquals("Morning Signal", PodcastRepository.getInstance().currentPodcastShow.value?.title)
        show.finish()
        AppHarness.settle(500)
        // Clearing the query switches the list back to recent searches.
        click(search.findViewById(R.id.clear_search_text_button)!!)
        AppHarness.screenshot(search, "SearchRecents")
        // The opened show is kept as a recent search, on screen and in the app's store.
        val recents = search.findViewById<TextView>(R.id.txt_recent_searches)!!
        assertEquals(View.VISIBLE, recents.visibility)
        assertEquals("Recent searches", recents.text.toString())
        assertTrue(texts(results).contains("Morning Signal"))
        assertTrue(SessionRepository.getInstance().getRecentSearches().any { it.itemTitle == "Morning Signal" })

        // "Your library" searches the user's own shows and liked episodes only.
        val yourLibrary = search.findViewById<RadioButton>(R.id.rb_your_lib)!!
        // Switches the scope to the user's library; the queries below then match only shows the
        // user has.
        yourLibrary.performClick()
        assertTrue(yourLibrary.isChecked)
        input.setText("full")
        AppHarness.settle(3000)
        assertTrue(texts(results).none { it == "Full Court" })
        input.setText("deep")
        AppHarness.settle(3000)
        assertTrue(texts(results).contains("Deep Field"))
    }

    /**
     * First stored row for episodeId, or null when none exists.
     */
    private fun room(episodeId: String): Episode? =
        runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getEpisodeById(episodeId).firstOrNull() }

    /**
     * Brings up the app's player service as Android does for its binds and start requests; returns
     * the URIs the service's player reached the ready state with.
     */
    private fun servePlayer(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        // Created through Robolectric's service controller, so onCreate has run before the binder
        // is taken.
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
        // Any bindService from the app for this component is then connected to this instance's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.onBind(Intent()))
        val ready = mutableListOf<String>()
        var uri: String? = null
        // uri holds the item of the latest transition; when the player then reports STATE_READY
        // that URI is appended, so an item that becomes ready twice appears twice.
        service.setAudioEventListener(object : Player.Listener {
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) { uri = item?.localConfiguration?.uri?.toString() }
            override fun onPlaybackStateChanged(state: Int) { if (state == Player.STATE_READY) uri?.let { ready += it } }
        })
        // Returned while still empty; it is the same list the listener appends to, so callers read
        // it after playback has started.
        return ready
    }
}

/** The home row headed [heading]: its view (title, see-all and its own list). */
internal fun homeRow(dashboard: DashboardActivity, heading: String): View {
    // Rows are scrolled in one at a time because RecyclerView binds only rows near the screen; a
    // position whose holder is still missing after settling is skipped.
    val rv = dashboard.findViewById<RecyclerView>(R.id.rv_home_category)!!
    for (i in 0 until rv.adapter!!.itemCount) {
        rv.scrollToPosition(i)
        AppHarness.settle(300)
        val v = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        // The first row whose category name matches heading is returned, so a repeated heading
        // yields its earliest row.
        if (v.findViewById<TextView>(R.id.tv_category_name)!!.text == heading) return v
    }
    // Reaching the end without a match fails the test, naming the heading.
    throw AssertionError("no home row $heading")
}
