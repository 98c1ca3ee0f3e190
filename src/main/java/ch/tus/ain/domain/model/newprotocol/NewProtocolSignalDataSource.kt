/*
 * Pairs an optional label with an optional signal type.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.domain.model.objectdata.SignalTypes

data class NewProtocolSignalDataSource(
    val label: String?,
    val type: SignalTypes?
)
