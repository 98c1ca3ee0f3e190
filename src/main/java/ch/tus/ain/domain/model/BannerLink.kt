/*
 * Pairs a link string with its long and short display texts.
 */
package ch.tus.ain.domain.model

data class BannerLink(
    val link : String,
    val linkText : BannerText
)
