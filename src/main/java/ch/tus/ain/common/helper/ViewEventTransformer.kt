package ch.tus.ain.common.helper

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.setSingleClickListener

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/*
* Clicks transform for a specified view(like button, text view etc).
* */
fun <A> View.clicks(result: () -> A): Flow<A> = callbackFlow {

    setSingleClickListener {
        // result() runs inside the listener when the click happens, not when the flow is
        // collected. trySend never suspends, so the value is dropped if the buffer is full.
        trySend(result())
    }

    // The block must suspend here until the collector cancels. callbackFlow fails if the block
    // returns without awaitClose, and this is where the listener is removed.
    awaitClose { setOnClickListener(null) }
}
// Checking only if checkbox is actually pressed, so programmatic changes are ignored.
/**
 * CheckBox transformer.
 * It will trigger action on state change if user pressed toggle checkbox.
 * */
fun <A> CheckBox.checkChanged(result: (Boolean) -> A): Flow<A> = callbackFlow {
    setOnCheckedChangeListener {btn,check ->

        if(!btn.isPressed)
            return@setOnCheckedChangeListener

        trySend(result(check))
    }

    awaitClose { setOnCheckedChangeListener(null) }
}

/**
 * Text changes of this view, debounced by 500 ms.
 * */
@OptIn(FlowPreview::class)
fun <A> TextView.textChanged(result: (String) -> A): Flow<A> = callbackFlow {
    // Kept in a value so the same instance can be removed on close. Typing "a", "ab", "abc" within
    // 500 ms emits only the result for "abc".
    val watcher = SimpleTextWatcher { string ->
        trySend(result(string))
    }
    this@textChanged.addTextChangedListener(watcher)
    awaitClose { this@textChanged.removeTextChangedListener(watcher) }
}.debounce(Konst.DEBOUNCE_MILLISECOND)


/**
 * Password changes of this view, debounced by 100 ms.
 * */
@OptIn(FlowPreview::class)
fun <A> TextView.passwordChanged(result: (String) -> A): Flow<A> = callbackFlow {

    val watcher = SimpleTextWatcher { string ->
        trySend(result(string))
    }
    this@passwordChanged.addTextChangedListener(watcher)

    awaitClose { this@passwordChanged.removeTextChangedListener(watcher) }
}.debounce(100)


/**
 * Search text changes of this field, debounced by 1000 ms.
 * */
@OptIn(FlowPreview::class)
fun <A> AppCompatEditText.searchTextChanged(result: (String) -> A): Flow<A> = callbackFlow {

    val watcher = SimpleTextWatcher { string ->
        trySend(result(string))
    }
    this@searchTextChanged.addTextChangedListener(watcher)

    awaitClose { this@searchTextChanged.removeTextChangedListener(watcher) }
}.debounce(1000)
