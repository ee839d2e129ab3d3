/*
 * Binds the analytics interfaces to their implementations in the singleton component: one shared
 * AnalyticsService instance for the whole app, and ProductAnalyticsDelegate wherever an
 * AnalyticsDelegate is requested.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.AnalyticsServiceImpl
import ro.pelvibex.app.data.services.analytics.delegates.AnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.delegates.ProductAnalyticsDelegate

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsServiceModule {

	@Singleton
	@Binds
	abstract fun bindAnalyticsService(analyticsServiceImpl: AnalyticsServiceImpl): AnalyticsService

	/**
	 * Carries no scope annotation here, so this module does not make one delegate instance shared
	 * between injections.
	 */
	@Binds
	abstract fun bindViewProductAnalyticsDelegate(viewProductAnalyticsDelegate: ProductAnalyticsDelegate): AnalyticsDelegate
}
