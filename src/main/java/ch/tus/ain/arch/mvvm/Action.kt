/*
 * Empty marker type that bounds the actions a BaseViewModel handles.
 */
package ch.tus.ain.arch.mvvm

interface Action
