/*
 * Pairs a signal label with its SignalTypes value, both nullable.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.SignalTypes

data class ProtocolSignalDataSource(
    val label: String?,
    val type: SignalTypes?
)
