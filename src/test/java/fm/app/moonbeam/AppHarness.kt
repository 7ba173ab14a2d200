package fm.app.moonbeam

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import fm.app.moonbeam.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * The host's part of a run: the backend stand-in on loopback with the app pointed at it, the
 * launcher activity started, and every activity the app starts brought up as Android would.
 */
object AppHarness {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("moonbeam.api.baseUrl", it.baseUrl()) }
    }

    /**
     * Stores a logged-in session the way the app's own login does: through UserRepository against
     * the stand-in (the seed's demo user unless told otherwise).
     */
    fun logIn(username: String = "demouser", password: String = "demo123") = runBlocking {
        val response = UserRepository.getInstance().loginUser(mapOf("email" to "", "username" to username, "password" to password))
        check(response.success) { "login failed: ${response.message}" }
    }

    /** Activities reached so far, in order. */
    val reached = mutableListOf<Activity>()

    /**
     * Starts the app from its launcher as Android would: the manifest's content providers are
     * created (Robolectric creates them only on first use), then the launcher activity.
     */
    fun launch(intent: Intent? = null): Activity {
        reached.clear()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        return start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts [intent]'s activity and brings it to the resumed state. */
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        reached += activity
        println("reached: ${cls.simpleName}")
        return activity
    }

    /**
     * Runs the main looper (its clock included) and the app's background work, starting each
     * activity the app asks for, until one of [cls] is reached or [timeoutMs] of real time pass.
     */
    fun <T : Activity> waitFor(cls: Class<T>, timeoutMs: Long = 20_000): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            reached.lastOrNull { cls.isInstance(it) }?.let { return cls.cast(it) }
            pump()
        }
        throw AssertionError("${cls.simpleName} not reached; reached ${reached.map { it.javaClass.simpleName }}")
    }

    /** Lets pending work settle on the main looper and in the background, for [ms] of real time. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) pump()
    }

    /** One step: 200 ms of the main looper's clock, then the next activity the app started, if any. */
    fun pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) start(next) else Thread.sleep(20)
    }

    /** Saves a PNG of [activity]'s window under target/screens/. */
    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root: View = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${reached.size}_$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
        return file
    }
}

/** Services the app started in this run, created and started by [runWithServices]. */
private val services = mutableListOf<org.robolectric.android.controller.ServiceController<out android.app.Service>>()
val startedServices get() = services.map { it.get() }

/**
 * Runs the app like [AppHarness.settle] for [ms]; each service the app starts meanwhile is
 * created, started and made bindable as Android would (Robolectric only records the start),
 * before any activity started in the same step. The main looper's clock (the player's clock too)
 * runs in steps of 50 ms, about as fast as real time.
 */
fun AppHarness.runWithServices(ms: Long = 1500) {
    val app = RuntimeEnvironment.getApplication()
    services.removeAll { it.get().application !== app }
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        shadowOf(app).nextStartedService?.let { intent ->
            val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
            if (startedServices.none { cls.isInstance(it) }) {
                val service = Robolectric.buildService(cls, intent).create().startCommand(0, 1)
                services += service
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.get().onBind(intent))
            }
        }
        val next = shadowOf(app).nextStartedActivity
        if (next != null) start(next) else Thread.sleep(20)
    }
}

/** Hands the result of [child], once it has finished, to [caller], as Android does on return. */
fun AppHarness.returnResult(child: Activity, caller: Activity) {
    check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
    shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    pump()
}
