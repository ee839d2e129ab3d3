/*
 * Tells Hilt to inject SalesforceAnalyticsServiceImpl wherever SalesforceAnalyticsService is
 * requested, and places the binding in the application-wide singleton component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceAnalyticsService
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceAnalyticsServiceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SalesforceAnalyticsModule {
    @Binds
    abstract fun bindAnalyticsService(
        salesforceAnalyticsServiceImpl: SalesforceAnalyticsServiceImpl,
    ): SalesforceAnalyticsService
}
