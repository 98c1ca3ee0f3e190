/*
 * Keeps the signed-in user's session and profile in memory, and stores other values in the app's
 * private SharedPreferences: login credentials, device identifiers, languages, channel-test
 * settings and Twilio data. The context field must be assigned before any preferences call,
 * because every read and write finds the preferences file through it. Saving a session or a user
 * also writes a backup copy to preferences, so userId and isTwilioSupport can fall back to that
 * copy once the in-memory values are null. signOut clears only the memory state and the last
 * notice; stored credentials, device data and backups stay.
 */
package ch.tus.ain.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.Konst
import ch.tus.ain.common.utils.Util
import ch.tus.ain.data.remote.dto.login.TwilioInfo
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.conferencecall.toSelectableConfMemberModel
import ch.tus.ain.domain.model.notice.Notice
import com.google.gson.Gson
import java.util.Locale

object UserPreferencesRepository {

    /**
     * Must be assigned before first use, since sharedPreferences reads it on every access; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private var userInfo: User? = null
    /**
     * Renames the JVM getter so it does not clash with the explicit getUserSession() function
     * below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("userSessionOrNull")
    var userSession: Session? = null
        private set
    /**
     * Reset to 0 by signOut.
     */
    var totalObjects = 0

    var sessionTimeoutWhenAppInBackground = false

    /**
     * Looked up again on each access, using the package name as the file name in private mode.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)


    /**
     * Cancels the session timer, then drops the in-memory session and user and the stored last
     * notice. The backup user is left in place, so userId can still resolve to its id after
     * sign-out.
     */
    fun signOut() {
        SessionTimer.cancel()
        userSession = null
        userInfo = null
        totalObjects = 0
        clearLastNotice()
    }

    /**
     * The assignment must come before saveBackupSession, because that method reads userSession and
     * writes nothing when it is null.
     */
    fun saveSessionData(sessionData: Session) {
        userSession = sessionData
        saveChannelTestMessage(sessionData.channelTestMessage)
        saveChannelTestReminding(sessionData.channelTestReminding)
        saveBackupSession()
    }

    /**
     * Assigns the user before saving the backup, because saveBackupUser serializes this field.
     */
    fun saveUserInfo(user: User, gson: Gson) {
        this.userInfo = user
        saveBackupUser(gson)
    }

    fun updateLanguageInUserInfo(lang: String) {
        // Does nothing when no user is loaded, and the change does not reach the backup copy.
        userInfo?.lang = lang
    }


    fun savedUserAuthentication(email: String, password: String, isRemember: Boolean) {
        sharedPreferences.edit {
            putString(UserPreferencesRepositoryKey.EMAIL.value, email)
            putString(UserPreferencesRepositoryKey.PASSWORD.value, password)
            putBoolean(UserPreferencesRepositoryKey.IS_REMEMBER.value, isRemember)
        }
    }

    fun saveUpdatedPassword(newPassword: String) {
        sharedPreferences.edit {
            putString(UserPreferencesRepositoryKey.PASSWORD.value, newPassword)
        }
    }

    fun saveDeviceUUID(deviceUUID: String) {
        sharedPreferences.edit {
            putString(UserPreferencesRepositoryKey.DEVICE_UUID.value, deviceUUID)
        }
    }

    fun saveDeviceToken(deviceToken: String) {
        sharedPreferences.edit {
            putString(UserPreferencesRepositoryKey.DEVICE_TOKEN.value, deviceToken)
        }
    }

    fun saveDeviceLanguage(lang: String) {
        sharedPreferences.edit {
            // Lowercasing with Locale.ROOT gives the same result on every device locale, so "DE"
            // is always stored as "de".
            putString(UserPreferencesRepositoryKey.LANGUAGE.value, lang.lowercase(Locale.ROOT))
        }
    }

    fun saveLocalLanguage(lang: String) {
        sharedPreferences.edit {
            putString(UserPreferencesRepositoryKey.LOCAL_LANGUAGE.value, lang.lowercase(Locale.ROOT))
        }
    }

    fun saveChannelTestReminding(isReminding: Boolean) {
        sharedPreferences.edit {
            putBoolean(UserPreferencesRepositoryKey.CHANNEL_TEST_REMIND.value, isReminding)
        }
    }

    fun saveChannelTestMessage(type: ChannelMsgType) {
        sharedPreferences.edit {
            // Stores only the numeric value; getChannelTestChecker rebuilds the type from it.
            putInt(UserPreferencesRepositoryKey.CHANNEL_TEST_CHECKER.value, type.value)
        }
    }

    fun saveTwilioInfo(twilioInfo: TwilioInfo) {
        sharedPreferences.edit {
            putString(
                UserPreferencesRepositoryKey.TWILIO_IDENTITY.value,
                twilioInfo.identity
            )
            putString(
                UserPreferencesRepositoryKey.TWILIO_ACCESSTOKEN.value,
                twilioInfo.accessToken
            )
        }
    }

    fun getUserSession(): Session? {
        return userSession
    }

    fun getUserInfo(): User? {
        return userInfo
    }

    fun getUserAuthenticationEmail(): String {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.EMAIL.value, "")
            ?: ""
    }

    fun getUserAuthenticationPassword(): String {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.PASSWORD.value, "")
            ?: ""
    }

    fun getUserAuthenticationIsRemember(): Boolean {
        return sharedPreferences.getBoolean(UserPreferencesRepositoryKey.IS_REMEMBER.value, false)
    }

    fun getDeviceUUID(): String {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.DEVICE_UUID.value, "")
            ?: ""
    }

    fun getDeviceToken(): String {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.DEVICE_TOKEN.value, "")
            ?: ""
    }

    fun getDeviceLanguage(): String {
        // Returns the stored language, or the lowercased Konst default when the key is absent. The
        // cast in the fallback requires context to be the AndroidApplication.
        return sharedPreferences.getString(
            UserPreferencesRepositoryKey.LANGUAGE.value,
            Konst.CODE_LANGUAGE_GERMANY.lowercase(Locale.ROOT)
        ) ?: (context as AndroidApplication).getSystemAppLanguage()
    }

    fun getLocalLanguage(): String? {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.LOCAL_LANGUAGE.value, null)
    }

    fun getChannelTestReminding(): Boolean {
        return sharedPreferences.getBoolean(UserPreferencesRepositoryKey.CHANNEL_TEST_REMIND.value, false)
    }

    fun getChannelTestChecker(): ChannelMsgType {
        // A missing key yields 0, so the result is then ChannelMsgType(0).
        val type = sharedPreferences.getInt(UserPreferencesRepositoryKey.CHANNEL_TEST_CHECKER.value, 0)
        return ChannelMsgType(type)
    }

    fun getTwilioAccessToken(): String? {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.TWILIO_ACCESSTOKEN.value, null)
    }

    fun setDomainVerifyTime(time: Int) {
        sharedPreferences.edit {
            putInt(
                UserPreferencesRepositoryKey.CHECKING_TIME_DOMAIN_VERIFY.value,
                time
            )
        }
    }

    fun getDomainVerifyTime(): Int {
        return sharedPreferences.getInt(UserPreferencesRepositoryKey.CHECKING_TIME_DOMAIN_VERIFY.value, 0)
    }

    /**
     * Saves only the session id and the Twilio support flag, which are the two values the getters
     * below can recover.
     */
    private fun saveBackupSession() {
        userSession?.run {
            val backupId = sessionId
            val isSupport = twilio.support
            sharedPreferences.edit {
                putString("SP_BACKUP_SESSION_ID", backupId)
                putBoolean("SP_BACKUP_IS_TWILIO_SUPPORT", isSupport)
            }
        }
    }

    fun getBackupSessionId(): String? {
        return sharedPreferences.getString("SP_BACKUP_SESSION_ID", null)
    }

    private fun getBackupIsTwilioSupport(): Boolean {
        return sharedPreferences.getBoolean("SP_BACKUP_IS_TWILIO_SUPPORT", false)
    }

    private fun saveBackupUser(gson: Gson) {
        userInfo?.run {
            // Stores the conference-member model built from the user rather than the User itself.
            // getBackupUser later parses this JSON as User, so only fields whose names match carry
            // over.
            val selectableConfMemberModel = toSelectableConfMemberModel(true)
            sharedPreferences.edit {
                putString("SP_BACKUP_USER", gson.toJson(selectableConfMemberModel))
            }
        }
    }

    private fun getBackupUser(gson: Gson): User? {
        val json = sharedPreferences.getString("SP_BACKUP_USER", "")
        // Missing or empty JSON returns null without calling the parser.
        return if (json.isNullOrEmpty()) null else Util.parseJson(gson, json, User::class.java)
    }

    private fun getBackupUserId(gson: Gson): Int? {
        return getBackupUser(gson)?.id
    }

    fun getSessionId(): String {
        return getUserSession()?.sessionId ?: ""
    }

    val userId: Int
        get() = userSession?.userId ?: getBackupUserId(Gson()) ?: 0

    val isTwilioSupport: Boolean
        get() {
            // When the Konst flag is set, Twilio support is always reported as off; otherwise the
            // value falls back to the stored backup flag when there is no session.
            if (Konst.isHekatron) return false
            return userSession?.twilio?.support ?: getBackupIsTwilioSupport()
        }

    val isTwilioSupportToShowCCIcon: Boolean
        get() {
            // Unlike isTwilioSupport, this has no backup fallback, so it is false whenever no live
            // session exists.
            if (Konst.isHekatron) return false
            return userSession?.twilio?.support ?: false
        }

    fun saveLastNotice(gson: Gson, notice: Notice) {
        val lastNoticeStr = gson.toJson(notice)
        sharedPreferences.edit {
            putString(KEY_SP_LAST_NOTICE, lastNoticeStr)
        }
    }

    fun retrieveLastNotice(gson: Gson): Notice? {
        val lastNoticeStr = sharedPreferences.getString(KEY_SP_LAST_NOTICE, "") ?: ""
        // Unlike getBackupUser, a missing notice is still passed to Util.parseJson, so the result
        // for that case is whatever the helper returns.
        return Util.parseJson(gson, lastNoticeStr, Notice::class.java)
    }

    fun clearLastNotice() {
        sharedPreferences.edit {
            remove(KEY_SP_LAST_NOTICE)
        }
    }

    fun saveEmailIsRequiredForDataVerification(email: String) {
        sharedPreferences.edit {
            putString(
                UserPreferencesRepositoryKey.EMAIL_IS_REQUIRED_FOR_DATA_VERIFICATION.value,
                email
            )
        }
    }

    fun getEmailIsRequiredForDataVerification(): String {
        return sharedPreferences.getString(UserPreferencesRepositoryKey.EMAIL_IS_REQUIRED_FOR_DATA_VERIFICATION.value, "") ?: ""
    }

    /**
     * This key is not in UserPreferencesRepositoryKey; signOut removes the value stored under it.
     */
    private const val KEY_SP_LAST_NOTICE = "KEY_SP_LAST_NOTICE"
}
