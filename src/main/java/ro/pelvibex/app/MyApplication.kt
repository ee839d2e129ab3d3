/*
 * Hilt sets appsFlyerLib and workerFactory before Application.onCreate, through
 * Hilt_MyApplication, so onCreate and WorkManager see them set. The single AppLifecycleListener
 * starts receiving activity callbacks in onCreate, and the add/remove methods pass listeners
 * straight to it.
 */
package ro.pelvibex.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt's root, WorkManager's configuration with Hilt's worker factory, and the
 * foreground/background listener that MainActivity registers while it is started.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), Configuration.Provider {

    @Inject
    lateinit var appsFlyerLib: AppsFlyerLib

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    private val appLifecycleListener = AppLifecycleListener()

    /**
     * Builds a new Configuration on each read. Reading it before injection throws, because
     * workerFactory is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(appLifecycleListener)
    }

    fun addApplicationLifecycleListener(listener: AppLifecycleListener.OnForegroundBackgroundListener) {
        appLifecycleListener.addForegroundBackgroundListener(listener)
    }

    fun removeApplicationLifecycleListener(listener: AppLifecycleListener.OnForegroundBackgroundListener) {
        appLifecycleListener.removeForegroundBackgroundListener(listener)
    }
}
