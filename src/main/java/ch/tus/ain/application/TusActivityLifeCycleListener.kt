/*
 * Adds a nullable current-activity property to the activity lifecycle callbacks.
 */
package ch.tus.ain.application

import android.app.Activity
import android.app.Application

interface TusActivityLifeCycleListener : Application.ActivityLifecycleCallbacks {
    val currentActivity: Activity?
}
