/*
 * Sends a deep link to the matching login view model action after a 500 ms delay. The action is
 * chosen by the integer code that DeepLinkValidator.checkAction returns, and each action is given
 * only the deep-link fields it takes.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.DeepLink
import ch.tus.ain.domain.validator.DeepLinkValidator
import kotlinx.coroutines.delay

suspend fun handleDeepLinkData(
    viewModel: LoginViewModel,
    deepLink: DeepLink,
) {
    delay(500)
    // Codes outside 1 to 6 fall to the else branch and do nothing.
    when (DeepLinkValidator.checkAction(deepLink)) {
        // ResetPassword
        1 -> viewModel.doConfirmResetPassword(deepLink.email, deepLink.passwordToken)

        // EmailChannel
        2 -> viewModel.doConfirmEmailChannel(deepLink.channelToken)

        // RegisterByToken
        3 -> viewModel.doConfirmRegisterByToken(
            deepLink.userId, deepLink.activationKey, deepLink.token, deepLink.email
        )

        // CheckUserInvitation
        4 -> {
            // The link's language is saved as the device language before the invitation check is
            // called, so it stays saved whatever that check returns.
            UserPreferencesRepository.saveDeviceLanguage(deepLink.lang)
            viewModel.doCheckUserInvitation(
                deepLink.userId, deepLink.email, deepLink.invitationToken, deepLink.lang
            )
        }

        // NotMeResetPassword
        5 -> viewModel.doNotMeResetPassword(deepLink.notMe, deepLink.passwordToken)

        // UserVerificationsAction
        6 -> viewModel.doUserVerificationsAction(deepLink)

        else -> Unit
    }
}
