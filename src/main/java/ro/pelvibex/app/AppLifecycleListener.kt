/*
 * Counts started activities to tell when the app as a whole moves to the foreground (count rises
 * to 1) or to the background (count falls to 0). Registered listeners hear each event in the order
 * they were added. An activity stopped for a configuration change fires neither the background
 * event nor the foreground event of its restart.
 */
package ro.pelvibex.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleListener : Application.ActivityLifecycleCallbacks {

    interface OnForegroundBackgroundListener {
        fun onApplicationMovedToForeground() = Unit
        fun onApplicationMovedToBackground() = Unit
    }

    private val foregroundBackgroundListeners = mutableListOf<OnForegroundBackgroundListener>()
    private var startedActivityCount = 0
    /**
     * This is set only on a stop and stays as it is until the next stop. After a rotation, the
     * stop sets it to true, so the restart that brings the count from 0 to 1 fires no foreground
     * event.
     */
    private var changingConfigurations = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    fun addForegroundBackgroundListener(listener: OnForegroundBackgroundListener) {
        // A listener that is already registered is not added again, so it gets each event at most
        // once.
        if (foregroundBackgroundListeners.contains(listener)) return
        foregroundBackgroundListeners.add(listener)
    }

    fun removeForegroundBackgroundListener(listener: OnForegroundBackgroundListener) {
        foregroundBackgroundListeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1 && !changingConfigurations) {
            foregroundBackgroundListeners.forEach {
                it.onApplicationMovedToForeground()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // An activity stopped for a configuration change does not count as going to the background
        changingConfigurations = activity.isChangingConfigurations
        startedActivityCount--
        if (startedActivityCount == 0 && !changingConfigurations) {
            foregroundBackgroundListeners.forEach {
                it.onApplicationMovedToBackground()
            }
        }
    }
}
