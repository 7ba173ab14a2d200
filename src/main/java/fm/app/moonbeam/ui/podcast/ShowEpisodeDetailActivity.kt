/*
 * Shows one episode or clip passed in the launching intent and lets the user start or toggle its
 * playback. onCreate hands the intent item to ShowEpisodeDetailViewModel, wires the clicks, then
 * observes the view model's loader, playing-state and audioSrc LiveData. The views are filled only
 * from the audioSrc observer, so they stay empty until a non-null item is published.
 */
package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowEpisodeDetailViewModel
import fm.app.moonbeam.databinding.ActivityShowEpisodeDetailBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.setDurationText
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.utils.Constants

class ShowEpisodeDetailActivity : BaseActivity() {

    private val viewModel: ShowEpisodeDetailViewModel by viewModels()
    private lateinit var binding: ActivityShowEpisodeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowEpisodeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setData()
        setListeners()
        setObserver()
    }

    /**
     * An episode wins when both extras are present; with neither, or with no extras at all,
     * nothing is passed to the view model.
     */
    private fun setData() = intent.extras.run {
        val clip: Clip? = this?.get(Constants.CLIP) as? Clip
        val episode: Episode? = this?.get(Constants.EPISODE) as? Episode
        if (episode != null) viewModel.setAudioSrcItem(episode)
        else if (clip != null) viewModel.setAudioSrcItem(clip)
    }

    private fun setListeners() = binding.run {
        // The callback opens the full player only while the mini player is showing.
        miniPlayer.init(this@ShowEpisodeDetailActivity) {
            if (isShowing()) startFullPlayerActivity()
        }
        miniPlayer.setOnClickListener {
            // While beaming, a tap goes to the dashboard instead of the local player screen.
            if (PlayerRepository.getInstance().isBeaming) navigateToDashboardActivity()
            else openPlayerActivity()
        }
        btnBack.setOnClickListener {
            onBackPressed()
        }
        btnPlay.setOnClickListener {
            // A player screen opens only when the source is not already playing: the clip player
            // for a Clip, the full player otherwise. updatePlayingData runs in every case.
            if (viewModel.audioSrc.value?.isPlaying != true) {
                if (viewModel.audioSrc.value is Clip) startClipPlayerActivity()
                else startFullPlayerActivity()
            }
            viewModel.updatePlayingData()
        }
    }

    private fun setObserver() = binding.run {
        // One flag drives both the progress bar and updateScreenTouchAbility, so they change
        // together.
        viewModel.showLoader.observe(this@ShowEpisodeDetailActivity) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
            this@ShowEpisodeDetailActivity.updateScreenTouchAbility(it)
        }

        viewModel.playingState.observe(this@ShowEpisodeDetailActivity) {
            iconPlay.setImageResource(if (it == PlayingState.PLAYING) R.drawable.ic_pause_circle
            else R.drawable.ic_play_circle)
            tvPlay.setText(if (it == PlayingState.PLAYING) R.string.pause
            else R.string.play)
        }

        viewModel.audioSrc.observe(this@ShowEpisodeDetailActivity) {
            // Null sources are skipped, leaving the previous content on screen.
            if (it == null) return@observe

            this.colorScheme = it.itemColorScheme
            ivCover.loadImage(it.itemImageUrl)
            tvEpisodeTitle.text = it.itemTitle
            tvPodcastTitle.text = it.itemPodcastTitle
            tvEpisodeDesc.text = it.itemDescription
            tvEpisodeNumber.text = getString(R.string.episode_number, it.episodeNum)
            // A trailing " - " separates the date from the duration text.
            tvEpisodeDate.text = "${it.pubDateString} - "
            tvEpisodeDuration.setDurationText(it.audioDuration)
        }
    }

}
