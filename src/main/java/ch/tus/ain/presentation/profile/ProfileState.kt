package ch.tus.ain.presentation.profile

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.User

/**
 * userInitial is the user as loaded, user the one being edited.
 */
data class ProfileState(
    val stage: ProfileUiStage = ProfileUiStage.Initial,
    val userInitial: User = User(),
    val user: User = User(),
) : State {
    /**
     * Saving is allowed once the edited user differs from the loaded one.
     */
    val allowUpdate: Boolean
        get() = user != userInitial
}
