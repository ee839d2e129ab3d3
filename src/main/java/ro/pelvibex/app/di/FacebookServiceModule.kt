/*
 * Binds FacebookAnalyticsService to FacebookAnalyticsServiceImpl in the singleton component, so
 * any class in the app can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookAnalyticsService
import ro.pelvibex.app.data.services.analytics.facebook.FacebookAnalyticsServiceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class FacebookServiceModule {
    /**
     * This binding has no scope, so any sharing of one instance depends on the implementation
     * class's own scope.
     */
    @Binds
    abstract fun bindFacebookService(
        facebookService: FacebookAnalyticsServiceImpl
    ): FacebookAnalyticsService
}
