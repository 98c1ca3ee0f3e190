/*
 * Reads protocol and history data. Two searches are driven by query maps the caller builds. A
 * third call returns the history of one alarm with its message, notifications with mutes,
 * revisions and mutes embedded. Two more fetch a single mute or a single revision as a child of
 * its object, with its users embedded.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.newprotocol.ProtocolMute
import ch.tus.ain.domain.model.newprotocol.ProtocolRevision
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProtocolAPI {
    /**
     * protocol/list and alarms/history are separate endpoints returning different types,
     * NewProtocolDataSource and ProtocolDataSource. A query map built for one is not known to suit
     * the other.
     */
    @JvmSuppressWildcards
    @GET("protocol/list")
    suspend fun getProtocolList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ArrayList<NewProtocolDataSource>>

    @JvmSuppressWildcards
    @GET("alarms/history")
    suspend fun searchProtocols(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ArrayList<ProtocolDataSource>>

    /**
     * The embed list is fixed in the URL, so every call returns the same related data for the
     * given alarm.
     */
    @GET("alarms/{alarmId}/history?embed=message;notificationsWithMute;revisions;mutes")
    suspend fun getHistoryByAlarmId(
        @Path("alarmId") alarmId: Int
    ): Response<ProtocolAlarm>

    /**
     * A mute is addressed under its object, so both objectId and muteId are required. A muteId
     * paired with the wrong objectId points to a different path.
     */
    @GET("objects/{objectId}/mutes/{muteId}?embed=startUser;endUser")
    suspend fun getMuteById(
        @Path("objectId") objectId: Int,
        @Path("muteId") muteId: Int
    ): Response<ProtocolMute>

    /**
     * Revisions follow the same pattern as mutes, under objects/{objectId}, and also embed the
     * message.
     */
    @GET("objects/{objectId}/revisions/{revisionId}?embed=startUser;endUser;message")
    suspend fun getRevisionById(
        @Path("objectId") objectId: Int,
        @Path("revisionId") revisionId: Int
    ): Response<ProtocolRevision>
}
