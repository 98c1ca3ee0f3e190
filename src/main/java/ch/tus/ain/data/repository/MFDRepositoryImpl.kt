/*
 * Gets a BannerModel from CheckMFDStatusService on Dispatchers.IO, passing the call through
 * BaseNetwork's request wrapper.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.CheckMFDStatusService
import ch.tus.ain.domain.model.BannerModel
import ch.tus.ain.domain.repository.MFDRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MFDRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler,
    private val checkMFDStatusService: CheckMFDStatusService
) : BaseNetwork(networkHandler), MFDRepository {
    override suspend fun checkMFDStatus(): BannerModel {
        return withContext(Dispatchers.IO) {
            request {
                checkMFDStatusService.checkMFDStatus()
            }
        }
    }
}
