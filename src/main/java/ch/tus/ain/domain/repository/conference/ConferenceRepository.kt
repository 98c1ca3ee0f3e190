/*
 * Declares suspending conference operations keyed by a signal id: create and join return nothing,
 * while getMembers returns the member response; each takes its matching use case Params.
 */
package ch.tus.ain.domain.repository.conference

import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase

interface ConferenceRepository {
    suspend fun create(signalId: Int, params: CreateConferenceUseCase.Params)

    suspend fun join(signalId: Int, params: JoinConferenceUseCase.Params)

    suspend fun getMembers(signalId: Int, params: GetConferenceMembersUseCase.Params): GetConfMembersResponse
}
