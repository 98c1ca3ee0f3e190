/*
 * Describes a revision by numeric ids and codes; dates stay unparsed nullable strings, and caller
 * and message are nullable.
 */
package ch.tus.ain.domain.model.revision

data class RevisionModel(
    val id: Int,
    val objectId: Int,
    val userId: Int,
    val status: Int,
    val type: Int,
    val startDate: String?,
    val endDate: String?,
    val callerId: String?,
    val message: RevisionMessage?
)
