/*
 * Holds a signal's conference status and countdown, which SignalDataSource reads as seconds.
 */
package ch.tus.ain.domain.model.objectdata

data class SignalConferenceData(
    val status: Int?,
    val countdown: Int?,
)
