/*
 * Robolectric tests for the app's UI helpers. They check that SnapOnScrollListener reports snap
 * positions only when the scroll goes idle or after a posted update, and that
 * AppBarStateChangeListener reports only changes of state. They also check that BaseViewModel
 * error events skip null and reach each EventObserver once, that ConnectivityBroadcastReceiver
 * reports changes only while its activity is resumed, and that billing offers nothing when no
 * store is available. The views and lifecycles are driven by hand through measure/layout calls,
 * direct listener calls and idling of the main looper.
 */
package fm.app.moonbeam.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.connectivity.ConnectivityBroadcastReceiver
import fm.app.moonbeam.data.viewmodels.TipViewModel
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.activities.UpdateAlertActivity
import fm.app.moonbeam.ui.widgets.AppBarStateChangeListener
import fm.app.moonbeam.ui.widgets.AppBarStateChangeListener.State
import fm.app.moonbeam.ui.widgets.OnSnapPositionChangeListener
import fm.app.moonbeam.ui.widgets.SnapOnScrollListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UiRulesTest {
    companion object {
        // The app's network layer points at the stand-in only when it is set before the first App starts.
        @org.junit.BeforeClass @JvmStatic fun backend() { fm.app.moonbeam.AppHarness.server }
    }
    /**
     * JUnit creates a new instance of the class for each test, so each test gets a freshly resumed
     * activity.
     */
    private val activity = Robolectric.buildActivity(UpdateAlertActivity::class.java).setup().get()

    /**
     * Measuring with EXACTLY specs and laying out at once runs a layout pass synchronously,
     * without waiting for the looper. At size 100 exactly one 100-px item fills the view.
     */
    private fun RecyclerView.layoutAt(size: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        layout(0, 0, size, size)
    }

    @Test
    fun snapListenerReportsSnapOnIdleAndAfterPostedUpdateOnly() {
        val events = mutableListOf<String>()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val snapHelper = PagerSnapHelper().apply { attachToRecyclerView(rv) }
        val listener = SnapOnScrollListener(snapHelper, object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) { events += "snap $position" }
            override fun onScrollChanged() { events += "scroll" }
        })
        rv.addOnScrollListener(listener)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(activity).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
        }
        rv.layoutAt(100)
        // A plain layout with no posted update reports nothing.
        assertEquals(emptyList<String>(), events)
        // The layout after postUpdate reports the snapped item once; later layouts do not.
        listener.postUpdate()
        rv.scrollToPosition(2)
        // scrollToPosition only takes effect at the next layout. The test expects that layout to
        // report item 2 and the one after it, at item 3, to report nothing.
        rv.layoutAt(100)
        rv.scrollToPosition(3)
        rv.layoutAt(100)
        assertEquals(listOf("snap 2"), events)
        // After the 30-px scroll, item 3 spans -30..70 and item 4 spans 70..170. The centre at 50
        // is nearer item 3's centre (20) than item 4's (120), so the idle state is expected to
        // report snap 3.
        rv.scrollBy(0, 30)
        // The scroll states are sent to the listener directly rather than produced by a fling.
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_SETTLING)
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf("snap 2", "scroll", "snap 3"), events)
        // With no view to snap to nothing is reported, and a posted update waits for one.
        rv.layoutManager = null
        listener.postUpdate()
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE)
        // The test expects the pending update to fire at this first layout with a manager,
        // reporting item 0 where the new manager starts.
        rv.layoutManager = LinearLayoutManager(activity)
        rv.layoutAt(100)
        assertEquals(listOf("snap 2", "scroll", "snap 3", "snap 0"), events)
    }

    @Test
    fun appBarListenerReportsOnlyStateChanges() {
        val appBar = AppBarLayout(activity).apply {
            addView(View(activity), AppBarLayout.LayoutParams(100, 100).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            // totalScrollRange is the 100-px height of the scrolling child, so it can be compared
            // against the offsets below.
            layout(0, 0, 100, 100)
        }
        val states = mutableListOf<State>()
        val listener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) { states += state }
        }
        // With a range of 100, offset 0 counts as expanded, -100 or beyond as collapsed, and
        // anything between as idle. The first -50 yields nothing, so the listener is expected to
        // start idle. The second -50 reports idle again after expanded. -120 repeats collapsed,
        // and the final 0 repeats expanded, so neither is reported.
        listOf(-50, 0, -50, -100, -120, -30, 0, 0).forEach { listener.onOffsetChanged(appBar, it) }
        assertEquals(listOf(State.EXPANDED, State.IDLE, State.COLLAPSED, State.IDLE, State.EXPANDED), states)
    }

    @Test
    fun errorMessagesSkipNullAndAreHandledOnce() {
        val viewModel = BaseViewModel()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        viewModel.errorMessage.observeForever(EventObserver { first += it })
        // The value is set on a background thread. The test expects it to be delivered only after
        // the main looper is idled.
        Thread { viewModel.setErrorMessage("failed") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        // A null message is expected to leave the earlier "failed" event in place.
        viewModel.setErrorMessage(null)
        shadowOf(Looper.getMainLooper()).idle()
        // This observer arrives after the event was handled, so it is expected to receive nothing.
        // peekContent still reads the content.
        viewModel.errorMessage.observeForever(EventObserver { second += it })
        assertEquals("failed", viewModel.errorMessage.value!!.peekContent())
        assertEquals(listOf("failed"), first)
        assertEquals(emptyList<String>(), second)
    }

    @Test
    fun connectivityReceiverReportsChangesWhileResumedOnly() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Marks the default network active and, when online, gives the active network Wi-Fi
        // capabilities.
        fun online(on: Boolean) {
            shadowOf(manager).setDefaultNetworkActive(on)
            if (on) shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        }
        // Idling the main looper runs the receiver before the next assertion.
        fun broadcast() {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reports = mutableListOf<Boolean>()
        val controller = Robolectric.buildActivity(UpdateAlertActivity::class.java).create()
        // The receiver is registered while the activity is only created. The broadcast at 205
        // therefore comes before resume and is expected to be ignored.
        ConnectivityBroadcastReceiver.registerToActivity(controller.get(), object : ConnectivityBroadcastReceiver() {
            override fun onConnectionChanged(hasConnection: Boolean) { reports += hasConnection }
        })
        online(true)
        broadcast()
        controller.start().resume()
        broadcast()
        // A second broadcast with the same connectivity is expected to add no report, since only
        // changes are reported.
        broadcast()
        online(false)
        broadcast()
        controller.pause()
        online(true)
        // After pause, coming back online is expected to go unreported, leaving just true and then
        // false.
        broadcast()
        assertEquals(listOf(true, false), reports)
    }

    @Test
    fun billingWithoutStoreOffersNothingToBuy() {
        // getInstance gives a shared instance that is attached to this test's activity lifecycle.
        val billing = BillingClientLifecycle.getInstance()
        val controller = Robolectric.buildActivity(UpdateAlertActivity::class.java).create()
        controller.get().lifecycle.addObserver(billing)
        shadowOf(Looper.getMainLooper()).idle()
        val tips = TipViewModel()
        tips.startTippingFlow("5_usd")
        shadowOf(Looper.getMainLooper()).idle()
        // With no store to answer, the test expects the SKU details, the tip billing parameters
        // and the purchase event all to stay null.
        assertNull(billing.getSkusWithSkuDetails().value)
        assertNull(tips.tipBillingParam.value)
        assertNull(billing.purchaseUpdateEvent.value)
        // Destroying the activity ends the lifecycle that the shared billing instance was added
        // to.
        controller.destroy()
    }
}
