package ch.tus.ain.arch.mvvm

/**
 * State refer to view state
 * Main thread will receive the update of view state from ViewModel
 */
interface State
