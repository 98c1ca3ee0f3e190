/*
 * Wraps a ViewBinding so that the holder's item view is the binding's root.
 */
package ch.tus.ain.arch.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<B : ViewBinding>(val viewBinding: B) :
    RecyclerView.ViewHolder(viewBinding.root)
