/*
 * Carries two optional update fields across Android parcels by hand: writeToParcel writes them and
 * CREATOR rebuilds the object, so both must keep the same field order.
 */
package ch.tus.ain.data.remote.dto.user

import android.os.Parcelable

data class PinToObjectsSettings(
    val lastUpdatedAt: String? = null,
    val lastUpdatedBy: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(lastUpdatedAt)
        parcel.writeString(lastUpdatedBy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PinToObjectsSettings> {
        override fun createFromParcel(parcel: android.os.Parcel): PinToObjectsSettings {
            // Reads positionally, so lastUpdatedAt comes first; a null written by writeString
            // comes back as null.
            return PinToObjectsSettings(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PinToObjectsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
