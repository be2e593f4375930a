package app.ar

import android.os.Handler

class RepeatingHandler : Handler() {
    var pendingTask: Runnable? = null
    /**
     * Repeats start only once; later calls are ignored while a task is pending, even with a
     * different delay.
     */
    fun scheduleRepeating(task: Runnable, delayMillis: Long) {
        // 현재 예약된 task가 없다면
        if (pendingTask != null) return

        pendingTask = object : Runnable {
            override fun run() {
                // 실제 작업 수행
                task.run()
                // 지정된 시간동안 대기하다가 작업 수행
                postDelayed(this, delayMillis)
            }
        }
        // The first run happens right away, later runs every delayMillis after the previous one
        // ends.
        post(pendingTask!!)
    }
}
