/*
 * A named folder; leaving out id gives it a new random UUID.
 */
package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class NoteFolder(val name: String, val id: String = UUID.randomUUID().toString())
