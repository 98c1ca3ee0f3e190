/*
 * Turns the result of a user lookup into the next flow of the invitation process. A failure passes
 * straight through as a single-item flow. An active user leads to email activation by invitation
 * token. Any other user becomes an EmailNeedRegistration failure that carries the invitation data.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.common.functional.Either
import ch.tus.ain.common.functional.getOrElse
import ch.tus.ain.common.functional.map
import ch.tus.ain.domain.exception.EmailNeedRegistration
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.UserStatus
import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

fun userInvitationFlow(
    either: Either<Failure, User>,
    viewModel: LoginViewModel,
    invitationToken: String,
    userId: Int,
    lang: String,
): Flow<Either<Failure, String?>> =
    if (either.isLeft) {
        // A Left keeps its failure; map only retypes the result to Either<Failure, String?>.
        flowOf(either map UserInvitationEmailMapper)
    } else {
        // The default User() would only apply to a Left, and the first branch already handles that
        // case.
        either.getOrElse(defaultValue = User()).let { user ->
            if (UserStatus.ACTIVE == user.status)
                // For an active user, the use case's own flow is returned as it is, with the given
                // userId and token.
                viewModel.activateEmailByInvitationTokenUseCase(
                    userId = userId,
                    params = ActivateEmailByInvitationTokenUseCase.Params(invitationToken)
                )
            else
                flowOf(
                    Either.Left(
                        EmailNeedRegistration(
                            user = user.copy(invitationToken = invitationToken).apply {
                                // The failure carries a copy of the user with the link's
                                // invitation token and language, and the looked-up user itself is
                                // not changed.
                                this.lang = lang
                            }
                        )
                    )
                )
        }
    }
