/*
 * Validates a password and its confirmation, returning null when acceptable or the matching
 * Failure.
 */
package ch.tus.ain.domain.validator

import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidPasswordLength
import ch.tus.ain.domain.exception.InvalidRetypePassword

object PasswordValidator {

    private const val MIN_PASSWORD_LENGTH = 8
    private const val MAX_PASSWORD_LENGTH = 20

    fun validatePassword(password: String): Failure? {
        val result = when {
            password.isEmpty() -> EmptyField()

            // Bounds are inclusive: 8 and 20 characters pass, while 7 or 21 yield
            // InvalidPasswordLength carrying both limits.
            password.length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH -> {
                InvalidPasswordLength(MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)
            }
            else -> null
        }
        return result
    }

    fun validateRetypePassword(password: String, retypePassword: String): Failure? {
        val result = when {
            // An empty password never reports a mismatch here, leaving that case to
            // validatePassword's EmptyField.
            password.isNotEmpty() && password != retypePassword -> InvalidRetypePassword()

            else -> null
        }
        return result
    }
}
