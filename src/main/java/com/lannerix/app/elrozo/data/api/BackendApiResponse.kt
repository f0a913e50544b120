package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

/**
 * The backend's envelope: a success flag, the payload and a message for the user.
 */
@Serializable
data class BackendApiResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String = ""
)
