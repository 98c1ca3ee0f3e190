/*
 * Declares suspending Objekt lookups: a search driven by an untyped parameter map, and two detail
 * reads by object id.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.objectdata.Objekt
import java.util.ArrayList

interface ObjectRepository {
    suspend fun searchObjects(params: Map<String, Any>): ArrayList<Objekt>

    suspend fun getObjectDetails(objectId: Int): Objekt

    suspend fun getObjectDetailsWithOnlyLocation(objectId: Int): Objekt
}
