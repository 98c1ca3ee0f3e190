/*
 * Searches and lists protocols, and looks up mute, revision and alarm-history entries by their
 * ids. Each call goes straight to a ProtocolAPI proxy rooted at the hub base URL, and nothing is
 * checked or cached here.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.ProtocolAPI

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
class ProtocolService @Inject constructor(retrofit: Retrofit) : ProtocolAPI {

    /**
     * The proxy is built lazily from a copy of the injected Retrofit that has the hub base URL,
     * and it is then reused for every call.
     */
    private val protocolAPI by lazy {
        retrofit.newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/")
            .build()
            .create(ProtocolAPI::class.java)
    }

    /**
     * searchProtocols and getProtocolList both take an untyped parameter map and pass it on
     * unchanged.
     */
    override suspend fun searchProtocols(params: Map<String, Any>) =
        protocolAPI.searchProtocols(params)

    override suspend fun getProtocolList(params: Map<String, Any>) =
        protocolAPI.getProtocolList(params)

    /**
     * Both the object id and the mute id go through, because ProtocolAPI takes the pair.
     */
    override suspend fun getMuteById(objectId: Int, muteId: Int) =
        protocolAPI.getMuteById(objectId, muteId)

    override suspend fun getRevisionById(objectId: Int, revisionId: Int) =
        protocolAPI.getRevisionById(objectId, revisionId)

    override suspend fun getHistoryByAlarmId(alarmId: Int) =
        protocolAPI.getHistoryByAlarmId(alarmId)
}
