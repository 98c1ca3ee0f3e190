/*
 * Holds process-wide state that decides which flippering screen to open next and signals one
 * observer when nothing is left. initDataToCheckFlippering must run first: it clears the stop flag
 * and installs empty activated, fast and slow lists for callers to fill. Each processFlippering
 * call handles the first non-empty list, in the order activated, fast, slow, then nulls that list
 * and opens a single or multiple flippering screen. Once all three lists are empty, it optionally
 * finishes the caller, sets the stop flag and posts true to the LiveData registered through
 * observe.
 */
package ch.tus.ain.presentation.home

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ch.tus.ain.R
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity

object CheckFlipperingLiveData {
    /**
     * This is replaced on every observe call and is null before the first one, so a completion
     * posted before then is dropped.
     */
    var liveData: MutableLiveData<Boolean>? = null
    var lifecycleOwner: LifecycleOwner? = null
    var listActivatedFlippering: ArrayList<FlipperingDataSource>? = null
    var listFastDetectedFlippering: ArrayList<FlipperingDataSource>? = null
    var listSlowDetectedFlippering: ArrayList<FlipperingDataSource>? = null
    /**
     * The flag starts true, so processFlippering does nothing until initDataToCheckFlippering
     * clears it; completion sets it back to true.
     */
    private var isStopCheckingFlipper: Boolean = true
    var isNeedToCheckFlippering: Boolean = false

    fun observe(owner: LifecycleOwner, callback: () -> Unit) {
        // Only one observer is kept: the previous owner's observers are removed before a fresh
        // LiveData replaces the old one, so an earlier callback never fires again.
        if (CheckFlipperingLiveData.lifecycleOwner != null && liveData != null) {
            liveData!!.removeObservers(CheckFlipperingLiveData.lifecycleOwner!!)
        }
        liveData = MutableLiveData()
        CheckFlipperingLiveData.lifecycleOwner = owner
        // The posted Boolean is ignored and any emission simply runs the callback; LiveData
        // delivers it only while owner is at least STARTED.
        liveData!!.observe(owner, Observer {
            callback()
        })
    }

    fun initDataToCheckFlippering() {
        isStopCheckingFlipper = false
        listActivatedFlippering = arrayListOf()
        listFastDetectedFlippering = arrayListOf()
        listSlowDetectedFlippering = arrayListOf()
    }

    /**
     * Example: with activated=[a] and fast=[b,c], the first call opens a single screen for a, the
     * second opens a multiple screen for b and c, and the third finds every list empty and
     * completes.
     */
    fun processFlippering(activity: Activity, isFinishCurrentActivity: Boolean = true) {
        // This returns when checking was never started or has already completed, so completion
        // cannot be posted twice without a new init.
        if (isStopCheckingFlipper) {
            return
        }

        // Priority of List Activated is higher: check current activity and open Single or MultipleFlippering activity
        if (listActivatedFlippering != null && listActivatedFlippering!!.size >= 1) {
            processListActivated(activity, isFinishCurrentActivity, listActivatedFlippering!!)
            return
        }

        // Priority of List Fast is higher: check current activity and open Single or MultipleFlippering activity
        if (listFastDetectedFlippering != null && listFastDetectedFlippering!!.size >= 1) {
            processListFastDetected(activity, isFinishCurrentActivity, listFastDetectedFlippering!!)
            return
        }

        if (listSlowDetectedFlippering != null && listSlowDetectedFlippering!!.size >= 1) {
            processListSlowDetected(activity, isFinishCurrentActivity, listSlowDetectedFlippering!!)
            return
        }

        // This point is reached only when all three lists are null or empty; the slide_down
        // animation plays only when the caller is finished.
        if (isFinishCurrentActivity) {
            activity.finish()
            activity.overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
        checkFlipperingCompleted()
    }

    private fun processListActivated(activity: Activity, isFinishCurrentActivity: Boolean, listActivated: ArrayList<FlipperingDataSource>) {
        // The list is nulled before the screen opens, so the next processFlippering call moves on
        // to the fast list, while the parameter still holds the items.
        listActivatedFlippering = null

        // If only has a one of flippering, open single flippering screen
        if (listActivated.size == 1) {
            val flippering = listActivated[0]
            SingleFlipperingActivity.openSingleFlipperingActivity(activity, flippering, null, flagMFD = false, isFromLogin = true)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }

        // Otherwise, has list of flippering
        else {
            // Unlike the fast and slow lists, these open as activated rather than detected.
            MultipleFlipperingActivity.openMultipleFlipperingActivity(activity, listActivated, isFastFlippering = true, isDetectedFlippering = false)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }
    }

    private fun processListFastDetected(activity: Activity, isFinishCurrentActivity: Boolean, listFastDetected: ArrayList<FlipperingDataSource>) {
        // This uses the same single-or-multiple split as the activated list and is likewise
        // cleared first, so it is handled only once.
        listFastDetectedFlippering = null

        // If only has a one of flippering, open single flippering screen
        if (listFastDetected.size == 1) {
            val flippering = listFastDetected[0]
            SingleFlipperingActivity.openSingleFlipperingActivity(activity, flippering, null, flagMFD = false, isFromLogin = true)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }

        // Otherwise, has list of flippering
        else {
            MultipleFlipperingActivity.openMultipleFlipperingActivity(activity, listFastDetected, isFastFlippering = true, isDetectedFlippering = true)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }
    }

    private fun processListSlowDetected(activity: Activity, isFinishCurrentActivity: Boolean, listSlowDetected: ArrayList<FlipperingDataSource>) {
        listSlowDetectedFlippering = null

        // If only has a one of flippering, open single flippering screen
        if (listSlowDetected.size == 1) {
            val flippering = listSlowDetected[0]
            SingleFlipperingActivity.openSingleFlipperingActivity(activity, flippering, null, flagMFD = false, isFromLogin = true)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }

        // Otherwise, has list of flippering
        else {
            // Apart from which list is cleared, isFastFlippering = false is the only difference
            // from the fast-detected path.
            MultipleFlipperingActivity.openMultipleFlipperingActivity(activity, listSlowDetected, isFastFlippering = false, isDetectedFlippering = true)

            if (isFinishCurrentActivity) {
                activity.finish()
            }
        }
    }

    private fun checkFlipperingCompleted() {
        // The flag is set before posting, so any processFlippering call made from the callback
        // returns at once until initDataToCheckFlippering runs again.
        isStopCheckingFlipper = true
        // postValue hands the value to the main thread, so the observer callback runs later rather
        // than inside this call; nothing is posted if observe was never called.
        liveData?.postValue(true)
    }
}
