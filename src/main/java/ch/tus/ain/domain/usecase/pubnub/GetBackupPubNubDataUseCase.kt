package ch.tus.ain.domain.usecase.pubnub

import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.repository.PubNubDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gets a backup of cached pub-nub data
 *
 * @property dataSource : Cached pub-nub data source
 * @constructor Creates object
 */
class GetBackupPubNubDataUseCase @Inject constructor(
    private val dataSource: PubNubDataSource
) {
    /**
     * The backup is read only when the flow is collected, once per collection.
     */
    operator fun invoke(): Flow<BackupPubNubRegisterModel?> = flow {
        emit(dataSource.getBackupData())
    }
}
