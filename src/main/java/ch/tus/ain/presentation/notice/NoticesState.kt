/*
 * Immutable state of the notices screen: stage picks first load or display, and notices and
 * groupedNotices drive the label and the rows.
 */
package ch.tus.ain.presentation.notice

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.notice.Notice

data class NoticesState(
    val stage: NoticesUiStage = NoticesUiStage.Initial,
    val notices: List<Notice> = emptyList(),
    val groupedNotices: List<NoticeWrapper> = emptyList(),
    val isLoading: Boolean = false,
    val noticeJsonData: String = "",
) : State
