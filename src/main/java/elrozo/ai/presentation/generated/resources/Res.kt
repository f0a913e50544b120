/*
 * Resolves paths under this package's composeResources folder; the nested objects are empty
 * namespaces, one per resource kind.
 */
package elrozo.ai.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended unchanged, so "a/b.png" reads
   * composeResources/elrozo.ai.presentation.generated.resources/a/b.png; getUri builds the same
   * location.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/elrozo.ai.presentation.generated.resources/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/elrozo.ai.presentation.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
