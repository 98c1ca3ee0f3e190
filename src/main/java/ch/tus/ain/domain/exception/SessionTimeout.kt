/*
 * Feature failure with no data, distinguished from other failures only by type.
 */
package ch.tus.ain.domain.exception

class SessionTimeout : Failure.FeatureFailure()
