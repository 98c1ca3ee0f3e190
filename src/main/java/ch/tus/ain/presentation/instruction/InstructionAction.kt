/*
 * Sealed Action root for the instruction screen; its body declares no subtypes.
 */
package ch.tus.ain.presentation.instruction

import ch.tus.ain.arch.mvvm.Action

sealed class InstructionAction : Action
