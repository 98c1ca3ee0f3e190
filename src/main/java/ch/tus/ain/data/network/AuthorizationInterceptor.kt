/*
 * Adds JSON and connection headers to each request and attaches a sessionId header: the stored
 * session id if present, otherwise a backup id for URLs containing "conference/". The ids are read
 * inside runBlocking, which blocks this network thread until they return.
 */
package ch.tus.ain.data.network

import android.util.Log
import ch.tus.ain.data.repository.UserPreferencesRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = runBlocking {
            val sessionId = UserPreferencesRepository.getSessionId()

            var isGuestConference = false
            // The URL is only checked when no session id is stored.
            if (sessionId.isEmpty()) {
                val url = chain.request().url.toString()
                isGuestConference = "conference/" in url
            }

            Log.d("Authorization", "sessionId present: ${sessionId.isNotEmpty()}")

            val req = chain.request().newBuilder()
            req.header("Content-Type", "application/json")
            req.header("Accept", "application/json")
            req.header("Connection", "close")
            // header() replaces any existing value with that name.
            if (sessionId.isNotEmpty()) req.header("sessionId", sessionId)
            else if (isGuestConference) {
                // Without a session, conference requests fall back to the backup session id
                val backupSessionId = UserPreferencesRepository.getBackupSessionId()
                // A null backup id is sent as an empty value.
                req.header("sessionId", backupSessionId.orEmpty())
            }
            return@runBlocking req.build()
        }
        return chain.proceed(request)
    }
}
