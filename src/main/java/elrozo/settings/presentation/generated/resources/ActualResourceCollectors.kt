/*
 * Exposes five name-keyed registries as read-only extension properties on Res: drawable, string,
 * string-array, plural and font resources. Each backing map is built lazily on first access as an
 * empty mutable map. Nothing here adds entries, so every accessor yields an empty map.
 */
package elrozo.settings.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Typed as a read-only Map, so callers reaching it through the accessors below cannot add entries
 * without a cast.
 */
private val drawableResourceMap: Map<String, DrawableResource> by lazy { mutableMapOf() }

private val stringResourceMap: Map<String, StringResource> by lazy { mutableMapOf() }

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

private val fontResourceMap: Map<String, FontResource> by lazy { mutableMapOf() }

/**
 * Returns the same lazily created instance on every call.
 */
@InternalResourceApi public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourceMap

@InternalResourceApi public val Res.allStringResources: Map<String, StringResource>
    get() = stringResourceMap

@InternalResourceApi public val Res.allStringArrayResources:
        Map<String, StringArrayResource>
    get() = stringArrayResourceMap

@InternalResourceApi public val Res.allPluralStringResources:
        Map<String, PluralStringResource>
    get() = pluralStringResourceMap

@InternalResourceApi public val Res.allFontResources: Map<String, FontResource>
    get() = fontResourceMap
