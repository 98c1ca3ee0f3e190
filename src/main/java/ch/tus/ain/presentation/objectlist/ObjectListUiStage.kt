/*
 * Stage set on each state the view model emits for the object list.
 */
package ch.tus.ain.presentation.objectlist

enum class ObjectListUiStage {
  Initial,
  InputSearchKeywordSuccess,
  PullToRefresh,
  LoadFirstPageSuccess,
  LoadNextPageSuccess
}
