// Stand-in for Google sign-in on the device (Google Play services' account picker, which answers
// with the chosen account's email, name and ID token). Neither Play services nor a Google account
// exist here: it answers with the account a test or run set, else null, as when the device has no
// Google account or the user closes the picker.
package com.lannerix.stubs.google

import com.lannerix.app.elrozo.presentation.auth.GoogleSignInResult

object GoogleSignInStub {
    @Volatile
    var account: GoogleSignInResult? = null

    fun signIn(): GoogleSignInResult? = account
}
