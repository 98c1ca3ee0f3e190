/*
 * Declares suspending user-account operations: lookups by token or id, registration, profile,
 * language and password edits, notification channel tests and confirmations, push override, badges
 * and activation. Most calls take a userId plus the Params of a matching use case. Most results
 * are Unit; the lookups return User, the channel read returns a List, the badge read returns a
 * BadgeResponse and email activation returns a String.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.BadgeResponse
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase
import ch.tus.ain.domain.usecase.ChangeChannelRemindingUseCase
import ch.tus.ain.domain.usecase.ChangeLanguageUseCase
import ch.tus.ain.domain.usecase.ChangePasswordUseCase
import ch.tus.ain.domain.usecase.ConfirmEmailChannelUseCase
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase
import ch.tus.ain.domain.usecase.ConfirmTokenActivationUseCase
import ch.tus.ain.domain.usecase.EditUserUseCase
import ch.tus.ain.domain.usecase.OverridePushNotificationUseCase
import ch.tus.ain.domain.usecase.RegisterAccountUseCase
import ch.tus.ain.domain.usecase.VerifyUserInfoUseCase

interface UsersRepository {
    suspend fun getUserByToken(token: String): User
    /**
     * These two lookups take a token string instead of a userId.
     */
    suspend fun getUserByInvitationToken(invitationToken: String): User

    suspend fun verifyUserInfo(userId: Int, params: VerifyUserInfoUseCase.Params)

    /**
     * Both registration calls take the same userId and RegisterAccountUseCase.Params; only the
     * method chosen separates token from email registration.
     */
    suspend fun registerByToken(userId: Int, params: RegisterAccountUseCase.Params)
    suspend fun registerByEmail(userId: Int, params: RegisterAccountUseCase.Params)

    suspend fun getUserById(userId: Int): User

    suspend fun editUserById(userId: Int, params: EditUserUseCase.Params)

    suspend fun changeLanguage(userId: Int, params: ChangeLanguageUseCase.Params)

    suspend fun changePassword(userId: Int, params: ChangePasswordUseCase.Params)

    suspend fun getChannelsByUserId(userId: Int): List<Channel>

    suspend fun changeChannelReminding(userId: Int, params: ChangeChannelRemindingUseCase.Params)

    /**
     * Channel tests come in pairs: each test call has a terminate counterpart with the same
     * arguments. For email that is the userId; for phone it is userId, channelType and phoneId.
     */
    suspend fun testEmailChannelByUserId(userId: Int)

    suspend fun testPhoneChannelByTypeAndUserIdAndPhoneId(userId: Int, channelType: String, phoneId: Int)

    /**
     * Unlike the other channel calls, this one takes no userId, only its Params.
     */
    suspend fun confirmEmailChannel(params: ConfirmEmailChannelUseCase.Params)

    suspend fun terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(userId: Int, channelType: String, phoneId: Int)

    suspend fun terminateTestEmailChannelByUserId(userId: Int)

    /**
     * channelType is a plain String, so its allowed values are not enforced by this signature. The
     * call reuses the userId, channelType and phoneId triple of the phone test calls.
     */
    suspend fun confirmPagerChannel(userId: Int, channelType: String, phoneId: Int, params: ConfirmPagerChannelUseCase.Params)

    suspend fun overridePushNotificationByUserId(userId: Int, params: OverridePushNotificationUseCase.Params)

    /**
     * Never null: a reply without badge data fails with a Failure instead.
     */
    suspend fun getBadgeNumber(userId: Int): BadgeResponse

    /**
     * Counterpart to getBadgeNumber for the same userId; returns nothing.
     */
    suspend fun deleteBadgeNumber(userId: Int)

    /**
     * The only call in this interface that returns a String.
     */
    suspend fun activateEmailByInvitation(userId: Int, params: ActivateEmailByInvitationTokenUseCase.Params): String

    suspend fun confirmTokenActivation(userId: Int, params: ConfirmTokenActivationUseCase.Params)
}
