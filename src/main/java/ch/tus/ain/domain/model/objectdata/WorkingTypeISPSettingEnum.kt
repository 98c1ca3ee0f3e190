/*
 * Maps ISP setting modes to integer codes for Gson serialization.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class WorkingTypeISPSettingEnum (val value: Int) {
    /**
     * Gson uses the quoted string, so DELAY_ISP_SETTING becomes "2".
     */
    @SerializedName(value = "0")
    NO_INTERVENTION_ISP_SETTING(0),

    @SerializedName(value = "1")
    ON_DEMAND_ISP_SETTING(1),

    @SerializedName(value = "2")
    DELAY_ISP_SETTING(2),

    @SerializedName(value = "3")
    DIRECT_ISP_SETTING(3);
}
