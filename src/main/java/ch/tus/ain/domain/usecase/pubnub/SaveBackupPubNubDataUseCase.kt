package ch.tus.ain.domain.usecase.pubnub

import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.repository.PubNubDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves the required data to cache
 *
 * @property dataSource : Target source to cache
 * @constructor Creates object
 */
class SaveBackupPubNubDataUseCase @Inject constructor(
    private val dataSource: PubNubDataSource
) {
    operator fun invoke(data: BackupPubNubRegisterModel): Flow<Unit> = flow {
        // Unit is emitted only after saveBackupData returns; a thrown error ends the flow without
        // emitting.
        dataSource.saveBackupData(data)
        emit(Unit)
    }
}
