/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package ch.tus.ain.arch.base

interface UnAllowPressBack
