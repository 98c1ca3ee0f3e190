/*
 * Describes one sidebar entry; only channelMsgType, defaulting to OK, can change after
 * construction.
 */
package ch.tus.ain.domain.model

import android.graphics.drawable.Drawable

class SidebarMenu(
    val id: Int,
    val icon: Drawable? = null,
    val description: String? = null,
    val showIconOnly: Boolean = false,
    var channelMsgType: ChannelMsgType = ChannelMsgType.OK
)
