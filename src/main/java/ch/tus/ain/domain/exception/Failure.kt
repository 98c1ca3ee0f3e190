/*
 * Roots all failures in one sealed IOException subtype: feature failures extend FeatureFailure,
 * alongside a network singleton and server errors with codes.
 */
package ch.tus.ain.domain.exception

import java.io.IOException

// The 'sealed' keyword restricts class inheritance.
sealed class Failure : IOException() {
    abstract class FeatureFailure : Failure()
    object NetworkConnection : Failure()
    class ServerError(val errorCode: Int, val error: String, val status: Int = 0) : Failure()
}
