/*
 * Fetches a user's channels from the repository and wraps the call in a cold Flow that emits one
 * Either: Right with the list, or Left when the repository throws a Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.PhoneType
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserChannelsUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(userId: Int): Flow<Either<Failure, List<Channel>>> = flow {
        try {
            // The result is cast to ArrayList so that removeAll can edit it in place, and that
            // same list object is emitted.
            val result = usersRepository.getChannelsByUserId(userId) as ArrayList<Channel>
            // Hekatron builds hide pager channels
            if (Konst.isHekatron && result.isNotEmpty()) {
                // For example, a list of three channels with one PAGER entry is emitted with two.
                result.removeAll { it.phoneType == PhoneType.PAGER }
            }
            emit(Either.Right(result))
        } catch (exception: Failure) {
            emit(Either.Left(exception))
        }
    }
}
