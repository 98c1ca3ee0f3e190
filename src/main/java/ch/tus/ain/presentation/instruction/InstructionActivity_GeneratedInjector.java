/*
 * Declares the one method through which an InstructionActivity receives its injected dependencies.
 */
package ch.tus.ain.presentation.instruction;

public interface InstructionActivity_GeneratedInjector {
  void injectInstructionActivity(InstructionActivity instructionActivity);
}
