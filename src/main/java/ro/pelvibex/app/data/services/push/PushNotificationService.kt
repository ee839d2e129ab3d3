/*
 * Receives Firebase Cloud Messaging tokens and messages for the app. New tokens go to the account
 * repository on a coroutine tied to the service's lifetime. Messages recognised as Marketing Cloud
 * pushes are passed to that SDK. All others become a local notification that opens MainActivity
 * and carries the payload's link when one is present. The notification channel is created on each
 * notification shown.
 */
package ro.pelvibex.app.data.services.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.repositories.account.AccountRepository

@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {
    @Inject lateinit var accountRepository: AccountRepository
    /**
     * Parent of the registration coroutines; it is cancelled in onDestroy, so a pending
     * registration stops with the service. As a supervisor, one failing child does not cancel the
     * others.
     */
    private val supervisorJob = SupervisorJob()

    override fun onNewToken(token: String) {
        // The scope has no dispatcher, so the launch runs on Dispatchers.Default.
        CoroutineScope(supervisorJob).launch {
            // Once anonymization has started, an empty string is registered instead of the new
            // token.
            if (accountRepository.isAnonymizationStarted()) accountRepository.registerForPushNotification("")
            else accountRepository.registerForPushNotification(token)
        }
    }

    override fun onDestroy() {
        supervisorJob.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            // The message is handled inside the callback, after requestSdk supplies the SDK
            // instance.
            SFMCSdk.requestSdk { sdk ->
                forwardToMarketingCloud(remoteMessage, sdk)
            }
        } else {
            super.onMessageReceived(remoteMessage)
            handleRemoteMessage(remoteMessage)
        }
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        // Messages carrying the uninstall-tracking key are ignored
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) return

        // A missing title or body falls back to fixed placeholder text, so a message without a
        // notification block still shows a notification.
        val messageTitle = remoteMessage.notification?.title ?: "Title is empty"
        val messageBody = remoteMessage.notification?.body ?: "Body is empty"
        val channelId = remoteMessage.notification?.channelId
        val link = remoteMessage.data["link"]

        if (link.isNullOrEmpty()) {
            showDefaultNotification(messageTitle, messageBody, channelId)
        } else {
            showLinkNotification(messageTitle, messageBody, link, channelId)
        }
    }

    private fun forwardToMarketingCloud(remoteMessage: RemoteMessage, sdk: SFMCSdk) {
        sdk.mp {
            it.pushMessageManager.handleMessage(remoteMessage)
        }
    }

    /**
     * Display Notifications
     */
    private fun showNotification(messageTitle: String, messageBody: String, pendingIntent: PendingIntent, channelId: String?) {
        // Only the marketing channel id gets the marketing name. Any other id, including one from
        // the payload the app does not know, is created under the default channel name.
        val channelName = if (channelId == getString(R.string.marketing_notification_channel_id)) {
            getString(R.string.marketing_notification_channel_name)
        } else {
            getString(R.string.default_notification_channel_name)
        }
        // With no channel id, the default channel is used.
        (channelId ?: getString(R.string.default_notification_channel_id)).let {
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, it).apply {
                setSmallIcon(R.drawable.icon_notification)
                setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.icon_notification))
                setContentTitle(messageTitle)
                setContentText(messageBody)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pendingIntent)
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            //Create channel for Android Oreo and higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so calling
                // this on every notification still leaves one channel per id.
                val channel = NotificationChannel(it, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The id is the current time in milliseconds truncated to 32 bits, so each
            // notification normally gets its own id and does not replace an earlier one. Two
            // notifications posted in the same millisecond share an id, and the later one replaces
            // the first.
            notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        }
    }

    /**
     * Show Notification (no link)
     */
    private fun showDefaultNotification(messageTitle: String, messageBody: String, channelId: String?) {
        val intent = Intent(this, MainActivity::class.java)
        val arg = Bundle()
        arg.putString("message", "")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(arg)
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification without a link shares
        // one PendingIntent, whose extras are always the same empty message.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        showNotification(messageTitle, messageBody, pendingIntent, channelId)
    }

    /**
     * Show Notification (with link)
     */
    private fun showLinkNotification(messageTitle: String, messageBody: String, link: String, channelId: String?) {
        val arg = Bundle()
        arg.putString("link", link)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(arg)
        // PendingIntents are matched without comparing extras, so using the link's hash as the
        // request code keeps notifications with different links apart. With a shared code,
        // FLAG_UPDATE_CURRENT would give every earlier notification the newest link. Links with
        // equal hashes still share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, link.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        showNotification(messageTitle, messageBody, pendingIntent, channelId)
    }
}
