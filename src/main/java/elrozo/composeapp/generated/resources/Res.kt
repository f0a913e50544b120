package elrozo.composeapp.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is appended after the slash, so pass it without a leading slash: "files/a.txt" reads
   * composeResources/elrozo.composeapp.generated.resources/files/a.txt.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/elrozo.composeapp.generated.resources/" + path)

  public fun getUri(path: String): String =
    getResourceUri("composeResources/elrozo.composeapp.generated.resources/" + path)
}
