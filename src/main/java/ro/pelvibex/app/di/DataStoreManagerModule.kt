/*
 * Creates the single DataStoreManager for the app. It is built from the application context, which
 * lives as long as the process, so holding it does not retain an Activity.
 */
package ro.pelvibex.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.pelvibex.app.data.sources.local.DataStoreManager

@Module
@InstallIn(SingletonComponent::class)
class DataStoreManagerModule {

	@Singleton
	@Provides
	fun provideDataStoreManager(@ApplicationContext context: Context): DataStoreManager {
		return DataStoreManager(context)
	}
}
