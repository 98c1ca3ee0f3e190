package ch.tus.ain.data.remote.dto

/**
 * The data part of an error body; error is the text shown to the user.
 */
data class ErrorMessage(
    val error: String?
)
