/*
 * Provides a single Facebook AppEventsLogger for the app, created with the application context so
 * the shared logger does not hold a shorter-lived Activity.
 */
package ro.pelvibex.app.di

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FacebookAnalyticsModule {

    @Singleton
    @Provides
    fun provideFacebookAnalytics(@ApplicationContext context: Context): AppEventsLogger =
        AppEventsLogger.newLogger(context)
}
