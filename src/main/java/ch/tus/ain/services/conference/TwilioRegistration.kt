/*
 * Registers this device's FCM token with Twilio Voice, using tokens read from
 * UserPreferencesRepository. Each Voice.register call gets a listener that re-registers with a
 * higher retry count on error and sets the shared failure flag once the count reaches 3.
 * retryToRegisterTwilioInObjectDetails consumes that flag for one more attempt. Every
 * re-registration first unregisters the old token, and the callback runs on success, on error, or
 * at once when there is no access token.
 */
package ch.tus.ain.services.conference

import ch.tus.ain.data.repository.UserPreferencesRepository
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice

object TwilioRegistration {
	private var twilioRegistrationFailed:Boolean = false

	fun registerTwilio(newToken: String) {
		val deviceToken = UserPreferencesRepository.getDeviceToken()
		// Does nothing if the token is unchanged or empty; with no stored access token, nothing
		// runs at all.
		if (deviceToken != newToken && newToken.isNotEmpty()) {
			val twilioAccessToken = UserPreferencesRepository.getTwilioAccessToken()
			if (!twilioAccessToken.isNullOrEmpty()) {
				unregisterTwilio(
					deviceToken,
					twilioAccessToken
				) {
					if (UserPreferencesRepository.isTwilioSupport) {
						Voice.register(
							twilioAccessToken,
							Voice.RegistrationChannel.FCM,
							newToken, getTwilioRegistrationListener(3)
						)
					}
				}
			}
		}
	}

	private fun registerTwilio(retryNumber: Int = 0) {
		if (UserPreferencesRepository.isTwilioSupport) {
			val token: String = UserPreferencesRepository.getDeviceToken()
			val accessToken = UserPreferencesRepository.getTwilioAccessToken()
			if (!accessToken.isNullOrEmpty() && token.isNotEmpty()) {
				Voice.register(
					accessToken,
					Voice.RegistrationChannel.FCM,
					token, getTwilioRegistrationListener(retryNumber)
				)
			}
		}
	}

	// Retries on error until the retry number reaches 3; a negative retry number never retries.
	private fun getTwilioRegistrationListener(retryNumber: Int): RegistrationListener {
		return object : RegistrationListener {
			override fun onRegistered(accessToken: String, fcmToken: String) {}

			override fun onError(
				error: RegistrationException,
				accessToken: String,
				fcmToken: String
			) {
				// From 0, errors trigger attempts 1, 2 and 3, and only the error of attempt 3 sets
				// the flag, so there are four attempts in all.
				if (retryNumber >= 3) {
					twilioRegistrationFailed = true
				} else {
					// A -1 attempt that fails leaves the flag false, so this manual retry happens
					// once per failure.
					twilioRegistrationFailed = false
					if (retryNumber >= 0) {
						registerTwilio(retryNumber + 1)
					}
				}
			}
		}
	}

	fun retryToRegisterTwilioInObjectDetails() {
		if (twilioRegistrationFailed) {
			// The flag is cleared before the asynchronous work, so repeated calls don't start
			// parallel attempts.
			twilioRegistrationFailed = false
			val token: String = UserPreferencesRepository.getDeviceToken()
			val accessToken = UserPreferencesRepository.getTwilioAccessToken()
			if (!accessToken.isNullOrEmpty() && token.isNotEmpty()) {
				unregisterTwilio(
					token,
					accessToken
				) {
					registerTwilio(-1)
				}
			}
		}
	}

	fun unregisterTwilioThenRegisterAgain(
		oldDeviceToken: String,
		oldTwilioAccessToken: String?
	) {
		unregisterTwilio(oldDeviceToken, oldTwilioAccessToken) {
			registerTwilio(0)
		}
	}

	private fun unregisterTwilio(
		deviceToken: String,
		twilioAccessToken: String?,
		callback: () -> Unit
	) {
		// Exceptions thrown by the callback are swallowed here and in both listener methods.
		if (null == twilioAccessToken) {
			try {
				callback.invoke()
			} catch (e: Exception) {
			}
			return
		}
		Voice.unregister(
			twilioAccessToken,
			Voice.RegistrationChannel.FCM,
			deviceToken,
			object : UnregistrationListener {
				override fun onUnregistered(accessToken: String, fcmToken: String) {
					try {
						callback.invoke()
					} catch (e: Exception) {
					}
				}

				override fun onError(
					registrationException: RegistrationException,
					accessToken: String,
					fcmToken: String
				) {
					try {
						callback.invoke()
					} catch (e: Exception) {
					}
				}
			})

	}
}
