/*
 * Holds a long and a short text variant for banner display.
 */
package ch.tus.ain.domain.model

data class BannerText(
    val long : String,
    val short : String
)
