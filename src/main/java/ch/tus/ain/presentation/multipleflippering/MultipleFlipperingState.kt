/*
 * Immutable screen state holding the current stage, which starts at Initial.
 */
package ch.tus.ain.presentation.multipleflippering

import ch.tus.ain.arch.mvvm.State

data class MultipleFlipperingState(
    val stage: MultipleFlipperingStage = MultipleFlipperingStage.Initial
) : State
