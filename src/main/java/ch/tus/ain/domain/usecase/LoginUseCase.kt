/*
 * Logs a user in and stores the resulting session on the device. The device UUID, push token and
 * language are read from UserPreferencesRepository and merged into the request Params before
 * authRepository.login runs. On success, the credentials, the Twilio info and an enriched Session
 * are saved, Twilio registration is redone, and the Session is emitted as Right. A Failure thrown
 * at any step is emitted as Left instead, and the steps after it do not run.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.repository.AuthRepository
import ch.tus.ain.services.conference.TwilioRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Only email and password lack defaults, and invoke always replaces language, token and uuid
     * with stored device values.
     */
    data class Params(
        val apikey: String = "YOUR_API_KEY",
        val type: String = "FCM",
        val flagInvitation: Boolean = false,
        val version: String = "1.8.41",
        val deviceOS: String = Konst.DEVICE_OS,
        val language: String = Konst.CODE_LANGUAGE_GERMANY,
        val token: String = "",
        val uuid: String = "",
        val email: String,
        val password: String
    )

    operator fun invoke(params: Params, isRememberMe: Boolean): Flow<Either<Failure, Session>> = flow {
        try {
            val uuid: String = UserPreferencesRepository.getDeviceUUID()
            val token: String = UserPreferencesRepository.getDeviceToken()
            val language: String = UserPreferencesRepository.getDeviceLanguage()
            val copy =
                params.copy(language = language, token = token, uuid = uuid)
            val session = authRepository.login(copy)


            // Both tokens are read before the saves below, so re-registration gets the values
            // stored at that point.
            val oldToken: String = UserPreferencesRepository.getDeviceToken()
            val oldTwilioToken: String? = UserPreferencesRepository.getTwilioAccessToken()
            UserPreferencesRepository.savedUserAuthentication(
                params.email,
                params.password,
                isRememberMe
            )
            UserPreferencesRepository.saveTwilioInfo(session.twilio)
            val sessionCopy =
                session.copy(uuid = copy.uuid, deviceToken = copy.token, channelTestReminding = UserPreferencesRepository.getChannelTestReminding())
            UserPreferencesRepository.saveSessionData(sessionCopy)
            TwilioRegistration.unregisterTwilioThenRegisterAgain(oldToken, oldTwilioToken)

            emit(Either.Right(sessionCopy))

        } catch (exception: Failure) {
            // A Failure raised after the credentials are saved still yields Left, with those saves
            // left in place.
            emit(Either.Left(exception))
        }
    }
}
