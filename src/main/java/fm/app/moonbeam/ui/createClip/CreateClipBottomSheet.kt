/*
 * Lets the user choose a clip range inside the currently loaded audio and save it. A two-thumb
 * range slider works in seconds, and a seek bar mirrors the player in milliseconds. The createClip
 * observer seeds the slider around the current position. Every slider change is sent to
 * CreateClipViewModel.submitRangeUpdate, and the rangeValues observer writes the marks back into
 * the start and end text fields and checks the duration. Typed times and the set-start and set-end
 * buttons both go through setStartMark and setEndMark, which check the minimum length. Preview
 * mode plays from the range start with editing disabled until playback pauses or reaches the range
 * end.
 */
package fm.app.moonbeam.ui.createClip

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.models.HourMinSec
import fm.app.moonbeam.data.models.PlayerUpdate
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.CreateClipViewModel
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.BottomSheetCreateClipBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.getElapsedTimeString
import fm.app.moonbeam.extensions.getHourMinSecTriplet
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.secToMs
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.extensions.setMaxProgress
import fm.app.moonbeam.extensions.setRemainingTimeText
import fm.app.moonbeam.extensions.setTimeText
import fm.app.moonbeam.extensions.showMessageDialogWithAction
import fm.app.moonbeam.extensions.timeStringToSec
import fm.app.moonbeam.extensions.toTimeString
import fm.app.moonbeam.playerUtils.TimeFormattingTextWatcher
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.widgets.MBRangeSlider
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.LabelFormatter

class CreateClipBottomSheet : BaseBottomSheetFragment(), MBRangeSlider.OnChangeListener,
    LabelFormatter {

    private lateinit var binding: BottomSheetCreateClipBinding
    private val playerViewModel: PlayerViewModel by activityViewModels()
    private val createClipViewModel: CreateClipViewModel by activityViewModels()
    private var mToast: Toast? = null
    /**
     * When true, the next start-time watcher callback is skipped and the flag is reset, so text
     * written after a button tap is not parsed back into setStartMark; it stays true until that
     * watcher fires.
     */
    private var isStartBtnClicked = false
    private var isEndBtnClicked = false
    /**
     * True while a preview is playing; it disables the editing controls and limits rewind and
     * forward to the selected range.
     */
    private var isPreview = false

    companion object {
        /**
         * Clip length limits in seconds. onStartAndEndMarkChanged accepts 60..600 inclusive, but
         * setStartMark and setEndMark need a gap of strictly more than 60, so a mark exactly 60 s
         * from the other one is rejected there.
         */
        const val MIN_DURATION_IN_SEC = 60
        const val MAX_DURATION_IN_SEC = 600

        /**
         * Seconds placed before and after the current position for the first range; at 100 s of
         * progress the start is coerced to 0 and the end becomes 400, or the audio end if that is
         * shorter.
         */
        const val START_MARK_PADDING = 300F
        const val END_MARK_PADDING = 300F

        fun newInstance() = CreateClipBottomSheet()
    }


    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetCreateClipBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // Outside taps cannot dismiss the sheet, so it closes only through save, or through the
        // discard confirmation in onBackPressed, which the close button also calls.
        isCancelable = false
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        view.background = getCompatDrawable(R.drawable.bg_episode_detail)?.apply {
            setColorFilter(requireContext().getCompatColor(R.color.colorBottomSheetBackground))
        }
        view.isClickable = true
        view.isFocusableInTouchMode = true
        setViews()
        setListeners()
        setObservers()
    }

    /**
     * The negative action is empty, so declining the dialog leaves the sheet open with its range
     * unchanged.
     */
    override fun onBackPressed() {
        context?.showMessageDialogWithAction("Do you want to discard this clip?",
            positiveAction = {
                dismiss()
            }, negativeAction = {}
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super on every dismissal path, both save and discard, so the shared clip
        // data in PlayerRepository is cleared either way.
        PlayerRepository.getInstance().clearCreateClipData()
        super.onDismiss(dialog)
    }

    override fun onValueChange(slider: MBRangeSlider, value: Float, fromUser: Boolean) {
        // Truncates both thumbs to whole seconds, e.g. 125.7 becomes 125.0. fromUser is ignored,
        // so ranges set in code are submitted as well.
        createClipViewModel.submitRangeUpdate(slider.values.map { it.toInt().toFloat() })
    }

    override fun getFormattedValue(value: Float): String {
        // Converts the slider's seconds into an elapsed-time label; with no context attached it
        // falls back to the raw float text.
        return context?.let { context ->
            value.toLong().getHourMinSecTriplet()
                .getElapsedTimeString(context)
        } ?: value.toString()
    }


    private fun setViews() {
        binding.etStartTime.clearFocusOnDone()
        binding.etEndTime.clearFocusOnDone()
        binding.rangerBarClipPlayer.apply {
            setLabelFormatter(this@CreateClipBottomSheet)
            addOnChangeListener(this@CreateClipBottomSheet)
        }
        binding.etStartTime.addTextChangedListener(TimeFormattingTextWatcher {
            if (isStartBtnClicked) isStartBtnClicked = false else setStartMark(it.timeStringToSec().toFloat())
        })

        binding.etEndTime.addTextChangedListener(TimeFormattingTextWatcher {
            if (isEndBtnClicked) isEndBtnClicked = false else setEndMark(it.timeStringToSec().toFloat())
        })
        binding.etStartTime.handleFocusChangeEvent()
        binding.etEndTime.handleFocusChangeEvent()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.tvPreview.setOnClickListener {
            if (isPreview) {
                playerViewModel.setPlayingState(PlayingState.PAUSED)
                updatePreview(false)
            } else {
                // Does nothing if the view model has no range start yet; otherwise it converts the
                // start from seconds to milliseconds for the player.
                val selectedTimeInMs = (createClipViewModel.rangeStart ?: return@setOnClickListener)
                    .toLong().secToMs()
                playerViewModel.seekTo(selectedTimeInMs)
                playerViewModel.setPlayingState(PlayingState.PLAYING)
                updatePreview(true)
            }
        }
        binding.btnPlayPause.setOnClickListener { playerViewModel.togglePlayingState() }
        binding.btnRewind.setOnClickListener { seekTo(SeekType.REWIND_15) }
        binding.btnForward.setOnClickListener { seekTo(SeekType.FORWARD_30) }
        binding.btnStartTime.setOnClickListener {
            isStartBtnClicked = true
            // The seek bar progress is in milliseconds; msToSec turns it into the seconds the
            // range slider uses.
            setStartMark(binding.playerSeekbar.progress.msToSec())
        }
        binding.btnEndTime.setOnClickListener {
            isEndBtnClicked = true
            setEndMark(binding.playerSeekbar.progress.msToSec())
        }
        binding.btnSaveToLibrary.setOnClickListener {
            // Cancels any pending error toast so it does not outlive the sheet.
            mToast?.cancel()
            createClipViewModel.createNewClip()
            dismiss()
        }

        binding.playerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek the player; progress set by setPlayerViews would
                // otherwise loop back into seekTo.
                if (fromUser) playerViewModel.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }


    private fun setObservers() {
        createClipViewModel.showLoader.observe(viewLifecycleOwner) {
            (activity as? FullPlayerActivity)?.showProgressBar(it)
        }
        createClipViewModel.rangeValues.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            onStartAndEndMarkChanged(it.getOrNull(0), it.getOrNull(1))
        }
        createClipViewModel.createClip.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.rangerBarClipPlayer.apply {
                valueFrom = 0F
                // The upper bound is the clip audio duration and is compared with seconds below.
                valueTo = it.audioDuration.toFloat()
                val progressInSec = it.currentProgress.msToSec()
                // Worked example: currentProgress 100000 ms gives 100 s, so the start is max(0,
                // -200) = 0 and the end is min(400, valueTo); with a 250 s duration the end is
                // 250.
                val initialRangeStart =
                    (progressInSec - START_MARK_PADDING).coerceAtLeast(0f)//adding padding before progress
                val initialRangeEnd =
                    (progressInSec + END_MARK_PADDING).coerceAtMost(valueTo)//adding padding after progress
                values = listOf(initialRangeStart, initialRangeEnd)
                val rangeValue = values
                // Updates the text fields and duration right away from the values just set,
                // without waiting for rangeValues.
                onStartAndEndMarkChanged(rangeValue.getOrNull(0),
                    rangeValue.getOrNull(1)
                )
            }
            binding.playerSeekbar.progress = it.currentProgress.toInt()
        }
        playerViewModel.playerUpdate.observe(this, ::setPlayerViews)
        playerViewModel.playbackState.observe(this, ::updatePlayerState)
        playerViewModel.playingState.observe(this) {
            setPlayingState(it)
            // Pausing from any source ends the preview and re-enables editing.
            if (it == PlayingState.PAUSED && isPreview) updatePreview(false)//end preview
        }
    }


    /**
     * Returns null on success or on a no-op, and otherwise returns the error text after showing it
     * as a toast. If the start is unchanged, nothing happens. With fewer than two thumbs, the
     * value becomes the single thumb. Otherwise the new start needs to be more than 60 s before
     * the end and below valueTo. Example: end 400, start 345 gives a gap of 55, which is rejected
     * as an invalid start point.
     */
    private fun setStartMark(startMarkInSec: Float): String? {
        var errorMessage: String? = null
        binding.rangerBarClipPlayer.values.let { currentValues ->
            val endMarkInSec = if (currentValues.lastIndex >= 1) currentValues[1] else 0f
            val diff = endMarkInSec - startMarkInSec
            when {
                currentValues.size in 1..2 && currentValues[0] == startMarkInSec -> errorMessage
                currentValues.size < 2 -> binding.rangerBarClipPlayer.values =
                    listOf(startMarkInSec)
                diff > MIN_DURATION_IN_SEC && startMarkInSec < binding.rangerBarClipPlayer.valueTo -> {
                    binding.rangerBarClipPlayer.values = listOf(startMarkInSec, currentValues[1])
                }
                else -> {
                    errorMessage = "Invalid Start Point"
                    currentValues[1].toFloat()
                }
            }
        }
        errorMessage?.let { context?.showErrorMessage(it) }
        return errorMessage
    }

    /**
     * Mirrors setStartMark for the end thumb but never creates one: with fewer than two values it
     * does nothing. Example: start 100, new end 150 gives a gap of 50 and is rejected; a new end
     * of 170 is accepted if it is below valueTo.
     */
    private fun setEndMark(endMarkInSec: Float): String? {
        var errorMessage: String? = null
        binding.rangerBarClipPlayer.values.let { currentValues ->
            val startMarkInSec = if (currentValues.lastIndex >= 0) currentValues[0] else 0f
            val diff = endMarkInSec - startMarkInSec
            when {
                currentValues.size < 2 -> {
                    //do nothing as end mark is only set when the range has 2 values
                }
                currentValues[1] == endMarkInSec-> errorMessage//do nothing
                diff > MIN_DURATION_IN_SEC && endMarkInSec < binding.rangerBarClipPlayer.valueTo -> {
                    binding.rangerBarClipPlayer.values = listOf(currentValues[0], endMarkInSec)
                }
                else -> {
                    errorMessage = "Invalid End Point"
                    currentValues[0].toFloat()
                }
            }
        }
        errorMessage?.let { context?.showErrorMessage(it) }
        return errorMessage
    }

    private fun seekTo(seekType: SeekType) {
        // The check uses the seek bar position plus the jump. With a range of 100..400 s and
        // progress of 390000 ms, a forward jump of 30000 ms lands at 420 s and is ignored during
        // preview.
        val futureTimeMs = binding.playerSeekbar.progress + seekType.durationInMs
        val rangeStart = createClipViewModel.rangeStart?:0f
        val rangeEnd = createClipViewModel.rangeEnd?:binding.rangerBarClipPlayer.valueTo
        if (isPreview)
            if (futureTimeMs.msToSec().toFloat() !in rangeStart..rangeEnd)
                return //don't allow seek beyond range
        playerViewModel.seekTo(seekType)
    }

    private fun updatePreview(isPreview: Boolean) {
        // Disables every control that could move the marks or the playhead, so the preview range
        // stays fixed while it plays.
        this.isPreview = isPreview
        binding.rangerBarClipPlayer.isEnabled = !isPreview
        binding.playerSeekbar.isEnabled = !isPreview
        binding.etStartTime.isEnabled = !isPreview
        binding.etEndTime.isEnabled = !isPreview
        binding.btnStartTime.isEnabled = !isPreview
        binding.btnEndTime.isEnabled = !isPreview
        binding.tvPreview.setText(if (isPreview) R.string.edit else R.string.preview)
    }


    private fun onStartAndEndMarkChanged(startMark: Float?, endMark: Float?) {
        binding.etStartTime.setMarkText(startMark)
        binding.etEndTime.setMarkText(endMark)
        if (startMark != null && endMark != null) {
            // The duration is truncated to whole seconds. A range of 100..400 gives 300, which is
            // valid; 100..130 gives 30, which turns the duration red and disables save and
            // preview. Nothing changes unless both marks are present.
            val durationInSec = (endMark - startMark).toLong()
            val durationTriplet = durationInSec.getHourMinSecTriplet()
            binding.tvClipDuration.setDurationText(durationTriplet)
            val isValidDuration = durationInSec in MIN_DURATION_IN_SEC..MAX_DURATION_IN_SEC
            binding.btnSaveToLibrary.isEnabled = isValidDuration
            binding.tvPreview.isEnabled = isValidDuration
            binding.tvClipDuration.setTextColor(
                getCompatColor(
                    if (isValidDuration) R.color.colorLightGrey else R.color.colorRed
                )
            )
        }
    }

    private fun setPlayerViews(playerUpdate: PlayerUpdate) {
        val totalTimeInSec = playerUpdate.totalTime.msToSec().toFloat()
        // When the total length changes, an end mark past the new total is first sent through
        // setEndMark before valueTo shrinks; setEndMark can still reject it if the gap would be 60
        // s or less.
        if (binding.rangerBarClipPlayer.valueTo != totalTimeInSec) {
            if (totalTimeInSec < (createClipViewModel.rangeEnd ?: 0f)) {
                setEndMark(totalTimeInSec)
            }
            binding.rangerBarClipPlayer.valueTo = totalTimeInSec
        }
        binding.tvElapsedTime.setTimeText(playerUpdate.elapsedTimeMs.msToSec().toLong())
        binding.tvRemainingTime.setRemainingTimeText(playerUpdate.remainingTimeMs.msToSec().toLong())
        binding.playerSeekbar.setMaxProgress(playerUpdate.totalTime.toInt())
        // The seek bar follows playback only while the player reports STATE_READY.
        if (playerViewModel.playbackState.value == Player.STATE_READY)
            binding.playerSeekbar.progress = playerUpdate.playProgress.toInt()
        if(isPreview){
            // Ends the preview once playback reaches the range end; with a range end of 400, a
            // progress of 400000 ms gives 400 s and pauses the player.
            if(binding.playerSeekbar.progress.msToSec() >= createClipViewModel.rangeEnd!!){
                playerViewModel.setPlayingState(PlayingState.PAUSED)
                updatePreview(false)
            }
        }
    }


    private fun updatePlayerState(playbackState: Int) {
        // The buffering spinner takes the place of the elapsed time. INVISIBLE rather than GONE
        // keeps the layout space.
        binding.trackProgress.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE
        else View.GONE
        binding.tvElapsedTime.visibility =
            if (binding.trackProgress.isVisible) View.INVISIBLE else View.VISIBLE
    }

    private fun setPlayingState(playingState: PlayingState?) {
        binding.btnPlayPause.setImageResource(
            if (playingState == PlayingState.PLAYING)
                R.drawable.ic_pause
            else
                R.drawable.ic_play
        )
    }

    private fun TextView.setDurationText(durationTriplet: HourMinSec) {
        // The hour format is used only for clips of an hour or more; otherwise minutes are passed
        // as a number and seconds as a formatted string.
        text = if (durationTriplet.hour > 0) {
            getString(
                R.string.duration_hour_min_sec,
                durationTriplet.hour.toTimeString,
                durationTriplet.min.toTimeString,
                durationTriplet.sec.toTimeString
            )
        } else {
            getString(
                R.string.duration_min_sec,
                durationTriplet.min,
                durationTriplet.sec.toTimeString
            )
        }
    }

    private fun EditText.setMarkText(value: Float?) {
        // A null mark leaves the current text untouched.
        val hourMinSecTriplet = value?.toLong()?.getHourMinSecTriplet() ?: return
        val markText = context?.getString(
            R.string.clip_time_hour_min_sec,
            hourMinSecTriplet.hour.toTimeString,
            hourMinSecTriplet.min.toTimeString,
            hourMinSecTriplet.sec.toTimeString
        )
        // Writing only when the text differs keeps identical text from firing the TextWatcher
        // again and reapplying the mark.
        if (markText != text.toString()) setText(markText)
    }


    private fun EditText.clearFocusOnDone() {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus triggers the focus listener set in handleFocusChangeEvent.
                clearFocus()
                hideKeyboard()
                true
            } else false
        }
    }

    private fun EditText.handleFocusChangeEvent() {
        // On losing focus, both fields are rewritten from the view model range, so a rejected or
        // half-typed time reverts to the current marks.
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) onStartAndEndMarkChanged(
                createClipViewModel.rangeStart,
                createClipViewModel.rangeEnd
            )
        }
    }

    private fun Context.showErrorMessage(message: String) {
        // Cancels any toast still showing before creating the new one, so quick repeated errors
        // replace each other instead of queuing.
        mToast = mToast?.let {
            it.cancel()
            Toast.makeText(this, message, Toast.LENGTH_LONG)
        } ?: Toast.makeText(this, message, Toast.LENGTH_LONG)
        mToast?.show()
    }

}
