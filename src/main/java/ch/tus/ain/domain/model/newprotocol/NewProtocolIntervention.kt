/*
 * Holds a contact name and phone, activation time, mode and actor, plus confirmation and incident
 * activation times; Gson keys for activatedWith and activatedBy are pinned explicitly.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.domain.model.objectdata.WorkingTypeISPSettingEnum

import com.google.gson.annotations.SerializedName

data class NewProtocolIntervention(
    val name: String?,
    val phone: String?,
    val activatedAt: String?,
    @SerializedName(value = "activatedWith")
    val activatedWith: WorkingTypeISPSettingEnum?,
    @SerializedName(value = "activatedBy")
    val activatedBy: String?,
    val confirmedAt: String?,
    val incidentActivatedAt: String?,
)
