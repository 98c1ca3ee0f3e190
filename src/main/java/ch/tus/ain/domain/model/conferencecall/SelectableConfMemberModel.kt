/*
 * Carries a selectable member's id, names and selection flag, and builds a display name from the
 * names. It is passed through a Parcel by writing and reading the fields in one fixed order.
 */
package ch.tus.ain.domain.model.conferencecall

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.R

data class SelectableConfMemberModel(var id: Int, var firstName : String?, var lastName: String?, var isSelected: Boolean = false): Parcelable {

    fun getFullName(context: Context): String{
        val fName = firstName?.trim() ?: ""
        val lName = lastName?.trim() ?: ""
        // Both parts are trimmed and joined by one space, so when both are null or blank the
        // result is exactly " " and the unknown-user string is used instead; for example "Ann "
        // and null give "Ann " with a trailing space.
        return String.format("%s %s", fName, lName).let {
            if(it == " ")
                context.getString(R.string.UNKNOWN_USER)
            else it
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The flag is stored as 1 or 0 because createFromParcel reads it back as readInt() != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are read as id, first name, last name, flag, matching writeToParcel; changing one
     * order without the other mixes the fields up.
     */
    companion object CREATOR : Parcelable.Creator<SelectableConfMemberModel> {
        override fun createFromParcel(parcel: Parcel): SelectableConfMemberModel {
            return SelectableConfMemberModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectableConfMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
