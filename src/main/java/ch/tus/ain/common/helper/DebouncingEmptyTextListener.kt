/*
 * TextWatcher that debounces edits with a coroutine in the given lifecycle's scope. Each
 * afterTextChanged cancels the pending job and launches a new one, so only the text still present
 * after a 300 ms pause reaches onEmpty. A null Editable is passed on as an empty string.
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
 * Hands the text, empty or not, to onEmpty once it has not changed for DEBOUNCE_PERIOD ms; each
 * change restarts the wait, and nothing is handed on after the lifecycle is destroyed.
 */
class DebouncingEmptyTextListener(
    lifeCycle: Lifecycle,
    private val onEmpty: (String) -> Unit
) : TextWatcher {

    private val coroutineScope = lifeCycle.coroutineScope
    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is copied to a String now, because the Editable can change again before the
        // delay ends.
        val newText = s?.toString().orEmpty()
        job?.cancel()
        job = coroutineScope.launch {
            delay(DEBOUNCE_PERIOD)
            onEmpty(newText)
        }
    }

    companion object {
        private const val DEBOUNCE_PERIOD = 300L
    }
}
