/*
 * Declares a suspending lookup of revision info for an integer object id.
 */
package ch.tus.ain.domain.repository.revision

import ch.tus.ain.domain.model.revision.RevisionModel

interface RevisionRepository {
    suspend fun getObjectRevisionInfo(objectId: Int): RevisionModel
}
