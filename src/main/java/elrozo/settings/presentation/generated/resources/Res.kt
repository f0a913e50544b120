/*
 * Res groups resource categories as empty nested objects and resolves resource paths under one
 * fixed package directory, both for reading bytes and for building URIs.
 */
package elrozo.settings.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@Suppress(
    "ObjectPropertyName",
    "RemoveRedundantQualifierName",
)
public object Res {
    public object drawable

    public object string

    public object array

    public object plurals

    public object font

    /**
     * The path is appended directly with no separator handling, so "files/a.txt" resolves to
     * composeResources/elrozo.settings.presentation.generated.resources/files/a.txt.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/elrozo.settings.presentation.generated.resources/" + path)

    public fun getUri(path: String): String =
        getResourceUri("composeResources/elrozo.settings.presentation.generated.resources/" + path)
}
