/*
 * Holds one user record in its remote form and turns it into the domain User through toUser. Most
 * properties are copied across unchanged. The last five are nullable and default to null, so a
 * UserDto can be built without them, and toUser decides how each of those nulls reaches User.
 */
package ch.tus.ain.data.remote.dto.user

import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.UserRole
import ch.tus.ain.domain.model.UserStatus

data class UserDto(
    val ainStatus: Int,
    val allowPinToObjectsOnlySA: Boolean,
    val autoset: Boolean,
    val city: String,
    val delay: Int,
    val email: String,
    val firstLogin: String,
    val firstName: String,
    val flagLangConfirmed: Boolean,
    val flagOverrideDeviceSound: Boolean,
    val flagRestrictChanges: Boolean,
    val flagPinToObjects: Boolean,
    val hasBlackObject: Boolean,
    val id: Int,
    val isInstaller: Boolean,
    val lang: String,
    val lastLogin: String,
    val lastName: String,
    val mobilePhoneNumber: List<String>,
    val officePhoneNumber: List<String>,
    val pagerPhoneNumber: List<String>,
    val postCode: String,
    val privatePhoneNumber: List<String>,
    val role: Int,
    val showPinToObjects: Boolean,
    val status: Int,
    val street: String,
    val twoFactorAuthChannels: List<Int>,
    val twoFactorAuthType: Int,
    val twoFactorAuthVisible: Boolean,

    val channelTestMessage: Int? = null,
    val channelTestReminding: Boolean? = null,

    val pinToObjectsSettings: PinToObjectsSettings? = null,
    val confCallPermitted:Boolean? = null,
    val flagConfCallObjectMember: Boolean? = null,
    ){
    /**
     * Builds the User from the properties. lang is lowercased, so "DE" becomes "de". role and
     * status are wrapped in UserRole and UserStatus. channelTestMessage is handed to
     * ChannelMsgType even when it is null. A null channelTestReminding becomes false, while the
     * two conference-call flags stay nullable.
     */
    fun toUser(): User {
        // The empty-string argument is passed by position rather than by name, so it only works
        // while it stays fourth in this list. Moving it would give the value to a different
        // parameter or stop the call from compiling.
        return User(
            id = this.id,
            firstName = this.firstName,
            lastName = this.lastName,
            "",
            email = this.email,
            street = this.street,
            city = this.city,
            lang = this.lang.lowercase(),
            postCode = this.postCode,
            role = UserRole(this.role),
            status = UserStatus(this.status),
            flagOverrideDeviceSound = this.flagOverrideDeviceSound,
            flagRestrictChanges = this.flagRestrictChanges,
            mobilePhoneNumber = this.mobilePhoneNumber,
            officePhoneNumber = this.officePhoneNumber,
            pagerPhoneNumber = this.pagerPhoneNumber,
            privatePhoneNumber = this.privatePhoneNumber,
            channelTestMessage = ChannelMsgType(this.channelTestMessage),
            channelTestReminding = this.channelTestReminding?: false,
            showPinToObjects = this.showPinToObjects,
            flagPinToObjects = this.flagPinToObjects,
            allowPinToObjectsOnlySA = this.allowPinToObjectsOnlySA,
            pinToObjectsSettings = this.pinToObjectsSettings,
            confCallPermitted = this.confCallPermitted,
            flagConfCallObjectMember = this.flagConfCallObjectMember
        )
    }
}
