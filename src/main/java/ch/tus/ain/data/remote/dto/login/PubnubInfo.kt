/*
 * Carries PubNub channel names, keys, origin and two flags across Android Parcels. Defaults let a
 * login lacking PubNub data still build one.
 */
package ch.tus.ain.data.remote.dto.login

import android.os.Parcel
import android.os.Parcelable

/**
 * Details for PubNub connection
 */
data class PubnubInfo(
    val channelDevice: String = "",
    val channelTenant: String = "",
    val channelUser: String = "",
    val keyPub: String = "",
    val keySub: String = "",
    val origin: String = "",
    val secure: Boolean = false,
    val support: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; each boolean comes back true for any
     * non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelDevice)
        parcel.writeString(channelTenant)
        parcel.writeString(channelUser)
        parcel.writeString(keyPub)
        parcel.writeString(keySub)
        parcel.writeString(origin)
        // Each boolean is written as a 1 or 0 int.
        parcel.writeInt(if (secure) 1 else 0)
        parcel.writeInt(if (support) 1 else 0)
    }

    /**
     * Returns 0: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PubnubInfo> {
        override fun createFromParcel(parcel: Parcel): PubnubInfo {
            return PubnubInfo(parcel)
        }

        override fun newArray(size: Int): Array<PubnubInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PubnubInfo> = Creator()
    }
}
