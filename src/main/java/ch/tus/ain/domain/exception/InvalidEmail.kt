/*
 * Feature failure without data; handlers recognise it by its class alone.
 */
package ch.tus.ain.domain.exception

class InvalidEmail : Failure.FeatureFailure()
