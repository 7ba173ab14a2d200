/*
 * Runs the start and account flows from the launcher: version check, sign-up with topic picking,
 * login, push and link routing, password reset, social buttons, topic editing and logout. Screens
 * are driven by view id through v, type and click. Each outcome is checked on screen, in
 * SessionRepository or TopicRepository, and on the server through http, which sends raw requests
 * with or without a bearer token. freshUser registers a new account first, so tests that change a
 * user's data leave the seeded demo user as the other tests expect it. TaskStackShadow is
 * installed for every test in the class.
 */
package fm.app.moonbeam.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import fm.app.moonbeam.AppHarness
import fm.app.moonbeam.R
import fm.app.moonbeam.TaskStackShadow
import fm.app.moonbeam.byId
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.downloadListeners
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.activities.LoadingActivity
import fm.app.moonbeam.ui.activities.UpdateAlertActivity
import fm.app.moonbeam.ui.beamControls.BeamControlsActivity
import fm.app.moonbeam.ui.beamControls.SelectTopicActivity
import fm.app.moonbeam.ui.beamControls.SubTopicActivity
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.connect.ForgotPasswordActivity
import fm.app.moonbeam.ui.connect.SignupLoginNavigationActivity
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.library.clipTab.MyClipsFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.player.PlayerActionSuccessDialog
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.profile.ProfileSettingsActivity
import fm.app.moonbeam.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Start and account jobs (1, 2, 4-12, 64, 66-68) from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class StartAuthJobsTest {
    companion object {
        /**
         * Touching AppHarness.server before any test brings it up once for the class.
         */
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    /**
     * The !! makes a missing view fail with NullPointerException at the lookup rather than later.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun type(activity: Activity, id: Int, text: String) = activity.v<EditText>(id).setText(text)

    /**
     * Fails if the view has no click listener, then gives the app 500 ms to act on the click.
     */
    private fun click(activity: Activity, id: Int) {
        assertTrue(activity.v<View>(id).performClick())
        AppHarness.settle(500)
    }

    /**
     * Sends one request and returns the status code with the body parsed as JSON. For codes of 400
     * and above the error stream is read, so failures can be asserted on too. A body is sent only
     * when given, marked as JSON; a token adds a Bearer Authorization header.
     */
    private fun http(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonElement?> {
        val c = URL(AppHarness.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { o -> o.write(it.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream?.reader()?.readText()?.let { JsonParser.parseString(it) }
    }

    /** A fresh account on the stand-in with [genres] as its topics, logged in through the app, so jobs that change a user leave the seed's alone. */
    private fun freshUser(name: String, genres: String = ""): Int {
        // Registers the account on the server directly, with the password the app login uses
        // below.
        val (code, body) = http("POST", "rest-auth/registration/", """{"email":"$name@example.com","username":"$name","password":"secret123"}""")
        assertEquals(200, code)
        val id = body!!.asJsonObject["user"].asJsonObject["id"].asInt
        // genres is spliced unquoted into the JSON array, so callers pass quoted names:
        // "\"Basketball\",\"Football\"" gives ["Basketball","Football"]. An empty string skips the
        // call.
        if (genres.isNotEmpty()) http("POST", "v1/user/favorite_tags/", """{"user":$id,"genres":[$genres]}""")
        // Logs in as the new user, so the next launch restores that session.
        AppHarness.logIn(name, "secret123")
        return id
    }

    /**
     * The user's saved topics as an object keyed by category, each holding its chosen names, as
     * the SPORTS check later reads it.
     */
    private fun favourites(userId: Int) = http("GET", "v1/user/favorite_tags/$userId/").second!!.asJsonObject

    /**
     * Only the attached children are mapped, so this is the set of rows bound on screen.
     */
    private fun holders(rv: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }

    // Job 1 (and 67/68: analytics and UXCam calls run on the way without failing).
    @Test
    fun launchChecksVersionAndRestoresSession() {
        AppHarness.logIn()
        // Token captured before launch, to show below that startup replaced it.
        val loginToken = SessionRepository.getInstance().getAuthToken()!!.access
        AppHarness.launch()
        AppHarness.waitFor(DashboardActivity::class.java)
        val session = SessionRepository.getInstance()
        assertEquals("demouser", session.getUser()!!.userName)
        // A different access token after launch shows the session was refreshed at start.
        assertNotEquals("the session's token is refreshed at start", loginToken, session.getAuthToken()!!.access)
        // The refreshed token must be accepted by the server.
        assertEquals(200, http("GET", "v1/console/clips/?user=1", token = session.getAuthToken()!!.access).first)
    }

    // Job 2.
    @Test
    fun oldVersionIsSentToUpdateAlert() {
        // Reaches the server's private api field and, within it, field st by reflection to get the
        // store that holds minVersion; the names must match the server classes' private fields.
        val store = AppHarness.server.javaClass.getDeclaredField("api").apply { isAccessible = true }.get(AppHarness.server)
            .let { api -> api.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(api) }
        val minVersion = store.javaClass.getDeclaredField("minVersion").apply { isAccessible = true }
        val seeded = minVersion.get(store)
        // A minimum the app's version must fall below, so the launch check sends the user to
        // UpdateAlertActivity.
        minVersion.set(store, "9.0.0")
        // The finally restores the seeded value, so later tests launch normally even if an
        // assertion here fails.
        try {
            AppHarness.launch()
            val alert = AppHarness.waitFor(UpdateAlertActivity::class.java)
            assertTrue(alert.v<View>(R.id.btn_update).performClick())
            val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, market.action)
            // The update button opens a VIEW intent on the store listing for this app's package.
            assertTrue(market.dataString!!.endsWith("details?id=${alert.packageName}"))
            // Neither the connect screen nor the dashboard may be reached while the update is
            // required.
            assertFalse(AppHarness.reached.any { it is ConnectOptionActivity || it is DashboardActivity })
        } finally {
            minVersion.set(store, seeded)
        }
    }

    // Jobs 5, 11 (pick at onboarding) and 4.
    @Test
    fun signUpPicksTopicsAndBootstraps() {
        AppHarness.launch()
        val connect = AppHarness.waitFor(ConnectOptionActivity::class.java)
        click(connect, R.id.btn_create_account)
        val nav = AppHarness.waitFor(SignupLoginNavigationActivity::class.java)
        type(nav, R.id.et_email, "newcomer@example.com")
        type(nav, R.id.et_username, "newcomer")
        type(nav, R.id.et_password, "secret123")
        click(nav, R.id.btn_signup)
        val select = AppHarness.waitFor(SelectTopicActivity::class.java)
        val user = SessionRepository.getInstance().getUser()!!
        // The server must hold the account just created, under the email typed.
        assertEquals("newcomer@example.com", http("GET", "v2/accounts/users/${user.id}/").second!!.asJsonObject["email"].asString)

        val rv = select.v<RecyclerView>(R.id.rv_topics)
        AppHarness.settle(500)
        // The first three bound topic rows are tapped in turn and their titles kept; the short
        // settle after each lets the selection update before the next.
        val picked = holders(rv).take(3).map { h ->
            h.itemView.performClick()
            AppHarness.settle(200)
            h.itemView.findViewById<TextView>(R.id.tv_title)!!.text.toString()
        }
        // Continue is enabled once topics have been picked.
        assertTrue(select.v<View>(R.id.btn_continue).isEnabled)
        click(select, R.id.btn_continue)
        AppHarness.waitFor(LoadingActivity::class.java)
        AppHarness.waitFor(DashboardActivity::class.java)
        // Compared as sets, so the order of the topics doesn't matter; the server and the app's
        // map must both hold exactly the picked ones.
        assertEquals(picked.toSet(), favourites(user.id).keySet())
        assertEquals(picked.toSet(), TopicRepository.getInstance().favouriteTopicMap.keys)
    }

    // Job 6 (+ wrong password) and 4.
    @Test
    fun logInShowsErrorThenEntersApp() {
        AppHarness.launch()
        val connect = AppHarness.waitFor(ConnectOptionActivity::class.java)
        click(connect, R.id.btn_sign_in)
        val nav = AppHarness.waitFor(SignupLoginNavigationActivity::class.java)
        type(nav, R.id.et_email_username, "demouser")
        type(nav, R.id.et_password, "wrongpass")
        click(nav, R.id.btn_sign_in)
        AppHarness.settle(1000)
        val error = nav.v<TextView>(R.id.txt_error)
        assertEquals(View.VISIBLE, error.visibility)
        // The server's own error message is shown verbatim.
        assertEquals("Unable to log in with provided credentials.", error.text.toString())
        assertFalse(SessionRepository.getInstance().isUserLoggedIn())

        type(nav, R.id.et_password, "demo123")
        click(nav, R.id.btn_sign_in)
        AppHarness.waitFor(LoadingActivity::class.java)
        AppHarness.waitFor(DashboardActivity::class.java)
        assertEquals("demouser", SessionRepository.getInstance().getUser()!!.userName)
        // After login the app's topic map matches what the server stores for user 1.
        assertEquals(favourites(1).keySet(), TopicRepository.getInstance().favouriteTopicMap.keys)
    }

    // Job 4: a push opened while logged out is kept through login and opened by the bootstrap.
    @Test
    fun bootstrapAfterLoginOpensTheKeptPush() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent carries a push's type while no one is logged in, so the app must keep
        // it through sign-in.
        AppHarness.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("type", "Generic_Discovery"))
        click(AppHarness.waitFor(ConnectOptionActivity::class.java), R.id.btn_sign_in)
        val nav = AppHarness.waitFor(SignupLoginNavigationActivity::class.java)
        type(nav, R.id.et_email_username, "demouser")
        type(nav, R.id.et_password, "demo123")
        click(nav, R.id.btn_sign_in)
        AppHarness.waitFor(LoadingActivity::class.java)
        val library = AppHarness.waitFor(LibraryContainerActivity::class.java)
        assertEquals(EpisodesAllSubscribedFragment::class.java.name, library.intent.getStringExtra("fragment_name"))
        // The activity before the library list is the dashboard, so the kept push opens on top of
        // it.
        assertTrue(AppHarness.reached.dropLast(1).last() is DashboardActivity)
        // Reset to NONE once opened, so the push is not opened again.
        assertEquals(Constants.DeepLinks.NONE, SessionRepository.getInstance().deepLinkType)
    }

    /** Sends a reset for [email] from [forgot], then runs the app until a dialog shows or 10 s pass. */
    private fun sendReset(forgot: ForgotPasswordActivity, email: String) {
        type(forgot, R.id.et_email, email)
        assertTrue(forgot.v<View>(R.id.btn_send_email).performClick())
        // Pumps the app until any fragment shows or 10 s pass; a timeout does not fail here,
        // callers assert on the result.
        val end = System.currentTimeMillis() + 10_000
        while (forgot.supportFragmentManager.fragments.isEmpty() && System.currentTimeMillis() < end) AppHarness.pump()
    }

    // Job 7.
    @Test
    fun forgotPasswordSendsTheReset() {
        AppHarness.launch()
        click(AppHarness.waitFor(ConnectOptionActivity::class.java), R.id.btn_sign_in)
        val nav = AppHarness.waitFor(SignupLoginNavigationActivity::class.java)
        click(nav, R.id.txt_forgot_password)
        val forgot = AppHarness.waitFor(ForgotPasswordActivity::class.java)
        type(forgot, R.id.et_email, "nobody@example.com")
        click(forgot, R.id.btn_send_email)
        AppHarness.settle(1000)
        // An unknown email shows the server's message on the form.
        assertEquals("There is no account with this e-mail address.", forgot.v<TextView>(R.id.txt_error).text.toString())

        sendReset(forgot, "demo@example.com")
        assertTrue("the success dialog shows", forgot.supportFragmentManager.fragments.isNotEmpty())
        // A successful reset hides the earlier error.
        assertEquals(View.GONE, forgot.v<TextView>(R.id.txt_error).visibility)
        AppHarness.settle()
        // After the dialog, the screen finishes itself.
        assertTrue(forgot.isFinishing)

        // Recreated while the success dialog shows, as on rotation, the screen shows it again with its text.
        AppHarness.reached.clear()
        // The login screen is still alive under the finished reset screen, so its link is tapped
        // again.
        click(nav, R.id.txt_forgot_password)
        val again = AppHarness.waitFor(ForgotPasswordActivity::class.java)
        sendReset(again, "demo@example.com")
        val restored = AppHarness.recreate(again) as ForgotPasswordActivity
        // The only fragment after recreation is the success dialog, carrying the text formatted
        // with the email.
        val dialog = restored.supportFragmentManager.fragments.single() as PlayerActionSuccessDialog
        assertEquals(restored.getString(R.string.forgot_password_success_text, "demo@example.com"),
            dialog.requireView().byId<TextView>(R.id.iv_action_text).text.toString())
    }

    // Jobs 8, 9, 10: each button reaches its host (Apple has no flow).
    @Test
    fun socialButtonsCallTheirHosts() {
        AppHarness.launch()
        val connect = AppHarness.waitFor(ConnectOptionActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        assertTrue(connect.v<View>(R.id.btn_google_sign_on).performClick())
        // Each social button must start an activity for a result whose class lies in that
        // provider's package.
        val google = shadowOf(connect).nextStartedActivityForResult
        assertTrue(google.intent.component!!.className.startsWith("com.google.android.gms.auth.api.signin"))

        assertTrue(connect.v<View>(R.id.btn_facebook_sign_on).performClick())
        val facebook = shadowOf(connect).nextStartedActivityForResult
        assertTrue(facebook.intent.component!!.className.startsWith("com.facebook"))

        // Cleared so the null check below sees only what the Apple button starts.
        app.clearNextStartedActivities()
        assertTrue(connect.v<View>(R.id.btn_apple_sign_on).performClick())
        assertNull(app.nextStartedActivity)
        // The Apple button neither starts anything nor closes the connect screen.
        assertFalse(connect.isFinishing)
    }

    // Job 11 (edit): Beam controls → Edit topics → a topic's sub-topics → save.
    @Test
    fun editTopicsThroughSubTopics() {
        // The new user starts with four topics, Football and Basketball among them under SPORTS.
        val id = freshUser("topicfan", "\"Basketball\",\"Football\",\"Astronomy\",\"Daily News\"")
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        // Tab 1 of the dashboard holds the beam controls button.
        dashboard.binding.dashboardTabLayout.getTabAt(1)!!.select()
        AppHarness.settle()
        click(dashboard, R.id.btn_beam_controls)
        val controls = AppHarness.waitFor(BeamControlsActivity::class.java)
        AppHarness.settle()
        controls.findViewById<View>(R.id.tv_edit_topics)!!.performClick()
        val select = AppHarness.waitFor(SelectTopicActivity::class.java)
        AppHarness.settle(500)
        val sports = holders(select.v(R.id.rv_topics)).first {
            it.itemView.findViewById<TextView>(R.id.tv_title)!!.text == "SPORTS"
        }
        sports.itemView.findViewById<View>(R.id.tv_edit)!!.performClick()
        val sub = AppHarness.waitFor(SubTopicActivity::class.java)
        val football = sub.v<ChipGroup>(R.id.chip_group_topic).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) as Chip }.first { it.text == "Football" }
        }
        // Football starts checked because freshUser saved it for this user.
        assertTrue(football.isChecked)
        // The click unchecks Football, leaving only Basketball under SPORTS.
        football.performClick()
        click(sub, R.id.btn_close)
        AppHarness.settle(500)
        click(select, R.id.btn_continue)
        AppHarness.settle(1000)
        assertTrue(select.isFinishing)
        // Saving on the topic screen must store the change on the server and in the app's map
        // alike.
        assertEquals(listOf("Basketball"), favourites(id)["SPORTS"].asJsonArray.map { it.asString })
        assertEquals(listOf("Basketball"), TopicRepository.getInstance().favouriteTopicMap["SPORTS"])
    }

    // Job 12.
    @Test
    fun logOutEndsTheSession() {
        val id = freshUser("leaver")
        AppHarness.launch()
        val dashboard = AppHarness.waitFor(DashboardActivity::class.java)
        AppHarness.settle()
        // Tab 3 of the dashboard holds the settings button.
        dashboard.binding.dashboardTabLayout.getTabAt(3)!!.select()
        AppHarness.settle()
        click(dashboard, R.id.btn_settings)
        val settings = AppHarness.waitFor(ProfileSettingsActivity::class.java)
        val token = SessionRepository.getInstance().getAuthToken()!!.access
        // The token works before logout, so the 401 below comes from the logout.
        assertEquals(200, http("GET", "v1/console/clips/?user=$id", token = token).first)
        // Cleared so waiting for the connect screen sees only what logout opens.
        AppHarness.reached.clear()
        click(settings, R.id.btn_logout)
        AppHarness.waitFor(ConnectOptionActivity::class.java)
        // Logout destroys the dashboard and drops it from the download listeners.
        assertTrue(dashboard.isDestroyed && dashboard !in downloadListeners())
        assertFalse(SessionRepository.getInstance().isUserLoggedIn())
        // The same token is refused after logout, so the server ended the session.
        assertEquals(401, http("GET", "v1/console/clips/?user=$id", token = token).first)
    }

    // Job 64: a push's data opens its episode, and a clip-creation push opens My clips.
    @Test
    fun pushDataOpensItsTarget() {
        AppHarness.logIn()
        val app = RuntimeEnvironment.getApplication()
        // A push's type and episode_id on the launch intent make the app open that episode once
        // logged in.
        AppHarness.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("type", "episode").putExtra("episode_id", "101"))
        val detail = AppHarness.waitFor(ShowEpisodeDetailActivity::class.java)
        // The detail screen receives the Episode as the parcelable EPISODE extra, with the pushed
        // id.
        assertEquals("101", detail.intent.getParcelableExtra<Episode>("EPISODE")!!.id)
        // The dashboard sits beneath the opened episode.
        assertTrue(AppHarness.reached.dropLast(1).last() is DashboardActivity)

        // A second launch while the app runs, with a clip-creation type, routes to My clips.
        AppHarness.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("type", "Clip_Creation_Notification"))
        val library = AppHarness.waitFor(LibraryContainerActivity::class.java)
        assertEquals(MyClipsFragment::class.java.name, library.intent.getStringExtra("fragment_name"))
    }

    // Job 66.
    @Test
    fun sharedLinkOpensTheShow() {
        AppHarness.logIn()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.podwave.example/podcast/2"))
            .setPackage(app.packageName)
        // resolveActivity finds the app's activity declared for such links, and its component is
        // set explicitly so launch targets it.
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let {
            ComponentName(it.packageName, it.name)
        }
        AppHarness.launch(link)
        AppHarness.waitFor(ShowPodcastActivity::class.java)
        AppHarness.settle()
        // The link opens show 2 over the dashboard and loads it into the repository.
        assertTrue(AppHarness.reached.dropLast(1).last() is DashboardActivity)
        assertEquals("2", PodcastRepository.getInstance().currentPodcastShow.value?.id)
    }
}
