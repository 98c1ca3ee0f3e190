/*
 * Sealed base type for this package's actions; no subtypes are declared here.
 */
package ch.tus.ain.presentation.multipleflippering

import ch.tus.ain.arch.mvvm.Action

sealed class MultipleFlipperingAction : Action
