/*
 * Handles the outcome of verifying the user info from a deep link, choosing the next step by the
 * link's action. Actions other than "confirmData" and "changeData" do nothing on either path.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.DeepLink

internal fun LoginViewModel.verifyUserInfoResult(
    deepLink: DeepLink, result: Either<Failure, Unit>
) {
    result.fold({
        // failure
        if (deepLink.action == "confirmData") {
            // set deeplink email for confirmDataCase
            setDeeplinkEmailForConfirmDataCase(deepLink.email)
            handeFailureOfVerifyingUserInfo(it)
        } else if (deepLink.action == "changeData") {
            // A failed change-data check still logs in, passing the failure along; the success
            // branch calls the same method without it.
            doLoginAndGoToEditUserSetting(deepLink, it)
        }
    }, {
        // success
        if (deepLink.action == "confirmData") {
            // show confirm data action
            emitState(currentState.copy(stage = LoginUiStage.ConfirmUserVerificationsAction))
        } else if (deepLink.action == "changeData") {
            doLoginAndGoToEditUserSetting(deepLink)
        }
    })
}
