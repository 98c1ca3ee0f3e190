/*
 * Runs a registration flow. A token is entered and format-checked, then checked by
 * checkRegisterTokenUseCase, and the user bound to it is loaded. Profile and phone fields are then
 * edited into state, and the account is registered. UI actions enter through handleAction, which
 * either emits an event or emits a copy of currentState with changed fields. Each use case returns
 * a flow of either values that is collected in viewModelScope, with loading shown from start to
 * completion. CheckToken needs a token set by UpdateToken first, and RegisterAccount sends
 * whatever token, user and passwords the state holds when it runs.
 */
package ch.tus.ain.presentation.register

import androidx.lifecycle.viewModelScope
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.common.extension.trimOrEmpty
import ch.tus.ain.common.functional.map
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.usecase.CheckRegisterTokenUseCase
import ch.tus.ain.domain.usecase.GetUserByTokenUseCase
import ch.tus.ain.domain.usecase.RegisterAccountUseCase
import ch.tus.ain.domain.validator.TokenValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RegisterViewModel @Inject constructor(
    private val checkRegisterTokenUseCase: CheckRegisterTokenUseCase,
    private val getUserByTokenUseCase: GetUserByTokenUseCase,
    private val registerAccountUseCase: RegisterAccountUseCase
) :
    BaseViewModel<RegisterState, RegisterAction>() {

    override fun provideInitialState(): RegisterState {
        return RegisterState()
    }

    /**
     * Every branch either emits an event, emits a new state copied from currentState, or starts a
     * flow. PersistEmailRegistrationData sets acceptAgb to true, while every user edit through
     * updateUser sets it back to false.
     */
    override fun handleAction(action: RegisterAction) {
        when (action) {
            is RegisterAction.UpdateToken -> doUpdateToken(action.token)
            is RegisterAction.CheckToken -> doCheckToken()
            is RegisterAction.BackToLogin -> emitEvent(RegisterEvent.GoToLogin)
            is RegisterAction.ShowAGBContent -> {
                // The stage is switched to ShowRegisterComponent before the navigation event, so
                // that stage is what the state holds while the AGB content is shown.
                emitState(currentState.copy(uiState = RegisterUiStage.ShowRegisterComponent))
                emitEvent(RegisterEvent.GoToAGBContent)
            }
            is RegisterAction.UpdateBasicProfile -> doUpdateBasicInfo(action.profile)
            is RegisterAction.UpdatePhoneNumbers -> doUpdatePhoneNumbers(action.numbers)
            is RegisterAction.RegisterAccount -> doRegisterAccount()
            is RegisterAction.PersistEmailRegistrationData -> emitState(currentState.copy(uiState = RegisterUiStage.Profiles, user = action.user, acceptAgb = true))
        }
    }

    /**
     * The parameters are built once from the state at call time, so edits made while the request
     * runs are not sent.
     */
    private fun doRegisterAccount() {
        val params = createRegisterAccountParams(
            token = currentState.token.orEmpty(),
            user = currentState.user,
            newPassword = currentState.newPassword,
            retypePassword = currentState.retypePassword
        )
        registerAccountUseCase.invoke(currentState.user.id, params)
            .onStart { emitLoading(true) }
            .onCompletion { emitLoading(false) }
            .onEach { either ->
                either.fold(
                    { failure -> emitFailure(failure) },
                    { emitState(currentState.copy(uiState = RegisterUiStage.RegisterTokenSuccess, user = currentState.user.copy(email = params.email))) }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each edit moves the stage back to ValidateToken and recomputes tokenFormatValid locally,
     * without calling any use case.
     */
    private fun doUpdateToken(token: String) {
        emitState(
            currentState.copy(
                uiState = RegisterUiStage.ValidateToken,
                token = token,
                tokenFormatValid = TokenValidator.validateRegisterToken(token)
            )
        )
    }

    private fun doCheckToken() {
        // Only null stops the check, so an empty token is still sent.
        if (currentState.token == null) return
        checkRegisterTokenUseCase.invoke(currentState.token!!)
            .onStart { emitLoading(true) }
            .onCompletion { emitLoading(false) }
            .flatMapConcat { either ->
                // A failed check is passed on as is; only a valid token loads the user
                if (either.isLeft) {
                    // The map only gives this branch the same element type as the user flow, which
                    // flatMapConcat requires.
                    flowOf(either.map { User() })
                } else {
                    // The token is read from currentState again here, so it is the token held when
                    // the check finishes.
                    getUserByTokenUseCase.invoke(currentState.token!!)
                }
            }
            .onEach { either ->
                either.fold(
                    { failure -> emitFailure(failure) },
                    { user -> emitState(currentState.copy(uiState = RegisterUiStage.ShowRegisterComponent, user = user)) }
                )
            }
            .launchIn(viewModelScope)
    }

    private fun doUpdateBasicInfo(profile: Profile) {
        // Labels are string resource ids, and any label not listed here is ignored. The two
        // password fields go into the state itself, not the user, so they do not reset acceptAgb.
        when (profile.label) {
            R.string.FIRST_NAME -> updateUser(currentState.user.copy(firstName = profile.value.toString()))
            R.string.LAST_NAME -> updateUser(currentState.user.copy(lastName = profile.value.toString()))
            R.string.STREET -> updateUser(currentState.user.copy(street = profile.value.toString()))
            R.string.POST_CODE -> updateUser(currentState.user.copy(postCode = profile.value.toString()))
            R.string.CITY -> updateUser(currentState.user.copy(city = profile.value.toString()))
            R.string.EMAIL -> updateUser(currentState.user.copy(email = profile.value.toString()))
            R.string.NEW_PASSWORD -> emitState(currentState.copy(newPassword = profile.value.toString()))
            R.string.RETYPE_NEW_PASSWORD -> emitState(currentState.copy(retypePassword = profile.value.toString()))
            R.string.LANGUAGE -> updateUser(currentState.user.copy(lang = profile.value.toString()))
        }
    }

    private fun doUpdatePhoneNumbers(numbers: List<Profile>) {
        var mobilePhoneNumbers = emptyList<String>()
        var officePhoneNumbers = emptyList<String>()
        var pagerPhoneNumbers = emptyList<String>()
        var privatePhoneNumbers = emptyList<String>()
        // Entries are grouped by label, and each group keeps only its non-blank values. Every call
        // replaces all four lists, and a label with no entries gives an empty list. For example,
        // TEL_MOBILE entries "079" and " " give mobile ["079"], while the other three lists become
        // empty.
        numbers.groupBy { it.label }.forEach { (label, profiles) ->
            when (label) {
                R.string.TEL_MOBILE -> mobilePhoneNumbers = profiles
                    .map { prof -> prof.value.toString() }
                    .filter { value -> value.isNotEmptyAndNotBlank() }
                R.string.TEL_OFFICE -> officePhoneNumbers = profiles
                    .map { prof -> prof.value.toString() }
                    .filter { value -> value.isNotEmptyAndNotBlank() }
                R.string.TEL_PAGER -> pagerPhoneNumbers = profiles
                    .map { prof -> prof.value.toString() }
                    .filter { value -> value.isNotEmptyAndNotBlank() }
                R.string.TEL_PRIVAT -> privatePhoneNumbers = profiles
                    .map { prof -> prof.value.toString() }
                    .filter { value -> value.isNotEmptyAndNotBlank() }
            }
        }

        updateUser(
            currentState.user.copy(
                privatePhoneNumber = privatePhoneNumbers,
                officePhoneNumber = officePhoneNumbers,
                pagerPhoneNumber = pagerPhoneNumbers,
                mobilePhoneNumber = mobilePhoneNumbers
            )
        )
    }

    private fun updateUser(user: User?) {
        // A null user leaves the state untouched. Otherwise any edit sets the stage to Profiles
        // and clears acceptAgb.
        user ?: return
        emitState(currentState.copy(uiState = RegisterUiStage.Profiles, user = user, acceptAgb = false))
    }

    private fun createRegisterAccountParams(
        token: String,
        user: User,
        newPassword: String,
        retypePassword: String
    ): RegisterAccountUseCase.Params {
        // Text fields are trimmed and null lists become empty, but both passwords are sent exactly
        // as typed.
        return RegisterAccountUseCase.Params(
            token = token,
            email = user.email.trimOrEmpty(),
            firstName = user.firstName.trimOrEmpty(),
            lastName = user.lastName.trimOrEmpty(),
            password = newPassword,
            passwordRepeat = retypePassword,
            postCode = user.postCode.trimOrEmpty(),
            street = user.street.trimOrEmpty(),
            city = user.city.trimOrEmpty(),
            lang = user.language,
            mobilePhoneNumber = user.mobilePhoneNumber.orEmpty(),
            officePhoneNumber = user.officePhoneNumber.orEmpty(),
            privatePhoneNumber = user.privatePhoneNumber.orEmpty(),
            pagerPhoneNumber = user.pagerPhoneNumber.orEmpty(),
            invitationToken = user.invitationToken.orEmpty()
        )
    }

    fun getSelectedLanguage(): String {
        // When no language has been chosen, the user falls back to the Konst German code.
        return currentState.user.lang ?: Konst.CODE_LANGUAGE_GERMANY
    }
}
