/*
 * Declares the user account calls. They cover reading a user by id or by token, editing profile
 * data, registering, activating and confirming email or token, resetting passwords, testing and
 * confirming notification channels, and reading or clearing a badge count. Most paths come from
 * Endpoint templates filled with userId and are relative, so they resolve against the client's
 * base URL. getUserByToken is the exception: its absolute URL replaces that base.
 */
package ch.tus.ain.data.remote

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Six methods PUT to USER_BY_ID with nothing but the body type to set them apart. What each one
 * changes therefore depends only on the fields its Params class serializes. getUserByToken takes
 * two nullable queries; Retrofit drops a null query, so callers normally pass one of them. Its
 * result is a list even when one user is expected.
 */
interface UsersAPI {
    //get user info by id
    @GET(Endpoint.USER_BY_ID)
    suspend fun getUserById(
        @Path(Endpoint.PARAM_USER_ID) userId: Int
    ): Response<UserDto>

    //get user info by token or invitation token
    //not have param userId
    @GET(Endpoint.USER_BY_TOKEN)
    suspend fun getUserByToken(
        @Query(Endpoint.QUERY_TOKEN) token: String?,
        @Query(Endpoint.QUERY_INVITATION_TOKEN) invitationToken: String?
    ): Response<List<UserDto>>

    //edit user by id Logged in
    @PUT(Endpoint.USER_BY_ID)
    suspend fun editUserById(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: EditUserUseCase.Params
    ): Response<Unit>

    //edit user by id Logged in
    @PUT(Endpoint.USER_BY_ID)
    suspend fun editUserByIdExcludeFlagRestrictChanges(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: EditUserUseCase.ParamsExcludeFlagRestrictChanges
    ): Response<Unit>

    // Register
    @PUT(Endpoint.TOKEN_REGISTRATION)
    suspend fun registerByToken(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: RegisterAccountUseCase.Params
    ): Response<Unit>

    /**
     * Takes the same Params type as registerByToken. Only the path differs, email-registration
     * instead of token-registration, so the caller picks the flow by which method it calls.
     */
    @PUT(Endpoint.EMAIL_REGISTRATION)
    suspend fun registerByEmail(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: RegisterAccountUseCase.Params
    ): Response<Unit>

    // Override Push Notification
    @PUT(Endpoint.USER_BY_ID)
    suspend fun overridePushNotificationByUserId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: OverridePushNotificationUseCase.Params
    ): Response<Unit>

    // Change or Activate Email
    @PUT(Endpoint.USER_VERIFICATIONS_ACTION)
    suspend fun verifyUserInfo(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: VerifyUserInfoUseCase.Params
    ): Response<Unit>

    /**
     * The only activation call here that reads a body, a MessageResponse. The others return only a
     * status.
     */
    @PUT(Endpoint.EMAIL_ACTIVATION)
    suspend fun activateEmailByInvitationToken(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: ActivateEmailByInvitationTokenUseCase.Params
    ): Response<MessageResponse>

    // Confirm Activation
    @PUT(Endpoint.TOKEN_ACTIVATION)
    suspend fun confirmTokenActivation(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: ConfirmTokenActivationUseCase.Params
    ): Response<Unit>

    /**
     * The path has no userId placeholder, so nothing in the URL names the user; the Params body is
     * all this method supplies.
     */
    @PUT(Endpoint.CONFIRM_EMAIL_CHANNEL)
    suspend fun confirmEmailChannel(
        @Body params: ConfirmEmailChannelUseCase.Params
    ): Response<Unit>

    // Reset password
    @PUT(Endpoint.RESET_PASSWORD)
    suspend fun notMeResetPassword(
        @Body params: NotMeResetPasswordUseCase.Params
    ): Response<Unit>

    /**
     * Three calls share the reset-password path. POST starts a reset, while notMeResetPassword and
     * confirmResetPassword both use PUT and differ only in their body type.
     */
    @POST(Endpoint.RESET_PASSWORD)
    suspend fun resetPassword(
        @Body params: ResetPasswordUseCase.Params
    ): Response<Unit>

    /**
     * Same method and path as notMeResetPassword, so only ConfirmResetPasswordUseCase.Params makes
     * the request different.
     */
    @PUT(Endpoint.RESET_PASSWORD)
    suspend fun confirmResetPassword(
        @Body params: ConfirmResetPasswordUseCase.Params
    ): Response<Unit>

    // Change channelTest
    @GET(Endpoint.CHANNELS)
    suspend fun getChannelsByUserId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int
    ): Response<List<ChannelDto>>

    /**
     * One template serves three calls, each for a single phoneId: PUT confirms a pager channel,
     * POST starts a test and DELETE ends it. channelType is a free string placed into the path as
     * it is given.
     */
    @PUT(Endpoint.TEST_PHONE_CHANNEL)
    suspend fun confirmPagerChannel(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Path(Endpoint.PARAM_CHANNEL_TYPE) channelType: String,
        @Path(Endpoint.PARAM_PHONE_ID) phoneId: Int,
        @Body params: ConfirmPagerChannelUseCase.Params
    ): Response<Unit>

    /**
     * POST with no body; the outcome of the test request is only the status.
     */
    @POST(Endpoint.TEST_PHONE_CHANNEL)
    suspend fun testPhoneChannelByTypeAndUserIdAndPhoneId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Path(Endpoint.PARAM_CHANNEL_TYPE) channelType: String,
        @Path(Endpoint.PARAM_PHONE_ID) phoneId: Int
    ): Response<Unit>

    /**
     * The email variant has no phoneId segment but still takes channelType in the path.
     */
    @POST(Endpoint.TEST_EMAIL_CHANNEL)
    suspend fun testEmailChannelByUserId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Path(Endpoint.PARAM_CHANNEL_TYPE) channelType: String
    ): Response<Unit>

    // Change channel notify
    @PUT(Endpoint.USER_BY_ID)
    suspend fun changeChannelReminding(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: ChangeChannelRemindingUseCase.Params
    ): Response<Unit>

    // Change password
    @PUT(Endpoint.USER_BY_ID)
    suspend fun changePassword(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: ChangePasswordUseCase.Params
    ): Response<Unit>

    // Change language
    @PUT(Endpoint.USER_BY_ID)
    suspend fun changeLanguage(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Body params: ChangeLanguageUseCase.Params
    ): Response<Unit>

    // Delete channel
    @DELETE(Endpoint.TEST_PHONE_CHANNEL)
    suspend fun terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Path(Endpoint.PARAM_CHANNEL_TYPE) channelType: String,
        @Path(Endpoint.PARAM_PHONE_ID) phoneId: Int
    ): Response<Unit>

    /**
     * DELETE on the same path that testEmailChannelByUserId POSTs to, which ends the email channel
     * test.
     */
    @DELETE(Endpoint.TEST_EMAIL_CHANNEL)
    suspend fun terminateTestEmailChannelByUserId(
        @Path(Endpoint.PARAM_USER_ID) userId: Int,
        @Path(Endpoint.PARAM_CHANNEL_TYPE) channelType: String
    ): Response<Unit>

    /**
     * Reads the user's badge count as a BadgeResponse.
     */
    @GET(Endpoint.BADGE_NUMBER)
    suspend fun getBadgeNumber(
        @Path(Endpoint.PARAM_USER_ID) userId: Int
    ): Response<BadgeResponse>

    /**
     * DELETE on the same badge path clears the count and returns only a status.
     */
    @DELETE(Endpoint.BADGE_NUMBER)
    suspend fun deleteBadgeNumber(
        @Path(Endpoint.PARAM_USER_ID) userId: Int
    ): Response<Unit>
}
