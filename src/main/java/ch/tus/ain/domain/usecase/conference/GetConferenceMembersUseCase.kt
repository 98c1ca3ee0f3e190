/*
 * Fetches conference members for a signal through the repository. The response, or a caught
 * Failure, is emitted as a single Either from a cold Flow that each invoke call builds.
 */
package ch.tus.ain.domain.usecase.conference

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.conference.ConferenceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConferenceMembersUseCase @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) {

    data class Params(
        val participantsOnly: Int = 1
    )

    operator fun invoke(signalId: Int, params: Params): Flow<Either<Failure, GetConfMembersResponse>> = flow<Either<Failure, GetConfMembersResponse>> {
        try {
            val response = conferenceRepository.getMembers(signalId, params)
            emit(Either.Right(response))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
