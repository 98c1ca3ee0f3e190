package ch.tus.ain.domain.model.newprotocol

// Values found in the "overflowType" list
enum class OverflowType(val value: Int) {
    /**
     * The values are ints compared against the "overflowType" list entries.
     */
    REGULAR(1),
    LONG_LASTING(2)
}
