/*
 * Returns the key selector's result for the item at a list index.
 */
package com.lannerix.app.elrozo.presentation.admin

class AdminBotsTabItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
