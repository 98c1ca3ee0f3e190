/*
 * Shows users in a RecyclerView whose rows come only from differ.currentList, so the item count
 * and the bound row read the same list. Callers hand in a new list through differ.submitList. The
 * diff then decides which rows change and reports them to this adapter.
 */
package ch.tus.ain.presentation.signalinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ItemSignalInfoBinding
import ch.tus.ain.domain.model.User

/**
 * List of users by full name; a tap on a row hands its user to onClick.
 */
class UserListAdapter(
    private val onClick: (User) -> Unit
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    /**
     * Public so callers can submit lists; compares items by id first, then by content.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<User>() {
        // The same id counts as the same row, so an edited user is rebound in place rather than
        // removed and added again.
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id

        // Uses User's equals; any difference it reports rebinds the row.
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(ItemSignalInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = differ.currentList[position]
        holder.binding.tvUserName.text = user.fullName
        // The lambda holds the user bound here, and each bind sets it again, so a recycled row
        // reports its current user.
        holder.binding.llRootView.setSingleClickListener { onClick(user) }
    }

    class UserViewHolder(val binding: ItemSignalInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
