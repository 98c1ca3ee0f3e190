/*
 * Carries the response fields except finishedAt, with a member list that is never null; built by
 * toGetConfMembersModel.
 */
package ch.tus.ain.data.remote.dto.conference

data class GetConfMembersModel (
    val disabled : Boolean?,
    val status : Int?,
    val deadline: String?,
    val objectId: Int?,
    val signalLabel: String?,
    val activatedAt : String?,
    val members : ArrayList<ConferenceMemberModel>
)
