/*
 * Immutable screen state holding only the current stage, starting at Initial.
 */
package ch.tus.ain.presentation.instruction

import ch.tus.ain.arch.mvvm.State

data class InstructionState(
    val stage: InstructionStage = InstructionStage.Initial
) : State
