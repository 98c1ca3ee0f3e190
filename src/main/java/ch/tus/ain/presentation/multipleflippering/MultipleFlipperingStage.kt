/*
 * These are the stages the screen reacts to: Initial is ignored, and SuppressSuccess dismisses the
 * screen.
 */
package ch.tus.ain.presentation.multipleflippering

enum class MultipleFlipperingStage {
    Initial,
    SuppressSuccess
}
