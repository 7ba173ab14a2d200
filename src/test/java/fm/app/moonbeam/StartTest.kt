package fm.app.moonbeam

import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start from its launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    @Test
    fun freshInstallLandsOnConnectOptions() {
        AppHarness.launch()
        AppHarness.waitFor(ConnectOptionActivity::class.java)
    }

    @Test
    fun loggedInUserLandsOnDashboardWithItsTabs() {
        AppHarness.logIn()
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        // Settles after the activity appears, so the tab layout and the fragment manager are read
        // only after the pending work has run.
        AppHarness.settle()
        assertEquals(5, dashboard.binding.dashboardTabLayout.tabCount)
        assertTrue(dashboard.supportFragmentManager.fragments.any { it is HomeFragment })
    }
}
