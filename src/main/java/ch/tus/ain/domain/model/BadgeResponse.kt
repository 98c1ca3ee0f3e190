/*
 * Holds a single badge count, which defaults to zero when not supplied.
 */
package ch.tus.ain.domain.model

data class BadgeResponse(val badge: Int = 0)
