/*
 * Returns the key function's result for the item at an index; out-of-range indices throw.
 */
package com.lannerix.app.elrozo.presentation.tgbot

class ItemKeyByIndex(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
