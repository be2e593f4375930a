package app.databinding

import android.content.Context
import app.account.AccountStore
import app.ar.RepeatingHandler
import app.data.repository.ApiRepository

object RepeatingTaskScheduler {

    /**
     * One heartbeat per minute.
     */
    private const val HEARTBEAT_INTERVAL_MS = 60_000L

    @JvmField
    var timer: RepeatingHandler? = null

    @JvmField
    var isPaused = false

    /**
     * Starts the heartbeat polling loop.
     * If the scheduler is already running, the previous timer is cancelled first.
     */
    fun start(context: Context) {
        // While paused, start does nothing, and no task is created or rescheduled.
        if (isPaused) return

        if (timer == null) {
            timer = RepeatingHandler()
            timer?.scheduleRepeating(HeartbeatTask(context), HEARTBEAT_INTERVAL_MS)
        } else {
            // Clearing the pending task before rescheduling keeps at most one heartbeat queued on
            // the shared timer.
            stop()
            timer?.scheduleRepeating(HeartbeatTask(context), HEARTBEAT_INTERVAL_MS)
        }
    }

    /** Cancels the heartbeat polling loop. */
    fun stop() {
        val t = timer ?: return
        val pendingTask = t.pendingTask
        if (pendingTask != null) {
            t.removeCallbacks(pendingTask)
        }
        // The field is cleared even when nothing was queued, so a repeated stop is harmless.
        t.pendingTask = null
    }

    /** Sends the account token to the server and observes the response. */
    private class HeartbeatTask(private val context: Context) : Runnable {
        override fun run() {
            val repository = ApiRepository.getInstance()
            val token = AccountStore.getToken(context)
            val call = repository.ping(token)
            // The handler gets the call object as well as the context.
            call.observeForever(AuthErrorHandler(context, call))
        }
    }
}
