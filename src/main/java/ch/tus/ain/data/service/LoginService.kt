/*
 * Handles login and the one-time-password steps that follow it. Each call is forwarded to a
 * LoginAPI proxy rooted at the system base URL, and no session state is kept here.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.LoginAPI
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.SubmitOtpUseCase

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
class LoginService @Inject constructor(retrofit: Retrofit) : LoginAPI {
    /**
     * The proxy is built lazily from a copy of the injected Retrofit, so changing the base URL
     * does not affect other services.
     */
    private val loginAPI by lazy {
        retrofit
            .newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/system/")
            .build()
            .create(LoginAPI::class.java)
    }

    override suspend fun login(params: LoginUseCase.Params) = loginAPI.login(params)

    /**
     * getOtp takes no arguments, so whatever ties it to the earlier login must come from the
     * shared Retrofit configuration.
     */
    override suspend fun getOtp() = loginAPI.getOtp()

    override suspend fun submitOtp(params: SubmitOtpUseCase.Params) = loginAPI.submitOtp(params)
}
