package com.wc.bot.lib_base.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's activities from the first created to the newest. */
private val activityStack = mutableListOf<Activity>()

/**
 * Keeps the activity stack: the app's Application registers it in onCreate with
 * `registerActivityLifecycleCallbacks(activityLifecycle)`.
 */
val activityLifecycle: Application.ActivityLifecycleCallbacks =
    object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

/** The newest activity, or null when none is alive. */
@get:JvmName("currentActivityValue")
val currentActivity: Activity?
    get() = activityStack.lastOrNull()

fun getCurrentActivity(): Activity? = currentActivity

/** The live activities, oldest first (a copy). */
@get:JvmName("allActivityValue")
val allActivity: List<Activity>
    get() = activityStack.toList()

fun getAllActivity(): List<Activity> = allActivity

/** Finishes every live activity of class [activityClass]. */
fun finishActivity(activityClass: Class<*>) {
    activityStack.filter { it.javaClass == activityClass }.forEach { it.finish() }
}

fun finishAllActivity() {
    activityStack.toList().forEach { it.finish() }
}
