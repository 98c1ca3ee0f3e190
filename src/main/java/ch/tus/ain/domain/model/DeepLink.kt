/*
 * Plain holder for values read from a deep link, with no behaviour of its own.
 */
package ch.tus.ain.domain.model

import android.net.Uri

/**
 * Only deepLinkUri, admin_email and lang lack defaults, so every construction must pass them;
 * other strings default to empty and userId to 0.
 */
class DeepLink constructor(
    val deepLinkUri: Uri?,
    val verification_token: String = "",
    val provider: String = "",
    val admin_email: String,
    val action: String = "",
    val deepLinkAction: String = "",
    val email: String = "",
    val passwordToken: String = "",
    val notMe: String = "",
    val channelToken: String = "",
    val userId: Int = 0,
    val activationKey: String = "",
    val token: String = "",
    val invitationToken: String = "",
    val lang: String
)
