package com.lannerix.app.elrozo.presentation.admin

// Default item key selector: no key for any item.
object AdminBotsTabNoKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type fits wherever any nullable key type is expected.
     */
    override fun invoke(item: Any?): Nothing? = null
}
