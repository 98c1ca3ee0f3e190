package ch.tus.ain.arch.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Lets list adapters build a DiffUtil ItemCallback from one identity lambda. Content comparison
 * uses equals, so for data classes a change in any constructor field makes DiffUtil treat the row
 * as changed.
 */
object DiffUtils {
    /**
     * diffCallback tells whether two entries are the same item; their contents are the same when
     * they are equal.
     */
    fun <T> createCallback(diffCallback: (T, T) -> Boolean): DiffUtil.ItemCallback<T> =
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                diffCallback(oldItem, newItem)

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                oldItem == newItem
        }
}
