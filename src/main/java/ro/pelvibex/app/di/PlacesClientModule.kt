/*
 * Hilt module in the singleton component that gives injected code a Google Places client built
 * from the application context.
 */
package ro.pelvibex.app.di

import android.content.Context

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PlacesClientModule {

    /**
     * There is no scope annotation, so Dagger calls this on every request and each injection point
     * gets a new client.
     */
    @Provides
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient {
        return Places.createClient(context)
    }
}
