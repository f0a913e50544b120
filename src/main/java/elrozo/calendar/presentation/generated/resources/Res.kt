/*
 * Resolves files under one fixed composeResources folder: readBytes suspends while loading a
 * file's bytes, getUri returns its URI, and the empty nested objects serve only as namespaces.
 */
package elrozo.calendar.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {

    public object drawable

    public object string

    public object array

    public object plurals

    public object font

    /**
     * The path is appended to the prefix as given, so it must be relative; for example
     * "files/a.txt" reads
     * composeResources/elrozo.calendar.presentation.generated.resources/files/a.txt.
     */
    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/elrozo.calendar.presentation.generated.resources/" + path)

    /**
     * Builds the same prefixed path as readBytes but returns a URI string without loading bytes,
     * so it does not suspend.
     */
    public fun getUri(path: String): String =
        getResourceUri("composeResources/elrozo.calendar.presentation.generated.resources/" + path)
}
