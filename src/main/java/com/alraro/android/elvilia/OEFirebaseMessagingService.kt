/*
 * Handles Firebase Cloud Messaging events: a refreshed device token is sent to the server, and a
 * data message becomes a system notification. onNewToken marks the stored token as unregistered in
 * the account preferences. It then builds the update call from the account token and the new FCM
 * token and posts a TokenSyncTask with it to the main thread. onMessageReceived parses the JSON
 * under the "messages" key into a PushModel and picks a text or picture style. It then shows a
 * notification that opens SplashActivity with the push link as its data.
 */
package com.alraro.android.elvilia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.alraro.android.elvilia.activity.SplashActivity
import com.alraro.android.elvilia.model.PushModel
import com.alraro.android.elvilia.model.header.FcmTokenHeaderModel

import app.databinding.TokenSyncTask
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ar.OEUtils
import app.ar.logVerbose

class OEFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = OEFirebaseMessagingService::class.java.simpleName

    override fun onNewToken(token: String) {
        logVerbose(
            logTag, "Refreshed token: $token"
        )

        // The new token still has to be registered with the server
        val editor: SharedPreferences.Editor =
            getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit()
        // Reset to false before the update is sent; nothing in this method sets it back to true.
        editor.putBoolean("register_fcm_token", false)
        editor.apply()

        val service = ApiRepository.getInstance().updateFcmToken(
            AccountStore.instance.getToken(
                this
            ), FcmTokenHeaderModel(token)
        )
        // The request is only built above; it is handed, with this service as context, to
        // TokenSyncTask on the main looper.
        Handler(Looper.getMainLooper()).post(TokenSyncTask(service, this))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logVerbose(
            logTag, "Message data payload: " + remoteMessage.data
        )

        // Only this key is read, so a message without it produces no notification.
        val strContent: String? = remoteMessage.data["messages"]

        strContent?.let {
            // Gson returns null for empty input, which the let below skips.
            val pushModel = Gson().fromJson(strContent, PushModel::class.java)
            pushModel?.let {
                // A missing or empty image URL gives a BigTextStyle with the description.
                // Otherwise the bitmap is fetched on the current thread before the notification is
                // built.
                val style: NotificationCompat.Style = if (pushModel.imgUrl.isNullOrEmpty()) {
                    NotificationCompat.BigTextStyle().bigText(pushModel.description)
                } else {
                    val bitmap = OEUtils.downloadBitmap(pushModel.imgUrl!!)
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        .setSummaryText(pushModel.description)
                }

                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The push link travels to SplashActivity as the intent's data URI.
                intent.data = Uri.parse(pushModel.link)
                // FLAG_IMMUTABLE is required when targeting Android 12 or later, and FLAG_ONE_SHOT
                // lets the intent be sent only once.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0/* Request code */,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                val channelId = getString(R.string.default_notification_channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setStyle(style)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(pushModel.title)
                    .setContentText(pushModel.description).setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26. Creating one with an existing ID keeps that
                // channel, so repeating this for every message adds no new channels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(channelId, "FanBox Channel", NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }

                // With the fixed ID 0, each new push replaces the previous notification instead of
                // stacking.
                notificationManager.notify(0/* ID of notification */, notificationBuilder.build())
            }
        }
    }
}
