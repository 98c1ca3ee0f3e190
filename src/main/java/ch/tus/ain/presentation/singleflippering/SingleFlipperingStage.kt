/*
 * Lists the three stages the single-flippering state can report, beginning with Initial.
 */
package ch.tus.ain.presentation.singleflippering

enum class SingleFlipperingStage {
    Initial,
    SuppressFlipperingSuccess,
    DeleteSuppressionSuccess,
}
