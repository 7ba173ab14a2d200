/*
 * Lets the user pick a clip playback speed from five radio buttons. On create it reads the current
 * speed from the shared PlayerRepository instance and checks the matching button. Only then does
 * it attach the group listener, which writes each new choice back to that same repository. The
 * order matters, because checking a button while a listener is attached would fire it and write
 * the speed again.
 */
package fm.app.moonbeam.ui.player

import android.os.Bundle
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.ActivityClipPlayerOptionBinding

class ClipPlayerOptionActivity : BaseActivity() {

    private lateinit var binding: ActivityClipPlayerOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClipPlayerOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setListeners so that this initial check does not reach
        // changePlayerSpeed.
        setViews()
        setListeners()
    }

    private fun setViews() {
        // Exact float matching: any stored speed other than these five values leaves every button
        // unchecked.
        when(PlayerRepository.getInstance().clipPlayerSpeed) {
            1.0f -> binding.rbSpeed1.isChecked = true
            1.25f -> binding.rbSpeed125.isChecked = true
            1.5f -> binding.rbSpeed15.isChecked = true
            1.75f -> binding.rbSpeed175.isChecked = true
            2.0f -> binding.rbSpeed2.isChecked = true
        }
    }

    private fun setListeners() {

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.rgPlaySpeed.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rb_speed_1 -> changePlayerSpeed(1.0f)
                R.id.rb_speed_1_25 -> changePlayerSpeed(1.25f)
                R.id.rb_speed_1_5 -> changePlayerSpeed(1.5f)
                R.id.rb_speed_1_75 -> changePlayerSpeed(1.75f)
                R.id.rb_speed_2 -> changePlayerSpeed(2.0f)
            }
        }

    }

    /**
     * Stores the chosen speed, then calls updateDefaultPlaybackSpeed on the same repository
     * instance once the new value is set.
     */
    private fun changePlayerSpeed(speed: Float) {
        PlayerRepository.getInstance().apply {
            clipPlayerSpeed = speed
            updateDefaultPlaybackSpeed()
        }
    }

}
