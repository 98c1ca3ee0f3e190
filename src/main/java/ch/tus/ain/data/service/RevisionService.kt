/*
 * Supplies object revision information to RevisionRepositoryImpl through a RevisionAPI proxy that
 * Retrofit builds for the hub base URL.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.RevisionAPI

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
class RevisionService @Inject constructor(retrofit: Retrofit) : RevisionAPI {

    /**
     * The proxy is created on first use from a copy of the injected Retrofit, and that copy's base
     * URL is the only setting changed.
     */
    private val revisionAPI by lazy {
        retrofit.newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/")
            .build()
            .create(RevisionAPI::class.java)
    }

    override suspend fun getObjectRevisionInfo(objectId: Int) =
        revisionAPI.getObjectRevisionInfo(objectId)

}
