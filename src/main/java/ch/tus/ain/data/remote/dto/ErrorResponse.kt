/*
 * Carries an error reply's status code, message and error payload.
 */
package ch.tus.ain.data.remote.dto

data class ErrorResponse(
    val status: Int?,
    val message: String?,
    val data: ErrorMessage?
)
