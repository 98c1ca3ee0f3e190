/*
 * Declares one suspending call that acknowledges an alarm by its signal id.
 */
package ch.tus.ain.domain.repository

interface AcknowledgeAlarmRepository {
    suspend fun acknowledgeAlarm(signalId: Int)
}
