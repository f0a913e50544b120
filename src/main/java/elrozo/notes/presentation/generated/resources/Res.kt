/*
 * Builds resource paths under one fixed composeResources folder; the empty nested objects give
 * each resource kind its own namespace.
 */
package elrozo.notes.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Suspends while reading the whole file, and the path is appended unchanged.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("""composeResources/elrozo.notes.presentation.generated.resources/$path""")

  public fun getUri(path: String): String = getResourceUri("""composeResources/elrozo.notes.presentation.generated.resources/$path""")
}
