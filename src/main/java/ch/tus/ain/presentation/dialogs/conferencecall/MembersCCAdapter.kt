/*
 * Shows members in a RecyclerView whose rows come from an AsyncListDiffer. When a new list is
 * submitted, the differ matches items by id and compares their contents by equality. Binding
 * writes the full name and the check mark. A tap flips the flag on the model object held in the
 * current list, redraws that row's check mark directly and reports the member to
 * ConfMemberClickListener.
 */
package ch.tus.ain.presentation.dialogs.conferencecall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ItemMemberCcBinding
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

/**
 * Members that can be picked for a conference call; a tap flips the member's isSelected and then
 * tells the listener.
 */
class MembersCCAdapter(
    private val listener: ConfMemberClickListener
) : RecyclerView.Adapter<MembersCCAdapter.MemberViewHolder>() {

    /**
     * Callers submit lists through differ, and getItemCount and onBindViewHolder read only
     * differ.currentList.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SelectableConfMemberModel>() {
        override fun areItemsTheSame(oldItem: SelectableConfMemberModel, newItem: SelectableConfMemberModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SelectableConfMemberModel, newItem: SelectableConfMemberModel) =
            oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(ItemMemberCcBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // The member is taken from the current list at bind time, and the click listener below
        // keeps that same object.
        val member = differ.currentList[position]
        holder.binding.userNameTextView.text = member.getFullName(holder.itemView.context)
        holder.showSelection(member.isSelected)
        // The listener is set again on every bind, so a recycled row always acts on the member it
        // currently shows.
        holder.binding.root.setSingleClickListener {
            member.isSelected = !member.isSelected
            holder.showSelection(member.isSelected)
            listener.onClickMemberCC(member)
        }
    }

    class MemberViewHolder(val binding: ItemMemberCcBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the view's selected state and shows either ic_check or no image; false removes the
         * drawable entirely.
         */
        fun showSelection(isSelected: Boolean) {
            binding.imageCheckbox.isSelected = isSelected
            if (isSelected) {
                binding.imageCheckbox.setImageResource(R.drawable.ic_check)
            } else {
                binding.imageCheckbox.setImageDrawable(null)
            }
        }
    }
}
