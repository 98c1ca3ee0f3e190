/*
 * Null-or-empty fallback for any value.
 */
package ch.tus.ain.common.extension

/**
 * Example: "".orElse("x") and null.orElse("x") both give "x".
 */
fun <T> Any?.orElse(value: T): T = if ((this is String && this.isNotEmpty()) || (this !is String && this != null)) {
    this as T
} else {
    value
}
