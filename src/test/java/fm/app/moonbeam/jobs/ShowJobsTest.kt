/*
 * Checks the show page reached as a user reaches it: log in, launch, open the Library tab's Shows
 * list and tap a show. openShow returns the loaded ShowPodcastActivity; header, tab, list and
 * sortOldest then work inside that page. json and ids fetch from the server, through backend, the
 * values the screen must match. Several tests change subscriptions or likes and check both the
 * page and the server afterwards.
 */
package fm.app.moonbeam.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.ReportedRows
import fm.app.moonbeam.backend
import fm.app.moonbeam.byId
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.fragmentIn
import fm.app.moonbeam.freshPlayerSingletons
import fm.app.moonbeam.runWithServices
import fm.app.moonbeam.tap
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.library.LibraryFragment
import fm.app.moonbeam.ui.library.LibraryShowItemAdapter
import fm.app.moonbeam.ui.library.ShowsFragment
import fm.app.moonbeam.ui.player.ClipsPlayerActivity
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.podcast.ShowClipsAdapter
import fm.app.moonbeam.ui.podcast.ShowEpisodeAdapter
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.podcast.ShowReviewsAdapter
import fm.app.moonbeam.ui.podcast.SortOptionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Show page jobs (44-52), each from the launcher as the seed's demo user (id 1), via Library → Shows. */
@RunWith(RobolectricTestRunner::class)
class ShowJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    /**
     * Parses the response of a GET on path as a JSON object; any other body throws.
     */
    private fun json(path: String) = JsonParser.parseString(backend("GET", path)).asJsonObject
    /**
     * Reads array key and returns field id of each element as a string, e.g.
     * {"results":[{"id":2}]} gives ["2"].
     */
    private fun ids(path: String, key: String, id: String = "id") = json(path)[key].asJsonArray.map { it.asJsonObject[id].asString }

    /** Logs in, starts the app, opens Library → Shows and taps show [id]. */
    private fun openShow(id: String): ShowPodcastActivity {
        freshPlayerSingletons()
        AppHarness.logIn()
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        // Tab 2 of the dashboard holds the library, whose ShowsFragment lists the subscribed
        // shows.
        dashboard.binding.dashboardTabLayout.getTabAt(2)!!.select()
        AppHarness.settle()
        val rv = fragmentIn<ShowsFragment>(dashboard).requireView().byId<RecyclerView>(R.id.rv_shows)
        // The row is located by itemId in the adapter's list, not by position; a show that isn't
        // listed gives index -1, and row then fails on the missing holder.
        tap(row(rv, (rv.adapter as LibraryShowItemAdapter).currentList.indexOfFirst { it.itemId == id }))
        return AppHarness.waitFor(ShowPodcastActivity::class.java).also { AppHarness.settle(2500) }
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Measuring and laying out at a fixed 1080x1920 px makes the list bind its rows without a
        // drawn screen; a position that doesn't fit in that height has no holder and fails the !!.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun header(show: ShowPodcastActivity, id: Int) = show.byId<View>(R.id.show_header).byId<TextView>(id)
    /**
     * Selects tab position on the page's TabLayout and gives its content 2500 ms to load.
     */
    private fun tab(show: ShowPodcastActivity, position: Int) {
        show.byId<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        AppHarness.settle(2500)
    }
    private fun list(show: ShowPodcastActivity, id: Int) = show.byId<View>(R.id.content).byId<RecyclerView>(id)
    /**
     * Opens the sort sheet and taps its second option, position 1, which the tests then compare
     * with the server's oldest-first order.
     */
    private fun sortOldest(show: ShowPodcastActivity) {
        tap(show.byId<View>(R.id.content).byId(R.id.tv_sort_option))
        tap(row(fragmentIn<SortOptionBottomSheet>(show).requireView().byId(R.id.rv_sort_option), 1), 3000)
    }

    @Test
    fun job44_showPage_withRating() {
        val show = openShow("1")
        assertEquals("Morning Signal", header(show, R.id.txt_title).text.toString())
        // The displayed rating must parse as a number within 0.05 of the server's average, so a
        // one-decimal display passes, e.g. 4.3 for 4.27.
        assertEquals(json("v1/shows/podcasts/avg_rating/?id=1")["ratingAverage"].asDouble, header(show, R.id.tv_rating).text.toString().toDouble(), 0.05)
        assertEquals(View.VISIBLE, header(show, R.id.tv_rating).visibility)
        // Title and subscribe must each be shown, fully opaque and of nonzero width with the page
        // untouched.
        for (id in listOf(R.id.txt_title, R.id.txt_subscribe)) header(show, id).run {
            assertTrue("${resources.getResourceEntryName(id)} shown at rest", isShown && alpha == 1f && width > 0)
        }
    }

    @Test
    fun job45_unsubscribeAndSubscribe() {
        // Show 2 starts out subscribed for user 1, which the first check asserts.
        val show = openShow("2")
        val subscribed = show.getString(R.string.subscribed)
        assertEquals(subscribed, header(show, R.id.txt_subscribe).text.toString())
        tap(header(show, R.id.txt_subscribe))
        assertEquals(show.getString(R.string.subscribe), header(show, R.id.txt_subscribe).text.toString())
        // The server's subscription list for user 1 must drop show 2, so the tap reached the
        // server, not only the label.
        assertFalse("2" in ids("v2/user/subscriptions/1/?size=10&page=1", "results"))
        tap(header(show, R.id.txt_subscribe))
        assertEquals(subscribed, header(show, R.id.txt_subscribe).text.toString())
        assertTrue("2" in ids("v2/user/subscriptions/1/?size=10&page=1", "results"))
    }

    @Test
    fun job46_showEpisodes_sortAndPlay() {
        val show = openShow("1")
        val rv = list(show, R.id.rv_episodes)
        // A lambda, so each call reads the adapter's current list after the latest sort.
        val ids = { (rv.adapter as ShowEpisodeAdapter).currentList.map { it.id } }
        // The page must show the server's first 20 episodes, newest first, in the same order.
        assertEquals(ids("v2/shows/podcasts/1/?user_id=1&size=20&page=1&sort_by=newest", "episodes"), ids())
        sortOldest(show)
        val oldest = ids("v2/shows/podcasts/1/?user_id=1&size=20&page=1&sort_by=oldest", "episodes")
        assertEquals(oldest, ids())
        check(row(rv, 0).performClick())
        // The tapped oldest episode becomes the current source before the player opens.
        assertEquals(oldest[0], PlayerRepository.getInstance().currentAudioSrc.value?.itemId)
        AppHarness.runWithServices(3000)
        AppHarness.waitFor(FullPlayerActivity::class.java)
    }

    @Test
    fun job47_showClips_sortAndPlay() {
        val show = openShow("1")
        tab(show, 1)
        val rv = list(show, R.id.rv_clips)
        val ids = { (rv.adapter as ShowClipsAdapter).currentList.map { it.itemId } }
        // Clip rows are compared by clip_id with the server's first ten, newest first by
        // created_at.
        assertEquals(ids("v3/shows/show/clips/?podcast=1&offset=0&ordering=-created_at&limit=10", "results", "clip_id"), ids())
        sortOldest(show)
        val oldest = ids("v3/shows/show/clips/?podcast=1&offset=0&ordering=created_at&limit=10", "results", "clip_id")
        assertEquals(oldest, ids())
        tap(row(rv, 0))
        AppHarness.waitFor(ClipsPlayerActivity::class.java)
        assertEquals(oldest[0], PlayerRepository.getInstance().currentAudioSrc.value?.itemId)
    }

    @Test
    fun job48_reviewsAndRating() {
        val show = openShow("1")
        tab(show, 3)
        val rv = list(show, R.id.rv_reviews)
        val adapter = rv.adapter as ShowReviewsAdapter
        val podcast = json("v1/shows/podcasts/reviews?id=1&page=1")["data"].asJsonObject["podcast"].asJsonObject
        assertEquals(podcast["reviews"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["content"].asString }, adapter.list.map { it.content })
        // itemCount is one more than the list, for a header row at position 0, so the first review
        // is drawn at position 1.
        assertEquals(1 + adapter.list.size, adapter.itemCount)
        assertEquals(adapter.list[0].content, row(rv, 1).byId<TextView>(R.id.tv_review_desc).text.toString())

        // Back on the tab, the header and list are set again: the rows reported stay the rows held.
        val reported = ReportedRows(adapter)
        tab(show, 2)
        tab(show, 3)
        assertEquals(adapter.itemCount, reported.count)
        // Without a header, a list and then an empty one are reported row for row.
        val plain = ShowReviewsAdapter()
        val plainReported = ReportedRows(plain)
        // A copy is submitted, so the new adapter holds its own list rather than the one the
        // page's adapter holds.
        plain.submitList(ArrayList(adapter.list))
        assertEquals(plain.itemCount, plainReported.count)
        plain.submitList(arrayListOf())
        assertEquals(plain.itemCount, plainReported.count)
    }

    @Test
    fun job49_aboutTheShow() {
        val show = openShow("1")
        tab(show, 2)
        val about = show.byId<View>(R.id.content)
        val description = json("v2/shows/podcasts/1/?user_id=1&size=1&page=1")["description"].asString
        // The about tab passes if either description view holds the server's text exactly.
        assertTrue(listOf(R.id.txt_description, R.id.tv_description).any { about.byId<TextView>(it).text.toString() == description })
    }

    @Test
    fun job50_openingAShowMarksItsNewEpisodesSeen() {
        // Subscribes user 1 to show 3 on the server directly, so its episodes appear among new
        // episodes before the visit.
        backend("POST", "v2/user/subscriptions/", """{"user":1,"podcast":"3","action":"SUBSCRIBE"}""")
        assertTrue("3" in ids("v2/user/subscriptions/1/new_episodes/?size=10&page=1&sort_by=newest", "results"))
        openShow("3")
        // Opening the show must have cleared it from the new-episodes list on the server.
        assertFalse("3" in ids("v2/user/subscriptions/1/new_episodes/?size=10&page=1&sort_by=newest", "results"))
        // Unsubscribing restores user 1's seeded subscriptions for the tests that follow.
        backend("POST", "v2/user/subscriptions/", """{"user":1,"podcast":"3","action":"UNSUBSCRIBE"}""")
    }

    @Test
    fun job51_likeAShow() {
        val show = openShow("1")
        // A lambda, so each call reads the repository's current show after the latest tap.
        val podcast = { PodcastRepository.getInstance().currentPodcastShow.value as Podcast }
        assertFalse(podcast().isLiked)
        tap(show.byId<View>(R.id.show_header).byId(R.id.btn_like))
        assertTrue(podcast().isLiked)
        tap(show.byId<View>(R.id.show_header).byId(R.id.btn_like))
        assertFalse(podcast().isLiked)
    }

    @Test
    fun job52_episodeDetailPage() {
        val show = openShow("2")
        val rv = list(show, R.id.rv_episodes)
        val episode = (rv.adapter as ShowEpisodeAdapter).currentList[0]
        // The detail link on the row opens the episode page rather than playing it.
        tap(row(rv, 0).byId(R.id.tv_episode_detail))
        val detail = AppHarness.waitFor(ShowEpisodeDetailActivity::class.java)
        AppHarness.settle()
        // The server's record of the same episode supplies the title and description the page must
        // show.
        val remote = json("v1/shows/episodes/${episode.id}/")
        assertEquals(remote["title"].asString, detail.byId<TextView>(R.id.tv_episode_title).text.toString())
        assertEquals(remote["description"].asString, detail.byId<TextView>(R.id.tv_episode_desc).text.toString())
        check(detail.byId<View>(R.id.btn_play).performClick())
        assertEquals(episode.id, PlayerRepository.getInstance().currentAudioSrc.value?.itemId)
        AppHarness.runWithServices(3000)
        AppHarness.waitFor(FullPlayerActivity::class.java)
    }
}
