/*
 * Looks up the item at an index and returns its content type; out-of-range indices throw.
 */
package com.lannerix.app.elrozo.presentation.tgbot

class ItemContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
