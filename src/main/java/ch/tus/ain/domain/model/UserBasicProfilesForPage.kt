/*
 * Gives each profile page a fixed snake_case string identifier, read through pageName.
 */
package ch.tus.ain.domain.model

enum class UserBasicProfilesForPage(val pageName: String) {
    VIEW_ONLY_PAGE("view_only_page"),
    SETTING_PAGE("setting_page"),
    REGISTER_PAGE("register_page"),
    UPDATE_USER_PROFILE_PAGE("udpate_user_profile_page"),
    INVITATION_USER_PAGE("invitation_user_page")
}
