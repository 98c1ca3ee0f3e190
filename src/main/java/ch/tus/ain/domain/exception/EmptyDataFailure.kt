/*
 * Feature failure with no payload, told apart from the others only by its type.
 */
package ch.tus.ain.domain.exception

class EmptyDataFailure: Failure.FeatureFailure()
