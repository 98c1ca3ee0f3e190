package ch.tus.ain.presentation.register

/**
 * Stage of the register screen, carried in RegisterState.
 */
enum class RegisterUiStage {
    Initial,
    ValidateToken,
    ShowRegisterComponent,
    Profiles,
    RegisterTokenSuccess
}
