package ch.tus.ain.domain.exception

/**
 * Feature failure when the password length is outside min..max.
 */
class InvalidPasswordLength(val min: Int, val max: Int) : Failure.FeatureFailure()
