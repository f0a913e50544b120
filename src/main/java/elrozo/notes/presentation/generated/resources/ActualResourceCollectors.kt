/*
 * Keeps one lazily created map per resource kind (drawables, strings, string arrays, plurals and
 * fonts), each keyed by string. Each map is exposed to callers as a read-only extension property
 * on Res. Every map starts empty, and nothing in this file adds entries.
 */
package elrozo.notes.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The default lazy mode is synchronized, so threads that read concurrently on first access still
 * get a single shared map instance.
 */
private val allDrawableResourcesLazy = lazy { mutableMapOf<String, DrawableResource>() }

private val allStringResourcesLazy = lazy { mutableMapOf<String, StringResource>() }

private val allStringArrayResourcesLazy = lazy { mutableMapOf<String, StringArrayResource>() }

private val allPluralStringResourcesLazy = lazy { mutableMapOf<String, PluralStringResource>() }

private val allFontResourcesLazy = lazy { mutableMapOf<String, FontResource>() }

/**
 * Typed as Map, so callers can't mutate it through this property, but each read returns the same
 * mutable backing instance.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesLazy.value

public val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesLazy.value

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesLazy.value

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesLazy.value

public val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesLazy.value
