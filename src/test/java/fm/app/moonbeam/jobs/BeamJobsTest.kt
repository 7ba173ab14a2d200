package fm.app.moonbeam.jobs

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.exoplayer2.ExoPlayer
import fm.app.moonbeam.data.enums.ShareOption
import fm.app.moonbeam.data.enums.SpeedOption
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.ui.beam.ShareClipBottomSheet
import fm.app.moonbeam.ui.beamControls.BeamControlsActivity
import fm.app.moonbeam.ui.player.ClipPlayerOptionActivity
import fm.app.moonbeam.ui.player.ClipsPlayerActivity
import fm.app.moonbeam.ui.player.MoreOptionsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.backend
import fm.app.moonbeam.data.signUp
import fm.app.moonbeam.downloadListeners
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.runWithServices
import fm.app.moonbeam.swipeLeft
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.startedServices
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.beam.BeamClipPlayerAdapter
import fm.app.moonbeam.ui.beam.BeamClipPlayerFragment
import fm.app.moonbeam.ui.beam.BeamIntroDialog
import fm.app.moonbeam.ui.beam.BeamTopicsAdapter
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import fm.app.moonbeam.RealTimeAudioTrack
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Beam and clip player jobs (20–28) from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class BeamJobsTest {
    companion object {
        /**
         * Reading AppHarness.server forces its lazy start, which also sets the base URL system
         * property, before any test launches the app.
         */
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }

        /** GET on the stand-in, as JSON. */
        fun get(path: String): JsonObject =
            JsonParser.parseString(URL(AppHarness.server.baseUrl() + path).readText()).asJsonObject

        /** The demo user's beam on the stand-in for [genre], with the user's reactions and saves. */
        fun standInBeam(genre: String = "FOR_YOU") =
            get("v4/shows/episodes/beam/?user_id=1&genre=$genre&size=50&page=1").getAsJsonArray("results").map { it.asJsonObject }
    }

    /**
     * Both fields are set only by openBeam; reading them earlier throws.
     */
    private lateinit var dashboard: DashboardActivity
    private lateinit var beam: BeamClipPlayerFragment
    /**
     * These are getters rather than stored values, so each read sees the repository singleton's
     * latest state; current throws a ClassCastException when the playing source is not a Clip.
     */
    private val player get() = PlayerRepository.getInstance()
    private val current get() = player.currentAudioSrc.value as Clip

    /** Logs in (unless a test signed up its own user), starts the app, opens the Beam tab and closes the first-visit intro. */
    private fun openBeam(logIn: Boolean = true) {
        // With logIn = false, no session is stored here, so whatever session the test set up stays
        // in place.
        if (logIn) AppHarness.logIn()
        AppHarness.launch()
        dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        dashboard.binding.dashboardTabLayout.getTabAt(1)!!.select()
        AppHarness.settle(3000)
        // The fragment is looked up only after the tab select and a 3 s settle; first throws if it
        // is not there by then.
        beam = dashboard.supportFragmentManager.fragments.first { it is BeamClipPlayerFragment } as BeamClipPlayerFragment
        // The intro is a child of the beam fragment, so it is searched in childFragmentManager,
        // not in the activity's manager.
        val intro = beam.childFragmentManager.fragments.first { it is BeamIntroDialog }
        intro.requireView().findViewById<View>(R.id.btn_close)!!.performClick()
        // Services are pumped after the close so that the playback start reaches
        // AudioPlayerService, which job20 expects among startedServices.
        AppHarness.runWithServices(1000)
    }

    /** The card on screen for the clip being played. */
    private fun card(): BeamClipPlayerAdapter.ClipPlayerViewHolder {
        val list = beam.requireView().findViewById<RecyclerView>(R.id.rv_beam_player)!!
        // The card is found by the playing clip's position in the playlist.
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and the
        // non-null cast then fails, so callers must keep the current card on screen.
        val index = player.audioPlayList.indexOfFirst { it.itemId == current.itemId }
        return list.findViewHolderForAdapterPosition(index) as BeamClipPlayerAdapter.ClipPlayerViewHolder
    }

    /** Pauses the beam from the card, so the short clips of the stand-in stay on screen. */
    private fun pause() {
        // The button toggles, so this assumes the beam is playing when called; the assert confirms
        // the toggle landed on PAUSED.
        card().binding.btnPlayPause.performClick()
        AppHarness.runWithServices(500)
        assertEquals(PlayingState.PAUSED, player.playingState.value)
    }

    /**
     * The resource id that the ImageView's drawable was created from, as recorded by Robolectric's
     * shadow; it tells which icon a button shows.
     */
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
        // Runs for the clip's duration in seconds times 1000, plus 3 s of slack; a 12.5 s clip,
        // for example, runs 15,500 ms before the check.
        assertNotEquals(first.itemId, current.itemId)
        assertEquals(current.itemTitle, card().binding.tvEpisodeTitle.text.toString())

        // Another topic in the strip beams that topic's clips.
        val topics = beam.requireView().findViewById<RecyclerView>(R.id.rv_beam_topic)!!
        val adapter = topics.adapter as BeamTopicsAdapter
        // indexOf gives -1 if SCIENCE is missing; the view-holder lookup then yields null and the
        // cast fails.
        val science = adapter.currentList.indexOf("SCIENCE")
        (topics.findViewHolderForAdapterPosition(science) as BeamTopicsAdapter.ItemViewHolder).itemView.performClick()
        AppHarness.runWithServices(3000)
        assertEquals(standInBeam("SCIENCE").map { it["clip_id"].asString }, player.audioPlayList.map { it.itemId })
        assertTrue(player.audioPlayList.all { it.itemPodcastTitle == "Deep Field" })

        // Swiping a card sideways moves to the next topic, up to the last one in the strip.
        repeat(adapter.itemCount - science) {
            // Swipes itemCount - science times. With 6 topics and SCIENCE at index 2, that is 4
            // swipes, one more than needed to reach index 5, so the test also checks that the
            // strip stops at the last topic.
            swipeLeft(beam.requireView().findViewById(R.id.swipe_view)!!)
            AppHarness.runWithServices(2500)
        }
        val last = adapter.currentList.last()
        assertEquals(last, adapter.selectedItem)
        assertEquals(standInBeam(last.replace(" ", "%20")).map { it["clip_id"].asString }, player.audioPlayList.map { it.itemId })
    }

    @Test
    fun job21_likeAndDislikeClip() {
        openBeam()
        pause()
        val liked = current
        card().binding.btnLike.performClick()
        AppHarness.runWithServices(1500)
        // Either filled icon counts as liked.
        assertTrue(imageRes(card().binding.btnLike) in listOf(R.drawable.ic_like_filled_black, R.drawable.ic_like_filled_white))
        assertEquals(true, standInBeam().first { it["clip_id"].asString == liked.itemId }["clips_likes_dislikes"].asBoolean)

        // A dislike records the reaction and skips to the next clip; the stand-in beams it no more.
        card().binding.btnDislike.performClick()
        AppHarness.runWithServices(1500)
        // card() now resolves to the next clip, because current has changed.
        assertNotEquals(liked.itemId, current.itemId)
        assertFalse(standInBeam().any { it["clip_id"].asString == liked.itemId })
    }

    @Test
    fun job22_saveClipToLibrary() {
        openBeam()
        pause()
        val clip = current
        card().binding.btnSave.performClick()
        AppHarness.runWithServices(1500)
        assertEquals(R.drawable.ic_save_filled, imageRes(card().binding.btnSave))
        // The first save shows the success dialog, which closes itself and is not shown again.
        assertTrue(PreferencesManager.getBoolean(SuccessDialogType.CLIP_LIKE.name))
        val saved = get("v2/user/clip/likes/1/?page=1").getAsJsonArray("results").map { it.asJsonObject["clip_id"].asString }
        assertTrue(clip.itemId in saved)
    }

    @Test
    fun job23_continueListeningInFullEpisode() {
        openBeam()
        val clip = current
        card().binding.tvContinueListening.performClick()
        AppHarness.runWithServices(1500)
        // reached.last() is the activity the tap started, because pump starts each requested
        // activity; the cast fails if none was started.
        val full = AppHarness.reached.last() as FullPlayerActivity
        assertEquals(clip.itemId, current.itemId)
        // After the hand-off the same item plays the whole episode: progress resumes at or after
        // startMark (seconds times 1000 for ms), and the total time is the episode length within
        // 500 ms.
        assertTrue(current.playEpisodeAudio)
        assertEquals(clip.episode!!.audioSrcUrl, current.audioSrcUrl)
        assertTrue(player.latestPlayerUpdate.playProgress >= clip.startMark * 1000)
        assertEquals(clip.episode!!.audioDuration * 1000, player.latestPlayerUpdate.totalTime, 500.0)
        assertEquals(clip.itemTitle, full.findViewById<android.widget.TextView>(R.id.tv_episode_title)!!.text.toString())
    }

    /** Opens the share sheet from the card and picks [option]. */
    private fun share(option: ShareOption) {
        card().binding.btnShare.performClick()
        AppHarness.runWithServices(500)
        // The sheet is added to the dashboard's fragment manager, not to the beam fragment's
        // children.
        val sheet = dashboard.supportFragmentManager.fragments.first { it is ShareClipBottomSheet }
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rv_more_option)!!
        // Rows are found by the option's index in the adapter list, so the option must be present
        // and laid out.
        val index = (options.adapter as MoreOptionsAdapter).currentList.indexOf(option)
        options.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Plays the beam until a clip has been heard for 5 s and is in the beam history. */
    private fun beamUntilHistory(): List<Clip> {
        // Polls up to 40 one-second rounds of playback; the DAO is read on Dispatchers.IO, off the
        // main looper that the harness drives.
        repeat(40) {
            AppHarness.runWithServices(1000)
            val history = runBlocking(Dispatchers.IO) { AppDatabase.instance.clipDao().getBeamHistory() }
            if (history.isNotEmpty()) return history
        }
        throw AssertionError("no clip entered the beam history")
    }

    @Test
    fun job24_clipPlayerForListsWithSpeed() {
        openBeam()
        val history = beamUntilHistory()
        beam.requireView().findViewById<View>(R.id.btn_beam_controls)!!.performClick()
        AppHarness.runWithServices(1000)
        val controls = AppHarness.reached.last() as BeamControlsActivity
        val rows = controls.findViewById<RecyclerView>(R.id.rv_beam_history)!!
        // Row 0 is the controls row (see openControls), so position 1 is the first history clip;
        // scrolling makes sure it is bound before the lookup.
        rows.scrollToPosition(1)
        AppHarness.runWithServices(300)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHarness.runWithServices(1500)
        val clips = AppHarness.reached.last() as ClipsPlayerActivity
        // Position 1 maps to history[0] because the controls row takes position 0.
        assertEquals(history[0].itemId, current.itemId)
        assertEquals(history.map { it.itemId }, player.audioPlayList.map { it.itemId })
        assertEquals(controls.getString(R.string.beam_history), clips.findViewById<TextView>(R.id.txt_title)!!.text.toString())

        clips.findViewById<View>(R.id.btn_more_options)!!.performClick()
        AppHarness.runWithServices(500)
        val options = AppHarness.reached.last() as ClipPlayerOptionActivity
        options.findViewById<RadioButton>(R.id.rb_speed_1_5)!!.performClick()
        AppHarness.runWithServices(500)
        assertEquals(SpeedOption.X_1_5, player.currentSpeed.value)
        // The chosen speed must reach the ExoPlayer inside AudioPlayerService, not only the
        // repository.
        assertEquals(1.5f, exoPlayer().playbackParameters.speed)

        // Back to the beam, then another list's clip player: the first playlist on Home.
        listOf(options, clips, controls).forEach { it.onBackPressed(); AppHarness.runWithServices(500) }
        // The destroyed clip player must also have left the download manager's listener set.
        assertTrue(clips.isDestroyed && clips !in downloadListeners())
        dashboard.binding.dashboardTabLayout.getTabAt(0)!!.select()
        AppHarness.runWithServices(3000)
        // Position 0 of the Playlists row is the first playlist on Home.
        homeRow(dashboard, "Playlists").findViewById<RecyclerView>(R.id.rv_home_items)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.runWithServices(3000)
        AppHarness.reached.last().findViewById<View>(R.id.btn_play)!!.performClick()
        AppHarness.runWithServices(1500)
        assertTrue(AppHarness.reached.last() is ClipsPlayerActivity)
        // The playlist's clips are expected in the playlist's own order, which is not sorted by
        // id.
        assertEquals(listOf("501", "505", "502"), player.audioPlayList.map { it.itemId })
    }

    @Test
    fun job25_shareAndCopyClipLink() {
        openBeam()
        pause()
        val clip = current
        share(ShareOption.COPY_LINK)
        AppHarness.runWithServices(300)
        val clipboard = dashboard.getSystemService(ClipboardManager::class.java)!!
        // The copied text must be exactly the clip's link, built from its itemId.
        assertEquals("https://play.nightglow.example/clip/${clip.itemId}", clipboard.primaryClip!!.getItemAt(0).text.toString())

        share(ShareOption.SHARE)
        // The chooser is taken straight from the shadow rather than through pump, so the harness
        // never starts it and it can be inspected.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The check uses endsWith because the share text may carry words before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.nightglow.example/clip/${clip.itemId}"))
    }

    @Test
    fun job26_downloadClipVideo() {
        openBeam()
        pause()
        val clip = current
        share(ShareOption.DOWNLOAD_VIDEO)
        AppHarness.runWithServices(1500)
        // The stand-in rendered the clip; the system download manager fetches its video.
        val video = get("v3/shows/clip/beam/${clip.itemId}/")["clip_video_url"].asString
        val downloads = shadowOf(dashboard.getSystemService(DownloadManager::class.java)!!)
        // Scans request ids 0 to 9; single() fails unless exactly one download was queued.
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals(video, shadowOf(request).uri.toString())
        // The file is saved under the moonbeam folder as Clip_ followed by the clip id and .mp4.
        assertTrue(shadowOf(request).destination.toString().endsWith("moonbeam/Clip_${clip.itemId}.mp4"))
        assertEquals(View.VISIBLE, dashboard.binding.layoutDownload.visibility)
    }

    @Test
    fun job27_reportClip() {
        openBeam()
        pause()
        val clip = current
        share(ShareOption.REPORT_CLIP)
        AppHarness.runWithServices(800)
        // The dialog is read again after the pick, because choosing a reason opens a second dialog
        // for the message.
        val reasons = ShadowDialog.getLatestDialog() as MaterialDialog
        reasons.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.runWithServices(800)
        val message = ShadowDialog.getLatestDialog() as MaterialDialog
        message.getActionButton(WhichButton.POSITIVE).performClick()
        AppHarness.runWithServices(800)
        assertNotEquals(clip.itemId, current.itemId)
        assertFalse(standInBeam().any { it["clip_id"].asString == clip.itemId })
    }

    /** Opens Beam controls from the beam; returns its first row, the controls. */
    private fun openControls(): Pair<BeamControlsActivity, View> {
        beam.requireView().findViewById<View>(R.id.btn_beam_controls)!!.performClick()
        AppHarness.runWithServices(1000)
        val controls = AppHarness.reached.last() as BeamControlsActivity
        // Row 0 of the history list holds the controls (explicit filter, speed, toggles); the
        // history rows follow it.
        return controls to controls.findViewById<RecyclerView>(R.id.rv_beam_history)!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun job28_beamControlsAndHistory() {
        // A new user who follows Cold Cases, whose show holds the seed's explicit clip (507), and Astronomy.
        val user = signUp()
        backend("POST", "v1/user/favorite_tags", """{"user":${user.id},"genres":["Cold Cases","Astronomy"]}""")
        // The demo login is skipped; the beam is expected for the new user.
        openBeam(logIn = false)
        // On a fresh install the switch shows explicit content filtered, and the beam leaves it out.
        assertEquals(listOf("503", "504", "508"), player.audioPlayList.map { it.itemId })
        val (filters, filterRow) = openControls()
        val explicit = filterRow.findViewById<CompoundButton>(R.id.switch_explicit_content)!!
        // Checked means explicit content is filtered, so the click turns the filter off and 507
        // joins the feed after the close.
        assertTrue(explicit.isChecked)
        explicit.performClick()
        filters.findViewById<View>(R.id.btn_close)!!.performClick()
        AppHarness.runWithServices(3000)
        assertEquals(listOf("503", "507", "504", "508"), player.audioPlayList.map { it.itemId })

        val history = beamUntilHistory()
        val (controls, row) = openControls()
        // The adapter count is the history plus the controls row at position 0.
        assertEquals(history.size + 1, controls.findViewById<RecyclerView>(R.id.rv_beam_history)!!.adapter!!.itemCount)

        row.findViewById<RadioButton>(R.id.rb_speed_1_5)!!.performClick()
        // The speed radio updates both the beam's stored speed and the player's current speed at
        // once, with no close needed.
        assertEquals(1.5f, BeamRepository.getInstance().beamSpeed)
        assertEquals(SpeedOption.X_1_5, player.currentSpeed.value)
        row.findViewById<CompoundButton>(R.id.switch_auto_play)!!.performClick()
        assertFalse(BeamRepository.getInstance().beamAutoplay)
        row.findViewById<CompoundButton>(R.id.switch_exclude_popular)!!.performClick()
        controls.findViewById<View>(R.id.btn_close)!!.performClick()
        AppHarness.runWithServices(3000)
        // The beam is fetched again without the popular shows.
        val popular = listOf("Morning Signal", "Cold Files")
        assertTrue(player.audioPlayList.isNotEmpty())
        assertTrue(player.audioPlayList.none { it.itemPodcastTitle in popular })
        assertEquals(get("v4/shows/episodes/beam/?user_id=${user.id}&genre=FOR_YOU&size=50&page=1&exclude_popular=true")
            .getAsJsonArray("results").map { it.asJsonObject["clip_id"].asString }.toSet(), player.audioPlayList.map { it.itemId }.toSet())
    }

    private fun exoPlayer(): ExoPlayer {
        // Reads AudioPlayerService's private exoPlayer field by reflection; this throws if no such
        // service was started or the field is missing.
        val service = startedServices.first { it is AudioPlayerService }
        return AudioPlayerService::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(service) as ExoPlayer
    }
}
