/*
 * Holds the register form as one immutable value. Every derived property is a getter over the
 * stored fields, so a copy() that changes one field shows at once in tokenFailure,
 * isRefreshProfile and allowUpdate. None of them takes part in equals, which compares only the
 * seven constructor fields. allowUpdate stops at the first rule that fails, so a too-short first
 * name ends the check before any validator runs.
 */
package ch.tus.ain.presentation.register

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.common.extension.trimOrEmpty
import ch.tus.ain.common.utils.ValidationUtils
import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.validator.EmailValidator
import ch.tus.ain.domain.validator.PasswordValidator

/**
 * tokenFormatValid holds the failure of the token's format check, null for a well-formed token.
 * acceptAgb is set with data handed in as a whole and cleared by every edit of a single field.
 */
data class RegisterState(
    val uiState: RegisterUiStage = RegisterUiStage.Initial,
    val token: String? = null,
    val tokenFormatValid: Failure? = EmptyField(),
    val user: User = User(),
    val acceptAgb: Boolean = false,
    val newPassword: String = "",
    val retypePassword: String = "",
) : State {
    /**
     * A fresh default state already holds EmptyField here, so it reports a token failure before
     * anything is typed.
     */
    val tokenFailure: Failure?
        get() = tokenFormatValid

    /**
     * The lists are rebuilt only for data handed in as a whole; a single edited field keeps them.
     */
    val isRefreshProfile: Boolean
        get() = acceptAgb

    /**
     * The same rules as the underlines of the form: names of at least two characters, a valid
     * e-mail, a valid password typed twice, and a city that is empty or has two characters.
     */
    val allowUpdate: Boolean
        get() = user.firstName.trimOrEmpty().length >= ValidationUtils.LENGTH_FIRSTNAME_MIN &&
            user.lastName.trimOrEmpty().length >= ValidationUtils.LENGTH_LASTNAME_MIN &&
            EmailValidator.validate(user.email) == null &&
            PasswordValidator.validatePassword(newPassword) == null &&
            PasswordValidator.validateRetypePassword(newPassword, retypePassword) == null &&
            user.city.trimOrEmpty().let { it.isEmpty() || it.length >= ValidationUtils.LENGTH_CITY_MIN }
}
