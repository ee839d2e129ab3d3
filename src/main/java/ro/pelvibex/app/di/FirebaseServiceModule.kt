/*
 * Binds FirebaseAnalyticsService to FirebaseAnalyticsServiceImpl within the app-wide singleton
 * component, so any consumer can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseAnalyticsService
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseAnalyticsServiceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class FirebaseServiceModule {
    /**
     * There is no scope here, so the implementation's own annotations decide whether one instance
     * is shared.
     */
    @Binds
    abstract fun bindFirebaseService(
        firebaseAnalyticsService: FirebaseAnalyticsServiceImpl
    ): FirebaseAnalyticsService
}
