package app.databinding

import android.content.Context
import app.account.AccountStore
import app.ar.debugLevel
import app.chat.ChatStatusListener
import f.h.a.b0
import f.h.a.m0
import f.h.a.r0

/**
 * Wraps the chat SDK calls behind names that say what each step does; every result arrives through
 * the callbacks below.
 */
object SendBirdManager {

    private val TAG = SendBirdManager::class.java.simpleName

    interface OpenResultCallback

    fun connectUser(userId: String, nickName: String, callback: b0.g1?) {
        // The nickname is applied only after the connect succeeds; on failure the caller's
        // callback receives the error instead.
        b0.a(userId, NicknameUpdateCallback(callback, nickName))
    }

    fun disconnectUser(callback: b0.j1?) {
        b0.a(true, true, DisconnectCallback(callback))
    }

    fun enterOpenChannel(context: Context, channelUrl: String?, callback: OpenResultCallback?) {
        b0.a(channelUrl, ConnectCallback(callback))
        // The connection state is checked right after the enter request is issued, so the result
        // is reported here rather than from ConnectCallback.
        if (b0.f() == b0.i1.OPEN) {
            (callback as ChatStatusListener?)?.onResult(false)
        } else if (b0.f() == b0.i1.CLOSED) {
            // Not connected yet: connect first, then report the result
            b0.a(AccountStore.instance.getUuid(context), OpenEnterCallback(callback))
        }
    }

    fun leaveChannel(channelUrl: String?) {
        b0.e(channelUrl)
    }

    class ConnectCallback(private val callback: OpenResultCallback?) : b0.h1 {
        override fun a(result: r0?, exception: m0.g?) {
        }
    }

    /**
     * On a failed connect this only logs, so the caller's listener is never told about the
     * failure.
     */
    class OpenEnterCallback(private val callback: OpenResultCallback?) : b0.g1 {
        override fun a(user: r0?, exception: m0?) {
            if (exception != null) {
                "connect error".debugLevel(TAG)
                return
            }
            (callback as ChatStatusListener?)?.onResult(false)
        }
    }

    class NicknameUpdateCallback(private val callback: b0.g1?, private val nickName: String) : b0.g1 {
        override fun a(user: r0?, exception: m0?) {
            if (exception != null) {
                callback?.a(user, exception)
                return
            }
            // On success the caller's callback is not invoked; only the nickname update runs.
            b0.a(nickName, "", object : b0.r1() {})
        }
    }

    class DisconnectCallback(private val callback: b0.j1?) : b0.j1 {
        override fun a() {
            callback?.a()
        }
    }
}
