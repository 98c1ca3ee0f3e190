/*
 * Closed set of profile Action values: being sealed, a when over them needs no else branch, and
 * ReloadOnResume is a single shared object.
 */
package ch.tus.ain.presentation.profile

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.User

sealed class ProfileAction : Action {
    class PersistData(val user: User) : ProfileAction()
    class UpdateBasicInfo(val profile: Profile) : ProfileAction()
    class UpdatePhoneNumbers(val numbers: List<Profile>) : ProfileAction()
    class SaveUpdatedProfile(val isSysAdmin: Boolean) : ProfileAction()
    object ReloadOnResume : ProfileAction()
}
