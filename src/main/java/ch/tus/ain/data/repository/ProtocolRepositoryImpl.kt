/*
 * Serves protocol data to the domain layer. Each of the five methods passes one service call, with
 * its arguments unchanged, as a block to the request helper inherited from BaseNetwork, and
 * returns what that helper yields. The class keeps no state of its own.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.ProtocolService
import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.newprotocol.ProtocolMute
import ch.tus.ain.domain.model.newprotocol.ProtocolRevision
import ch.tus.ain.domain.repository.ProtocolRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope lets one instance and its service be shared across the injection component.
 */
@Singleton
class ProtocolRepositoryImpl @Inject constructor(
  networkHandler: NetworkHandler,
  private val protocolService: ProtocolService
) : BaseNetwork(networkHandler), ProtocolRepository {

  override suspend fun searchProtocols(params: Map<String, Any>): ArrayList<ProtocolDataSource> =
    request { protocolService.searchProtocols(params) }

  /**
   * Takes the same free-form parameter map as searchProtocols, but yields the newprotocol model
   * type.
   */
  override suspend fun getProtocolList(params: Map<String, Any>): ArrayList<NewProtocolDataSource> =
    request { protocolService.getProtocolList(params) }

  /**
   * The ids are forwarded in this order: the object first, then the mute within it.
   */
  override suspend fun getProtocolMute(objectId: Int, muteId: Int): ProtocolMute =
    request { protocolService.getMuteById(objectId, muteId) }

  override suspend fun getProtocolRevision(objectId: Int, revisionId: Int): ProtocolRevision =
    request { protocolService.getRevisionById(objectId, revisionId) }

  override suspend fun getHistoryByAlarmId(alarmId: Int): ProtocolAlarm =
    request { protocolService.getHistoryByAlarmId(alarmId) }
}
