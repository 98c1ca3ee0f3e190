/*
 * Named stages the screen moves through; NewProtocolState starts at Initial.
 */
package ch.tus.ain.presentation.protocol.newprotocol

enum class NewProtocolUiStage {
    Initial,
    UpdateFilterSuccess,
    PullToRefresh,
    LoadFirstPageSuccess,
    LoadNextPageSuccess,
}
