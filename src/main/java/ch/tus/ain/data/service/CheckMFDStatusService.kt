/*
 * Checks status by calling an endpoint that returns a BannerModel. The call goes through a
 * Retrofit proxy bound to the hub base URL and hands back the raw Response.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.CheckMFDStatusAPI
import ch.tus.ain.domain.model.BannerModel

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response
import retrofit2.Retrofit

@Singleton
class CheckMFDStatusService @Inject constructor(retrofit: Retrofit) : CheckMFDStatusAPI {

    /**
     * The proxy is built lazily, once per singleton instance, from a copy of the injected Retrofit
     * that has a different base URL.
     */
    private val checkMFDStatusAPI by lazy {
        retrofit
            .newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/")
            .build()
            .create(
                CheckMFDStatusAPI::class.java
            )
    }

    /**
     * Callers get the whole Response, so they must check its status code and its nullable body
     * themselves.
     */
    override suspend fun checkMFDStatus(): Response<BannerModel> =
        checkMFDStatusAPI.checkMFDStatus()
}
