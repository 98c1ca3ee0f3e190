/*
 * Searches objects with query parameters the caller builds, and loads the details of one object.
 * The details come in two forms: one with only its locations embedded, the other with its alarms,
 * signals, recipients, locations and last updated signal.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.objectdata.Objekt
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ObjectAPI {
    /**
     * Each map entry becomes one query parameter, its value converted to a string. Which keys the
     * search accepts is left entirely to the caller.
     */
    @JvmSuppressWildcards
    @GET("objects")
    suspend fun searchObjects(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ArrayList<Objekt>>

    /**
     * The embed list and the signalType and standardType filters are fixed in the URL, with values
     * separated by semicolons. Only objectId can vary, so callers cannot change these filters.
     */
    @GET("objects/{objectId}?embed=locations&signalType=ANTS;PFSB&standardType=0;3")
    suspend fun getObjectDetailsWithOnlyLocation(
        @Path("objectId") objectId: Int
    ): Response<Objekt>

    @GET("objects/{objectId}?embed=alarms;signals;recipients;locations;lastUpdatedSignal&signalType=ANTS;PFSB&standardType=0;3")
    suspend fun getObjectDetails(
        @Path("objectId") objectId: Int
    ): Response<Objekt>
}
