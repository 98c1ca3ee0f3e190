package ch.tus.ain.presentation.changepassword

/**
 * Stage of the change-password screen, carried in ChangePasswordState.
 */
enum class ChangePasswordUiStage {
    // Initial stage of ChangePassword
    Initial,

    // Persist Data stage of ChangePassword
    PersistData,

    // Input Data stage of ChangePassword
    InputData
}
