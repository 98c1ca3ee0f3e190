/*
 * Feature failure with an empty body, so it adds no data or behaviour.
 */
package ch.tus.ain.domain.exception

class InvalidParametersFailure: Failure.FeatureFailure() {
}
