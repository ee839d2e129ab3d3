/*
 * Binds NotificationPermissionsManager to NotificationPermissionsManagerImpl in the singleton
 * component, so any layer can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.interactors.NotificationPermissionsManager
import ro.pelvibex.app.data.interactors.NotificationPermissionsManagerImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationPermissionModule {

    /**
     * Unscoped, so NotificationPermissionsManagerImpl, not this binding, decides whether callers
     * share one manager.
     */
    @Binds
    abstract fun bindNotificationPermissionInteractor(
        notificationPermissionsInteractor: NotificationPermissionsManagerImpl
    ): NotificationPermissionsManager

}
