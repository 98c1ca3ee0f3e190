/*
 * Tests DeepLinkValidator.checkAction, which picks a handling constant from a DeepLink's action
 * and which of its parameters are filled in, or returns -1 when no case fits.
 */
package ch.tus.ain.domain.validator

import android.net.Uri
import ch.tus.ain.domain.model.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkValidatorTest {

    /**
     * Unset parameters are empty strings or user 0, so each case names only the parameters that
     * matter. The URI carries only the action as its path.
     */
    private fun link(action: String, email: String = "", passwordToken: String = "", notMe: String = "",
                     channelToken: String = "", userId: Int = 0, activationKey: String = "", token: String = "",
                     invitationToken: String = "") =
        DeepLink(Uri.parse("https://app.example/$action"), admin_email = "", deepLinkAction = action, email = email,
            passwordToken = passwordToken, notMe = notMe, channelToken = channelToken, userId = userId,
            activationKey = activationKey, token = token, invitationToken = invitationToken, lang = "de")

    @Test
    fun loginLinksAreRoutedByTheirParameters() {
        // For login the filled parameters decide. Email, password token and notMe give NOT_ME;
        // without notMe they give RESET_PASSWORD. A user id with activation key and token gives
        // TOKEN_ACTIVATION, and a user id with email and invitation token gives USER_INVITATION.
        assertEquals(DeepLinkValidator.NOT_ME, DeepLinkValidator.checkAction(link("login", email = "a@b.ch", passwordToken = "p", notMe = "1")))
        assertEquals(DeepLinkValidator.RESET_PASSWORD, DeepLinkValidator.checkAction(link("login", email = "a@b.ch", passwordToken = "p")))
        assertEquals(DeepLinkValidator.TOKEN_ACTIVATION, DeepLinkValidator.checkAction(link("login", userId = 3, activationKey = "k", token = "t")))
        assertEquals(DeepLinkValidator.USER_INVITATION, DeepLinkValidator.checkAction(link("login", userId = 3, email = "a@b.ch", invitationToken = "i")))
        // User id 0 counts as missing, so an activation key and token alone match no case.
        assertEquals(-1, DeepLinkValidator.checkAction(link("login", userId = 0, activationKey = "k", token = "t")))
    }

    @Test
    fun confirmationAndVerificationLinks() {
        // confirmation needs a channel token and verification needs an email. A blank email counts
        // as missing, and an unknown action gives -1 even when a channel token is set.
        assertEquals(DeepLinkValidator.CONFIRM_EMAIL_CHANNEL, DeepLinkValidator.checkAction(link("confirmation", channelToken = "c")))
        assertEquals(DeepLinkValidator.REQUIRE_FOR_DATA_VERIFICATION, DeepLinkValidator.checkAction(link("verification", email = "a@b.ch")))
        assertEquals(-1, DeepLinkValidator.checkAction(link("verification", email = " ")))
        assertEquals(-1, DeepLinkValidator.checkAction(link("other", channelToken = "c")))
    }
}
