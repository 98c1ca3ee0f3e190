/*
 * Top-level banner data in which status, message and type may each be null.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.BannerTypes

data class BannerModel(
    val status : Int?,
    val message : BannerMessage?,
    val type : BannerTypes?
)
