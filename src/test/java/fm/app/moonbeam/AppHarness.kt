package fm.app.moonbeam

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.UserHandle
import android.view.View
import org.robolectric.RuntimeEnvironment
import fm.app.moonbeam.data.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.android.controller.ActivityController
import androidx.test.platform.app.InstrumentationRegistry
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

    /** The activities of the task, bottom first, each with its controller. */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts [intent]'s activity and brings it to the resumed state. The activity it covers is
     * paused first and stopped once the new one shows, as Android does; a task-clearing start
     * ends the whole task first.
     */
    fun start(intent: Intent): Activity {
        if (stack.any { it.get().application !== RuntimeEnvironment.getApplication() }) stack.clear()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        val covered = stack.lastOrNull()?.takeUnless { it.get().isDestroyed }?.apply { topActivityResumed(false).pause() }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        covered?.stop()
        stack += controller
        reached += controller.get()
        println("reached: ${cls.simpleName}")
        return controller.get()
    }

    /**
     * Takes the activities that finished off the task. When the top one finished, the one below
     * is started and resumed again, and gets the result first when it asked for one.
     */
    private fun dropFinished() {
        for (controller in stack.filter { it.get().isFinishing }) {
            val child = controller.get()
            val top = controller === stack.last()
            stack -= controller
            if (!child.isDestroyed) {
                if (top) controller.topActivityResumed(false).pause()
                stack.lastOrNull()?.takeIf { top }?.let { caller ->
                    caller.restart()
                    handBack(child, caller.get())
                    caller.resume().postResume().topActivityResumed(true)
                }
                controller.stop().destroy()
            }
        }
    }

    /** Hands [child]'s result back to [caller], if [caller] started it for a result. */
    private fun handBack(child: Activity, caller: Activity) {
        val requests = ReflectionHelpers.getField<Map<Intent.FilterComparison, Any>>(
            shadowOf(InstrumentationRegistry.getInstrumentation()), "intentRequestCodeMap")
        val request = requests[Intent.FilterComparison(child.intent)] ?: return
        if (ReflectionHelpers.getField<Int>(request, "requestCode") >= 0)
            shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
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

    /**
     * Lets pending work settle on the main looper and in the background, for [ms] of real time, in
     * steps of [stepMs]; with [services], each service start is handed to its service too.
     */
    fun settle(ms: Long = 1500, stepMs: Long = 200, services: Boolean = false) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) pump(stepMs, services)
    }

    /**
     * One step: [stepMs] of the main looper's clock, then what the app asked of the host meanwhile:
     * with [services], each service start handed to its service; the next activity started, and
     * the activities that finished taken off the task.
     */
    fun pump(stepMs: Long = 200, services: Boolean = false) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (services) startServices()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) start(next)
        dropFinished()
        if (next == null) Thread.sleep(20)
    }

    /** Recreates [activity] as Android does on rotation; returns the new instance. */
    fun recreate(activity: Activity): Activity = stack.first { it.get() === activity }.recreate().get().also { reached += it }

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

/**
 * Robolectric drops a task stack (Context.startActivitiesAsUser is not recorded); this starts its
 * intents through startActivities, top first, as the harness takes the last started first: the
 * stack then comes up bottom first.
 */
@Implements(TaskStackBuilder::class)
class TaskStackShadow {
    @RealObject lateinit var real: TaskStackBuilder

    @Implementation
    fun startActivities(options: Bundle?, user: UserHandle?): Int {
        ReflectionHelpers.getField<Context>(real, "mSourceContext").startActivities(real.intents.reversedArray(), options)
        return 0
    }
}

/** Every fragment shown in [activity], child fragments included. */
fun fragmentsOf(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
    fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager)
}

/** The shown fragment of type [T] in [activity]. */
inline fun <reified T : androidx.fragment.app.Fragment> fragmentIn(activity: androidx.fragment.app.FragmentActivity): T =
    fragmentsOf(activity).filterIsInstance<T>().first()

/** Clicks [view] as a user would, then lets the app settle. */
fun tap(view: View, ms: Long = 1500) {
    check(view.performClick()) { "no click listener on $view" }
    AppHarness.settle(ms)
}

/** Drags [view] from its right edge to its left edge with real touch events. */
fun swipeLeft(view: View) {
    val y = view.height / 2f
    val t = android.os.SystemClock.uptimeMillis()
    fun ev(action: Int, x: Float) = android.view.MotionEvent.obtain(t, t, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
    ev(android.view.MotionEvent.ACTION_DOWN, view.width * 0.95f)
    for (i in 1..10) ev(android.view.MotionEvent.ACTION_MOVE, view.width * (0.95f - 0.09f * i))
    ev(android.view.MotionEvent.ACTION_UP, view.width * 0.05f)
}

/** Follows [adapter]'s row count through what it reports alone, as its RecyclerView does. */
class ReportedRows(private val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) :
    androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
    var count = adapter.itemCount
    init { adapter.registerAdapterDataObserver(this) }
    override fun onChanged() { count = adapter.itemCount }
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
}

/** The download listeners that the app's download manager holds. */
fun downloadListeners(): Set<Any> =
    ReflectionHelpers.getField(fm.app.moonbeam.playerUtils.ExternalDownloadManager.instance, "listeners")

/** A call to the backend stand-in on loopback; returns the response body (throws on an error status). */
fun backend(method: String, path: String, body: String? = null, token: String? = null): String {
    val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    check(c.responseCode in 200..299) { "$method $path: ${c.responseCode} ${c.errorStream?.readBytes()?.decodeToString()}" }
    return c.inputStream.use { it.readBytes().decodeToString() }
}

/** The view with [id] under this activity's window; fails when there is none. */
fun <T : View> Activity.byId(id: Int): T = findViewById<T>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")

/** The view with [id] under this view; fails when there is none. */
fun <T : View> View.byId(id: Int): T = findViewById<T>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")

/** Services the app started in this run. */
private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()
val startedServices get() = services.values.map { it.get() }

/**
 * Hands each service start the app asked for to its service, as Android would (Robolectric only
 * records the start): the service is created on first use, and made bindable where it allows
 * binding; every start reaches its onStartCommand.
 */
fun startServices() {
    val app = RuntimeEnvironment.getApplication()
    services.values.removeAll { it.get().application !== app }
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        val name = intent.component!!.className
        val running = services[name]
        if (running != null) running.withIntent(intent).startCommand(0, 1)
        else services[name] = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), intent).create().startCommand(0, 1)
            .also { s -> runCatching { s.get().onBind(intent) }.onSuccess { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, it) } }
    }
}

/** Gives the device a validated Wi-Fi network, as a connected phone has (ExoPlayer's downloads wait for one). */
fun validatedWifi() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/**
 * Runs the app like [AppHarness.settle] for [ms], handing each service start to its service, the
 * main looper's clock (the player's too) in steps of 50 ms, about as fast as real time.
 */
fun AppHarness.runWithServices(ms: Long = 1500) = settle(ms, 50, services = true)

/**
 * Drops the process-wide player singletons (caches, download manager) an earlier test's app left
 * in AudioUtil, since a new process starts without them; Robolectric keeps statics between tests.
 */
fun freshPlayerSingletons() {
    val fields = fm.app.moonbeam.playerUtils.AudioUtil::class.java.declaredFields
        .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && !java.lang.reflect.Modifier.isFinal(it.modifiers) }
        .onEach { it.isAccessible = true }
    fields.mapNotNull { it.get(null) as? com.google.android.exoplayer2.upstream.cache.SimpleCache }.forEach { it.release() }
    fields.forEach { it.set(null, null) }
}
