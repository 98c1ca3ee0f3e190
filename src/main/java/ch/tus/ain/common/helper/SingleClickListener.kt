/*
 * Ignores clicks within defaultInterval milliseconds of the last accepted one. The timestamp is
 * shared by all instances, so a click at 1000 blocks every listener until 1500.
 */
package ch.tus.ain.common.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener(
    private var defaultInterval: Int = 500,
    private val performCLick: (v: View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        performCLick.invoke(v)
    }
}
