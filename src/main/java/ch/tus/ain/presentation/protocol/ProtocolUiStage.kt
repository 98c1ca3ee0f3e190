/*
 * Names the steps the protocol screen goes through while searching and paging.
 */
package ch.tus.ain.presentation.protocol

enum class ProtocolUiStage {
    Initial,
    InputSearchKeywordSuccess,
    PullToRefresh,
    LoadFirstPageSuccess,
    LoadNextPageSuccess,
}
