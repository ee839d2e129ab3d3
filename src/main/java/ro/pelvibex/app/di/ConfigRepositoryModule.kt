/*
 * Binds two configuration interfaces in the singleton component: ConfigRepository to
 * ConfigRepositoryImpl and RemoteConfiguration to RemoteConfigurationImpl. Neither binding is
 * scoped here, so each keeps whatever scope its implementation class declares.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepositoryImpl
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.remote.config.RemoteConfigurationImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ConfigRepositoryModule {

	@Binds
	abstract fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository

	@Binds
	abstract fun bindRemoteConfiguration(remoteConfigurationImpl: RemoteConfigurationImpl): RemoteConfiguration
}
