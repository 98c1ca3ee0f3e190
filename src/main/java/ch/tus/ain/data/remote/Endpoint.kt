/*
 * Holds the base URLs and relative path templates shared by the Retrofit interfaces. Placeholders
 * in braces are filled from @Path arguments whose names must match the PARAM_ constants exactly.
 * Relative templates resolve against whichever base URL their client was built with, so the same
 * template means a different address under a different base.
 */
package ch.tus.ain.data.remote

object Endpoint {
    const val ACCESS_BASE_URL = "https://api.alerts.example/app/access/"
    const val BASE_URL = "https://api.alerts.example/app/"
    const val USERS_BASE_URL = "https://api.alerts.example/app/users/"
    const val SYSTEM_BASE_URL = "https://api.alerts.example/app/system/"
    const val PROTOCOL_BASE_URL = "https://api.alerts.example/app/"
    /**
     * There is no leading slash, so the path is appended to the base. Under USERS_BASE_URL with
     * userId 7 it becomes the users base followed by 7/verifications/action.
     */
    const val USER_VERIFICATIONS_ACTION = "{userId}/verifications/action"
    const val TEST_PHONE_CHANNEL = "{userId}/channels/{channelType}/{phoneId}"
    const val TEST_EMAIL_CHANNEL = "{userId}/channels/{channelType}"
    const val BADGE_NUMBER = "{userId}/badge"
    const val TOKEN_ACTIVATION = "{userId}/token-activation"
    const val CHANNELS = "{userId}/channels"
    const val EMAIL_ACTIVATION = "{userId}/email-activation"
    const val TOKEN_REGISTRATION = "{userId}/token-registration"
    const val EMAIL_REGISTRATION = "{userId}/email-registration"
    const val RESET_PASSWORD = "reset-password"
    const val CONFIRM_EMAIL_CHANNEL = "channels/email"
    /**
     * These strings must equal the placeholder names in the templates above. Renaming one without
     * the other makes Retrofit reject the method because a placeholder is left unfilled.
     */
    const val PARAM_USER_ID = "userId"
    const val PARAM_CHANNEL_TYPE = "channelType"
    const val PARAM_PHONE_ID = "phoneId"
    const val USER_BY_ID = "{userId}"
    /**
     * This is an absolute URL. Retrofit uses it in place of the client's base URL, so
     * UsersAPI.getUserByToken reaches this address whatever base its client has.
     */
    const val USER_BY_TOKEN = "https://api.alerts.example/app/users"
    const val LOGIN = "login"
    const val CODE = "code"
    /**
     * The {token} placeholder is filled through PARAM_TOKEN in AccessAPI.checkToken.
     */
    const val CHECK_TOKEN = "tokens/{token}"
    const val PARAM_TOKEN = "token"
    const val QUERY_TOKEN = "token"
    const val QUERY_INVITATION_TOKEN = "invitationToken"
}
