/*
 * Builds the HTTP stack: one singleton OkHttpClient with header and auth interceptors, a Gson with
 * custom deserializers, and two named Retrofit instances. The two Retrofit instances share the
 * client and Gson but point at different base URLs, and consumers choose one with
 * @Named("CMSRetrofit") or @Named("GeneralRetrofit").
 */
package ro.pelvibex.app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ro.pelvibex.app.data.models.local.loyalty.history.TransactionType
import ro.pelvibex.app.data.models.remote.loyalty.history.Status
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.remote.config.ApiAuthInterceptor
import ro.pelvibex.app.data.sources.remote.config.HeadersInterceptor
import ro.pelvibex.app.tools.TransactionStatusDeserializer
import ro.pelvibex.app.tools.TransactionTypeDeserializer
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Named("CMSRetrofit")
    @Provides
    fun provideCMSRetrofit(okHttpClient: OkHttpClient,
                        dataStore: DataStoreManager,
                        gson: Gson
    ): Retrofit {
        // The base URL is read from DataStoreManager once, when this singleton is first created,
        // so later changes to the stored URL do not reach it.
        return Retrofit.Builder()
            .baseUrl(dataStore.getCMSBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Singleton
    @Named("GeneralRetrofit")
    @Provides
    fun provideGeneralRetrofit(okHttpClient: OkHttpClient,
                     dataStore: DataStoreManager,
                     gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(dataStore.getBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    fun provideGson(): Gson {
        // Unscoped, so each injection builds a new Gson. Lenient parsing accepts slightly
        // malformed JSON instead of failing.
        return GsonBuilder()
            .registerTypeAdapter(TransactionType::class.java, TransactionTypeDeserializer())
            .registerTypeAdapter(Status::class.java, TransactionStatusDeserializer())
            .setLenient()
            .create()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(apiAuthInterceptor: ApiAuthInterceptor, headersInterceptor: HeadersInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headersInterceptor)
            .addInterceptor(apiAuthInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
