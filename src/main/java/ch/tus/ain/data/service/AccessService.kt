/*
 * Exposes a token check by delegating to an AccessAPI proxy that Retrofit builds against its own
 * access base URL.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.AccessAPI

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
class AccessService @Inject constructor(retrofit: Retrofit) : AccessAPI {

    /**
     * This proxy is built on the first call. newBuilder keeps the injected Retrofit's settings and
     * changes only the base URL, so the shared instance stays as it was.
     */
    private val accessAPI by lazy {
        retrofit
            .newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/access/")
            .build()
            .create(
                AccessAPI::class.java
            )
    }

    override suspend fun checkToken(token: String) = accessAPI.checkToken(token)
}
