/*
 * Builds the app lock manager for this activity and hands it to the composed app.
 */
package com.lannerix.app.elrozo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import com.lannerix.app.elrozo.presentation.app_lock.AppLockManager

/**
 * A FragmentActivity, since the biometric prompt of the app lock needs one.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created on every onCreate, so a recreated activity gets a new manager bound to the new
        // instance.
        val appLockManager = AppLockManager(this)
        setContent { ElroZoApp(appLockManager) }
    }
}
