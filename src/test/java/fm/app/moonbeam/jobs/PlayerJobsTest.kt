/*
 * Drives the app end to end under Robolectric to check the full player. Each test logs in,
 * launches the app, waits for Home's list and opens an episode from either the trending card or
 * the trending "See all" list. It then works the full player's buttons and option sheets.
 * Assertions read the PlayerRepository's observable values, the AudioPlayerService's ExoPlayer
 * (pulled out by reflection), Room, and JSON fetched straight from AppHarness.server. Time moves
 * only through AppHarness.settle and runWithServices, so each click is followed by one of them
 * before effects are checked. The play helpers fill the dashboard and full fields that text, click
 * and shown read, so a play helper must run first in every test.
 */
package fm.app.moonbeam.jobs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.RealTimeAudioTrack
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.enums.MoreOption
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SleepOption
import fm.app.moonbeam.data.enums.SpeedOption
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.runWithServices
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.startedServices
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.createClip.CreateClipBottomSheet
import fm.app.moonbeam.ui.home.HomeCategoryAdapter
import fm.app.moonbeam.ui.library.LibraryAudioSrcItemAdapter
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.player.DescriptionBottomSheet
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.player.PlayerOptionFragment
import fm.app.moonbeam.ui.player.PlayerOptionSelectorBottomSheet
import fm.app.moonbeam.ui.tipping.TippingBottomSheet
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Full player and playback jobs (29–35, 63) from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlayerJobsTest {
    companion object {
        /**
         * Reads AppHarness.server once before any test, only for the side effect of that access,
         * so the server exists before the app first starts.
         */
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }

        /** GET on the stand-in, as JSON, with the session's token when [auth]. */
        fun get(path: String, auth: Boolean = false): JsonObject {
            // The path is appended to baseUrl as is; every caller passes it without a leading
            // slash.
            val connection = URL(AppHarness.server.baseUrl() + path).openConnection() as HttpURLConnection
            // The !! throws when no token is stored, so auth = true only works after a logIn has
            // filled the session.
            if (auth) connection.setRequestProperty("Authorization", "Bearer ${SessionRepository.getInstance().getAuthToken()!!.access}")
            // HttpURLConnection's inputStream throws on an error status, which fails the test.
            // asJsonObject throws if the body is not a JSON object.
            return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        }

        /**
         * User 1 is the account the tests log in as; its totals are read before and after an
         * action to compare.
         */
        fun demoUser() = get("v2/accounts/users/1/")
    }

    /**
     * Set by homeRow and kept for the rest of the test; job29 reads its mini player after closing
     * the full player.
     */
    private lateinit var dashboard: DashboardActivity
    /**
     * Set by the play helpers. text, click and shown read it, so using them before a play helper
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var full: FullPlayerActivity
    /**
     * A getter, so each access fetches the repository singleton again instead of caching it in the
     * test instance.
     */
    private val player get() = PlayerRepository.getInstance()

    /** Logs in, starts the app and waits for Home; returns the list of Home's [type] row. */
    private fun homeRow(type: HomeItemType): View {
        AppHarness.logIn()
        AppHarness.launch()
        dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        // Gives Home time to load its categories before the adapter is read.
        AppHarness.settle(3000)
        val home = dashboard.findViewById<RecyclerView>(R.id.rv_home_category)!!
        val rows = home.adapter as HomeCategoryAdapter
        // Matches rows by comparing the adapter's view type with the enum's ordinal, so the two
        // must stay aligned. first throws NoSuchElementException when Home has no such row.
        val row = (0 until rows.itemCount).first { rows.getItemViewType(it) == type.ordinal }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and settled first.
        home.scrollToPosition(row)
        AppHarness.settle(300)
        return home.findViewHolderForAdapterPosition(row)!!.itemView
    }

    /** Plays the first trending episode from its Home card in the full player. */
    private fun playFromHome(): Episode {
        val items = homeRow(HomeItemType.TYPE_TRENDING).findViewById<RecyclerView>(R.id.rv_home_items)!!
        // Read from the adapter before the click, so the test knows which episode was started. The
        // cast fails if the first trending item is not an Episode.
        val episode = (items.adapter as HomeCategoryAdapter.HomeItemAdapter).currentList[0] as Episode
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.runWithServices(1000)
        // Assumes the last activity reached after the click is the full player; the cast throws
        // otherwise.
        full = AppHarness.reached.last() as FullPlayerActivity
        return episode
    }

    /** Plays episode [id] (the first one when null) from Home's trending "See all" list in the full player. */
    private fun playFromTrendingList(id: String? = null): Episode {
        homeRow(HomeItemType.TYPE_TRENDING).findViewById<View>(R.id.tv_see_all)!!.performClick()
        AppHarness.runWithServices(2000)
        val list = (AppHarness.reached.last() as LibraryContainerActivity).findViewById<RecyclerView>(R.id.rv_episodes)!!
        val items = (list.adapter as LibraryAudioSrcItemAdapter).currentList
        // indexOfFirst gives -1 for an unknown id, so the later view-holder lookup returns null
        // and the !! fails.
        val index = if (id == null) 0 else items.indexOfFirst { it.itemId == id }
        list.scrollToPosition(index)
        AppHarness.runWithServices(300)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        AppHarness.runWithServices(1000)
        full = AppHarness.reached.last() as FullPlayerActivity
        // Taken from the list read before the click, not from the player.
        return items[index] as Episode
    }

    private fun text(id: Int) = full.findViewById<TextView>(id)!!.text.toString()
    private fun click(id: Int) = full.findViewById<View>(id)!!.performClick()
    /**
     * createdFromResId is the resource the drawable was loaded from, so icon states are compared
     * as R.drawable ids.
     */
    private fun imageRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The full player's sheet or dialog of type [T], once shown. */
    private inline fun <reified T : DialogFragment> shown(): T = full.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Picks [option] in the option list [listId] of [fragment]. */
    private fun choose(fragment: DialogFragment, listId: Int, option: Any) {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)!!
        // indexOf uses equals, so option must be one of the enum values the list holds; otherwise
        // it returns -1.
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOf(option)
        list.scrollToPosition(index)
        AppHarness.runWithServices(200)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Gives the tap time to apply and to open any following sheet before the next shown call.
        AppHarness.runWithServices(500)
    }

    /**
     * Reads AudioPlayerService's private exoPlayer field by reflection from the first started
     * service of that type; first throws if the service was never started.
     */
    private fun exoPlayer(): ExoPlayer {
        val service = startedServices.first { it is AudioPlayerService }
        return AudioPlayerService::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(service) as ExoPlayer
    }

    @Test
    fun job29_playAndControlAudio() {
        val episode = playFromHome()
        assertEquals(episode.itemTitle, text(R.id.tv_episode_title))
        assertEquals(PlayingState.PLAYING, player.playingState.value)
        // Compares the current media item's URI with the episode's audio URL, showing the right
        // source was loaded.
        assertEquals(episode.audioSrcUrl, exoPlayer().currentMediaItem!!.localConfiguration!!.uri.toString())
        AppHarness.runWithServices(1000)
        assertTrue(exoPlayer().isPlaying)
        // A position above zero after a second of running shows playback really advanced, not just
        // the state flag.
        assertTrue(exoPlayer().currentPosition > 0)

        // Pause, rewind and play from the full player.
        click(R.id.btn_play_pause)
        AppHarness.runWithServices(300)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
        val paused = exoPlayer().currentPosition
        AppHarness.runWithServices(500)
        // The position is unchanged over 500 ms, so the pause stopped the clock as well as the
        // state.
        assertEquals(paused, exoPlayer().currentPosition)
        assertFalse(exoPlayer().isPlaying)
        click(R.id.btn_rewind)
        AppHarness.runWithServices(300)
        // Playback is only about a second in, so the rewind is expected to clamp at the start,
        // giving exactly 0.
        assertEquals(0, exoPlayer().currentPosition)
        click(R.id.btn_play_pause)
        // Runs past the 5 s threshold named below.
        AppHarness.runWithServices(6000)
        assertTrue(exoPlayer().isPlaying)

        // After 5 s the episode is in the recently played store.
        val played = runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllRecentlyPlayed() }
        assertTrue(played.any { it.id == episode.id })

        // Back on the dashboard the mini player shows the episode and controls it.
        click(R.id.btn_close)
        AppHarness.runWithServices(500)
        // dashboard still holds the activity found in homeRow, which stays under the full player.
        val mini = dashboard.binding.miniPlayer
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals(episode.itemTitle, mini.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        mini.findViewById<View>(R.id.btn_play_pause)!!.performClick()
        AppHarness.runWithServices(300)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
        assertFalse(exoPlayer().isPlaying)
    }

    @Test
    fun job30_speedAndSleepTimer() {
        val episode = playFromHome()
        click(R.id.btn_tridots)
        AppHarness.runWithServices(300)
        choose(shown<PlayerOptionFragment>(), R.id.rv_more_option, MoreOption.PLAYS_SPEED)
        choose(shown<PlayerOptionSelectorBottomSheet>(), R.id.rv_option, SpeedOption.X_1_5)
        assertEquals(SpeedOption.X_1_5, player.currentSpeed.value)
        // The option must reach ExoPlayer's playback parameters, not only the repository value.
        assertEquals(1.5f, exoPlayer().playbackParameters.speed)

        // Sleep when the episode ends: playback stops there instead of moving on.
        choose(shown<PlayerOptionFragment>(), R.id.rv_more_option, MoreOption.SLEEP_TIMER)
        choose(shown<PlayerOptionSelectorBottomSheet>(), R.id.rv_option, SleepOption.WHEN_CURRENT_EPISODE_ENDS)
        assertEquals(SleepOption.WHEN_CURRENT_EPISODE_ENDS, player.currentSleepTimer.value)
        // duration is in seconds, and at 1.5× speed the wall time is duration × 1000 / 1.5 ms. For
        // a 90 s episode that is 60000 ms, plus a 3000 ms margin gives 63000.
        AppHarness.runWithServices((episode.duration * 1000 / 1.5).toLong() + 3000)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
        // Still on the same item: the end of the episode did not advance the queue.
        assertEquals(episode.itemId, player.currentAudioSrc.value!!.itemId)
        // The timer resets itself to OFF once it has fired.
        assertEquals(SleepOption.OFF, player.currentSleepTimer.value)
    }

    @Test
    fun job31_markEpisodeAsPlayed() {
        val episode = playFromTrendingList()
        click(R.id.btn_tridots)
        AppHarness.runWithServices(300)
        choose(shown<PlayerOptionFragment>(), R.id.rv_more_option, MoreOption.MARK_AS_PLAYED)
        AppHarness.runWithServices(500)
        val finished = runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllFinished() }
        assertTrue(finished.any { it.id == episode.id })
        // Choosing the option also closes the options sheet.
        assertTrue(full.supportFragmentManager.fragments.none { it is PlayerOptionFragment })
    }

    @Test
    fun job32_likeEpisode() {
        val episode = playFromHome()
        val save = full.findViewById<ImageView>(R.id.btn_save)!!
        click(R.id.btn_save)
        AppHarness.runWithServices(1000)
        // The button's icon switches to the filled drawable once the like is stored.
        assertEquals(R.drawable.ic_save_filled, imageRes(save))
        // The preference keyed by the enum's name is true after the like.
        assertTrue(PreferencesManager.getBoolean(SuccessDialogType.EPISODE_LIKE.name))
        // A lambda, so each call fetches the likes again. Only page 1 is read.
        val liked = { get("v2/user/episode/likes/1/?page=1").getAsJsonArray("results").map { it.asJsonObject["id"].asString } }
        assertTrue(episode.id in liked())

        // A second tap on the same button removes the like.
        click(R.id.btn_save)
        AppHarness.runWithServices(1000)
        assertEquals(R.drawable.ic_save, imageRes(save))
        assertFalse(episode.id in liked())
    }

    @Test
    fun job33_episodeDescription() {
        val episode = playFromHome()
        click(R.id.btn_detail)
        AppHarness.runWithServices(300)
        val sheet = shown<DescriptionBottomSheet>()
        assertEquals(episode.itemDescription, sheet.requireView().findViewById<TextView>(R.id.tv_description)!!.text.toString())
    }

    @Test
    fun job34_createClip() {
        // Item "303" is chosen by id from the trending list.
        val episode = playFromTrendingList("303")
        // Needs at least 60 s so a clip within the 60–600 s range checked below can exist.
        assertTrue(episode.duration >= 60)
        click(R.id.btn_create_clip)
        AppHarness.runWithServices(1500)
        val sheet = shown<CreateClipBottomSheet>().requireView()
        val save = sheet.findViewById<View>(R.id.btn_save_to_library)!!
        // The save button is enabled once the sheet has loaded.
        assertTrue(save.isEnabled)
        save.performClick()
        AppHarness.runWithServices(1500)
        // This endpoint needs the session's token. limit=50 is expected to be enough to include
        // the new clip.
        val mine = get("v1/console/clips/?user=1&limit=50", auth = true).getAsJsonArray("results").map { it.asJsonObject }
        // first throws if no clip of episode 303 was saved.
        val clip = mine.first { it["episode"].asJsonObject["id"].asString == "303" }
        assertEquals(episode.itemTitle, clip["clip_title"].asString)
        assertTrue(clip["clip_duration"].asDouble in 60.0..600.0)
        assertTrue(full.supportFragmentManager.fragments.none { it is CreateClipBottomSheet })
    }

    @Test
    fun job35_uploadListeningActivity() {
        // Baseline read before anything plays.
        val before = demoUser()["total_listen_time"].asLong
        val first = playFromTrendingList()
        // Adds four more seconds of listening before moving on.
        AppHarness.runWithServices(4000)
        click(R.id.btn_next)
        AppHarness.runWithServices(1000)
        // Next must have moved to another item.
        assertTrue(first.itemId != player.currentAudioSrc.value!!.itemId)
        // A like is the second item, so the logger uploads the listening with it.
        click(R.id.btn_save)
        AppHarness.runWithServices(1500)
        // A second tap undoes the like, leaving the likes as they were.
        click(R.id.btn_save)
        AppHarness.runWithServices(1000)
        // Only an increase is asserted, not an exact amount.
        assertTrue(demoUser()["total_listen_time"].asLong > before)
    }

    @Test
    fun job63_tipShowsSheetButBillingIsUnpaid() {
        val episode = playFromHome()
        val before = demoUser()
        click(R.id.txt_tip)
        AppHarness.runWithServices(300)
        val sheet = shown<TippingBottomSheet>().requireView()
        // The prompt names the episode's podcast; the !! fails if the title is null.
        assertTrue(sheet.findViewById<TextView>(R.id.tv_tip_prompt)!!.text.contains(episode.itemPodcastTitle!!))
        sheet.findViewById<View>(R.id.btn_tip_opt1_usd)!!.performClick()
        AppHarness.runWithServices(1000)
        // No store: no purchase flow starts and nothing is recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val after = demoUser()
        // JsonElement equality compares the values, so any change to the tip fields fails here.
        assertEquals(before["tip_balance"], after["tip_balance"])
        assertEquals(before["tipped_before"], after["tipped_before"])
    }
}
