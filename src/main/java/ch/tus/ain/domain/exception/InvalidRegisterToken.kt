/*
 * Feature failure with no fields; only its type carries meaning for handlers.
 */
package ch.tus.ain.domain.exception

class InvalidRegisterToken : Failure.FeatureFailure()
