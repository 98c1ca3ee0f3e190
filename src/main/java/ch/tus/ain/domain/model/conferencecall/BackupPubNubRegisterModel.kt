/*
 * Holds the uuid, device token and PubnubInfo for a backup registration.
 */
package ch.tus.ain.domain.model.conferencecall

import ch.tus.ain.data.remote.dto.login.PubnubInfo

data class BackupPubNubRegisterModel(val uuid: String, val deviceToken: String, val info: PubnubInfo)
