/*
 * Exposes five per-kind resource registries on Res, each a lazily created LinkedHashMap. Nothing
 * here inserts entries, so every map is empty when read. The getters only hand out the shared
 * instance, typed as Map.
 */
package elrozo.calendar.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built on first read; lazy's default synchronized mode hands every thread the same map.
 */
private val allDrawableResourcesDelegate = lazy {
    LinkedHashMap<String, DrawableResource>()
}

/**
 * This uses the same lazy pattern as the drawable delegate, one delegate per resource kind.
 */
private val allStringResourcesDelegate = lazy {
    LinkedHashMap<String, StringResource>()
}

private val allStringArrayResourcesDelegate = lazy {
    LinkedHashMap<String, StringArrayResource>()
}

private val allPluralStringResourcesDelegate = lazy {
    LinkedHashMap<String, PluralStringResource>()
}

private val allFontResourcesDelegate = lazy {
    LinkedHashMap<String, FontResource>()
}

/**
 * Typed as read-only Map, so callers can't add through it; iteration follows LinkedHashMap
 * insertion order.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

/**
 * Each getter reads only its own delegate, so the string, array, plural and font maps stay unbuilt
 * until their own property is first read.
 */
public val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

public val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
