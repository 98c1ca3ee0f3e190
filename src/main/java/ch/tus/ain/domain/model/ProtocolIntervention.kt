/*
 * Carries one intervention entry of a protocol: contact name and phone, activation and
 * confirmation times, and who or which setting activated it, with every field nullable.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.WorkingTypeISPSettingEnum

import com.google.gson.annotations.SerializedName

data class ProtocolIntervention(
    val name: String?,
    val phone: String?,
    val activatedAt: String?,
    @SerializedName("activatedWith")
    val activatedWith: WorkingTypeISPSettingEnum?,
    @SerializedName("activatedBy")
    val activatedBy: String?,
    val confirmedAt: String?,
    val incidentActivatedAt: String?
)
