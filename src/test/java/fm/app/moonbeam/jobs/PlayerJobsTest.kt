package fm.app.moonbeam.jobs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.RealTimeAudioTrack
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.runWithServices
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.startedServices
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.home.HomeCategoryAdapter
import fm.app.moonbeam.ui.player.FullPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** Full player and playback jobs (29–35, 63) from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlayerJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }

        /** GET on the stand-in, as JSON. */
        fun get(path: String): JsonObject =
            JsonParser.parseString(URL(AppHarness.server.baseUrl() + path).readText()).asJsonObject
    }

    private lateinit var dashboard: DashboardActivity
    private lateinit var full: FullPlayerActivity
    private val player get() = PlayerRepository.getInstance()

    /** Logs in, starts the app and plays the first recommended episode on Home in the full player. */
    private fun playFromHome(): Episode {
        AppHarness.logIn()
        AppHarness.launch()
        dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle(3000)
        val home = dashboard.findViewById<RecyclerView>(R.id.rv_home_category)!!
        val rows = home.adapter as HomeCategoryAdapter
        val row = (0 until rows.itemCount).first { rows.getItemViewType(it) == HomeItemType.TYPE_RECOMMENDED.ordinal }
        home.scrollToPosition(row)
        AppHarness.settle(300)
        val items = home.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_home_items)!!
        val episode = (items.adapter as HomeCategoryAdapter.HomeItemAdapter).currentList[0] as Episode
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.runWithServices(1000)
        full = AppHarness.reached.last() as FullPlayerActivity
        return episode
    }

    private fun text(id: Int) = full.findViewById<TextView>(id)!!.text.toString()
    private fun click(id: Int) = full.findViewById<View>(id)!!.performClick()
    private fun imageRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun exoPlayer(): ExoPlayer {
        val service = startedServices.first { it is AudioPlayerService }
        return AudioPlayerService::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(service) as ExoPlayer
    }

    @Test
    fun job29_playAndControlAudio() {
        val episode = playFromHome()
        assertEquals(episode.itemTitle, text(R.id.tv_episode_title))
        assertEquals(PlayingState.PLAYING, player.playingState.value)
        assertEquals(episode.audioSrcUrl, exoPlayer().currentMediaItem!!.localConfiguration!!.uri.toString())
        AppHarness.runWithServices(1000)
        assertTrue(exoPlayer().isPlaying)
        assertTrue(exoPlayer().currentPosition > 0)

        // Pause and play from the full player.
        click(R.id.btn_play_pause)
        AppHarness.runWithServices(300)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
        val paused = exoPlayer().currentPosition
        AppHarness.runWithServices(500)
        assertEquals(paused, exoPlayer().currentPosition)
        assertTrue(!exoPlayer().isPlaying)
        click(R.id.btn_rewind)
        AppHarness.runWithServices(300)
        assertEquals(0, exoPlayer().currentPosition)
        click(R.id.btn_play_pause)
        AppHarness.runWithServices(6000)
        assertTrue(exoPlayer().isPlaying)

        // After 5 s the episode is in the recently played store.
        val played = runBlocking(Dispatchers.IO) { AppDatabase.instance.episodeDao().getAllRecentlyPlayed() }
        assertTrue(played.any { it.id == episode.id })

        // Back on the dashboard the mini player shows the episode and controls it.
        click(R.id.btn_close)
        AppHarness.runWithServices(500)
        val mini = dashboard.binding.miniPlayer
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals(episode.itemTitle, mini.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        mini.findViewById<View>(R.id.btn_play_pause)!!.performClick()
        AppHarness.runWithServices(300)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
        assertTrue(!exoPlayer().isPlaying)
    }
}
