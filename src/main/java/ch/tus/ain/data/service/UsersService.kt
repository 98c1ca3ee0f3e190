/*
 * Implements UsersAPI by forwarding calls to a second Retrofit-generated UsersAPI whose base URL
 * points at the user endpoints. The injected Retrofit is copied with newBuilder, so its other
 * settings are kept and only the base URL changes. The proxy is created on first use and then
 * reused. All methods except editUserById pass their arguments straight through and return the
 * Retrofit Response untouched, leaving status checks to callers. editUserById picks one of two
 * endpoints depending on whether the restriction flag is set.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.UsersAPI
import ch.tus.ain.data.remote.dto.MessageResponse
import ch.tus.ain.data.remote.dto.channel.ChannelDto
import ch.tus.ain.data.remote.dto.user.UserDto
import ch.tus.ain.domain.model.BadgeResponse
import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase
import ch.tus.ain.domain.usecase.ChangeChannelRemindingUseCase
import ch.tus.ain.domain.usecase.ChangeLanguageUseCase
import ch.tus.ain.domain.usecase.ChangePasswordUseCase
import ch.tus.ain.domain.usecase.ConfirmEmailChannelUseCase
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase
import ch.tus.ain.domain.usecase.ConfirmTokenActivationUseCase
import ch.tus.ain.domain.usecase.EditUserUseCase
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase
import ch.tus.ain.domain.usecase.OverridePushNotificationUseCase
import ch.tus.ain.domain.usecase.RegisterAccountUseCase
import ch.tus.ain.domain.usecase.ResetPasswordUseCase
import ch.tus.ain.domain.usecase.VerifyUserInfoUseCase

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response
import retrofit2.Retrofit

/**
 * Because the class is a singleton, the proxy below is built once and shared by every caller.
 */
@Singleton
class UsersService @Inject constructor(retrofit: Retrofit) : UsersAPI {

    /**
     * Building is put off until the first call. Kotlin's default lazy is synchronized, so
     * concurrent first calls still get one instance.
     */
    private val usersAPI: UsersAPI by lazy {
        // Relative paths declared on UsersAPI resolve against this base. Retrofit rejects a base
        // URL whose path does not end in a slash, so the trailing slash must stay.
        retrofit.newBuilder().baseUrl("https://api.backend.example/users/").build().create(UsersAPI::class.java)
    }

    override suspend fun getUserById(userId: Int): Response<UserDto> = usersAPI.getUserById(userId)

    /**
     * Either token may be null; both are forwarded unchanged, and the reply is a list of users,
     * not a single one.
     */
    override suspend fun getUserByToken(token: String?, invitationToken: String?): Response<List<UserDto>> =
        usersAPI.getUserByToken(token, invitationToken)

    override suspend fun resetPassword(params: ResetPasswordUseCase.Params): Response<Unit> =
        usersAPI.resetPassword(params)

    override suspend fun confirmResetPassword(params: ConfirmResetPasswordUseCase.Params): Response<Unit> =
        usersAPI.confirmResetPassword(params)

    override suspend fun notMeResetPassword(params: NotMeResetPasswordUseCase.Params): Response<Unit> =
        usersAPI.notMeResetPassword(params)

    override suspend fun changePassword(userId: Int, params: ChangePasswordUseCase.Params): Response<Unit> =
        usersAPI.changePassword(userId, params)

    override suspend fun getChannelsByUserId(userId: Int): Response<List<ChannelDto>> =
        usersAPI.getChannelsByUserId(userId)

    /**
     * Reads the count as a BadgeResponse body, while deleteBadgeNumber below targets the same user
     * and returns no body.
     */
    override suspend fun getBadgeNumber(userId: Int): Response<BadgeResponse> =
        usersAPI.getBadgeNumber(userId)

    override suspend fun deleteBadgeNumber(userId: Int): Response<Unit> =
        usersAPI.deleteBadgeNumber(userId)

    override suspend fun overridePushNotificationByUserId(
        userId: Int,
        params: OverridePushNotificationUseCase.Params,
    ): Response<Unit> = usersAPI.overridePushNotificationByUserId(userId, params)

    // Without a restriction flag the request goes out without that field
    override suspend fun editUserById(userId: Int, params: EditUserUseCase.Params): Response<Unit> {
        // For example, params whose flagRestrictChanges is null are converted with
        // castToParamsExcludeFlagRestrictChanges and sent to the other endpoint, while any
        // non-null value sends the full params.
        return if (params.flagRestrictChanges == null) {
            usersAPI.editUserByIdExcludeFlagRestrictChanges(userId, params.castToParamsExcludeFlagRestrictChanges())
        } else {
            // This calls the proxy, not this class's own override, so the method does not recurse.
            usersAPI.editUserById(userId, params)
        }
    }

    /**
     * Lets callers that already hold the reduced params skip the null check in editUserById.
     */
    override suspend fun editUserByIdExcludeFlagRestrictChanges(
        userId: Int,
        params: EditUserUseCase.ParamsExcludeFlagRestrictChanges,
    ): Response<Unit> = usersAPI.editUserByIdExcludeFlagRestrictChanges(userId, params)

    /**
     * Email tests are keyed by user and channel type only, while the phone variants below also
     * need a phoneId. Each test call has a terminate counterpart further down.
     */
    override suspend fun testEmailChannelByUserId(
        userId: Int,
        channelType: String,
    ): Response<Unit> = usersAPI.testEmailChannelByUserId(userId, channelType)

    override suspend fun testPhoneChannelByTypeAndUserIdAndPhoneId(
        userId: Int,
        channelType: String,
        phoneId: Int,
    ): Response<Unit> = usersAPI.testPhoneChannelByTypeAndUserIdAndPhoneId(userId, channelType, phoneId)

    /**
     * Uses the same path values as the phone test, plus a confirmation body.
     */
    override suspend fun confirmPagerChannel(
        userId: Int,
        channelType: String,
        phoneId: Int,
        params: ConfirmPagerChannelUseCase.Params,
    ): Response<Unit> = usersAPI.confirmPagerChannel(userId, channelType, phoneId, params)

    override suspend fun terminateTestEmailChannelByUserId(
        userId: Int,
        channelType: String,
    ): Response<Unit> = usersAPI.terminateTestEmailChannelByUserId(userId, channelType)

    override suspend fun terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(
        userId: Int,
        channelType: String,
        phoneId: Int,
    ): Response<Unit> = usersAPI.terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(userId, channelType, phoneId)

    /**
     * Unlike the other channel calls this one takes no userId, so the request carries only params.
     */
    override suspend fun confirmEmailChannel(params: ConfirmEmailChannelUseCase.Params): Response<Unit> =
        usersAPI.confirmEmailChannel(params)

    override suspend fun changeLanguage(
        userId: Int,
        params: ChangeLanguageUseCase.Params
    ): Response<Unit> = usersAPI.changeLanguage(userId, params)

    override suspend fun changeChannelReminding(
        userId: Int,
        params: ChangeChannelRemindingUseCase.Params,
    ): Response<Unit> = usersAPI.changeChannelReminding(userId, params)

    /**
     * registerByToken and registerByEmail take identical arguments; only the endpoint each calls
     * differs.
     */
    override suspend fun registerByToken(
        userId: Int,
        params: RegisterAccountUseCase.Params,
    ): Response<Unit> = usersAPI.registerByToken(userId, params)

    override suspend fun registerByEmail(
        userId: Int,
        params: RegisterAccountUseCase.Params,
    ): Response<Unit> = usersAPI.registerByEmail(userId, params)

    override suspend fun confirmTokenActivation(
        userId: Int,
        params: ConfirmTokenActivationUseCase.Params,
    ): Response<Unit> = usersAPI.confirmTokenActivation(userId, params)

    /**
     * Unlike the other registration and activation calls, this one returns a MessageResponse body.
     */
    override suspend fun activateEmailByInvitationToken(
        userId: Int,
        params: ActivateEmailByInvitationTokenUseCase.Params,
    ): Response<MessageResponse> = usersAPI.activateEmailByInvitationToken(userId, params)

    override suspend fun verifyUserInfo(userId: Int, params: VerifyUserInfoUseCase.Params): Response<Unit> =
        usersAPI.verifyUserInfo(userId, params)
}
