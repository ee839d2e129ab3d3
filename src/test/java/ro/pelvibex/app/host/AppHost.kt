/*
 * Prepares a Robolectric process the way a device's app start does, against the backend: it resets
 * process-wide singletons, runs the manifest's content providers and writes the base URL the app
 * reads. startBackend must run before any activity is built, which is why Ui.start and
 * LoginJobsTest call it first. idleUntil is a polling loop over the main looper with a wall-clock
 * timeout, and texts gathers what a given activity's window shows.
 */
package ro.pelvibex.app.host

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.testing.SoftwareAndroidKeyStore
import java.time.Duration

/**
 * The host side of the app under Robolectric: the backend replacement on a free port, the app's
 * base-URL setting pointed at it, and what the screen shows.
 */
object AppHost {

    /**
     * Starts the backend replacement and points the app's dev-menu base URL at it. Also does what
     * the Android host does at a process start and Robolectric doesn't: the Keystore provider and
     * the manifest's content providers (the SDKs' start-up), highest initOrder first.
     */
    fun startBackend(): BackendServer {
        // An exception that nothing catches fails the test. Crashlytics hands it on to this handler, as on a
        // device, where the process then dies; with none, Crashlytics ends the JVM and no test reports it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // Installed before the content providers below run and before any database is opened.
        SoftwareAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        // A device names the process; without it WorkManager takes this for a secondary process and runs no work.
        app.applicationInfo.processName = app.packageName
        // Set on the shadow too, so code that asks Robolectric for the process name sees the
        // package name.
        ShadowApplication.setProcessName(app.packageName)
        // A device draws a frame at each vsync as time passes. Robolectric's default advances the clock and draws at
        // once whenever a frame is asked for, so an endless animation (an indeterminate progress indicator) never
        // lets the main looper go idle. Paused, frames come due as the test advances the clock.
        ShadowChoreographer.setPaused(true)
        // Robolectric's recreate (a night-mode change) wants the new window's view root before it lets the clock move
        // on, and the window's first frame makes it: once the new activity is shown, a frame's time passes.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only a recreated activity, one with saved state, gets this. The post runs it after
            // onCreate has returned.
            override fun onActivityCreated(a: Activity, state: Bundle?) {
                if (state != null) Handler(Looper.getMainLooper()).post { ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) }
            }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        // Each test is a new process: the process-wide singletons start anew with this test's application.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        // Nulls the INSTANCE field inside the app's dataStore delegate, so the next read of
        // dataStore builds it again for this application.
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField<Any>(Class.forName("ro.pelvibex.app.data.sources.local.DataStoreKt"), "dataStore\$delegate"), "INSTANCE", null)
        // Activities of earlier tests would follow this test's night mode and set their own back.
        ReflectionHelpers.getStaticField<androidx.collection.ArraySet<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
        // Night mode goes back to unspecified, so a test that switched to dark leaves nothing
        // behind.
        ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Remote Config's cached instance is dropped, so this test's application gets a new one.
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig::class.java, "instance", null)
        // MlKitContext's static field is dropped the same way, so this test's start-up can set it
        // up again.
        ReflectionHelpers.setStaticField(Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext"), "zzb", null)
        // The animation clock never runs back: an earlier test's later time would stand for this test's frame time,
        // and a scroll started in a frame (a pager's page change) would begin in the future and end where it began.
        ReflectionHelpers.getStaticField<ThreadLocal<*>>(android.view.animation.AnimationUtils::class.java, "sAnimationState").remove()
        // providers is null when the manifest declares none, and then nothing runs. Each provider
        // is set up by its class name and authority.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        // Port 0 lets the system choose a free port; baseUrl() names the one it got.
        val server = BackendServer.start(0)
        // Written before any activity exists, so the app's first requests already go to this
        // server.
        runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).saveBaseUrl(server.baseUrl()) }
        return server
    }

    /** Runs the main looper, its clock and frames moving on, letting background work and the server answer, until [done] or the time is up. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        // The timeout is wall-clock time. Each round moves the looper's clock 50 ms and sleeps 50
        // ms of real time, so background threads and the server can run; the default 20 seconds
        // allows at most about 200 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // done is checked after the looper has run, so a result posted to the main thread
            // counts in the same round.
            if (done()) return true
            Thread.sleep(50)
        }
        // A timeout returns false instead of throwing, so callers assert with their own message.
        return false
    }

    /** Every text on screen: TextViews and Compose text, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that isn't shown ends the walk for its whole subtree.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            // A Compose host adds the text of its unmerged semantics tree, node by node, at its
            // place in the view order.
            if (v is RootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // A node's Text can hold several strings; blank ones are dropped, as for views, and then
        // its children follow in tree order.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
