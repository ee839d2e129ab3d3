/*
 * Creates a single CoroutineDispatcherProvider for the app; @Singleton means every class injecting
 * it receives the same instance.
 */
package ro.pelvibex.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.pelvibex.app.tools.CoroutineDispatcherProvider

@Module
@InstallIn(SingletonComponent::class)
class CoroutineDispatcherModule {

	@Singleton
	@Provides
	fun provideCoroutineDispatcher(): CoroutineDispatcherProvider {
		return CoroutineDispatcherProvider()
	}
}
