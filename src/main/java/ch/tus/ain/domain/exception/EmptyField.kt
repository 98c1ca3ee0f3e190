/*
 * Payload-free feature failure, matched by its class wherever failures are handled.
 */
package ch.tus.ain.domain.exception

class EmptyField : Failure.FeatureFailure()
