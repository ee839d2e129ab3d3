/*
 * Exposes the AppsFlyer library's own instance, obtained through AppsFlyerLib.getInstance(), to
 * injection; @Singleton caches that lookup for the app's lifetime.
 */
package ro.pelvibex.app.di

import com.appsflyer.AppsFlyerLib
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppsFlyerLibModule {

    @Singleton
    @Provides
    fun provideAppsFlyer(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }
}
