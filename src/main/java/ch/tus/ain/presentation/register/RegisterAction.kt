/*
 * Closed set of register Action values, so a when over them needs no else branch. The
 * argument-free cases are shared objects; the others are plain classes, compared by identity
 * rather than content.
 */
package ch.tus.ain.presentation.register

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.User

sealed class RegisterAction : Action {
    class UpdateToken(val token: String) : RegisterAction()
    object CheckToken : RegisterAction()
    object BackToLogin : RegisterAction()
    object ShowAGBContent : RegisterAction()
    class UpdateBasicProfile(val profile: Profile) : RegisterAction()
    class UpdatePhoneNumbers(val numbers: List<Profile>) : RegisterAction()
    object RegisterAccount : RegisterAction()
    class PersistEmailRegistrationData(val user: User) : RegisterAction()
}
