/*
 * Pairs an object data source's name with an id that defaults to zero.
 */
package ch.tus.ain.domain.model

data class ProtocolObjectDataSource(val id: Int? = 0, val name: String?)
