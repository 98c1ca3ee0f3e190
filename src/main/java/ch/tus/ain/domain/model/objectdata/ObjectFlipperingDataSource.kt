/*
 * Address name and address pair for flippering display; both fields are mutable.
 */
package ch.tus.ain.domain.model.objectdata

data class ObjectFlipperingDataSource(
    var addressName: String? = null,
    var address: String? = null
)
