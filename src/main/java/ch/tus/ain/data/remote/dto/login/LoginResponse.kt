package ch.tus.ain.data.remote.dto.login

import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.orElse
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.model.UserRole

data class LoginResponse(
    /**
     * Available actions for this device session
     */
    val action: List<String>?,

    val csrfToken: String?,

    /**
     * The ID of the device
     */
    val deviceId: Int?,

    /**
     * The duration of the device session
     */
    val expiresIn: Int?,

    /**
     * Features enabled for the device, such as certas admin management
     * and two-factor authentication
     */
    val features: Features?,

    /**
     * Flag to override the device sound setting
     */
    val flagOverrideDeviceSound: Boolean?,

    /**
     * The rate at which the device sends heartbeats
     */
    val heartbeatRate: Int?,

    /**
     * The preferred language of the user
     */
    val language: String?,

    val pubnub: PubnubInfo?,

    /**
     * Indicates the user role
     */
    val role: Int?,

    /**
     * The session token
     */
    val sessionId: String?,

    /**
     * The status of the device
     */
    val status: Int?,

    val tenant: Tenant?,

    /**
     * The type of two factor authentication used with this device
     */
    val twoFactorAuthType: Int?,

    /**
     * The ID of the user
     */
    val userId: Int?,

    val channelTestMessage: Int?,

    val twilio: TwilioInfo?,

    val position: String?
) {
    /**
     * Every field of the response may be null, so each one gets a fallback value. A missing
     * session ID becomes an empty string, a missing userId or expiresIn becomes 0, and a missing
     * language becomes Konst.CODE_LANGUAGE_GERMANY.
     */
    fun toSession(): Session {
        return Session(
            sessionId = this.sessionId ?: "",
            userId = (this.userId.orElse(0)),
            role = UserRole(this.role),
            channelTestMessage = ChannelMsgType(this.channelTestMessage),
            expiresIn = (this.expiresIn.orElse(0)),
            action = getActionType(this.action),
            isRequired2FA = this.features?.twoFactorAuth ?: false,
            pubnubInfo = this.pubnub ?: PubnubInfo(),
            twoFactorAuthType = this.twoFactorAuthType ?: 0,
            language = this.language ?: Konst.CODE_LANGUAGE_GERMANY,
            flagOverrideDeviceSound = this.flagOverrideDeviceSound ?: false,
            twilio = this.twilio ?: TwilioInfo(),
            position = this.position
        )
    }

    /**
     * The result is collapsed to a single action, and "autoset" wins over "password" when both are
     * present. For example, ["password", "autoset"] gives "autoset".
     */
    private fun getActionType(actions: List<String>?): String {
        // Default to "login" if no actions are provided
        if (actions == null || actions.isEmpty()) {
            // Both a null list and an empty list produce "login".
            return "login"
        }

        val isAutoset = actions.contains("autoset")
        val isPassword = actions.contains("password")

        // The order of the branches sets the precedence, so swapping them changes the result
        // whenever both actions appear.
        return when {
            isAutoset -> "autoset"
            isPassword -> "password"
            else -> "login"
        }
    }
}
