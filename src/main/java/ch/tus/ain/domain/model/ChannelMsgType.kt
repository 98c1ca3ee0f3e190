/*
 * Defines three message levels with integer codes; invoke maps null or unknown codes to OK.
 */
package ch.tus.ain.domain.model

enum class ChannelMsgType(val value:Int){
    OK(0),
    UNCRITICAL(1),
    CRITICAL(2);
    companion object {
        operator fun invoke(msgType: Int?) = values().find { msgType != null && it.value == msgType } ?: OK
    }
}
