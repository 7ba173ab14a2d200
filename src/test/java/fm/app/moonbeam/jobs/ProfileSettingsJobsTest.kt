package fm.app.moonbeam.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.profile.AccountInformationActivity
import fm.app.moonbeam.ui.profile.ProfileSettingsActivity
import fm.app.moonbeam.ui.settings.SettingContainerActivity
import fm.app.moonbeam.utils.MiscUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs 55-60: profile, account, settings, OPML import, notifications and feedback, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
class ProfileSettingsJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun dashboard(): DashboardActivity {
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle(2000)
        return dashboard
    }

    /** Taps the dashboard's tab [index] (3 profile, 4 feedback). */
    private fun tab(dashboard: DashboardActivity, index: Int) {
        dashboard.binding.dashboardTabLayout.getTabAt(index)!!.view.performClick()
        AppHarness.settle(2000)
    }

    /** Dashboard → profile tab → settings cog. */
    private fun settings(): ProfileSettingsActivity {
        AppHarness.logIn()
        val dashboard = dashboard()
        tab(dashboard, 3)
        click(dashboard.findViewById(R.id.btn_settings)!!)
        return AppHarness.waitFor(ProfileSettingsActivity::class.java)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(v: View, ms: Long = 1500) {
        assertTrue("no click listener on $v", v.performClick())
        AppHarness.settle(ms)
    }

    /** Clicks [v], which hands over to another app: returns the intent the app started for it. */
    private fun clickToHost(v: View): Intent {
        assertTrue("no click listener on $v", v.performClick())
        return shadowOf(app).nextStartedActivity
    }

    private fun backend(method: String, path: String, body: String? = null): String {
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun user() = JSONObject(backend("GET", "v2/accounts/users/1/"))

    @Test
    fun job55_viewProfileAndStats() {
        AppHarness.logIn()
        val dashboard = dashboard()
        tab(dashboard, 3)
        AppHarness.screenshot(dashboard, "Profile")
        val u = user()
        fun text(id: Int) = dashboard.findViewById<TextView>(id)!!.text.toString()
        assertEquals("${u.getString("first_name")} ${u.getString("last_name")}", text(R.id.tv_user_full_name))
        assertEquals("@demouser", text(R.id.tv_username))
        assertEquals("%02d".format(u.getInt("subscriptions")), text(R.id.tv_subscribed_shows))
        assertEquals("%02d".format(u.getInt("discovered_shows")), text(R.id.tv_discovered_shows))
        assertEquals(u.getString("favourite_genre"), text(R.id.tv_fav_genre))
        assertTrue(text(R.id.tv_fav_genre).isNotEmpty())
    }

    @Test
    fun job56_editAccountInformation() {
        AppHarness.logIn()
        val dashboard = dashboard()
        tab(dashboard, 3)
        click(dashboard.findViewById(R.id.btn_edit_profile)!!)
        val account = AppHarness.waitFor(AccountInformationActivity::class.java)
        AppHarness.screenshot(account)
        val save = account.findViewById<View>(R.id.btn_save)!!
        assertFalse(save.isEnabled)
        account.findViewById<EditText>(R.id.et_first_name)!!.setText("Luna")
        AppHarness.settle(500)
        assertTrue(save.isEnabled)

        // Changing the picture hands over to the gallery: the app asks for an image.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val pick = clickToHost(account.findViewById(R.id.btn_change)!!)
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals("image/*", pick.type)

        try {
            click(save, 2000)
            assertTrue(account.isFinishing)
            // Saved on the stand-in and in the app's session; the profile shows the new name.
            assertEquals("Luna", user().getString("first_name"))
            assertEquals("Luna", SessionRepository.getInstance().getUser()!!.firstName)
            account.finish()
            tab(dashboard, 0)
            tab(dashboard, 3)
            assertEquals("Luna User", dashboard.findViewById<TextView>(R.id.tv_user_full_name)!!.text.toString())
        } finally {
            runBlocking { UserRepository.getInstance().updateUserDetails(1, null, MiscUtils.getRequestBody("Demo"), null, null) }
        }
    }

    @Test
    fun job57_settingsHubLegalAndAbout() {
        val settings = settings()
        AppHarness.screenshot(settings)
        assertEquals("Version 2.2.0", settings.findViewById<TextView>(R.id.txt_version)!!.text.toString())
        // Legal pages open in the browser.
        val privacy = clickToHost(settings.findViewById(R.id.txt_privacy_policy)!!)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://app-site.example/privacy-policy/", privacy.dataString)
        val terms = clickToHost(settings.findViewById(R.id.txt_terms_and_condition)!!)
        assertEquals("https://app-site.example/terms-and-conditions/", terms.dataString)

        click(settings.findViewById(R.id.txt_about)!!)
        val about = AppHarness.waitFor(SettingContainerActivity::class.java)
        AppHarness.settle(1000)
        AppHarness.screenshot(about, "About")
        assertEquals("Made together with Partner and Consultant.", about.findViewById<TextView>(R.id.txt_about_detail)!!.text.toString())
    }

    @Test
    fun job58_importOpml() {
        val settings = settings()
        click(settings.findViewById(R.id.txt_import)!!)
        val container = AppHarness.waitFor(SettingContainerActivity::class.java)
        AppHarness.settle(1000)
        // "Import" opens the system document picker (a host); the picked file comes back as its result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, clickToHost(container.findViewById(R.id.btn_import)!!).action)
        val request = shadowOf(container).nextStartedActivityForResult
        val opml = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Asubs.opml")
        shadowOf(app.contentResolver).registerInputStream(opml, """
            <?xml version="1.0" encoding="UTF-8"?>
            <opml version="2.0"><head><title>Subscriptions</title></head><body>
              <outline text="feeds">
                <outline type="rss" text="Full Court" xmlUrl="http://feeds.example.org/full-court.xml"/>
                <outline type="rss" text="Cold Files" xmlUrl="https://www.feeds.example.org/cold-files.xml/"/>
                <outline type="rss" text="Elsewhere" xmlUrl="https://other.example/feed.xml"/>
              </outline>
            </body></opml>""".trimIndent().byteInputStream())
        try {
            shadowOf(container).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(opml))
            AppHarness.settle(3000)
            AppHarness.screenshot(container, "ImportPodcast")
            // The stand-in matched two shows by feed URL; the app lists them for import.
            val found = texts(container.findViewById(R.id.rv_podcast)!!)
            assertTrue(found.containsAll(listOf("Full Court", "Cold Files")))
            assertFalse(found.contains("Elsewhere"))
            click(container.findViewById(R.id.btn_import)!!, 3000)
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Successfully Subscribed"))
            val subscriptions = backend("GET", "v2/user/subscriptions/1/?size=20&page=1")
            assertTrue(subscriptions.contains("Full Court") && subscriptions.contains("Cold Files"))
        } finally {
            for (id in listOf("3", "4"))
                backend("POST", "v2/user/subscriptions/", """{"user":1,"podcast":"$id","action":"UNSUBSCRIBE"}""")
        }
    }

    @Test
    fun job59_notificationPreferences() {
        AppHarness.logIn()
        // This install's push registration (FCM, a host) as the stand-in records it.
        val deviceId = SessionRepository.getInstance().getDeviceId()
        backend("PUT", "v1/accounts/users/1/", """{"user_devices_info":[{"device_id":"$deviceId","device_type":"Android","token":"fcm-token","is_active":true}]}""")
        val dashboard = dashboard()
        tab(dashboard, 3)
        click(dashboard.findViewById(R.id.btn_settings)!!)
        val settings = AppHarness.waitFor(ProfileSettingsActivity::class.java)
        click(settings.findViewById(R.id.txt_notification)!!)
        val notifications = AppHarness.waitFor(SettingContainerActivity::class.java)
        AppHarness.settle(2000)
        AppHarness.screenshot(notifications, "Notifications")
        val master = notifications.findViewById<CompoundButton>(R.id.switch_notification)!!
        assertTrue(master.isChecked)
        // Per show: Deep Field's new-episode notifications off, then Save.
        val shows = notifications.findViewById<RecyclerView>(R.id.notification_recycler)!!
        val row = (0 until shows.childCount).map { shows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_episode_name)!!.text == "Deep Field" }
        row.findViewById<CompoundButton>(R.id.switch_notification)!!.performClick()
        click(notifications.findViewById(R.id.btn_save)!!, 2000)
        val subs = JSONObject(backend("GET", "v2/user/subscriptions/1/?size=20&page=1")).getJSONArray("results")
        val deepField = (0 until subs.length()).map { subs.getJSONObject(it) }.first { it.getString("title") == "Deep Field" }
        assertFalse(deepField.getBoolean("notification"))
        assertTrue(notifications.isFinishing)

        // Master switch off: this device stops receiving pushes.
        click(settings.findViewById(R.id.txt_notification)!!)
        val again = AppHarness.reached.last() as SettingContainerActivity
        AppHarness.settle(1500)
        again.findViewById<CompoundButton>(R.id.switch_notification)!!.performClick()
        AppHarness.settle(2000)
        val devices = user().getJSONArray("user_devices_info")
        val device = (0 until devices.length()).map { devices.getJSONObject(it) }.first { it.getString("device_id") == deviceId }
        assertFalse(device.getBoolean("is_active"))
        assertEquals(false, SessionRepository.getInstance().getCurrentDeviceInfo()!!.isActive)
        backend("POST", "v2/user/subscriptions/notification/", """{"user":1,"shows":[{"show_id":"2","status":true}]}""")
    }

    @Test
    fun job60_sendFeedback() {
        AppHarness.logIn()
        val dashboard = dashboard()
        tab(dashboard, 4)
        AppHarness.screenshot(dashboard, "Feedback")
        val chooser = clickToHost(dashboard.findViewById(R.id.btn_feedback)!!)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("feedback@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun job60_helpFromConnectScreen() {
        AppHarness.launch()
        val connect = AppHarness.waitFor(ConnectOptionActivity::class.java)
        val chooser = clickToHost(connect.findViewById(R.id.txt_help)!!)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("feedback@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
