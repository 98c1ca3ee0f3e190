/*
 * Declares suspending reads of protocol records: revision and mute entries scoped to an object id,
 * alarm history by alarm id, and two list queries.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.newprotocol.ProtocolMute
import ch.tus.ain.domain.model.newprotocol.ProtocolRevision
import java.util.ArrayList

interface ProtocolRepository {
    suspend fun getProtocolRevision(objectId: Int, revisionId: Int): ProtocolRevision

    suspend fun getProtocolMute(objectId: Int, muteId: Int): ProtocolMute

    suspend fun getHistoryByAlarmId(alarmId: Int): ProtocolAlarm

    /**
     * Both list queries take an untyped key-value map, so keys and value types go unchecked. They
     * return different element types, so their results are not interchangeable.
     */
    suspend fun getProtocolList(params: Map<String, Any>): ArrayList<NewProtocolDataSource>

    suspend fun searchProtocols(params: Map<String, Any>): ArrayList<ProtocolDataSource>
}
