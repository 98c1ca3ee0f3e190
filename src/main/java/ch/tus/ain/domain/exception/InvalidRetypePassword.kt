/*
 * Payload-free feature failure; callers identify it by checking its class.
 */
package ch.tus.ain.domain.exception

class InvalidRetypePassword : Failure.FeatureFailure()
