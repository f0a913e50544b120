/*
 * Serializable access and refresh token pair; token_type and expires_in take their defaults when
 * the decoded input omits them.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BackendTokenData(
    val access_token: String,
    val refresh_token: String,
    val token_type: String = "bearer",
    val expires_in: Int = 900
)
