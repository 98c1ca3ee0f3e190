/*
 * Lists the dialog's stages: Initial asks for stored data, and Data renders it.
 */
package ch.tus.ain.presentation.channelchecker

enum class ChannelCheckerUiStage {
    Initial,
    Data,
}
