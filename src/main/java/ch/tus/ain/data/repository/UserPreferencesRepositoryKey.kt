/*
 * Maps each stored setting to the literal SharedPreferences key that UserPreferencesRepository
 * reads and writes. Changing a string leaves data saved under the old key unread.
 */
package ch.tus.ain.data.repository

enum class UserPreferencesRepositoryKey(val value: String) {
    EMAIL_IS_REQUIRED_FOR_DATA_VERIFICATION("emailIsRequiredForDataVerification"),
    EMAIL("email"),
    PASSWORD("password"),
    IS_REMEMBER("isRemember"),
    DEVICE_UUID("deviceUUID"),
    DEVICE_TOKEN("deviceToken"),
    LANGUAGE("language"),
    LOCAL_LANGUAGE("local_language"),
    CHANNEL_TEST_REMIND("channel_test_remind"),
    CHANNEL_TEST_CHECKER("channel_test_checker"),
    /**
     * The stored key does not follow the entry name; the domain-verify time getter and setter use
     * it.
     */
    CHECKING_TIME_DOMAIN_VERIFY("checking_time"),
    TWILIO_IDENTITY("twilio_identity"),
    TWILIO_ACCESSTOKEN("twilio_access_token"),
}
