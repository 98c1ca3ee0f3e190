/*
 * Enumerates the stages the home screen moves through, stored in HomeState.stage.
 */
package ch.tus.ain.presentation.home

enum class HomeUiStage {
    Initial,
    CheckFlipperingCompleted,
    ProcessFlippering,
    Data,
    GetUserInfoSuccess,
}
