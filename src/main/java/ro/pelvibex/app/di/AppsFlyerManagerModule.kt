/*
 * Makes AppsFlyerManagerImpl the AppsFlyerManager injected anywhere in the app; as an unscoped
 * @Binds, sharing of a single instance is governed by the implementation class.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.tools.appsflyer.AppsFlyerManager
import ro.pelvibex.app.tools.appsflyer.AppsFlyerManagerImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class AppsFlyerManagerModule {

	@Binds
	abstract fun bindAppsFlyerManager(appsFlyerManagerImpl: AppsFlyerManagerImpl): AppsFlyerManager
}
