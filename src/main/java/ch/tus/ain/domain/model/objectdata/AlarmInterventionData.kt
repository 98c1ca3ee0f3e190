/*
 * Carries intervention contact and activation details as nullable fields; timestamps stay plain
 * strings, and activatedWith stays a raw integer.
 */
package ch.tus.ain.domain.model.objectdata

data class AlarmInterventionData (
    val name: String? = null,
    val phone: String? = null,
    val confirmedAt: String? = null,
    val activatedWith: Int? = null,
    val activatedBy: String? = null,
    val activatedAt: String? = null,
    val incidentActivatedAt: String? = null
)
