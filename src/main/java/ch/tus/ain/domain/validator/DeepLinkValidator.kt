/*
 * Maps a parsed deep link to one of six integer action codes, or -1, by first switching on its
 * action string and then testing which combination of fields is filled in. Callers compare the
 * result with the public constants. Every string check uses the shared non-blank extension, and
 * userId must be positive wherever it is tested.
 */
package ch.tus.ain.domain.validator

import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.domain.model.DeepLink

object DeepLinkValidator {
    const val RESET_PASSWORD = 1
    const val CONFIRM_EMAIL_CHANNEL = 2
    const val TOKEN_ACTIVATION = 3
    const val USER_INVITATION = 4
    const val NOT_ME = 5
    const val REQUIRE_FOR_DATA_VERIFICATION = 6

    /**
     * Returned for unrecognised action strings and for recognised ones whose required fields are
     * blank.
     */
    private const val UNKNOWN_ACTION = -1

    fun checkAction(deepLink: DeepLink): Int {
        return when (deepLink.deepLinkAction) {
            "login" -> {
                // Branches are tried in order, so a link with notMe, email and passwordToken all
                // set yields NOT_ME, not RESET_PASSWORD.
                when {
                    isNotMeResetPassword(deepLink.notMe, deepLink.passwordToken) -> NOT_ME
                    isResetPassword(deepLink.email, deepLink.passwordToken) -> RESET_PASSWORD
                    isRegisterByToken(deepLink.userId, deepLink.activationKey, deepLink.token) ->
                        TOKEN_ACTIVATION
                    // Reached only when the earlier branches failed; e.g. userId 5 with email and
                    // invitationToken set, but passwordToken and activationKey blank, gives
                    // USER_INVITATION.
                    isUserInvitation(deepLink.userId, deepLink.email, deepLink.invitationToken) ->
                        USER_INVITATION
                    else -> UNKNOWN_ACTION
                }
            }

            "confirmation" -> {
                when {
                    isConfirmEmailChannel(deepLink.channelToken) -> CONFIRM_EMAIL_CHANNEL
                    else -> UNKNOWN_ACTION
                }
            }

            "verification" -> {
                when {
                    deepLink.email.isNotEmptyAndNotBlank() -> REQUIRE_FOR_DATA_VERIFICATION
                    else -> UNKNOWN_ACTION
                }
            }

            else -> UNKNOWN_ACTION
        }
    }

    private fun isNotMeResetPassword(
        notMe: String,
        passwordToken: String
    ) =
        notMe.isNotEmptyAndNotBlank() && passwordToken.isNotEmptyAndNotBlank()

    private fun isResetPassword(
        email: String,
        passwordToken: String
    ) =
        email.isNotEmptyAndNotBlank() && passwordToken.isNotEmptyAndNotBlank()

    private fun isConfirmEmailChannel(channelToken: String) = channelToken.isNotEmptyAndNotBlank()

    private fun isRegisterByToken(
        userId: Int,
        activationKey: String,
        token: String
    ) =
        userId > 0 && activationKey.isNotEmptyAndNotBlank() && token.isNotEmptyAndNotBlank()

    private fun isUserInvitation(
        userId: Int,
        email: String,
        invitationToken: String
    ) =
        userId > 0 && email.isNotEmptyAndNotBlank() && invitationToken.isNotEmptyAndNotBlank()
}
