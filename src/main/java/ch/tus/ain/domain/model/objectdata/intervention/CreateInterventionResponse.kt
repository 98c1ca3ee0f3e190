/*
 * Carries the reply to an intervention creation: a status code plus optional data.
 */
package ch.tus.ain.domain.model.objectdata.intervention

data class CreateInterventionResponse(

    val status: Int,

    val data: DataIntervention? = null
)
