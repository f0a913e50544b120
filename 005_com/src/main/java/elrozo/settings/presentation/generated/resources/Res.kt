package elrozo.settings.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@Suppress(
    "ObjectPropertyName",
    "RemoveRedundantQualifierName",
)
public actual object Res {
    public actual object drawable

    public actual object string

    public actual object array

    public actual object plurals

    public actual object font

    /**
     * The prefix already ends in a slash, so path should be relative to this module's resource
     * folder with no leading slash.
     */
    public actual suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/elrozo.settings.presentation.generated.resources/" + path)

    public actual fun getUri(path: String): String =
        getResourceUri("composeResources/elrozo.settings.presentation.generated.resources/" + path)
}
