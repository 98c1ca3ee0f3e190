package ch.tus.ain.domain.model.newprotocol

// Keys of the "overflow" map, each mapped to a timestamp string
enum class OverflowEnum(val value: String) {
    /**
     * The values are string keys, matching the map's key type.
     */
    REGULAR("1"),
    LONG_LASTING("2"),
    ALARM_QUIET("3")
}
