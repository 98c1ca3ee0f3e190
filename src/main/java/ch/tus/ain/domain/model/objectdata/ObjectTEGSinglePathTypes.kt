/*
 * Kinds of single path, each with a string value; without SerializedName, Gson matches them by
 * constant name.
 */
package ch.tus.ain.domain.model.objectdata

enum class ObjectTEGSinglePathTypes(val value: String) {
    MOBILE("MOBILE"),
    IP("IP"),
    NONE(""),
}
