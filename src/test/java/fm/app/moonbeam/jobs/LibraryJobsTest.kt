package fm.app.moonbeam.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.backend
import fm.app.moonbeam.byId
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.fragmentIn
import fm.app.moonbeam.freshPlayerSingletons
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.startServices
import fm.app.moonbeam.swipeLeft
import fm.app.moonbeam.tap
import fm.app.moonbeam.validatedWifi
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.discover.PlaylistDetailActivity
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.library.LibraryFragment
import fm.app.moonbeam.ui.library.ShowsFragment
import fm.app.moonbeam.ui.library.likedTab.LikedPlaylistAdapter
import fm.app.moonbeam.ui.library.episodeTab.EpisodesDownloadedFragment
import fm.app.moonbeam.ui.podcast.ShowEpisodeAdapter
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import fm.app.moonbeam.connectivity.NoInternetBottomSheet
import fm.app.moonbeam.fragmentsOf
import org.robolectric.Shadows.shadowOf
import fm.app.moonbeam.ui.podcast.SortOptionBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Library jobs (36-42), each from the launcher as the seed's demo user (id 1). */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    /**
     * Parses a response body, takes the array under key ("results" by default) and returns each
     * element's id field as a string, in server order.
     */
    private fun ids(json: String, key: String = "results", id: String = "id") =
        JsonParser.parseString(json).asJsonObject[key].asJsonArray.map { it.asJsonObject[id].asString }

    /** Logs in, starts the app and opens Library, then library tab [tab]. */
    private fun library(tab: Int = 0): DashboardActivity {
        // The player singletons are reset before each login and launch.
        freshPlayerSingletons()
        AppHarness.logIn()
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        // Tab 2 of the dashboard is Library. Settling after each select lets the next view exist
        // before it is looked up.
        dashboard.binding.dashboardTabLayout.getTabAt(2)!!.select()
        AppHarness.settle()
        fragmentIn<LibraryFragment>(dashboard).requireView().byId<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        AppHarness.settle()
        return dashboard
    }

    /** Taps the selector row [row] and returns the list screen it opens. */
    private fun openList(dashboard: DashboardActivity, row: Int): LibraryContainerActivity {
        tap(dashboard.byId(row))
        // Waits for the list screen, then settles for 2500 so its first page can arrive before the
        // test reads it.
        return AppHarness.waitFor(LibraryContainerActivity::class.java).also { AppHarness.settle(2500) }
    }

    private fun list(activity: Activity, id: Int) = activity.byId<RecyclerView>(id)

    @Suppress("UNCHECKED_CAST")
    private fun items(rv: RecyclerView) = (rv.adapter as ListAdapter<LibraryItem, *>).currentList.map { it.itemId }

    private fun row(rv: RecyclerView, position: Int): View {
        // Without a measure and layout pass at a fixed 1080x1920 size, no view holders are bound
        // and the lookup would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun job36_subscribedShows() {
        val dashboard = library(0)
        // The same first page of ten the app requests for user 1.
        val expected = ids(backend("GET", "v2/user/subscriptions/1/?size=10&page=1"))
        val rv = fragmentIn<ShowsFragment>(dashboard).requireView().byId<RecyclerView>(R.id.rv_shows)
        // Compared as sets, so only membership is checked, not order.
        assertEquals(expected.toSet(), items(rv).toSet())
        val title = row(rv, 0).byId<TextView>(R.id.txt_title).text.toString()
        tap(row(rv, 0))
        val show = AppHarness.waitFor(ShowPodcastActivity::class.java)
        AppHarness.settle()
        // The row's title must match the header title on the show screen it opens.
        assertEquals(title, show.byId<View>(R.id.show_header).byId<TextView>(R.id.txt_title).text.toString())
    }

    @Test
    fun job37_allNewEpisodes_sort_markPlayed() {
        val screen = openList(library(1), R.id.layout_all_episode)
        val rv = list(screen, R.id.rv_episodes)
        // The newest-first list must match the server's page in order.
        assertEquals(ids(backend("GET", "v1/user/library/?user_id=1&size=10&page=1&sort_by=newest&tab=EPISODES")), items(rv))
        tap(screen.byId(R.id.btn_sort))
        val sheet = fragmentIn<SortOptionBottomSheet>(screen)
        val options = sheet.requireView().byId<RecyclerView>(R.id.rv_sort_option)
        // Row 1 of the sort sheet gives the oldest-first order, as the next request shows.
        tap(row(options, 1), 3000)
        val oldest = ids(backend("GET", "v1/user/library/?user_id=1&size=10&page=1&sort_by=oldest&tab=EPISODES"))
        assertEquals(oldest, items(rv))
        // Swiping the first row marks that episode played: it leaves the list and appears among
        // the database's finished episodes.
        swipeLeft(row(rv, 0).byId(R.id.swipe_view))
        AppHarness.settle()
        assertFalse(oldest[0] in items(rv))
        assertTrue(runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllFinished() }.any { it.id == oldest[0] })
    }

    @Test
    fun job38_recentlyPlayed() {
        val dashboard = library(1)
        // Fetches episode 201 from the server and stores it as a history row, so the recently
        // played list has exactly one item when it opens.
        val episode = fm.app.moonbeam.data.repositories.PodcastRepository.getInstance().let { runBlocking(Dispatchers.IO) { it.getEpisode("201") }.data!! }
        runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().insertOrUpdateEpisode(episode.apply { isHistory = true }, fm.app.moonbeam.room.UpdateType.HISTORY) }
        val screen = openList(dashboard, R.id.layout_recently_played_episodes)
        val rv = list(screen, R.id.rv_episodes)
        assertEquals(listOf("201"), items(rv))
        // The swipe removes the item from the list and from the database's recently played rows.
        swipeLeft(row(rv, 0).byId(R.id.swipe_view))
        AppHarness.settle()
        assertEquals(emptyList<String>(), items(rv))
        assertTrue(runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllRecentlyPlayed() }.isEmpty())
    }

    @Test
    fun job39_likedEpisodes_unlike() {
        // The like is made on the server before launch, so the app's liked list loads with 102 in
        // it.
        backend("POST", "v2/user/episode/likes/", """{"user":1,"episode":"102","action":"LIKE"}""")
        val screen = openList(library(1), R.id.layout_saved_episode)
        val rv = list(screen, R.id.rv_episodes)
        assertEquals(listOf("102"), items(rv))
        swipeLeft(row(rv, 0).byId(R.id.swipe_view))
        AppHarness.settle()
        assertEquals(emptyList<String>(), items(rv))
        // The swipe's unlike must reach the server too: the liked page for user 1 comes back
        // empty.
        assertEquals(emptyList<String>(), ids(backend("GET", "v2/user/episode/likes/1/?size=10&page=1")))
    }

    @Test
    fun job40_myClips_delete() {
        val dashboard = library(2)
        // Creating a clip and reading the console list need the session's access token.
        val token = SessionRepository.getInstance().getAuthToken()!!.access!!
        val made = JsonParser.parseString(backend("POST", "v2/shows/episodes/beam/",
            """{"user":1,"episode":"203","clip_title":"Moon pull","start_mark":1,"end_mark":4}""", token)).asJsonObject["clip_id"].asString
        val screen = openList(dashboard, R.id.layout_my_clips)
        val rv = list(screen, R.id.rv_clips)
        assertTrue(made in items(rv))
        // The new clip's row is found by its position in the list, since other clips may come
        // before it.
        swipeLeft(row(rv, items(rv).indexOf(made)).byId(R.id.swipe_view))
        AppHarness.settle()
        assertFalse(made in items(rv))
        // Only the first ten clips of the console list are checked for the deleted id.
        assertFalse(made in ids(backend("GET", "v1/console/clips/?user=1&limit=10&offset=0", token = token), id = "clip_id"))
    }

    @Test
    fun job41_likedClips_remove() {
        // Clip 503 is liked on the server before launch, so the liked-clips list opens with it.
        backend("POST", "v2/user/clip/likes/", """{"user":1,"clip":"503","action":"LIKE"}""")
        val screen = openList(library(2), R.id.layout_saved_clips)
        val rv = list(screen, R.id.rv_clips)
        assertEquals(listOf("503"), items(rv))
        swipeLeft(row(rv, 0).byId(R.id.swipe_view))
        AppHarness.settle()
        assertEquals(emptyList<String>(), items(rv))
        assertEquals(emptyList<String>(), ids(backend("GET", "v2/user/clip/likes/1/?size=10&page=1"), id = "clip_id"))
    }

    @Test
    fun job42_likedPlaylists() {
        backend("POST", "v2/user/playlist/likes/", """{"user":1,"playlist":"902","action":"LIKE"}""")
        val screen = openList(library(3), R.id.layout_saved_playlists)
        val rv = list(screen, R.id.rv_liked_playlists)
        // This list's adapter holds playlists, read through their id rather than itemId.
        assertEquals(listOf("902"), (rv.adapter as LikedPlaylistAdapter).currentList.map { it.id })
        tap(row(rv, 0))
        AppHarness.waitFor(PlaylistDetailActivity::class.java)
        // Opening the row sets the playlist as DiscoverRepository's current playlist.
        assertEquals("902", fm.app.moonbeam.data.repositories.DiscoverRepository.getInstance().currentPlayList.value?.id)
        // Undoes the like made at the start of the test.
        backend("POST", "v2/user/playlist/likes/", """{"user":1,"playlist":"902","action":"UNLIKE"}""")
    }

    @Test
    fun job61_downloadAnEpisode_thenDeleteIt() {
        // validatedWifi is called before the app starts.
        validatedWifi()
        val dashboard = library(0)
        val shows = fragmentIn<ShowsFragment>(dashboard).requireView().byId<RecyclerView>(R.id.rv_shows)
        // Opens show "1" from the subscribed shows, wherever it sits in the list.
        tap(row(shows, items(shows).indexOf("1")))
        val show = AppHarness.waitFor(ShowPodcastActivity::class.java)
        AppHarness.settle(2500)
        val episodes = show.byId<View>(R.id.content).byId<RecyclerView>(R.id.rv_episodes)
        val episode = (episodes.adapter as ShowEpisodeAdapter).currentList[0].id
        tap(row(episodes, 0).byId(R.id.btn_download))
        val downloaded = { runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllDownloaded() }.map { it.id } }
        val end = System.currentTimeMillis() + 20_000
        // The download finishes only when services run, so the loop keeps starting them and
        // settling for 300 ms until Room lists the episode as downloaded or 20 seconds pass.
        while (episode !in downloaded() && System.currentTimeMillis() < end) { startServices(); AppHarness.settle(300) }
        assertEquals(listOf(episode), downloaded())
        show.finish()
        // Library tab 1 holds the episodes selector with the downloaded row.
        fragmentIn<LibraryFragment>(dashboard).requireView().byId<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppHarness.settle()
        val screen = openList(dashboard, R.id.layout_downloaded_episode)
        val rv = list(screen, R.id.rv_episodes)
        assertEquals(listOf(episode), items(rv))
        // On a downloaded episode, the same download button deletes it; the services run again so
        // the removal reaches Room.
        tap(row(rv, 0).byId(R.id.btn_download))
        startServices()
        AppHarness.settle(2500)
        assertEquals(emptyList<String>(), items(rv))
        assertEquals(emptyList<String>(), downloaded())
    }

    @Test
    fun job62_noInternet_offersDownloadedEpisodes() {
        freshPlayerSingletons()
        AppHarness.logIn()
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        // Clears the active network and marks the default network inactive, then sends the
        // connectivity broadcast so the app sees itself offline.
        val connectivity = shadowOf(dashboard.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        dashboard.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHarness.settle()
        // Takes the first NoInternetBottomSheet that is visible. Its "listen downloaded" action
        // must open the container screen on the downloaded-episodes fragment.
        val sheet = fragmentsOf(dashboard).filterIsInstance<NoInternetBottomSheet>().first { it.isVisible }
        tap(sheet.requireView().byId(R.id.tv_listen_downloaded))
        val screen = AppHarness.waitFor(LibraryContainerActivity::class.java)
        AppHarness.settle()
        assertTrue(fragmentsOf(screen).any { it is EpisodesDownloadedFragment })
    }
}
