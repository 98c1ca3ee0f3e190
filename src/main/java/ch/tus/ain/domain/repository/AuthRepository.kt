/*
 * Declares suspending authentication operations. Most of them take the Params type nested in a
 * matching use case, so changing one of those Params classes changes this contract. Because every
 * call suspends, callers must run them inside a coroutine.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase
import ch.tus.ain.domain.usecase.ResetPasswordUseCase
import ch.tus.ain.domain.usecase.SubmitOtpUseCase

interface AuthRepository {
    suspend fun checkRegisterToken(token: String)
    suspend fun getOtp(): String
    /**
     * Only login returns a Session and getOtp returns a String; every other call here returns
     * nothing.
     */
    suspend fun login(params: LoginUseCase.Params): Session

    suspend fun confirmResetPassword(params: ConfirmResetPasswordUseCase.Params)
    suspend fun notMeResetPassword(params: NotMeResetPasswordUseCase.Params)
    suspend fun resetPassword(params: ResetPasswordUseCase.Params)
    suspend fun submitOtp(params: SubmitOtpUseCase.Params)
}
