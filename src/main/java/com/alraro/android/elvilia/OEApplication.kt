/*
 * Initializes the SDKs the app uses when the process starts, then counts started activities to
 * tell when the app as a whole enters or leaves the foreground. onCreate sets up the SDK, chat,
 * utility context and analytics. It then registers an ActivityTracker whose counter writes the
 * shared processState. When the first activity starts, or another starts while one is already
 * visible, RepeatingTaskScheduler is started for any of six listed screens. When the count falls
 * back to zero, the scheduler's pending task is removed from its handler.
 */
package com.alraro.android.elvilia

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.alraro.android.elvilia.activity.ConcertActivity
import com.alraro.android.elvilia.activity.ImageViewerActivity
import com.alraro.android.elvilia.activity.MainActivity
import com.alraro.android.elvilia.activity.MyActivity
import com.alraro.android.elvilia.activity.SettingActivity
import com.alraro.android.elvilia.activity.VideoActivity

import app.databinding.RepeatingTaskScheduler
import app.ar.OEUtils
import app.ar.RepeatingHandler
import app.ar.logVerbose
import app.res.SLMobileSdk
import com.sendbird.android.SendBird

class OEApplication : Application() {
    /**
     * Written by ActivityTracker as the started-activity count changes; it holds FOREGROUND until
     * the first activity starts.
     */
    private var processState = ProcessState.FOREGROUND
    /**
     * lateinit: assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        SLMobileSdk.init(context = this)

        SendBird.init("YOUR_APP_ID", applicationContext)
        OEUtils.setAppContext(this)

        analytics = FirebaseAnalytics.getInstance(this)

        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    private enum class ProcessState {
        BACKGROUND, RETURNED_TO_FOREGROUND, FOREGROUND
    }

    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        /**
         * Number of activities between onActivityStarted and onActivityStopped; 0 means no
         * activity is visible.
         */
        private var startedCount = 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // The post-increment compares the old value, so this branch runs only when the count
            // was 0, for example 0 -> 1 on launch or on return from the background.
            if (startedCount++ == 0) {
                processState = ProcessState.RETURNED_TO_FOREGROUND
                if (activity != null) {
                    // Matching on simple class name limits the scheduler to these six screens;
                    // other activities, such as SplashActivity, do not start it.
                    if (activity.javaClass.simpleName == MainActivity::class.java.simpleName ||
                        activity.javaClass.simpleName == ConcertActivity::class.java.simpleName ||
                        activity.javaClass.simpleName == VideoActivity::class.java.simpleName ||
                        activity.javaClass.simpleName == SettingActivity::class.java.simpleName ||
                        activity.javaClass.simpleName == MyActivity::class.java.simpleName ||
                        activity.javaClass.simpleName == ImageViewerActivity::class.java.simpleName) RepeatingTaskScheduler.start(
                        activity
                    )
                }
            } else {
                // Reached only when the count was already at least 1, so after the increment it is
                // at least 2, for example when a second screen starts before the first one stops.
                if (startedCount > 1) {
                    processState = ProcessState.FOREGROUND
                    if (activity != null) {
                        if (activity.javaClass.simpleName == MainActivity::class.java.simpleName ||
                            activity.javaClass.simpleName == ConcertActivity::class.java.simpleName ||
                            activity.javaClass.simpleName == VideoActivity::class.java.simpleName ||
                            activity.javaClass.simpleName == SettingActivity::class.java.simpleName ||
                            activity.javaClass.simpleName == MyActivity::class.java.simpleName ||
                            activity.javaClass.simpleName == ImageViewerActivity::class.java.simpleName
                        ) {
                            logVerbose(
                                "foreground, " + activity.javaClass.simpleName
                            )
                            RepeatingTaskScheduler.start(
                                activity
                            )
                        }
                    }
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            // The pre-decrement compares the new value, so only stopping the last visible activity
            // (1 -> 0) marks the process as backgrounded. Android starts a new activity before
            // stopping the old one, so switching screens does not reach 0 here.
            if (--startedCount == 0) {
                processState = ProcessState.BACKGROUND
                // Cancel the pending repeating task while the app is in the background
                val handler: RepeatingHandler? = RepeatingTaskScheduler.timer
                if (handler != null) {
                    // Removing the callback and clearing the reference together drop the queued
                    // run, while the handler itself stays in RepeatingTaskScheduler.
                    handler.pendingTask?.let { handler.removeCallbacks(it) }
                    handler.pendingTask = null
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
