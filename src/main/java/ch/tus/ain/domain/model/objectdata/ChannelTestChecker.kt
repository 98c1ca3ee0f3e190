/*
 * Three channel test outcomes, each tied to a fixed Int code.
 */
package ch.tus.ain.domain.model.objectdata

enum class ChannelTestChecker(val value: Int) {
    OK(0),
    UNCRITICAL(1),
    CRITICAL(2)
}
