/*
 * Five stages the profile state can report, in declared order.
 */
package ch.tus.ain.presentation.profile

/**
 * Stage of the profile screen, carried in ProfileState.
 */
enum class ProfileUiStage {
    Initial,
    Data,
    UpdateProfile,
    UpdateProfileSuccess,
    ReloadOnResume
}
