package fm.app.moonbeam.jobs

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.runWithServices
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.startedServices
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.beam.BeamClipPlayerAdapter
import fm.app.moonbeam.ui.beam.BeamClipPlayerFragment
import fm.app.moonbeam.ui.beam.BeamIntroDialog
import fm.app.moonbeam.ui.beam.BeamTopicsAdapter
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.player.PlayerActionSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Beam and clip player jobs (20–28) from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BeamJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }

        /** GET on the stand-in, as JSON. */
        fun get(path: String): JsonObject =
            JsonParser.parseString(URL(AppHarness.server.baseUrl() + path).readText()).asJsonObject

        /** The demo user's beam on the stand-in for [genre], with the user's reactions and saves. */
        fun standInBeam(genre: String = "FOR_YOU") =
            get("v4/shows/episodes/beam/?user_id=1&genre=$genre&size=50&page=1").getAsJsonArray("results").map { it.asJsonObject }
    }

    private lateinit var dashboard: DashboardActivity
    private lateinit var beam: BeamClipPlayerFragment
    private val player get() = PlayerRepository.getInstance()
    private val current get() = player.currentAudioSrc.value as Clip

    /** Logs in, starts the app, opens the Beam tab and closes the first-visit intro. */
    private fun openBeam() {
        AppHarness.logIn()
        AppHarness.launch()
        dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        dashboard.binding.dashboardTabLayout.getTabAt(1)!!.select()
        AppHarness.settle(3000)
        beam = dashboard.supportFragmentManager.fragments.first { it is BeamClipPlayerFragment } as BeamClipPlayerFragment
        val intro = beam.childFragmentManager.fragments.first { it is BeamIntroDialog }
        intro.requireView().findViewById<View>(R.id.btn_close)!!.performClick()
        AppHarness.runWithServices(1000)
    }

    /** The card on screen for the clip being played. */
    private fun card(): BeamClipPlayerAdapter.ClipPlayerViewHolder {
        val list = beam.requireView().findViewById<RecyclerView>(R.id.rv_beam_player)!!
        val index = player.audioPlayList.indexOfFirst { it.itemId == current.itemId }
        return list.findViewHolderForAdapterPosition(index) as BeamClipPlayerAdapter.ClipPlayerViewHolder
    }

    private fun imageRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun job20_beamPlaysClipFeedByTopic() {
        openBeam()
        val first = current
        assertEquals(standInBeam().map { it["clip_id"].asString }.toSet(), player.audioPlayList.map { it.itemId }.toSet())
        assertEquals(first.itemTitle, card().binding.tvEpisodeTitle.text.toString())
        assertTrue(startedServices.any { it is AudioPlayerService })
        assertEquals(PlayingState.PLAYING, player.playingState.value)

        // The clip's audio plays to its end and the beam moves on to the next card.
        AppHarness.runWithServices((first.clipDuration * 1000).toLong() + 3000)
        assertNotEquals(first.itemId, current.itemId)
        assertEquals(current.itemTitle, card().binding.tvEpisodeTitle.text.toString())

        // Another topic in the strip beams that topic's clips.
        val topics = beam.requireView().findViewById<RecyclerView>(R.id.rv_beam_topic)!!
        val adapter = topics.adapter as BeamTopicsAdapter
        val science = adapter.currentList.indexOf("SCIENCE")
        (topics.findViewHolderForAdapterPosition(science) as BeamTopicsAdapter.ItemViewHolder).itemView.performClick()
        AppHarness.runWithServices(3000)
        assertEquals(standInBeam("SCIENCE").map { it["clip_id"].asString }, player.audioPlayList.map { it.itemId })
        assertTrue(player.audioPlayList.all { it.itemPodcastTitle == "Deep Field" })
    }

    @Test
    fun job21_likeAndDislikeClip() {
        openBeam()
        val liked = current
        card().binding.btnLike.performClick()
        AppHarness.runWithServices(1500)
        assertTrue(imageRes(card().binding.btnLike) in listOf(R.drawable.ic_like_filled_black, R.drawable.ic_like_filled_white))
        assertEquals(true, standInBeam().first { it["clip_id"].asString == liked.itemId }["clips_likes_dislikes"].asBoolean)

        // A dislike records the reaction and skips to the next clip; the stand-in beams it no more.
        card().binding.btnDislike.performClick()
        AppHarness.runWithServices(1500)
        assertNotEquals(liked.itemId, current.itemId)
        assertFalse(standInBeam().any { it["clip_id"].asString == liked.itemId })
    }

    @Test
    fun job22_saveClipToLibrary() {
        openBeam()
        val clip = current
        card().binding.btnSave.performClick()
        AppHarness.runWithServices(1500)
        assertEquals(R.drawable.ic_save_filled, imageRes(card().binding.btnSave))
        assertTrue(beam.childFragmentManager.fragments.any { it is PlayerActionSuccessDialog })
        val saved = get("v2/user/clip/likes/1/?page=1").getAsJsonArray("results").map { it.asJsonObject["clip_id"].asString }
        assertTrue(clip.itemId in saved)
    }

    @Test
    fun job23_continueListeningInFullEpisode() {
        openBeam()
        val clip = current
        card().binding.tvContinueListening.performClick()
        AppHarness.runWithServices(3000)
        val full = AppHarness.reached.last() as FullPlayerActivity
        assertEquals(clip.itemId, current.itemId)
        assertTrue(current.playEpisodeAudio)
        assertEquals(clip.episode!!.audioSrcUrl, current.audioSrcUrl)
        assertTrue(player.latestPlayerUpdate.playProgress >= clip.startMark * 1000)
        assertEquals(clip.episode!!.itemTitle, full.findViewById<android.widget.TextView>(R.id.tv_episode_title)!!.text.toString())
    }
}
