/*
 * Declares one suspending status check whose result is a BannerModel.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.BannerModel

interface MFDRepository {
    suspend fun checkMFDStatus(): BannerModel
}
