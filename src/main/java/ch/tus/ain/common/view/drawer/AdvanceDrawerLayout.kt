package ch.tus.ain.common.view.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The drawer layout of the main screen; it adds nothing to DrawerLayout that the app uses.
 */
open class AdvanceDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DrawerLayout(context, attrs, defStyle)
