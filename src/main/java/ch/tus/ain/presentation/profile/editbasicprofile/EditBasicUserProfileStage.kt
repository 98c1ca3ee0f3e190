/*
 * Stages the activity switches on; Initial renders nothing.
 */
package ch.tus.ain.presentation.profile.editbasicprofile

enum class EditBasicUserProfileStage {
    Initial,
    GetChannelTestsSuccess
}
