/*
 * Lazily holds one ordered map per resource kind and exposes each map through a read-only
 * extension property on Res. Each map is built empty on its first read, and every later read
 * returns that same instance.
 */
package elrozo.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * lazy uses its synchronized default, so concurrent first reads still build only one map.
 * LinkedHashMap keeps keys in insertion order.
 */
private val allDrawableResourcesDelegate = lazy {
    LinkedHashMap<String, DrawableResource>()
}


/**
 * The property is typed as Map, so callers using it cannot add or remove entries.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate = lazy {
    LinkedHashMap<String, StringResource>()
}


public val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate = lazy {
    LinkedHashMap<String, StringArrayResource>()
}


public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate = lazy {
    LinkedHashMap<String, PluralStringResource>()
}


public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate = lazy {
    LinkedHashMap<String, FontResource>()
}


public val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
