/*
 * Decides when to show the notification permission dialog from three inputs: the platform
 * permission state, thresholds from the text mappings, and a stored last-display timestamp.
 * onNotificationPermissionDisplayed writes the timestamp that isTimeToShowNotificationPermissions
 * reads, so it must be called each time the dialog is shown.
 */
package ro.pelvibex.app.data.interactors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.sources.local.DataStoreManager

class NotificationPermissionsManagerImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val textMappingRepository: TextMappingRepository,
    @ApplicationContext private val context: Context,
) : NotificationPermissionsManager {

    override fun isNotificationPermissionAllowed(): Boolean {
        // From API 33 the runtime POST_NOTIFICATIONS permission is checked. Older versions lack
        // that permission, so the app-level notifications setting is used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    override suspend fun isNumberOfStepsAchieved(currentNumberOfSteps: Int): Boolean {
        val notificationInfoDto = textMappingRepository.getNotificationInfo() ?: return false
        // This is an exact match, not at-least. With a threshold of 3, step 3 gives true but step
        // 4 gives false, and missing info gives false.
        return currentNumberOfSteps == notificationInfoDto.numStepsAfterNotificationIsShown
    }

    override suspend fun isTimeToShowNotificationPermissions(): Boolean {
        val lastDisplayTimestamp =
            dataStoreManager.getLastDisplayOfNotificationPermissionDialog()
        // Zero means no display was recorded, so the dialog is due without consulting the mapping
        // info.
        if (lastDisplayTimestamp == 0L) return true

        val notificationInfoDto = textMappingRepository.getNotificationInfo() ?: return false
        val numHoursAfterNotificationIsShownOnDismiss = notificationInfoDto.numHoursAfterNotificationIsShownOnDismiss
        val timeDiff = Calendar.getInstance().timeInMillis - lastDisplayTimestamp
        // toHours truncates. For example, 47h59m elapsed against a 48-hour threshold counts as 47
        // hours and returns false.
        return TimeUnit.MILLISECONDS.toHours(timeDiff) >= numHoursAfterNotificationIsShownOnDismiss
    }

    override suspend fun onNotificationPermissionDisplayed() =
        dataStoreManager.markNotificationPermissionDialogAsDisplayed()
}
