/*
 * Empty final class with no fields, methods or state of its own.
 */
package ch.tus.ain.application;

public final class AndroidApplication_ComponentTreeDeps {
}
