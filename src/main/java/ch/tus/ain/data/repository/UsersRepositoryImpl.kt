/*
 * Implements the users repository by wrapping each UsersService call in a helper inherited from
 * BaseNetwork, which receives the injected NetworkHandler. Calls whose response carries data go
 * through request and are either mapped to domain types (User, Channel, a message string) or
 * passed back unchanged. Calls that only signal success go through requestNoContent and return
 * Unit. The class holds no mutable state of its own, only the service reference, so the methods
 * can be called in any order.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.UsersService
import ch.tus.ain.domain.model.BadgeResponse
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.repository.UsersRepository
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

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsersRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler, private val usersService: UsersService
) : BaseNetwork(networkHandler), UsersRepository {

    /**
     * The service response is converted to the domain User with toUser before it is returned.
     */
    override suspend fun getUserById(userId: Int): User {
        return request { usersService.getUserById(userId) }.toUser()
    }

    /**
     * Uses the same service endpoint as getUserByInvitationToken, with the plain token in the
     * first argument and null for the invitation token.
     */
    override suspend fun getUserByToken(token: String): User {
        // The endpoint yields a collection, and only its first element is kept; if the collection
        // is empty, Kotlin's first() throws NoSuchElementException instead of returning null.
        return request { usersService.getUserByToken(token, null) }.first().toUser()
    }

    override suspend fun getUserByInvitationToken(invitationToken: String): User {
        // Mirror of getUserByToken, with the arguments swapped: the token is null and the
        // invitation token fills the second argument. Only the first result is used, so the same
        // empty-result exception applies.
        return request { usersService.getUserByToken(null, invitationToken) }.first()
            .toUser()
    }

    override suspend fun changePassword(userId: Int, params: ChangePasswordUseCase.Params) {
        return requestNoContent { usersService.changePassword(userId, params) }
    }

    override suspend fun getChannelsByUserId(userId: Int): List<Channel> {
        // Each element is mapped with toChannel, so an empty response gives an empty list.
        return request { usersService.getChannelsByUserId(userId) }.map { it.toChannel() }
    }

    override suspend fun getBadgeNumber(userId: Int): BadgeResponse {
        // BadgeResponse is already a domain model, so it is returned without any mapping.
        return request { usersService.getBadgeNumber(userId) }
    }

    override suspend fun deleteBadgeNumber(userId: Int) {
        return requestNoContent { usersService.deleteBadgeNumber(userId) }
    }

    override suspend fun overridePushNotificationByUserId(
        userId: Int,
        params: OverridePushNotificationUseCase.Params
    ) {
        return requestNoContent { usersService.overridePushNotificationByUserId(userId, params) }
    }

    override suspend fun editUserById(userId: Int, params: EditUserUseCase.Params) {
        return requestNoContent { usersService.editUserById(userId, params) }
    }

    /**
     * The channel type arrives from the caller as a raw string and is forwarded unchanged,
     * together with the phone id.
     */
    override suspend fun testPhoneChannelByTypeAndUserIdAndPhoneId(
        userId: Int,
        channelType: String,
        phoneId: Int
    ) {
        return requestNoContent {
            usersService.testPhoneChannelByTypeAndUserIdAndPhoneId(
                userId,
                channelType,
                phoneId
            )
        }
    }

    override suspend fun confirmPagerChannel(
        userId: Int,
        channelType: String,
        phoneId: Int,
        params: ConfirmPagerChannelUseCase.Params
    ) {
        return requestNoContent {
            usersService.confirmPagerChannel(
                userId,
                channelType,
                phoneId,
                params
            )
        }
    }

    /**
     * Unlike the phone variant, the caller does not pass a type; the value from ChannelType.EMAIL
     * is always sent.
     */
    override suspend fun testEmailChannelByUserId(userId: Int) {
        return requestNoContent {
            usersService.testEmailChannelByUserId(userId, ChannelType.EMAIL.value)
        }
    }

    /**
     * Takes the same user, type and phone arguments as testPhoneChannelByTypeAndUserIdAndPhoneId,
     * but calls the terminate endpoint.
     */
    override suspend fun terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(
        userId: Int,
        channelType: String,
        phoneId: Int
    ) {
        return requestNoContent {
            usersService.terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(
                userId,
                channelType,
                phoneId
            )
        }
    }

    /**
     * Like testEmailChannelByUserId, it always sends the ChannelType.EMAIL value.
     */
    override suspend fun terminateTestEmailChannelByUserId(userId: Int) {
        return requestNoContent {
            usersService.terminateTestEmailChannelByUserId(userId, ChannelType.EMAIL.value)
        }
    }

    override suspend fun confirmEmailChannel(params: ConfirmEmailChannelUseCase.Params) {
        return requestNoContent { usersService.confirmEmailChannel(params) }
    }

    override suspend fun changeLanguage(userId: Int, params: ChangeLanguageUseCase.Params) {
        return requestNoContent { usersService.changeLanguage(userId, params) }
    }

    override suspend fun changeChannelReminding(
        userId: Int,
        params: ChangeChannelRemindingUseCase.Params
    ) {
        return requestNoContent { usersService.changeChannelReminding(userId, params) }
    }

    override suspend fun registerByToken(userId: Int, params: RegisterAccountUseCase.Params) {
        return requestNoContent { usersService.registerByToken(userId, params) }
    }

    /**
     * Takes the same parameter type as registerByToken but calls a separate endpoint.
     */
    override suspend fun registerByEmail(userId: Int, params: RegisterAccountUseCase.Params) {
        return requestNoContent { usersService.registerByEmail(userId, params) }
    }

    override suspend fun confirmTokenActivation(
        userId: Int, params: ConfirmTokenActivationUseCase.Params
    ) {
        return requestNoContent { usersService.confirmTokenActivation(userId, params) }
    }

    override suspend fun activateEmailByInvitation(
        userId: Int,
        params: ActivateEmailByInvitationTokenUseCase.Params
    ): String {
        // Only the message field of the response is returned; any other fields are dropped.
        return request { usersService.activateEmailByInvitationToken(userId, params) }.message
    }

    override suspend fun verifyUserInfo(userId: Int, params: VerifyUserInfoUseCase.Params) {
        return requestNoContent { usersService.verifyUserInfo(userId, params) }
    }

}
