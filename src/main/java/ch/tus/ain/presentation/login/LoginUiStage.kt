/*
 * Lists the stages the login screen can be in; LoginState.stage starts at Initial.
 */
package ch.tus.ain.presentation.login

enum class LoginUiStage {
    Initial,
    WaitingToken,
    PreferencesData,
    InputData,
    ConfirmDeepLink,
    NonConfirmDeepLink,
    ResetPassword,
    LoginSuccess,
    PerformClickLoginButton,
    ConfirmUserVerificationsAction,
}
