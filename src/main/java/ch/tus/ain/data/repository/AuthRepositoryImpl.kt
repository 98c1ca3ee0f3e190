/*
 * Implements the authentication repository by forwarding each call to one of three injected
 * services, wrapped in the request or requestNoContent helpers inherited from BaseNetwork, which
 * receives the NetworkHandler. Login and OTP retrieval read a response body and turn it into a
 * domain value. Password reset, reset confirmation, the not-me reset, OTP submission and the
 * register token check use requestNoContent and return whatever that helper yields.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.AccessService
import ch.tus.ain.data.service.LoginService
import ch.tus.ain.data.service.UsersService
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.repository.AuthRepository
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase
import ch.tus.ain.domain.usecase.ResetPasswordUseCase
import ch.tus.ain.domain.usecase.SubmitOtpUseCase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler,
    private val loginService: LoginService,
    private val usersService: UsersService,
    private val accessService: AccessService
) : BaseNetwork(networkHandler), AuthRepository {

    /**
     * The service response is converted to the domain Session with toSession after the request
     * helper returns it.
     */
    override suspend fun login(params: LoginUseCase.Params): Session =
        request { loginService.login(params) }.toSession()

    override suspend fun resetPassword(params: ResetPasswordUseCase.Params) =
        requestNoContent { usersService.resetPassword(params) }

    override suspend fun confirmResetPassword(params: ConfirmResetPasswordUseCase.Params) =
        requestNoContent { usersService.confirmResetPassword(params) }

    override suspend fun notMeResetPassword(params: NotMeResetPasswordUseCase.Params) =
        requestNoContent { usersService.notMeResetPassword(params) }

    /**
     * Only the message field of the response is returned, as the OTP string.
     */
    override suspend fun getOtp(): String =
        request { loginService.getOtp() }.message

    override suspend fun submitOtp(params: SubmitOtpUseCase.Params) =
        requestNoContent { loginService.submitOtp(params) }

    /**
     * The register token is passed to the access service unchanged.
     */
    override suspend fun checkRegisterToken(token: String) =
        requestNoContent { accessService.checkToken(token) }

}
