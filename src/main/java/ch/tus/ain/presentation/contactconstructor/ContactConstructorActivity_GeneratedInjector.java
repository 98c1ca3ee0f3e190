/*
 * Declares the entry point that injects a ContactConstructorActivity's fields.
 */
package ch.tus.ain.presentation.contactconstructor;

public interface ContactConstructorActivity_GeneratedInjector {
  void injectContactConstructorActivity(ContactConstructorActivity contactConstructorActivity);
}
