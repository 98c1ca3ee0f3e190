/*
 * Wraps account registration for a given user id in a cold Flow. When collected, it calls one of
 * two repository registration methods depending on the invitation token. It then emits a single
 * Either: Right(Unit) on success, or Left with the caught Failure. Nothing runs until the flow is
 * collected, and each new collection repeats the registration call.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class RegisterAccountUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(userId: Int, params: Params): Flow<Either<Failure, Unit>> =
        flow {
            try {
                if (params.invitationToken.isNotEmptyAndNotBlank()) {
                    usersRepository.registerByEmail(userId, params)
                } else {
                    usersRepository.registerByToken(userId, params)
                }
                emit(Either.Right(Unit))
            } catch (failure: Failure) {
                emit(Either.Left(failure))
            }
        }

    data class Params(
        val token: String,
        val email: String,
        val firstName: String,
        val lastName: String,
        val password: String,
        val passwordRepeat: String,
        val postCode: String,
        val street: String,
        val city: String,
        val lang: String,
        val mobilePhoneNumber: List<String>,
        val officePhoneNumber: List<String>,
        val privatePhoneNumber: List<String>,
        val pagerPhoneNumber: List<String>,
        val invitationToken: String,
    )

}
