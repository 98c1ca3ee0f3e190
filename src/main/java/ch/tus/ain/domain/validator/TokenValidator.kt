/*
 * Checks a registration token against three hyphen-separated groups of four ASCII letters or
 * digits, e.g. ab12-CD34-ef56, returning EmptyField, InvalidRegisterToken or null.
 */
package ch.tus.ain.domain.validator

import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidRegisterToken

import java.util.regex.Pattern

object TokenValidator {
    fun validateRegisterToken(token: String): Failure? {
        val result = when {
            token.isEmpty() -> EmptyField()

            // matches() needs the whole token to fit, so surrounding spaces fail.
            !Pattern.compile("^([a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4})$")
                .matcher(token)
                .matches() -> {
                InvalidRegisterToken()
            }

            else -> null
        }
        return result
    }
}
