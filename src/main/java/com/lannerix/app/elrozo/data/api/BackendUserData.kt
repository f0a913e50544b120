/*
 * Serializable user record; when input omits status, decoding fills in "active".
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BackendUserData(
    val id: String,
    val email: String,
    val full_name: String,
    val status: String = "active"
)
