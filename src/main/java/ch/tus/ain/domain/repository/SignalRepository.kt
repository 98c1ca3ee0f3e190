/*
 * Declares suspending calls to suppress flippering for signals and to delete a suppression, each
 * taking its own use case Params.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase

interface SignalRepository {
    suspend fun suppressFlipperingBySignalIds(params: SuppressFlipperingUseCase.Params)
    suspend fun deleteSuppression(params: DeleteSuppressionUseCase.Params)
}
