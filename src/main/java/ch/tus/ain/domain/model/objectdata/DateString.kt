package ch.tus.ain.domain.model.objectdata

/**
 * A date as the server sends it, still as text.
 */
typealias DateString = String
