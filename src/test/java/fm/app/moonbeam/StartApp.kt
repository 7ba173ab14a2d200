package fm.app.moonbeam

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the host's part only. The backend stand-in comes up on loopback, the
 * launcher activity starts, and the run follows the app wherever it goes, printing each activity
 * it reaches and saving a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic fun backend() { println("backend: ${AppHarness.server.baseUrl()}") }
    }

    @Test
    fun start() {
        AppHarness.screenshot(AppHarness.launch())
        // The run lasts 15 s of wall-clock time wherever the app gets to; nothing is asserted.
        val end = System.currentTimeMillis() + 15_000
        // The launch screen is already saved, so only activities reached after it get a
        // screenshot.
        var shown = 1
        while (System.currentTimeMillis() < end) {
            AppHarness.pump()
            while (shown < AppHarness.reached.size) AppHarness.screenshot(AppHarness.reached[shown++])
        }
    }
}
