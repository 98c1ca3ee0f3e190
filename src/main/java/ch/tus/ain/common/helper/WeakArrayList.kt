/*
 * Keeps items through weak references in insertion order, so storing one here does not stop it
 * being garbage collected; entries for collected items stay in the list until remove runs.
 */
package ch.tus.ain.common.helper

import java.lang.ref.WeakReference

class WeakArrayList<T> {

    private val list = ArrayList<WeakReference<T>>()

    fun add(item: T) {
        list.add(WeakReference(item))
    }

    fun get(index: Int): T? {
        return list.getOrNull(index)?.get()
    }

    fun remove(item: T) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            // Besides matching entries, every entry whose item has already been collected is
            // dropped, so each call also prunes the list.
            if (ref.get() == null || ref.get() == item) {
                iterator.remove()
            }
        }
    }

    fun clear() {
        list.clear()
    }

    fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var index = 0
            override fun hasNext(): Boolean = index < list.size
            // Cleared references are returned as null
            @Suppress("UNCHECKED_CAST")
            override fun next(): T = list[index++].get() as T
        }
    }
}
