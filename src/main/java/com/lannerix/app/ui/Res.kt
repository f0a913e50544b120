// Written by hand in the shape of the Compose Multiplatform Gradle plugin's generated code.
@file:OptIn(InternalResourceApi::class)

package com.lannerix.app.ui

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every resource path below is built on this folder, so changing it moves all string and drawable
 * lookups at once.
 */
private const val DIR = "composeResources/com.lannerix.app.ui"

public object Res {
    /**
     * These empty objects only serve as receivers for the extension properties below.
     */
    public object string
    public object drawable
}

/**
 * Each string points at one byte range of the shared strings file, and the empty qualifier set
 * makes it a single default variant.
 */
private fun string(key: String, offset: Long, size: Long) = StringResource(
    "string:$key", key, setOf(ResourceItem(setOf(), "$DIR/values/strings.commonMain.cvr", offset, size))
)

/**
 * Offset and size are -1, unlike the string slices, so the item names a whole file rather than a
 * byte range.
 */
private fun drawable(key: String) = DrawableResource(
    "drawable:$key", setOf(ResourceItem(setOf(), "$DIR/drawable/$key.xml", -1, -1))
)

// Offsets and sizes: the line of each key in values/strings.commonMain.cvr, without its newline.
public val Res.string.auth_failed: StringResource by lazy { string("auth_failed", 0, 47) }
/**
 * Each offset is the previous offset plus its size plus one newline: 0+47+1=48, 48+72+1=121,
 * 121+28+1=150, 150+83+1=234, so resizing one string shifts every later offset.
 */
public val Res.string.auth_no_hardware: StringResource by lazy { string("auth_no_hardware", 48, 72) }
public val Res.string.calendar: StringResource by lazy { string("calendar", 121, 28) }
public val Res.string.calendar_events_next_7_days: StringResource by lazy { string("calendar_events_next_7_days", 150, 83) }
public val Res.string.save: StringResource by lazy { string("save", 234, 20) }

/**
 * The key must match the file name, so ic_calendar reads drawable/ic_calendar.xml.
 */
public val Res.drawable.ic_calendar: DrawableResource by lazy { drawable("ic_calendar") }
public val Res.drawable.ic_dashboard: DrawableResource by lazy { drawable("ic_dashboard") }
public val Res.drawable.ic_spaces: DrawableResource by lazy { drawable("ic_spaces") }
public val Res.drawable.ic_summarize: DrawableResource by lazy { drawable("ic_summarize") }
