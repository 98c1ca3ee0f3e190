/*
 * Serializable address record of an object, typed by ObjectAddressTypes, with one display line
 * built from postal code and city.
 */
package ch.tus.ain.domain.model.objectdata

import ch.tus.ain.common.extension.trimOrEmpty

import java.io.Serializable

data class LocationDataSource(
    val id: Int? = null,
    val addressType: ObjectAddressTypes? = null,
    val name: String? = null,
    val street: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val phone: String? = null,
    val info1: String? = null,
    val info2: String? = null
) : Serializable {
    val postCodeAndCity: String
        get() = when {
            // With either part null or blank, only the postal code is shown, or the city if the
            // code is empty; both present gives e.g. "8000 Bern".
            postCode.isNullOrBlank() || city.isNullOrBlank() -> postCode.trimOrEmpty().ifEmpty {
                city.trimOrEmpty()
            }
            else -> "${postCode.trimOrEmpty()} ${city.trimOrEmpty()}"
        }
}
