/*
 * Empty sealed base for this screen's actions, typed as the architecture's Action.
 */
package ch.tus.ain.presentation.profile.editbasicprofile

import ch.tus.ain.arch.mvvm.Action

sealed class EditBasicUserProfileAction : Action
