package ch.tus.ain.common.helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.WeakReference

/**
 * Infinite-scroll helper that calls onLoadMore once per growth of the dataset, for linear, grid
 * and staggered grid layouts.
 */
class PagingScrollHelper : RecyclerView.OnScrollListener() {

    // The total number of items in the dataset after the last load
    private var previousTotalItemCount: Int = 0

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 3
    /**
     * Held weakly so this helper does not keep the RecyclerView alive after its screen is gone.
     */
    private var weakReference: WeakReference<RecyclerView>? = null
    private val onScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                handleOnScrollChanged(dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires on every scroll state change, independent of loading.
                onLoadMoreListener?.onScrollChanged()
            }
        }
    }

    fun setup(view: RecyclerView) {
        // setup must be called before scrolling does anything; handleOnScrollChanged returns early
        // without a view.
        weakReference = WeakReference(view)
        view.let {
            it.addOnScrollListener(onScrollListener)
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
        fun onScrollChanged()
    }

    internal var onLoadMoreListener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.onLoadMoreListener = listener
    }

    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Returns the largest span position, or 0 for an empty array.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize)
                maxSize = lastVisibleItemPositions[i]
        }
        return maxSize
    }

    /**
     * Call this when there are changes in on RecyclerView scroll event.
     *
     * @param dy vertical scroll amount; loading more is only triggered when [dy] > 0
     */
    internal fun handleOnScrollChanged(dy: Int) {
        val recyclerView = weakReference?.get()
        // No layout manager means nothing to measure, so the scroll is ignored.
        if (recyclerView?.layoutManager == null) return
        val visibleItemCount = recyclerView.layoutManager?.itemCount ?: 0
        val lastVisibleItemPosition: Int =
            when (val type = recyclerView.layoutManager) {
                is GridLayoutManager -> {
                    // GridLayoutManager extends LinearLayoutManager, so both branches call the
                    // same method.
                    type.findLastVisibleItemPosition()
                }

                is LinearLayoutManager -> {
                    type.findLastVisibleItemPosition()
                }

                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemPositions: IntArray? =
                        type.findLastVisibleItemPositions(null)
                    // Passing null makes the layout manager allocate an array with one entry per
                    // span.
                    getLastVisibleItem(lastVisibleItemPositions!!)
                }

                else -> 0
            }

        // This is the adapter's total item count, not the number of visible children.
        val totalItemCount = visibleItemCount
        if (totalItemCount < previousTotalItemCount) {
            // The dataset shrank, so remember the new count
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                // An emptied list waits for the first data to arrive before any load-more can
                // fire.
                this.loading = true
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            // Growth of the item count is the only signal that the previous load finished.
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // If it isn't currently loading, we check to see if we have scrolled
        // close enough to the end to load more
        if (!loading &&
            dy > 0 &&
            lastVisibleItemPosition + visibleThreshold > totalItemCount
        ) {
            onLoadMoreListener?.onLoadMore()
            // Blocks further calls until the item count grows again.
            loading = true
        }
    }

    /**
     * Call when the list is replaced from scratch, so the next growth counts as a finished load.
     */
    fun resetState(){
        this.previousTotalItemCount = 0
        this.loading = true
    }
}
