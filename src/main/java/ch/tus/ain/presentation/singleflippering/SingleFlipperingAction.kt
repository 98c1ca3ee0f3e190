/*
 * Declares an action type for this screen that carries no fields or behavior.
 */
package ch.tus.ain.presentation.singleflippering

import ch.tus.ain.arch.mvvm.Action

class SingleFlipperingAction : Action
