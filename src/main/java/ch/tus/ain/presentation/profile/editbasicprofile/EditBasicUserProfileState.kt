/*
 * Screen state: the current stage plus the loaded channel setting, defaulting to Initial and null.
 */
package ch.tus.ain.presentation.profile.editbasicprofile

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.Setting

data class EditBasicUserProfileState(
    val stage: EditBasicUserProfileStage = EditBasicUserProfileStage.Initial,
    val setting: Setting? = null,
) : State
