/*
 * Bundles a color resource id, lint-checked by @ColorRes, with description text.
 */
package ch.tus.ain.domain.model.objectdata

import androidx.annotation.ColorRes

data class ColorAndContentDescription(
    @ColorRes val color: Int,
    val contentDescription: String
)
