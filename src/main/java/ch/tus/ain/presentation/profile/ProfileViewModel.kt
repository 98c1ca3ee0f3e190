/*
 * Holds the profile-editing screen state and turns UI actions into state updates. PersistData
 * stores the loaded user twice, as userInitial and user. Field and phone edits then change only
 * user. SaveUpdatedProfile builds request params from that edited user and collects the use-case
 * flow in viewModelScope. Loading is switched on and off around that collection, and the result
 * becomes either a failure or a success stage.
 */
package ch.tus.ain.presentation.profile

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.common.extension.trimOrEmpty
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.usecase.EditUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
  private val editUserUseCase: EditUserUseCase
) : BaseViewModel<ProfileState, ProfileAction>() {

  override fun provideInitialState(): ProfileState = ProfileState()

  override fun handleAction(action: ProfileAction) {
    when (action) {
      is ProfileAction.PersistData -> viewModelScope.launch {
        // Seeding both userInitial and user with the loaded user means later edits diverge only in
        // user, and userInitial keeps the loaded values.
        emitState(currentState.copy(stage = ProfileUiStage.Data, userInitial = action.user, user = action.user))
      }

      is ProfileAction.UpdateBasicInfo -> doUpdateBasicInfo(action.profile)
      is ProfileAction.UpdatePhoneNumbers -> doUpdatePhoneNumbers(action.numbers)
      is ProfileAction.SaveUpdatedProfile -> doEditProfile(currentState.user, action.isSysAdmin)
      is ProfileAction.ReloadOnResume -> emitState(currentState.copy(stage = ProfileUiStage.ReloadOnResume))
    }
  }

  private fun doUpdateBasicInfo(profile: Profile) {
    // The label resource id selects which field to copy. Unmatched labels give null, so no state
    // is emitted. The three flag branches cast value to Boolean and throw ClassCastException if it
    // is anything else.
    val updated = when (profile.label) {
      R.string.FIRST_NAME            -> currentState.user.copy(firstName = profile.value.toString())
      R.string.LAST_NAME             -> currentState.user.copy(lastName = profile.value.toString())
      R.string.EMAIL                 -> currentState.user.copy(email = profile.value.toString())
      R.string.STREET                -> currentState.user.copy(street = profile.value.toString())
      R.string.POST_CODE             -> currentState.user.copy(postCode = profile.value.toString())
      R.string.CITY                  -> currentState.user.copy(city = profile.value.toString())
      R.string.RESTRICT_CHANGE_DATA  -> currentState.user.copy(flagRestrictChanges = profile.value as Boolean)
      R.string.PIN_TO_OBJECT         -> currentState.user.copy(flagPinToObjects = profile.value as Boolean)
      R.string.ONLY_SYS_ADMIN_CHANGE -> currentState.user.copy(allowPinToObjectsOnlySA = profile.value as Boolean)
      else -> null
    }
    updated?.let { emitState(currentState.copy(stage = ProfileUiStage.UpdateProfile, user = it)) }
  }

  private fun doUpdatePhoneNumbers(numbers: List<Profile>) {
    // For each phone type, blank values are dropped and duplicates removed, keeping first order.
    // For example, mobile entries "1", " ", "1", "2" become ["1","2"].
    val grouped = numbers.groupBy { it.label }
    fun values(label: Int): List<String> =
      grouped[label].orEmpty().mapNotNull { p ->
        val v = p.value.toString()
        if (v.isNotEmptyAndNotBlank()) v else null
      }.distinct()

    val mobileNumbers   = values(R.string.TEL_MOBILE)
    val officeNumbers   = values(R.string.TEL_OFFICE)
    val privateNumbers  = values(R.string.TEL_PRIVAT)
    val pagerNumbers    = values(R.string.TEL_PAGER)

    // All four lists are replaced on every call, so a phone type absent from numbers is cleared to
    // an empty list.
    val editedUser = currentState.user.copy(
      mobilePhoneNumber = mobileNumbers,
      officePhoneNumber = officeNumbers,
      privatePhoneNumber = privateNumbers,
      pagerPhoneNumber  = pagerNumbers
    )
    emitState(currentState.copy(stage = ProfileUiStage.UpdateProfile, user = editedUser))
  }

  private fun doEditProfile(user: User, isSysAdmin: Boolean) {
    // First name, last name and email are sent only when isSysAdmin is true, and are null
    // otherwise. Names are trimmed but email is not. Null phone lists are sent as empty lists.
    val params = EditUserUseCase.Params(
      firstName = if (isSysAdmin) user.firstName?.trim() else null,
      lastName  = if (isSysAdmin) user.lastName?.trim() else null,
      email     = if (isSysAdmin) user.email else null,
      street    = user.street.trimOrEmpty(),
      postCode  = user.postCode.trimOrEmpty(),
      city      = user.city.trimOrEmpty(),
      flagRestrictChanges = user.flagRestrictChanges,
      mobilePhoneNumber    = user.mobilePhoneNumber ?: emptyList(),
      officePhoneNumber    = user.officePhoneNumber ?: emptyList(),
      privatePhoneNumber   = user.privatePhoneNumber ?: emptyList(),
      pagerPhoneNumber     = user.pagerPhoneNumber ?: emptyList(),
      flagPinToObjects     = user.flagPinToObjects,
      allowPinToObjectsOnlySA = user.allowPinToObjectsOnlySA
    )

    // onCompletion clears loading on success, error or cancellation alike. A failure result goes
    // to emitFailure, while success only changes the stage. Each save call launches a new
    // collection.
    editUserUseCase(user.id, params)
      .onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .onEach { result ->
        result.fold(
          ::emitFailure,
          { emitState(currentState.copy(stage = ProfileUiStage.UpdateProfileSuccess)) }
        )
      }
      .launchIn(viewModelScope)
  }
}
