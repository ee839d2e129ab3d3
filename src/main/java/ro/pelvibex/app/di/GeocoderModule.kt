/*
 * Supplies an Android Geocoder, built from the application context, to ViewModel-scoped graphs.
 */
package ro.pelvibex.app.di

import android.content.Context
import android.location.Geocoder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale

@Module
@InstallIn(ViewModelComponent::class)
class GeocoderModule {

    @Provides
    fun providePlacesClient(
        @ApplicationContext context: Context
    ): Geocoder {
        // Unscoped, so each injection builds a new Geocoder using the device's default locale at
        // that moment.
        return Geocoder(context, Locale.getDefault())
    }

}
