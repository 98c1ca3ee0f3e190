/*
 * Describes one conference participant and lets it travel in a Parcel through the Creator and the
 * private Parcel constructor. writeToParcel and the constructor must handle fields in the same
 * order.
 */
package ch.tus.ain.data.remote.dto.conference

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.R

data class ConferenceMemberModel(
    val id: Int = -1,
    var online: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val flagMuteRun: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceMemberModel> = Creator()
    }

    class Creator : Parcelable.Creator<ConferenceMemberModel> {
        override fun createFromParcel(parcel: Parcel) = ConferenceMemberModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ConferenceMemberModel?>(size)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans stored as 1 or 0.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        online = parcel.readInt() != 0,
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        flagMuteRun = parcel.readInt() != 0
    )

    /**
     * If both names trim to empty, the formatted text is a single space and the UNKNOWN_USER
     * string is returned instead. With only one name blank, a leading or trailing space remains.
     */
    fun getFullName(context: Context): String {
        return String.format("%s %s", firstName.trim(), lastName.trim())
            .let { if (it == " ") context.getString(R.string.UNKNOWN_USER) else it }
    }

    /**
     * Ignores flagMuteRun, so members differing only in that flag compare equal.
     */
    fun equalsTo(another: ConferenceMemberModel) =
        id == another.id && online == another.online && firstName == another.firstName && lastName == another.lastName


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (online) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(if (flagMuteRun) 1 else 0)
    }
}
