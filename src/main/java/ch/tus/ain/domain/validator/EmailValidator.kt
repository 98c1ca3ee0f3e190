/*
 * Returns null for an address the AndroidX email pattern accepts, otherwise EmptyField for null or
 * empty input or InvalidEmail for a mismatch.
 */
package ch.tus.ain.domain.validator

import androidx.core.util.PatternsCompat

import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidEmail

object EmailValidator {
    fun validate(email: String?): Failure? {
        val result = when {
            email.isNullOrEmpty() -> EmptyField()

            !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> InvalidEmail()

            else -> null
        }
        return result
    }
}
