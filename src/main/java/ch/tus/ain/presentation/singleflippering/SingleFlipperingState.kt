/*
 * Holds the screen's current stage, which is Initial when built without arguments.
 */
package ch.tus.ain.presentation.singleflippering

import ch.tus.ain.arch.mvvm.State

data class SingleFlipperingState(
    val stage: SingleFlipperingStage = SingleFlipperingStage.Initial,
) : State
