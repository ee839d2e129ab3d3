/*
 * Makes the PackageManager injectable by reading it from the application context; the singleton
 * provider means the component asks for it once and reuses that object.
 */
package ro.pelvibex.app.di

import android.content.Context
import android.content.pm.PackageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PackageManagerModule {

    @Singleton
    @Provides
    fun providePackageManager(@ApplicationContext context: Context): PackageManager =
        context.packageManager
}
