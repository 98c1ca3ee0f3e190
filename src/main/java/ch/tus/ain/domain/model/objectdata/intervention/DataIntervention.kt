/*
 * Optional intervention details; both fields are nullable and default to null.
 */
package ch.tus.ain.domain.model.objectdata.intervention

data class DataIntervention(

    val position: Int? = null,

    val onDemand: Boolean? = null
)
