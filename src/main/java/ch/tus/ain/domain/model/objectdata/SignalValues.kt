/*
 * Enumerates the signal codes a device can report. Gson maps each JSON code to a constant through
 * SerializedName, and value holds the same code as a string. Some codes are single letters and
 * others combine a letter with a number or a longer prefix.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class SignalValues(val value: String) {
    @SerializedName("TEG")
    CONNECTION_LOSS(value = "TEG"),

    @SerializedName("W1")
    PRIMARY_CONNECTION_ERROR_IP(value = "W1"),

    @SerializedName("W2")
    SECONDARY_CONNECTION_ERROR_MOBILE(value = "W2"),

    @SerializedName("P1")
    POWER_SUPPLY_1_FAILURE_MAIN(value = "P1"),

    @SerializedName("P2")
    POWER_SUPPLY_2_FAILURE_BACKUP(value = "P2"),

    @SerializedName("C16")
    CONTROL_CALL_MISSING(value = "C16"),

    /**
     * Codes match as whole strings, so "T" selects TEST_MODE and never TEST_MODE_ACTIVE ("TA") or
     * TEST_MODE_INACTIVE ("TI").
     */
    @SerializedName("I")
    INVALID_KEY(value = "I"),

    @SerializedName("O")
    OUT_OF_OPERATION(value = "O"),

    @SerializedName("E")
    DEVICE_CHANGE(value = "E"),

    @SerializedName("TA")
    TEST_MODE_ACTIVE(value = "TA"),

    @SerializedName("TI")
    TEST_MODE_INACTIVE(value = "TI"),

    @SerializedName("BM")
    BLOCKED_MODE(value = "BM"),

    @SerializedName("K3")
    ERROR_ON_CRITERIA_3(value = "K3"),

    @SerializedName("ACC")
    ERROR_ON_EXTENSION_CARD(value = "ACC"),

    @SerializedName("DS1")
    ERROR_ON_DATA_INTERFACE_1(value = "DS1"),

    @SerializedName("DS2")
    ERROR_ON_DATA_INTERFACE_2(value = "DS2"),

    @SerializedName("DS3")
    ERROR_ON_DATA_INTERFACE_3(value = "DS3"),

    @SerializedName("DS4")
    ERROR_ON_DATA_INTERFACE_4(value = "DS4"),

    @SerializedName("T")
    TEST_MODE(value = "T")
}
