/*
 * Makes FirebaseAnalytics injectable app-wide: the singleton provider passes the application
 * context to FirebaseAnalytics.getInstance, so every injection point receives one shared instance.
 */
package ro.pelvibex.app.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FirebaseAnalyticsModule {

    @Singleton
    @Provides
    fun providePlacesClient(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
