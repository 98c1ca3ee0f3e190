/*
 * Shows conference members through an AsyncListDiffer, which diffs each new list in the background
 * before the rows change. update() merges one member into the newest list, including one still
 * being diffed. While the adapter is attached to a RecyclerView, scroll and layout listeners on
 * that view call notifyVisibility(). dispose() and detaching both remove those listeners.
 */
package ch.tus.ain.presentation.conferencecall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.data.remote.dto.conference.ConferenceMemberModel
import ch.tus.ain.databinding.ItemMemberJoinCcBinding

/**
 * Members of the ongoing conference, joined ones in the OK colour, the others inactive. The
 * listener learns after each layout and scroll whether every row is fully on screen.
 */
class ConferenceMembersAdapter : RecyclerView.Adapter<ConferenceMembersAdapter.MemberViewHolder>() {

    interface Listener {
        fun onUpdateView(isAllItemsVisible: Boolean)
    }

    private var listener: Listener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the newest list that has been submitted but not yet committed by the differ. update()
     * builds on it, so two quick updates in a row do not drop the first member while its diff is
     * still running.
     */
    private var pendingMembers: List<ConferenceMemberModel>? = null

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ConferenceMemberModel>() {
        // Rows are matched by id, so a member whose details change is rebound in place rather than
        // removed and inserted.
        override fun areItemsTheSame(oldItem: ConferenceMemberModel, newItem: ConferenceMemberModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ConferenceMemberModel, newItem: ConferenceMemberModel) =
            oldItem.equalsTo(newItem)
    })

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyVisibility()
        }
    }

    /**
     * Layout changes cover rows that arrive, or a view that resizes, without any scroll, which the
     * scroll listener alone would miss.
     */
    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        notifyVisibility()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnLayoutChangeListener(layoutListener)
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun notifyVisibility() {
        // Only LinearLayoutManager reports completely visible positions. With another manager, or
        // when detached, no callback is made.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // An empty list counts as all visible. For example, with 5 rows, the result is true only
        // when the first fully shown row is 0 and the last is 4; if row 4 is cut off, the last is
        // 3 and the result is false.
        val isAllItemsVisible = itemCount == 0 ||
            (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1)
        listener?.onUpdateView(isAllItemsVisible)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(ItemMemberJoinCcBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = differ.currentList[position]
        val context = holder.itemView.context
        val color = if (member.online) context.colorOK() else context.colorInactive()
        holder.binding.userNameTextView.text = member.getFullName(context)
        holder.binding.imgUser.setTint(color)
        holder.binding.imageStatus.setTint(color)
        holder.binding.imageStatus.contentDescription = if (member.online) "OK" else "Inactive"
    }

    /**
     * Replaces the member with the same id, or adds it when it is new, and runs onUpdated once the
     * list holds the change.
     */
    fun update(member: ConferenceMemberModel, onUpdated: () -> Unit) {
        // The list is copied so that a list already handed to the differ is never changed
        // afterwards.
        val members = ArrayList(pendingMembers ?: differ.currentList)
        val index = members.indexOfFirst { it.id == member.id }
        // For example, if members with ids 1, 2 and 3 are shown, an update with id 2 replaces the
        // second entry, while one with id 4 is appended as a fourth row.
        if (index >= 0) members[index] = member else members.add(member)
        pendingMembers = members
        differ.submitList(members) {
            // pendingMembers is compared by identity, so it is cleared only when no later update()
            // has replaced it with a newer list.
            if (pendingMembers === members) pendingMembers = null
            onUpdated()
        }
    }

    fun dispose() {
        listener = null
        // Removes the listeners at once, without waiting for onDetachedFromRecyclerView.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnLayoutChangeListener(layoutListener)
        recyclerView = null
    }

    class MemberViewHolder(val binding: ItemMemberJoinCcBinding) : RecyclerView.ViewHolder(binding.root)
}
