/*
 * Stages of the instruction screen; the view model switches to StopAlarmSuccess once stopping
 * succeeds.
 */
package ch.tus.ain.presentation.instruction

enum class InstructionStage {
    Initial,
    StopAlarmSuccess
}
