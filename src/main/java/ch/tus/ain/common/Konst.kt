/*
 * Holds app-wide constants: intent extras and actions, shared-preference keys, deep-link values,
 * network timeouts, paging limits, password bounds and language codes. Most members are
 * compile-time consts. The language codes and DEVICE_OS are computed once, when the object is
 * first initialized, from isHekatron and the OS release.
 */
package ch.tus.ain.common

import android.os.Build
import kotlin.text.contains

object Konst {
    /**
     * When isHekatron is true, all three language codes become "dh". When it is false, they are
     * "de", "fr" and "it". Reading isHekatron during initialization works because its getter
     * compares two literals and reads no object state.
     */
    val CODE_LANGUAGE_GERMANY = if (isHekatron) "dh" else "de"
    val CODE_LANGUAGE_FRENCH = if (isHekatron) "dh" else "fr"
    val CODE_LANGUAGE_ITALIAN = if (isHekatron) "dh" else "it"

    /**
     * These four are consecutive positions 0 to 3 and must stay distinct for whatever indexes by
     * them.
     */
    const val INDEX_BASIC_INFO = 0
    const val INDEX_RESTRICT_INFO = 1
    const val INDEX_PHONE_NUMBERS_INFO = 2
    const val INDEX_EMAIL_INFO = 3

    const val AUTH_API_KEY = "<AUTH_API_KEY>"

    const val UTF_8 = "UTF-8"
    const val HTML_MIME_TYPE = "text/html; charset=utf-8"
    const val AGB_HTML_PATH = "agb/agb"
    /**
     * Timeouts are in seconds and typed Long, so they can be passed directly to APIs that take a
     * Long with a time unit.
     */
    const val CONNECT_TIMEOUT_IN_SECOND = 60L
    const val READ_TIMEOUT_IN_SECOND = 45L
    const val WRITE_TIMEOUT_IN_SECOND = 45L

    const val NOTIFICATION_CHANNEL_ID_CONFERENCE = "notification-channel-id-conference"
    const val NOTIFICATION_NAME_CONFERENCE = "TUS AIN Conference"
    const val NOTIFICATION_ID_CONFERENCE_DEFAULT = 1
    const val ACTION_RECEIVE_CREATED_CALL = "ACTION_RECEIVE_CREATED_CALL"
    const val ACTION_ACCEPT_CALL = "ACTION_ACCEPT_CALL"
    const val ACTION_REJECT_CALL = "ACTION_REJECT_CALL"
    const val ACTION_CANCELED_CALL = "ACTION_CANCELED_CALL"
    const val SP_BACKUP_PUBNUB = "SP_BACKUP_PUBNUB"
    const val SP_BACKUP_SESSION_ID = "SP_BACKUP_SESSION_ID"
    const val SP_BACKUP_USER = "SP_BACKUP_USER"
    const val SP_BACKUP_IS_TWILIO_SUPPORT = "SP_BACKUP_IS_TWILIO_SUPPORT"
    const val EXTRA_INCOMING_CALL_INVITE = "EXTRA_INCOMING_CALL_INVITE"
    const val EXTRA_CANCELLED_CALL_INVITE = "EXTRA_CANCELLED_CALL_INVITE"
    const val EXTRA_NOTIFICATION_ID_INCOMING_CALL = "NOTIFICATION_ID_INCOMING_CALL"
    /**
     * Countdown tick of one second.
     */
    const val COUNT_DOWN_INTERVAL_IN_MILLISECOND = 1000L
    const val EXTRA_IS_INITIATOR_CC = "EXTRA_IS_INITIATOR_CC"
    const val EXTRA_IS_REOPEN_CC_BY_CLICKING_ON_FAB = "EXTRA_IS_REOPEN_CC_BY_CLICKING_ON_FAB"
    const val EXTRA_REQUIRE_FOR_DATA_VERIFICATION = "REQUIRE_VERIFICATION"
    const val EXTRA_BUNDLE_USER = "EXTRA_BUNDLE_USER"
    const val EXTRA_USER = "EXTRA_USER"

    const val LOGIN_TYPE_NORMAL = "login"
    const val LOGIN_TYPE_RESET_PASSWORD = "password"
    const val LOGIN_TYPE_AUTOSET = "autoset"
    const val DEEP_LINK_LOGIN = "login"
    const val DEEP_LINK_REQUIRE_FOR_DATA_VERIFICATION = "verification"
    const val DEEP_LINK_CONFIRMATION = "confirmation"
    /**
     * Format with two %s slots, for example String.format(CHANNEL_VALUE, "x", "y") gives "x (y)".
     */
    const val CHANNEL_VALUE = "%s (%s)"
    const val TYPE_PUSH = "PUSH"
    const val TYPE_NOTICE = "NOTICE"
    const val PARAM_OBJECT_ID = "object"
    const val PARAM_ALARM_LABEL = "alarm"
    const val PARAM_SIGNAL_ID = "signalId"
    const val REVISION_STARTED = "REVISION_STARTED"
    const val REVISION_ENDED = "REVISION_ENDED"
    const val MFD_STATUS_SUCCESS = 1

    /**
     * Paging is 1-based, with 20 objects requested per page.
     */
    const val FIRST_PAGE_OF_OBJECT_LIST = 1
    const val LIMIT_NUMBER_OF_OBJECT_IN_A_PAGE = 20
    /**
     * Object names longer than 28 characters are presumably shortened for display.
     */
    const val MAX_LENGTH_DISPLAY_OBJECT_NAME = 28
    const val NOTIFICATION_TYPE_MFD = 13

    const val ERROR = "ERROR"
    const val KEY_1 = "1"
    const val ERROR_CODE_CANNOT_GET_USER_INFO = 999

    const val DEEPLINK_ACTION_CHANGE_DATA = "changeData"
    const val DEEPLINK_ACTION_CONFIRM_DATA = "confirmData"

    /**
     * Passwords are allowed from 8 to 20 characters.
     */
    const val PASSWORD_MIN_LENGTH = 8
    const val PASSWORD_MAX_LENGTH = 20

    const val DEBOUNCE_MILLISECOND = 500L
    const val ENV_STAGING = "Staging"
    const val ENV_PRODUCTION = "Production"

    const val REQUEST_PHONE_CALL_FOR_INTERVENTION = 11
    const val DEVICE_TYPE = "FCM"
    /**
     * The OS release is read once at object initialization, for example a release of "13" gives
     * "Android 13".
     */
    val DEVICE_OS = String.format("Android %s", Build.VERSION.RELEASE)

    /**
     * Get language display
     * */
    const val LANGUAGE_GERMANY = "Deutsch"
    const val LANGUAGE_FRENCH = "Fran\u00e7ais"
    const val LANGUAGE_ITALIAN = "Italiano"

    const val DATABASE_RECORD_LIMIT = 10000
    /**
     * Day.month.year with a 24-hour clock and seconds, as a SimpleDateFormat-style pattern.
     */
    const val NOTICE_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss"

    const val APP_VERSION = "1.8.41"

    /**
     * This getter is evaluated on every read, but it compares two fixed literals, so its result
     * never changes at runtime.
     */
    val isHekatron:Boolean
        get() = "ch.tus.ain".contains("com.hekatron.hplusstatus")
}
