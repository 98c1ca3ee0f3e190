/*
 * Initial makes the fragment request the first load, and Data renders the list.
 */
package ch.tus.ain.presentation.notice

enum class NoticesUiStage {
    Initial,
    Data
}
