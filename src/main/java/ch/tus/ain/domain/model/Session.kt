/*
 * Holds the state of a logged-in session as a Parcelable data class, so it can be passed between
 * Android components. The role and user checks below read only the role and userId fields.
 */
package ch.tus.ain.domain.model

import android.os.Parcelable
import ch.tus.ain.common.Konst
import ch.tus.ain.data.remote.dto.login.PubnubInfo
import ch.tus.ain.data.remote.dto.login.TwilioInfo
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Session() builds an empty session with role USER and action
 * "login". Only flagOverrideDeviceSound is var and can change after construction.
 */
@Parcelize
data class Session (
    val uuid: String = "",
    val deviceToken: String = "",
    val sessionId: String = "",
    val userId: Int = 0,
    val role: UserRole = UserRole.USER,
    val channelTestMessage: ChannelMsgType = ChannelMsgType.OK,
    val channelTestReminding: Boolean = false,
    val expiresIn: Int = 0,
    val action: String = "login",
    val isRequired2FA: Boolean = false,
    val pubnubInfo: PubnubInfo = PubnubInfo(),
    val twoFactorAuthType: Int = 0,
    val language: String = Konst.CODE_LANGUAGE_GERMANY,
    var flagOverrideDeviceSound: Boolean = false,
    val twilio: TwilioInfo = TwilioInfo(),
    val position: String? = null
) : Parcelable {

    /**
     * Enum constants are single instances, so the identity check === gives the same result as ==.
     */
    fun isSysAdmin(): Boolean {
        return role === UserRole.SYSTEM_ADMIN
    }

    fun isViewOnly(): Boolean {
        return role === UserRole.VIEW_ONLY
    }

    fun isUserAdmin(): Boolean {
        return role === UserRole.USER_ADMIN
    }

    /**
     * With the default userId of 0, a selectedUserId of 0 also counts as the current user.
     */
    fun isCurrentUser(selectedUserId: Int): Boolean {
        return selectedUserId == userId
    }
}
