/*
 * Declares the one method through which an FAQActivity receives its injected dependencies.
 */
package ch.tus.ain.presentation.faq;

public interface FAQActivity_GeneratedInjector {
  void injectFAQActivity(FAQActivity faqActivity);
}
