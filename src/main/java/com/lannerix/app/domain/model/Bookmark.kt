/*
 * Only url is required; id defaults to a random UUID and createdDate to the construction time.
 */
package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Bookmark(
    val url: String,
    val title: String = "",
    val description: String = "",
    val createdDate: Long = System.currentTimeMillis(),
    val id: String = UUID.randomUUID().toString(),
)
