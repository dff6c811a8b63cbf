/*
 * Firebase Cloud Messaging service whose callbacks run when a push message arrives and when the
 * device's registration token changes.
 */
package ofd.first.businesshelper.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BHFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        data.toString()
    }

    override fun onNewToken(token: String) {
    }
}
