/*
 * Holds one user's account data as a parcelable value and turns it into ordered lists of Profile
 * rows for the settings, edit, register and view-only pages. Each page builder takes rows from
 * getBasicProfiles, getPhoneNumberProfiles, the pin-to-object helpers, the restriction toggle and
 * the email row. Whether a row appears, and whether it can be edited, depends on the Session
 * passed in (sysadmin, current user, view-only) and on this user's status, role and flags. Nothing
 * is cached: each call builds fresh lists from the current field values.
 */
package ch.tus.ain.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.trimOrEmpty
import ch.tus.ain.data.remote.dto.user.PinToObjectsSettings
import kotlinx.parcelize.Parcelize

/**
 * Most flags are nullable Booleans that the code compares with == true or == false, so a null flag
 * passes neither test. email and lang are var, so they can change after the object is built.
 */
@Parcelize
data class User(
    val id: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    var email: String? = "",
    val street: String? = null,
    val city: String? = null,
    val postCode: String? = null,
    val role: UserRole? = UserRole.USER,
    val status: UserStatus? = UserStatus.NONE,
    var lang: String? = null,
    val flagOverrideDeviceSound: Boolean? = false,
    val flagRestrictChanges: Boolean? = false,
    val mobilePhoneNumber: List<String>? = null,
    val officePhoneNumber: List<String>? = null,
    val pagerPhoneNumber: List<String>? = null,
    val privatePhoneNumber: List<String>? = null,
    val channelTestMessage: ChannelMsgType? = ChannelMsgType.OK,
    val channelTestReminding: Boolean? = false,
    val invitationToken: String? = "",
    val showPinToObjects: Boolean? = null,
    val flagPinToObjects: Boolean? = null,
    val allowPinToObjectsOnlySA: Boolean? = null,
    val pinToObjectsSettings: PinToObjectsSettings? = null,
    val confCallPermitted: Boolean? = null,
    val flagConfCallObjectMember: Boolean? = null,
    val flagMuteRun: Boolean = false,
) : Parcelable {

    /**
     * Checks this user's own role, whereas the page builders decide visibility through
     * session.isSysAdmin().
     */
    val isSysAdmin: Boolean
        get() = role == UserRole.SYSTEM_ADMIN

    /**
     * Falls back to Konst.CODE_LANGUAGE_GERMANY only when lang is null; an empty string is
     * returned unchanged.
     */
    val language: String get() = lang ?: Konst.CODE_LANGUAGE_GERMANY

    /**
     * Missing parts do not remove the separator, e.g. firstName "Anna " and lastName null give
     * "Anna " followed by the space from the format.
     */
    val fullName: String
        get() = String.format("%s %s", firstName.trimOrEmpty(), lastName.trimOrEmpty())

    /**
     * Every row here is read-only: basic info, then phone numbers, then up to four supervisor
     * rows, then email.
     */
    fun getSettingProfiles(context: Context, session: Session): List<Profile> {
        val userBasicProfiles = this.getBasicProfiles(UserBasicProfilesForPage.SETTING_PAGE, session)
        val userPhoneNumberProfiles = this.getPhoneNumberProfiles(isEditable = false)
        var supervisorSection: Profile? = null
        var supervisorSectionLog: Profile? = null
        var pinToObjectOnlySACheckBox: Profile? = null
        var restrictionProfile: Profile? = null
        // A view-only session gets none of the pin-to-object or restriction rows. Each helper may
        // also return null for its own reasons.
        if (!session.isViewOnly()) {
            supervisorSection = this.getPinToObjectSection(isEditable = false, session)
            supervisorSectionLog = this.getPinToObjectLog(context, dimTextWhenToggleIsDisabled = false, session)
            pinToObjectOnlySACheckBox = this.getCheckBoxPinToObjectOnlySA(isEditable = false, session)
            restrictionProfile = this.getRestrictionProfile(false)
        }
        val userEmailProfile = Profile.createWithInfoType(R.string.EMAIL, email.orEmpty(), false)
        val settingsProfileList: MutableList<Profile> = mutableListOf()
        settingsProfileList.addAll(userBasicProfiles)
        settingsProfileList.addAll(userPhoneNumberProfiles)
        supervisorSection?.let { settingsProfileList.add(it) }
        pinToObjectOnlySACheckBox?.let { settingsProfileList.add(it) }
        supervisorSectionLog?.let { settingsProfileList.add(it) }
        restrictionProfile?.let { settingsProfileList.add(it) }
        settingsProfileList.add(userEmailProfile)
        return settingsProfileList
    }

    /**
     * Returns rows grouped by edit-page section; the per-section lists are later looked up by the
     * Konst.INDEX_* keys.
     */
    fun getEditProfiles(context: Context, session: Session): Map<Int, List<Profile>> {
        val userBasicProfiles = this.getBasicProfiles(UserBasicProfilesForPage.UPDATE_USER_PROFILE_PAGE, session)
        val userPhoneNumberProfiles: List<Profile>
        val canEdit = session.isSysAdmin() || session.isCurrentUser(id)
        var canShowRestrictToggle = false
        // Three cases. A sysadmin viewer or the user themself gets editable phones and an
        // editable, shown toggle. A non-view-only viewer, when flagRestrictChanges is exactly
        // false, gets editable phones and a read-only toggle that stays hidden. Everyone else,
        // including the case where the flag is null, gets read-only phones.
        val canEditRestrictionFlag = if (canEdit) {
            userPhoneNumberProfiles = this.getPhoneNumberProfiles(isEditable = true)
            canShowRestrictToggle = true
            true
        } else if (!session.isViewOnly() && flagRestrictChanges == false) {
            userPhoneNumberProfiles = this.getPhoneNumberProfiles(isEditable = true)
            false
        } else {
            userPhoneNumberProfiles = this.getPhoneNumberProfiles(isEditable = false)
            false
        }
        // A set restriction flag is shown to any non-view-only viewer. For example, another user
        // with the flag true sees the toggle read-only and the phones read-only.
        if (!session.isViewOnly() && flagRestrictChanges == true) {
            canShowRestrictToggle = true
        }

        val supervisorSection = this.getPinToObjectSection(isEditable = true, session)
        val supervisorSectionLog = this.getPinToObjectLog(context, dimTextWhenToggleIsDisabled = true, session)
        // The checkbox is editable only for a sysadmin viewing someone else;
        // getCheckBoxPinToObjectOnlySA also refuses it for SYSTEM_ADMIN targets.
        val pinToObjectOnlySACheckBox = this.getCheckBoxPinToObjectOnlySA(isEditable = session.isSysAdmin() && !session.isCurrentUser(id), session)
        val restrictionProfile: Profile? = this.getRestrictionProfile(canEditRestrictionFlag)

        val supervisesList: MutableList<Profile> = mutableListOf()
        supervisorSection?.let { supervisesList.add(it) }
        pinToObjectOnlySACheckBox?.let { supervisesList.add(it) }
        supervisorSectionLog?.let { supervisesList.add(it) }
        // The restriction toggle is only listed when one of the two rules above set
        // canShowRestrictToggle; otherwise it is dropped even though it was built.
        restrictionProfile?.takeIf { canShowRestrictToggle }?.let { supervisesList.add(it) }

        // Keyed by section index on the edit page
        val userSettingsProfiles: Map<Int, List<Profile>> = mapOf(
            Konst.INDEX_BASIC_INFO to userBasicProfiles,
            Konst.INDEX_RESTRICT_INFO to supervisesList,
            Konst.INDEX_PHONE_NUMBERS_INFO to userPhoneNumberProfiles,
            Konst.INDEX_EMAIL_INFO to listOf(this.getEmailProfile(isEditable = false))
        )
        // The email section always holds one read-only row.
        return userSettingsProfiles
    }

    /**
     * Row order is: token (only when non-null), five editable basic rows, language dropdown,
     * email, two password rows. Email is editable only when it is null or empty.
     */
    fun getRegisterProfiles(token: String?, newPassword: String, retypePassword: String): List<Profile> {
        val userInsideToken = this.getTokenProfile(token)
        val userBasicProfiles = this.getBasicProfiles(UserBasicProfilesForPage.REGISTER_PAGE, null)
        val userLanguageProfiles = this.getLanguageProfile()
        val userEmailProfile = getEmailProfile(isEditable = email.isNullOrEmpty())
        val userPasswordProfiles = this.getPasswordProfiles(newPassword, retypePassword)

        val settingProfiles: MutableList<Profile> = mutableListOf()
        userInsideToken?.let { settingProfiles.add(it) }
        settingProfiles.addAll(userBasicProfiles)
        settingProfiles.add(userLanguageProfiles)
        settingProfiles.add(userEmailProfile)
        settingProfiles.addAll(userPasswordProfiles)

        return settingProfiles
    }

    /**
     * Rows are grouped by type in a fixed order: mobile, office, private, pager. map is used only
     * for its side effect of adding rows. For example, mobile ["1","2"] and office null give two
     * mobile rows.
     */
    fun getPhoneNumberProfiles(isEditable: Boolean, addDefault: Boolean = false): List<Profile> {
        val phoneNumberProfiles: MutableList<Profile> = mutableListOf()
        mobilePhoneNumber?.map { phoneNumberProfiles.add(Profile.createWithInfoType(R.string.TEL_MOBILE, it, isEditable)) }
        officePhoneNumber?.map { phoneNumberProfiles.add(Profile.createWithInfoType(R.string.TEL_OFFICE, it, isEditable)) }
        privatePhoneNumber?.map { phoneNumberProfiles.add(Profile.createWithInfoType(R.string.TEL_PRIVAT, it, isEditable)) }
        // Pager numbers are left out entirely when Konst.isHekatron is set.
        if (Konst.isHekatron.not()) pagerPhoneNumber?.map {
            phoneNumberProfiles.add(Profile.createWithInfoType(R.string.TEL_PAGER, it, isEditable))
        }
        // addDefault adds a single empty, editable mobile row when nothing was added. This
        // includes the case where only pager numbers existed and were skipped.
        if (phoneNumberProfiles.isEmpty() && addDefault) {
            phoneNumberProfiles.add(Profile.createWithInfoType(R.string.TEL_MOBILE, "", allowUpdate = true))
        }

        return phoneNumberProfiles
    }

    /**
     * Returns null for users whose status is not ACTIVE, and, for non-sysadmin viewers, unless
     * showPinToObjects is exactly true. A null flagPinToObjects shows as off.
     */
    private fun getPinToObjectSection(isEditable: Boolean, session: Session): Profile? {
        if (status != UserStatus.ACTIVE) return null
        if (showPinToObjects != true && !session.isSysAdmin()) return null
        return Profile.createWithToggleType(
            R.string.PIN_TO_OBJECT,
            flagPinToObjects == true,
            isEditable && getIsAllowUpdatePinToObjectToggle(session)
        )
    }

    /**
     * A sysadmin viewer may change the toggle. The user themself may change it only when
     * allowPinToObjectsOnlySA is exactly false, so null denies. Any other viewer may not.
     */
    private fun getIsAllowUpdatePinToObjectToggle(session: Session): Boolean {
        return when {
            session.isSysAdmin() -> true
            session.isCurrentUser(id) -> allowPinToObjectsOnlySA == false
            else -> false
        }
    }

    /**
     * Uses the same visibility gates as getPinToObjectSection. It also returns null when there are
     * no settings or lastUpdatedAt is null or empty. The {{dateTime}} and {{name}} placeholders in
     * the string resource are replaced, and a null lastUpdatedBy becomes an empty name.
     */
    private fun getPinToObjectLog(context: Context, dimTextWhenToggleIsDisabled: Boolean, session: Session): Profile? {
        if (status != UserStatus.ACTIVE) return null
        if (showPinToObjects != true && !session.isSysAdmin()) return null
        val pinToObjectLog = pinToObjectsSettings ?: return null
        val lastUpdatedAt = pinToObjectLog.lastUpdatedAt
        if (lastUpdatedAt.isNullOrEmpty()) return null
        val lastUpdatedBy = pinToObjectLog.lastUpdatedBy
        return Profile.createWithTextType(
            value = context.getString(R.string.TOGGLE_LOG_DETAIL)
                .replace("{{dateTime}}", lastUpdatedAt.changeDateStringFormat())
                .replace("{{name}}", lastUpdatedBy.orEmpty()),
            shouldSetAlpha = dimTextWhenToggleIsDisabled && getIsAllowUpdatePinToObjectToggle(session)
        )
    }

    /**
     * Shown only for ACTIVE users and sysadmin viewers. A null allowPinToObjectsOnlySA shows
     * unchecked. It is never editable when the target user is SYSTEM_ADMIN.
     */
    private fun getCheckBoxPinToObjectOnlySA(isEditable: Boolean, session: Session): Profile? {
        if (status != UserStatus.ACTIVE || !session.isSysAdmin()) return null
        return Profile.createWithCheckBoxType(
            label = R.string.ONLY_SYS_ADMIN_CHANGE,
            value = allowPinToObjectsOnlySA == true,
            allowUpdate = isEditable && session.isSysAdmin() && role != UserRole.SYSTEM_ADMIN
        )
    }

    /**
     * Unlike getSettingProfiles, phone numbers come after the supervisor rows. The restriction
     * toggle also has its own, wider visibility rule.
     */
    fun toViewOnlyProfiles(context: Context, session: Session): List<Profile> {
        val userBasicProfiles = this.getBasicProfiles(UserBasicProfilesForPage.VIEW_ONLY_PAGE, session)
        val phoneNumberProfiles = this.getPhoneNumberProfiles(false)
        var supervisorSection: Profile? = null
        var supervisorSectionLog: Profile? = null
        var pinToObjectOnlySACheckBox: Profile? = null
        var restrictionProfile: Profile? = null
        if (!session.isViewOnly()) {
            supervisorSection = this.getPinToObjectSection(isEditable = false, session)
            supervisorSectionLog = this.getPinToObjectLog(context, dimTextWhenToggleIsDisabled = false, session)
            pinToObjectOnlySACheckBox = this.getCheckBoxPinToObjectOnlySA(isEditable = false, session)
        }
        // The toggle is shown to a sysadmin viewer, or to a non-view-only viewer who is this user
        // or sees a set flag. For example, a non-view-only viewer looking at another user with a
        // null flag gets no toggle.
        if (session.isSysAdmin() || (!session.isViewOnly() && (session.isCurrentUser(id) || flagRestrictChanges == true))) {
            restrictionProfile = this.getRestrictionProfile(false)
        }
        val userEmailProfile = Profile.createWithInfoType(R.string.EMAIL, email.orEmpty(), false)
        val userProfiles: MutableList<Profile> = mutableListOf()
        userProfiles.addAll(userBasicProfiles)
        supervisorSection?.let { userProfiles.add(it) }
        pinToObjectOnlySACheckBox?.let { userProfiles.add(it) }
        supervisorSectionLog?.let { userProfiles.add(it) }
        restrictionProfile?.let { userProfiles.add(it) }
        userProfiles.addAll(phoneNumberProfiles)
        userProfiles.add(userEmailProfile)
        return userProfiles
    }

    /**
     * When both parts are non-blank they are joined by one space after trimming, e.g. "8000 " and
     * " Bern" give "8000 Bern". With only a post code, the trimmed post code is returned.
     * Otherwise city goes through trimOrEmpty, even when it is blank.
     */
    fun getPostCodeAndCity(): String {
        return when {
            postCode.isNullOrBlank().not() && city.isNullOrBlank().not() -> {
                String.format("%s %s", postCode.trimOrEmpty(), city.trimOrEmpty())
            }
            postCode.isNullOrBlank().not() -> postCode.orEmpty().trim()
            else -> city.trimOrEmpty()
        }
    }

    /**
     * session is read only by the UPDATE_USER_PROFILE_PAGE branch, so callers such as
     * getRegisterProfiles pass null. The else branch covers any other enum value with the settings
     * rows.
     */
    private fun getBasicProfiles(forPageType: UserBasicProfilesForPage, session: Session?): List<Profile> {
        return when (forPageType) {
            UserBasicProfilesForPage.SETTING_PAGE -> this.createListProfileInfoForSettingPage()
            UserBasicProfilesForPage.VIEW_ONLY_PAGE -> listOf(
                Profile.createWithInfoType(R.string.NAME, fullName, false),
                Profile.createWithInfoType(R.string.STREET, street.trimOrEmpty(), false),
                Profile.createWithInfoType(R.string.PLZ_CITY, getPostCodeAndCity(), false)
            )
            UserBasicProfilesForPage.REGISTER_PAGE -> this.createListProfileInfoForRegisterAndInvitationPage()
            UserBasicProfilesForPage.UPDATE_USER_PROFILE_PAGE -> {
                // Uses the same rule as phone editability in getEditProfiles. First and last name
                // stay read-only on this page; only street, post code and city follow isEditMode.
                val isEditMode = session?.isSysAdmin() == true ||
                        session?.isCurrentUser(id) == true ||
                        (session?.isViewOnly() != true && flagRestrictChanges == false)
                listOf(
                    Profile.createWithInfoType(R.string.FIRST_NAME, firstName.trimOrEmpty(), false),
                    Profile.createWithInfoType(R.string.LAST_NAME, lastName.trimOrEmpty(), false),
                    Profile.createWithInfoType(R.string.STREET, street.trimOrEmpty(), isEditMode),
                    Profile.createWithInfoType(R.string.POST_CODE, postCode.trimOrEmpty(), isEditMode),
                    Profile.createWithInfoType(R.string.CITY, city.trimOrEmpty(), isEditMode),
                )
            }
            UserBasicProfilesForPage.INVITATION_USER_PAGE -> this.createListProfileInfoForRegisterAndInvitationPage()
            else -> this.createListProfileInfoForSettingPage()
        }
    }

    /**
     * Four read-only rows, with post code and city merged into one PLZ_CITY row.
     */
    private fun createListProfileInfoForSettingPage(): List<Profile> {
        return listOf(
            Profile.createWithInfoType(R.string.FIRST_NAME, firstName.trimOrEmpty(), false),
            Profile.createWithInfoType(R.string.LAST_NAME, lastName.trimOrEmpty(), false),
            Profile.createWithInfoType(R.string.STREET, street.trimOrEmpty(), false),
            Profile.createWithInfoType(R.string.PLZ_CITY, getPostCodeAndCity(), false)
        )
    }

    /**
     * Five editable rows, with post code and city kept separate, unlike the settings page.
     */
    private fun createListProfileInfoForRegisterAndInvitationPage(): List<Profile> {
        return listOf(
            Profile.createWithInfoType(R.string.FIRST_NAME, firstName.trimOrEmpty(), allowUpdate = true),
            Profile.createWithInfoType(R.string.LAST_NAME, lastName.trimOrEmpty(), allowUpdate = true),
            Profile.createWithInfoType(R.string.STREET, street.trimOrEmpty(), allowUpdate = true),
            Profile.createWithInfoType(R.string.POST_CODE, postCode.trimOrEmpty(), allowUpdate = true),
            Profile.createWithInfoType(R.string.CITY, city.trimOrEmpty(), allowUpdate = true),
        )
    }

    /**
     * VIEW_ONLY users get no toggle, so every caller's null check drops the row. A null flag shows
     * as off.
     */
    private fun getRestrictionProfile(isEditable: Boolean): Profile? {
        return if (role == UserRole.VIEW_ONLY) {
            null
        } else {
            Profile.createWithToggleType(
                R.string.RESTRICT_CHANGE_DATA,
                flagRestrictChanges ?: false,
                allowUpdate = isEditable,
            )
        }
    }

    private fun getEmailProfile(isEditable: Boolean): Profile {
        return Profile.createWithInfoType(R.string.EMAIL, email.orEmpty(), allowUpdate = isEditable)
    }

    /**
     * Both password rows are editable and show the strings the caller passes in.
     */
    private fun getPasswordProfiles(newPassword: String, retypePassword: String): List<Profile> {
        return listOf(
            Profile.createWithPasswordType(R.string.NEW_PASSWORD, newPassword, true),
            Profile.createWithPasswordType(R.string.RETYPE_NEW_PASSWORD, retypePassword, true),
        )
    }

    /**
     * Only a null token suppresses the row; an empty string still produces a read-only TOKEN row.
     */
    private fun getTokenProfile(inputToken: String?): Profile? {
        if (inputToken == null) return null
        return Profile.createWithInfoType(R.string.TOKEN, inputToken, false)
    }

    /**
     * The dropdown is preselected with language, so a null lang shows the German default code.
     */
    private fun getLanguageProfile(): Profile {
        return Profile.createWithDropdownType(R.string.LANGUAGE, language, true)
    }

}
