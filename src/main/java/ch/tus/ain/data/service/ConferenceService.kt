/*
 * Starts conferences, joins members to them and lists their members, each keyed by a signal id.
 * Each call goes unchanged to a ConferenceAPI proxy that is built lazily from the shared Retrofit
 * with the hub base URL.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.ConferenceAPI
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
class ConferenceService @Inject constructor(retrofit: Retrofit) : ConferenceAPI {

    /**
     * This proxy is created on first use and then reused. The injected Retrofit is copied rather
     * than changed, so other services keep their own base URLs.
     */
    private val conferenceAPI by lazy {
        retrofit.newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/")
            .build()
            .create(ConferenceAPI::class.java)
    }

    override suspend fun initiateCall(
        signalId: Int,
        params: CreateConferenceUseCase.Params
    ) = conferenceAPI.initiateCall(signalId, params)

    override suspend fun joinMember(
        signalId: Int,
        params: JoinConferenceUseCase.Params
    ) = conferenceAPI.joinMember(signalId, params)

    /**
     * participantsOnly is passed through exactly as given, null included, and any filtering is
     * left to ConferenceAPI.
     */
    override suspend fun getMembers(signalId: Int, participantsOnly: Int?) =
        conferenceAPI.getMembers(signalId, participantsOnly)

}
