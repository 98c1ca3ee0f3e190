/*
 * Pairs a user with a channel list that can be replaced or edited in place.
 */
package ch.tus.ain.domain.model

data class Setting (
    val user: User = User(),
    var channels: ArrayList<Channel> = ArrayList()
)
