/*
 * Groups an optional banner text with an optional, nullable list of links.
 */
package ch.tus.ain.domain.model

data class BannerMessage(
    val links : List<BannerLink>?,
    val text : BannerText?
)
