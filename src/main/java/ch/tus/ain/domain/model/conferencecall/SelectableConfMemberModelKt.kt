/*
 * Converts a User into a SelectableConfMemberModel, copying the id and names, with selection false
 * unless given.
 */
@file:JvmName("SelectableConfMemberModelKt")

package ch.tus.ain.domain.model.conferencecall

import ch.tus.ain.domain.model.User

fun User.toSelectableConfMemberModel(isSelected: Boolean = false): SelectableConfMemberModel {
    return SelectableConfMemberModel(this.id, this.firstName, this.lastName, isSelected)
}
