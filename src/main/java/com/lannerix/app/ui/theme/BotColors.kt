/*
 * Re-exports primaryColor and green under capitalised names for the bot screens.
 */
package com.lannerix.app.ui.theme

// The same colours under the names the bot screens use; a file of their own, since on the JVM their
// getters would clash with those of primaryColor and green.
val PrimaryColor = primaryColor
val Green = green
