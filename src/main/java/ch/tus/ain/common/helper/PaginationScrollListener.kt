/*
 * Loads the next page as a list scrolls down. Each scroll event compares item counts from the
 * layout manager. A subclass supplies the load call and the busy and last-page checks that block
 * it.
 */
package ch.tus.ain.common.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

        if (!isCallingAPI() && !isLastPage()) {
            // Example: 5 children shown from position 12, plus a threshold of 3, gives 20, so a
            // list of 20 items loads more.
            if (visibleItemCount + pastVisibleItems + VISIBLE_THRESHOLD >= totalItemCount) {
                // Skips the -1 returned when no item is visible.
                if (pastVisibleItems >= 0) {
                    if (dy > SCROLL_UP_THRESHOLD && !isRunning) {
                        isRunning = true
                        loadNextPage()
                        isRunning = false
                    }
                }
            }
        }
    }

    private var isRunning = false

    protected abstract fun loadNextPage()

    protected abstract fun isLastPage(): Boolean

    protected abstract fun isCallingAPI(): Boolean

    companion object {
        private const val SCROLL_UP_THRESHOLD = 10
        private const val VISIBLE_THRESHOLD = 3
    }
}
