/*
 * Welcome screen whose next button moves on to LoadingActivity and closes itself.
 */
package fm.app.moonbeam.ui.activities

import android.os.Bundle

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.databinding.ActivityWelcomeBinding
import fm.app.moonbeam.extensions.startActivity

class WelcomeActivity : BaseActivity() {
    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnNext.setOnClickListener {
            startActivity(LoadingActivity::class.java)
            // The slide animation applies to this transition, and finish() keeps Back from
            // returning to welcome.
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            finish()
        }
    }
}
