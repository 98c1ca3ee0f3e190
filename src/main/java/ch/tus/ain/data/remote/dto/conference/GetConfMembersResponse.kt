/*
 * Holds a conference-members payload and converts it into a GetConfMembersModel or into a list of
 * offline members that can be selected. Parcelable is written by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with the same presence flags.
 * Each user is parceled by ConferenceMemberModel's own code.
 */
package ch.tus.ain.data.remote.dto.conference

import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

data class GetConfMembersResponse (
    val disabled : Boolean?,
    val status : Int?,
    val deadline: String?,
    val objectId: Int?,
    val signalLabel: String?,
    val activatedAt : String?,
    val finishedAt : String?,
    val users : List<ConferenceMemberModel>?
): Parcelable
{
    // Drops finishedAt and turns a null users list into an empty one, so the model's members list
    // is never null.
    fun toGetConfMembersModel(): GetConfMembersModel {
        var members = ArrayList<ConferenceMemberModel>()

        // A non-empty list is copied into a new ArrayList; a null or empty list leaves the empty
        // list created above.
        if(users != null && users!!.isNotEmpty()){
            members = ArrayList(users)
        }

        return GetConfMembersModel(
            disabled,
            status,
            deadline,
            objectId,
            signalLabel,
            activatedAt,
            members
        )
    }

    // Returns an empty list when users is null; each entry is built with false as its last
    // argument.
    fun getConferenceOfflineUsers(): ArrayList<SelectableConfMemberModel> {
        val offlineSelectableMembers = ArrayList<SelectableConfMemberModel>()

        users?.forEach { user ->
            if(!user.online && !user.flagMuteRun) {
                offlineSelectableMembers.add(SelectableConfMemberModel(
                    user.id,
                    user.firstName,
                    user.lastName,
                    false))
            }
        }

        return offlineSelectableMembers
    }
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (disabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (disabled) 1 else 0)
        }

        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }

        // Strings are written without a presence flag, because writeString records null itself.
        dest.writeString(deadline)

        if (objectId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objectId)
        }

        dest.writeString(signalLabel)
        dest.writeString(activatedAt)
        dest.writeString(finishedAt)

        // For example, two users are written as 1, 2, user one, user two, while a null list is
        // written as 0 alone.
        if (users == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(users.size)
            users.forEach { user ->
                user.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetConfMembersResponse> {
        override fun createFromParcel(source: Parcel): GetConfMembersResponse {
            // The presence flag is read first, and the value int is read only after a 1; any
            // nonzero value becomes true.
            val disabled = if (source.readInt() == 0) null else source.readInt() != 0
            val status = if (source.readInt() == 0) null else source.readInt()
            val deadline = source.readString()
            val objectId = if (source.readInt() == 0) null else source.readInt()
            val signalLabel = source.readString()
            val activatedAt = source.readString()
            val finishedAt = source.readString()
            var users: List<ConferenceMemberModel>? = null

            // An empty list written as 1, 0 is read back as an empty list, not null, so null and
            // empty stay distinct.
            if (source.readInt() != 0) {
                val listSize = source.readInt()
                val readUsers = ArrayList<ConferenceMemberModel>(listSize)
                for (i in 0 until listSize) {
                    readUsers.add(ConferenceMemberModel.CREATOR.createFromParcel(source))
                }
                users = readUsers
            }

            return GetConfMembersResponse(
                disabled,
                status,
                deadline,
                objectId,
                signalLabel,
                activatedAt,
                finishedAt,
                users
            )
        }

        override fun newArray(size: Int): Array<GetConfMembersResponse?> {
            return arrayOfNulls(size)
        }
    }

}
