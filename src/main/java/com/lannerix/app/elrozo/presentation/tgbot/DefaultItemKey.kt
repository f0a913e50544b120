/*
 * A key function that ignores its argument and returns null for every item.
 */
package com.lannerix.app.elrozo.presentation.tgbot

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
