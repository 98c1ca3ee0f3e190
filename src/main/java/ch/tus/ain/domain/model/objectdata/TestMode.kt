/*
 * Lists a device's test states. Gson maps the codes 0, 1 and 2 through SerializedName, and value
 * repeats each code as an Int.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class TestMode(val value: Int) {
    @SerializedName("0")
    NOT_TEST(value = 0),

    @SerializedName("1")
    DEVICE_TEST(value = 1),

    @SerializedName("2")
    MANUAL_TEST(value = 2)
}
