/*
 * Parcelable row pairing an Int label, a value of any kind and a display Type; the companion
 * factories fix the Type and editability so callers need not.
 */
package ch.tus.ain.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * value is Any marked RawValue, so parcelling depends on the runtime value being writable by
 * Parcel; the factories pass only String or Boolean.
 */
@Parcelize
data class Profile(
    var label: Int = 0,
    var value: @RawValue Any = "",
    val type: Type = Type.Info,
    var isEditable: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Labeled factories default allowUpdate to true, unlike the constructor's false default
         * for isEditable.
         */
        fun createWithCheckBoxType(
            label: Int,
            value: Boolean,
            allowUpdate: Boolean = true
        ) = Profile(label, value, Type.Checkbox, allowUpdate)

        /**
         * Text rows always get label 0 and store shouldSetAlpha in isEditable, as there is no
         * separate field for it.
         */
        fun createWithTextType(
            value: String,
            shouldSetAlpha: Boolean = false
        ) = Profile(0, value, Type.Text, shouldSetAlpha)

        fun createWithInfoType(label: Int, value: String, allowUpdate: Boolean = true) =
            Profile(label, value, Type.Info, allowUpdate)

        fun createWithToggleType(label: Int, value: Boolean, allowUpdate: Boolean = true) =
            Profile(label, value, Type.Toggle, allowUpdate)

        fun createWithDropdownType(label: Int, value: String, allowUpdate: Boolean = true) =
            Profile(label, value, Type.Dropdown, allowUpdate)

        fun createWithPasswordType(label: Int, value: String, allowUpdate: Boolean = true) =
            Profile(label, value, Type.Password, allowUpdate)
    }


    enum class Type {
        Info, Toggle, Dropdown, Password, Checkbox, Text
    }
}
