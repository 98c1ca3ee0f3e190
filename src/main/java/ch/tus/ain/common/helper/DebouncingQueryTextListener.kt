/*
 * Debounces edits of a query field. afterTextChanged cancels the previous coroutine and starts one
 * in the lifecycle's scope that waits 300 ms before calling back. Unlike the empty-text listener,
 * it passes null on when the Editable is null.
 */
package ch.tus.ain.common.helper

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands the text on once it has not changed for DEBOUNCE_PERIOD ms; each change restarts the wait,
 * and nothing is handed on after the lifecycle is destroyed.
 */
class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: (String?) -> Unit
) : TextWatcher {

    private val coroutineScope = lifecycle.coroutineScope
    private var searchJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val newText = s?.toString()
        searchJob?.cancel()
        // The lifecycle scope runs on the main dispatcher, so the callback may touch views
        // directly.
        searchJob = coroutineScope.launch {
            delay(DEBOUNCE_PERIOD)
            onDebouncingQueryTextChange(newText)
        }
    }

    companion object {
        private const val DEBOUNCE_PERIOD = 300L
    }
}
