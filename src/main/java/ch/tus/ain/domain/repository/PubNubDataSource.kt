/*
 * Saves and returns one backup registration model; the getter may return null. Unlike the
 * repositories here, both calls are synchronous.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel

interface PubNubDataSource {
    fun saveBackupData(backupData: BackupPubNubRegisterModel)
    fun getBackupData(): BackupPubNubRegisterModel?
}
