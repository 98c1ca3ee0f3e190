/*
 * Plain JUnit tests of the validators, which return null for accepted input and otherwise an
 * exception object naming the problem, and of the InputFilter from ValidationUtils.
 */
package ch.tus.ain.domain.validator

import ch.tus.ain.common.utils.ValidationUtils
import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.InvalidEmail
import ch.tus.ain.domain.exception.InvalidPasswordLength
import ch.tus.ain.domain.exception.InvalidRegisterToken
import ch.tus.ain.domain.exception.InvalidRetypePassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    @Test
    fun email() {
        // Null and empty give EmptyField. A single space is not empty, so it fails as
        // InvalidEmail, as does an address with no top-level domain.
        assertTrue(EmailValidator.validate(null) is EmptyField)
        assertTrue(EmailValidator.validate("") is EmptyField)
        assertTrue(EmailValidator.validate("anna@example") is InvalidEmail)
        assertTrue(EmailValidator.validate(" ") is InvalidEmail)
        assertNull(EmailValidator.validate("anna.muster@example.ch"))
    }

    @Test
    fun passwordLengthIsEightToTwenty() {
        assertTrue(PasswordValidator.validatePassword("") is EmptyField)
        // Seven characters fail, and the exception carries the limits 8 and 20. 21 also fail while
        // 8 and 20 pass, so both bounds are inclusive.
        val short = PasswordValidator.validatePassword("a".repeat(7)) as InvalidPasswordLength
        assertEquals(8 to 20, short.min to short.max)
        assertTrue(PasswordValidator.validatePassword("a".repeat(21)) is InvalidPasswordLength)
        assertNull(PasswordValidator.validatePassword("a".repeat(8)))
        assertNull(PasswordValidator.validatePassword("a".repeat(20)))
    }

    @Test
    fun retypedPasswordMustMatch() {
        assertTrue(PasswordValidator.validateRetypePassword("secret12", "secret13") is InvalidRetypePassword)
        assertNull(PasswordValidator.validateRetypePassword("secret12", "secret12"))
        // An empty first password is not compared, so the mismatch is accepted.
        assertNull(PasswordValidator.validateRetypePassword("", "other"))
    }

    @Test
    fun registerTokenIsThreeGroupsOfFour() {
        assertTrue(TokenValidator.validateRegisterToken("") is EmptyField)
        // Three groups of four letters or digits joined by hyphens, in either case. A short last
        // group or missing hyphens fail.
        assertNull(TokenValidator.validateRegisterToken("ab12-CD34-ef56"))
        assertTrue(TokenValidator.validateRegisterToken("ab12-CD34-ef5") is InvalidRegisterToken)
        assertTrue(TokenValidator.validateRegisterToken("ab12CD34ef56") is InvalidRegisterToken)
    }

    @Test
    fun profileInputRefusesCharactersOutsideItsPattern() {
        // The pattern is a single character class checked against each inserted character. By the
        // InputFilter contract, null keeps the insertion and an empty string discards it.
        val filter = ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
        assertNull(filter.filter("strasse 10", 0, 10, null, 0, 0)) // taken as typed
        assertEquals("", filter.filter("!", 0, 1, null, 0, 0))
        assertEquals("", filter.filter("Zürich", 0, 6, null, 0, 0)) // one character outside it refuses the whole insertion
    }
}
