/*
 * Binds AppsFlyerAnalyticsServiceImpl as the AppsFlyerAnalyticsService in the singleton component;
 * the module adds no scope, so whether one instance is shared depends on the implementation class.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerAnalyticsService
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerAnalyticsServiceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class AppsFlyerAnalyticsServiceModule {

    @Binds
    abstract fun bindAppsFlyerAnalyticsService(appsFlyerAnalyticsServiceImpl: AppsFlyerAnalyticsServiceImpl): AppsFlyerAnalyticsService
}
