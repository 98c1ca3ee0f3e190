/*
 * Wraps the repository's banner status check in a cold flow that emits exactly one Either: Right
 * with the banner model, or Left holding the Failure the check threw.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.BannerModel
import ch.tus.ain.domain.repository.MFDRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAppBannerUseCase @Inject constructor(
    private val mfdRepository: MFDRepository
) {
    operator fun invoke(): Flow<Either<Failure, BannerModel>> {
        return flow {
            // Exceptions other than Failure are not caught here, so they end the flow with an
            // error at the collector.
            try {
                emit(
                    Either.Right(mfdRepository.checkMFDStatus())
                )
            } catch (f: Failure) {
                emit(
                    Either.Left(f)
                )
            }
        }
    }
}
