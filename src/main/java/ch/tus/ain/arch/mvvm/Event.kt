/*
 * Empty marker type for the one-off events a BaseViewModel emits.
 */
package ch.tus.ain.arch.mvvm

interface Event
