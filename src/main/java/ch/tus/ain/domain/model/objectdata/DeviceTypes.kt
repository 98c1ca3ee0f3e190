/*
 * Device types Gson maps from JSON strings; each constant name, SerializedName and value use the
 * same mixed-case spelling, and Gson matches the SerializedName text exactly, so a differently
 * spelled string is not matched.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class DeviceTypes(val value: String) {
    @SerializedName("ipTNA")
    ipTNA("ipTNA"),
    @SerializedName("ipTNAsolo")
    ipTNAsolo("ipTNAsolo"),
    @SerializedName("ipDALMlte")
    ipDALMlte("ipDALMlte"),
    @SerializedName("ipLINK")
    ipLINK("ipLINK"),
    @SerializedName("ipLINKsolo")
    ipLINKsolo("ipLINKsolo"),
    @SerializedName("ipONEgprs")
    ipONEgprs("ipONEgprs"),
    @SerializedName("ipONElte")
    ipONElte("ipONElte"),
    @SerializedName("ipONEdp")
    ipONEdp("ipONEdp"),
    @SerializedName("ipONEsp")
    ipONEsp("ipONEsp"),
    @SerializedName("ipEAGLEsolo")
    ipEAGLEsolo("ipEAGLEsolo")
}
