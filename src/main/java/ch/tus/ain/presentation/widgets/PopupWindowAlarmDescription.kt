package ch.tus.ain.presentation.widgets

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import ch.tus.ain.R

class PopupWindowAlarmDescription {
    fun showPopupWindow(view: View) {

        //Create a View object from the layout
        val popupView = View.inflate(view.context, R.layout.popup_window_alarm_description, null)

        //Specify the length and width through constants
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT

        //Make Inactive Items Outside Of PopupWindow
        val focusable = true

        //Create a window with our parameters
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        val coordinate = locateView(view)
        if (coordinate != null) {
            val x = coordinate.left
            val y = coordinate.bottom
            // With TOP | LEFT gravity, x is an absolute left edge on screen. For example, a view
            // at left 100 places the popup's left edge at 100px, with its top placed at the
            // view's bottom edge.
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, x, y)
        } else {
            //Set the location of the window on the screen
            popupWindow.showAsDropDown(view)
        }

        //Handler for clicking on the inactive zone of the window
        popupView.setOnTouchListener { v, event ->
            //Close the window when clicked
            popupWindow.dismiss()
            true
        }
    }

    /**
     * Will return the exact screen location of a local View object.
     * @param v The View object you would like the x,y of.
     * @return A rectangle that is the exact position of the View on the screen.
     */
    private fun locateView(v: View?): Rect? {
        val locationOnScreen = IntArray(2)
        if (v == null) return null
        // getLocationOnScreen can throw once the view is detached, so that case falls back to a
        // plain drop-down.
        try {
            v.getLocationOnScreen(locationOnScreen)
        } catch (npe: NullPointerException) {
            //Happens when the view doesn't exist on screen anymore.
            return null
        }

        val location = Rect()
        location.left = locationOnScreen[0]
        location.top = locationOnScreen[1]
        // Width and height are added to the on-screen origin. For example, a view at (40, 300)
        // that is 200 by 50 gives the Rect (40, 300, 240, 350).
        location.right = location.left + v.width
        location.bottom = location.top + v.height
        return location
    }
}
