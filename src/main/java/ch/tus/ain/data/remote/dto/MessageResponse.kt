package ch.tus.ain.data.remote.dto

/**
 * A reply whose only content is its message text.
 */
data class MessageResponse(
    val message: String
)
