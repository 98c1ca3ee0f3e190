/*
 * Defines the sidebar's menu ids, builds its list of items, and offers three one-way event
 * channels that let other screens ask the sidebar to show a warning, open a menu or close the
 * drawer. The ids for screens come from navigation resources, while help, logout and warning use
 * fixed integer constants. getMenus reads the build environment to choose one label and to decide
 * whether an extra protocol entry appears.
 */
package ch.tus.ain.presentation.sidebar

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ch.tus.ain.BuildConfig
import ch.tus.ain.R
import ch.tus.ain.common.extension.getCompatDrawable
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.SidebarMenu
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SidebarUtils {

    @JvmField
    val MENU_HOME = R.id.HomeFragment
    @JvmField
    val MENU_OBJECTS = R.id.ObjectListFragment
    @JvmField
    val MENU_NEW_PROTOCOL = R.id.NewProtocolFragment
    @JvmField
    val MENU_PROTOCOL = R.id.ProtocolFragment
    @JvmField
    val MENU_SETTINGS = R.id.SettingFragment
    /**
     * Unlike the ids above, these three are plain constants rather than resource ids of screens.
     */
    const val MENU_HELP = 990
    const val MENU_LOGOUT = 991
    const val MENU_WARNING = 992

    // SharedFlow for sending and observing warning type
    val warningType: SharedFlow<ChannelMsgType>
        get() = _warningType.asSharedFlow()
    /**
     * With no replay, an event emitted while nobody collects is discarded; the one extra buffer
     * slot lets a single event wait for a slow collector, and because tryEmit never suspends, a
     * further event is dropped meanwhile.
     */
    private val _warningType = MutableSharedFlow<ChannelMsgType>(extraBufferCapacity = 1)

    /**
     * Callable from non-suspending code because it uses tryEmit, under the buffer rules described
     * at _warningType.
     */
    fun notifyWarningType(type: ChannelMsgType) {
        _warningType.tryEmit(type)
    }

    // SharedFlow for select menu if other source (screen/activity) want to open certain menu
    val openMenu: SharedFlow<Int>
        get() = _openMenu.asSharedFlow()
    /**
     * Same delivery rules as the warning flow: one buffered id, nothing replayed to later
     * collectors.
     */
    private val _openMenu = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun openMenu(id: Int) {
        _openMenu.tryEmit(id)
    }

    // SharedFlow for close sidebar drawer if other source (screen/activity) triggered some of the menu
    val closeDrawer: SharedFlow<Unit>
        get() = _closeDrawer.asSharedFlow()
    /**
     * Same rules again, so a close request sent before the drawer's owner collects is lost.
     */
    private val _closeDrawer = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun closeDrawer() {
        _closeDrawer.tryEmit(Unit)
    }

    /**
     * Builds a new list on every call, with seven items, or eight in staging, in the order they
     * appear on screen; the environment check ignores case, so "staging" matches too.
     */
    fun getMenus(ctx: Context): List<SidebarMenu> {
        val menus = mutableListOf(
            SidebarMenu(
                MENU_HOME,
                ctx.getCompatDrawable(R.drawable.ic_tus_logo)?.also {
                    // mutate() gives this drawable its own state before the white filter is set,
                    // so other drawables loaded from the same logo resource keep their colors; if
                    // loading returns null, the home item gets a null icon.
                    it.mutate().colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
                },
                description = null,
                showIconOnly = true
            ),
            SidebarMenu(
                MENU_OBJECTS,
                ctx.getCompatDrawable(R.drawable.ic_menu_object_list),
                ctx.getString(R.string.OBJECT_LIST),
                showIconOnly = false
            ),
            SidebarMenu(
                MENU_NEW_PROTOCOL,
                ctx.getCompatDrawable(R.drawable.ic_menu_protocol),
                ctx.getString(if (BuildConfig.ENVIRONMENT.equals("Staging", true)) R.string.NEW_PROTOCOL else R.string.HISTORY),
                showIconOnly = false
            ),
            SidebarMenu(
                MENU_SETTINGS,
                ctx.getCompatDrawable(R.drawable.ic_menu_setting),
                ctx.getString(R.string.SETTINGS),
                showIconOnly = false
            ),
            SidebarMenu(
                MENU_HELP,
                ctx.getCompatDrawable(R.drawable.ic_menu_help),
                ctx.getString(R.string.HELP_TOOLTIP),
                showIconOnly = false
            ),
            SidebarMenu(
                MENU_LOGOUT,
                ctx.getCompatDrawable(R.drawable.ic_menu_logout),
                ctx.getString(R.string.LOGOUT),
                showIconOnly = false
            ),
            SidebarMenu(
                MENU_WARNING,
                icon = ctx.getCompatDrawable(R.drawable.ic_menu_warning),
                description = null,
                showIconOnly = false
            )
        )

        if (BuildConfig.ENVIRONMENT.equals("Staging", true)) {
            // In staging, add menu ProtocolFragment between menu NewProtocolFragment and SettingFragment
            val indexOfMenuSetting = menus.indexOfFirst { it.id == R.id.SettingFragment }
            // Settings is always in the list above at index 3, so Protocol is inserted there and
            // Settings, help, logout and warning move to indexes 4 to 7. Outside staging, the
            // new-protocol item carries the History label instead.
            menus.add(indexOfMenuSetting, SidebarMenu(
                MENU_PROTOCOL,
                ctx.getCompatDrawable(R.drawable.ic_menu_protocol),
                ctx.getString(R.string.HISTORY),
                showIconOnly = false
            ))
        }

        return menus
    }
}
