/*
 * Tracks the foreground activity from Application activity callbacks. A created or resumed
 * activity becomes current, and only the destruction of that same activity clears it.
 */
package ch.tus.ain.application

import android.app.Activity
import android.os.Bundle

/**
 * Keeps the activity that was last resumed, until it is destroyed.
 */
class TusActivityLifeCycleListenerImpl : TusActivityLifeCycleListener {
    override var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so destroying an older activity after a newer one has resumed
        // leaves the newer one current.
        if (currentActivity === activity) currentActivity = null
    }
}
