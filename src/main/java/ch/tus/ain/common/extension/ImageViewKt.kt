/*
 * Sets one of three circle drawables as an ImageView's background.
 */
package ch.tus.ain.common.extension

import android.widget.ImageView
import ch.tus.ain.R

fun ImageView.setBackgroundCircleCritical() {
    setBackgroundResource(R.drawable.ic_circle_critical)
}

fun ImageView.setBackgroundCircleOk() {
    setBackgroundResource(R.drawable.ic_circle_ok)
}

fun ImageView.setBackgroundCircleInactive() {
    setBackgroundResource(R.drawable.ic_circle_inactive)
}
