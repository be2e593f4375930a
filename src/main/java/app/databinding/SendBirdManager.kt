/*
 * Singleton that wraps SendBird connect, disconnect and connection-handler calls with callback
 * adapters. connectUser connects and, on success, sets the nickname before the caller's handler
 * hears back. enterOpenChannel registers a connection handler under handlerId and reports through
 * an OpenResultCallback, connecting with the stored account id first when the SDK is closed.
 * leaveChannel removes the handler registered under that same id.
 */
package app.databinding

import android.content.Context
import app.account.AccountStore
import app.ar.logDebug
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User

object SendBirdManager {

    private val TAG = SendBirdManager::class.java.simpleName

    interface OpenResultCallback {
        fun onResult(result: Boolean)
    }

    fun connectUser(userId: String, nickName: String, callback: SendBird.ConnectHandler?) {
        SendBird.connect(userId, NicknameUpdateCallback(callback, nickName))
    }

    fun disconnectUser(callback: SendBird.DisconnectHandler?) {
        SendBird.disconnect(DisconnectCallback(callback))
    }

    fun enterOpenChannel(context: Context, handlerId: String?, callback: OpenResultCallback?) {
        // The handler is added before the state check and stays until leaveChannel; in any state
        // other than OPEN or CLOSED, such as connecting, nothing is reported here.
        SendBird.addConnectionHandler(handlerId, ConnectCallback(callback))
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            // Both paths report false, so the Boolean does not tell an open connection from a
            // fresh one.
            callback?.onResult(false)
        } else if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
            // Not connected yet: connect first, then report the result
            SendBird.connect(AccountStore.getUuid(context), OpenEnterCallback(callback))
        }
    }

    fun leaveChannel(handlerId: String?) {
        SendBird.removeConnectionHandler(handlerId)
    }

    /**
     * All three reconnect hooks are empty, so the held OpenResultCallback is never called from
     * this class.
     */
    class ConnectCallback(private val callback: OpenResultCallback?) : SendBird.ConnectionHandler {
        override fun onReconnectStarted() {
        }

        override fun onReconnectSucceeded() {
        }

        override fun onReconnectFailed() {
        }
    }

    /**
     * A failed connect is logged, and the caller's listener hears the same result as after a
     * connect.
     */
    class OpenEnterCallback(private val callback: OpenResultCallback?) : SendBird.ConnectHandler {
        override fun onConnected(user: User?, exception: SendBirdException?) {
            if (exception != null) {
                "connect error".logDebug(TAG)
            }
            callback?.onResult(false)
        }
    }

    class NicknameUpdateCallback(private val callback: SendBird.ConnectHandler?, private val nickName: String) : SendBird.ConnectHandler {
        override fun onConnected(user: User?, exception: SendBirdException?) {
            if (exception != null) {
                callback?.onConnected(user, exception)
                return
            }
            // On success the nickname is set first, then the caller's callback runs.
            SendBird.updateCurrentUserInfo(nickName, "", object : SendBird.UserInfoUpdateHandler {
                override fun onUpdated(e: SendBirdException?) {
                    // The caller gets the update's error, not the connect's, together with the
                    // user from the connect.
                    callback?.onConnected(user, e)
                }
            })
        }
    }

    class DisconnectCallback(private val callback: SendBird.DisconnectHandler?) : SendBird.DisconnectHandler {
        override fun onDisconnected() {
            callback?.onDisconnected()
        }
    }
}
