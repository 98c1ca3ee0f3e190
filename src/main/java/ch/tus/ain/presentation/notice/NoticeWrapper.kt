/*
 * Pairs a notice with a group flag and title, so one list can mix headers and notices.
 */
package ch.tus.ain.presentation.notice

import ch.tus.ain.domain.model.notice.Notice

data class NoticeWrapper(
    val isGroup: Boolean,
    val groupTitle: String,
    val notice: Notice
)
