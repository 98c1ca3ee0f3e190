/*
 * Carries a support flag, identity and access token as a Parcelable; writeToParcel and CREATOR
 * must handle the three fields in the same order, or values land in the wrong properties.
 */
package ch.tus.ain.data.remote.dto.login

import android.os.Parcel
import android.os.Parcelable

data class TwilioInfo(
    val support: Boolean = false,
    val identity: String = "",
    val accessToken: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The flag is stored as 1 or 0; reading treats any non-zero int as true.
        writeInt(if (support) 1 else 0)
        writeString(identity)
        writeString(accessToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwilioInfo> = object : Parcelable.Creator<TwilioInfo> {
            override fun createFromParcel(parcel: Parcel): TwilioInfo {
                return TwilioInfo(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TwilioInfo?> = arrayOfNulls(size)
        }
    }
}
