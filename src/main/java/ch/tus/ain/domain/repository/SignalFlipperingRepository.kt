/*
 * Declares a suspending query returning flippering entries for an untyped parameter map.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import java.util.ArrayList

interface SignalFlipperingRepository {
    suspend fun getSignalFlippering(params: Map<String, Any>): ArrayList<FlipperingDataSource>
}
