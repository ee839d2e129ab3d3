/*
 * Builds each Retrofit-backed API interface once for the whole app. The @Named qualifier picks
 * which Retrofit instance creates the interface, so base URL, HTTP client and converters come from
 * that instance: ApiService and TextMappingApi share the general one, while CMSApiService uses the
 * CMS one.
 */
package ro.pelvibex.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.CMSApiService
import ro.pelvibex.app.data.sources.remote.TextMappingApi

@Module
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

	@Singleton
	@Provides
	fun provideApiService(@Named("GeneralRetrofit") retrofit: Retrofit): ApiService {
		return retrofit.create(ApiService::class.java)
	}

	@Singleton
	@Provides
	fun provideCMSApiService(@Named("CMSRetrofit") retrofit: Retrofit): CMSApiService {
		return retrofit.create(CMSApiService::class.java)
	}

	@Singleton
	@Provides
	fun provideTextMappingApi(@Named("GeneralRetrofit") retrofit: Retrofit): TextMappingApi {
		return retrofit.create(TextMappingApi::class.java)
	}
}
