/*
 * Forwards the conference create, join and member-listing requests to the ConferenceService
 * endpoints, each keyed by the numeric signal id. The NetworkHandler is handed to BaseNetwork.
 * Each service call runs inside that base class's request wrappers: requestNoContent where no body
 * is used, and request where a GetConfMembersResponse is returned.
 */
package ch.tus.ain.data.repository.conference

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.data.service.ConferenceService
import ch.tus.ain.domain.repository.conference.ConferenceRepository
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConferenceRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler,
    private val conferenceService: ConferenceService
) : BaseNetwork(networkHandler), ConferenceRepository {
    /**
     * Create and join pass the whole params object to the service and return nothing to the
     * caller.
     */
    override suspend fun create(signalId: Int, params: CreateConferenceUseCase.Params) {
        requestNoContent {
            conferenceService.initiateCall(signalId, params)
        }
    }

    override suspend fun join(signalId: Int, params: JoinConferenceUseCase.Params) {
        requestNoContent {
            conferenceService.joinMember(signalId, params)
        }
    }

    /**
     * Only the participantsOnly flag from params reaches the service.
     */
    override suspend fun getMembers(signalId: Int, params: GetConferenceMembersUseCase.Params): GetConfMembersResponse {
        return request {
            conferenceService.getMembers(signalId, params.participantsOnly)
        }
    }
}
