/*
 * Links AndroidQrCodeUtils to QrCodeUtils as a Koin single hint through the parameter types only;
 * HIDDEN deprecation blocks source calls, and a call would throw.
 */
package org.koin.plugin.hints

import com.lannerix.app.elrozo.presentation.localsync.AndroidQrCodeUtils
import com.lannerix.app.elrozo.presentation.localsync.QrCodeUtils

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `definition_single`(contributed: AndroidQrCodeUtils, binding0: QrCodeUtils) {
  throw IllegalStateException("Stub!")
}
