/*
 * Adapts a ListAdapter so subclasses only inflate holders and bind items: onCreateViewHolder
 * passes an inflater built from the parent's context, then onViewHolderCreated attaches the
 * optional root click listener. Full binds go to onBindItem and payload binds go to
 * onBindItemWithBundle, both fed by a getItem that yields null for positions outside the list.
 */
package ch.tus.ain.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ch.tus.ain.common.extension.setSingleClickListener

abstract class BaseListAdapter<T>(diffCallback: (T, T) -> Boolean) :
    ListAdapter<T, BaseViewHolder<*>>(DiffUtils.createCallback(diffCallback)) {

    fun interface OnItemListener<T> {
        fun onRootClicked(item: T, position: Int)
    }

    /**
     * This is read only when a holder is created, so a listener set after holders exist reaches
     * only the holders created afterwards.
     */
    private var itemListener: OnItemListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return onCreateViewHolder(layoutInflater, parent, viewType).also {
            onViewHolderCreated(it)
        }
    }

    // Yields null instead of throwing when the position is not in the current list
    override fun getItem(position: Int): T {
        return try {
            super.getItem(position)
        } catch (exception: Exception) {
            null
        } as T
    }

    abstract fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*>

    abstract fun onBindItem(holder: BaseViewHolder<*>, item: T?, position: Int)

    open fun onBindItemWithBundle(
        holder: BaseViewHolder<*>, item: T?, position: Int, payloads: Bundle?
    ) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        onBindItem(holder, getItem(position), position)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindItem(holder, getItem(position), position)
        } else {
            // Only the first payload is used, and a payload that is not a Bundle arrives as null;
            // for payloads [bundle, "x"], bundle is passed.
            onBindItemWithBundle(holder, getItem(position), position, payloads[0] as? Bundle)
        }
    }

    open fun setItemListener(listener: OnItemListener<T>?) {
        this.itemListener = listener
    }

    val getItemListener: OnItemListener<T>? get() = itemListener

    open fun onViewHolderCreated(viewHolder: BaseViewHolder<*>) {
        itemListener?.let { listener ->
            viewHolder.itemView.setSingleClickListener {
                // The position is read at click time; if the holder is no longer bound it is
                // NO_POSITION (-1), and getItem(-1) returns null through its catch.
                listener.onRootClicked(getItem(viewHolder.bindingAdapterPosition), viewHolder.bindingAdapterPosition)
            }
        }
    }

    open fun release() {
        // Clearing the field stops attachment to holders created later, but click handlers already
        // set keep the listener they captured.
        itemListener = null
    }
}
