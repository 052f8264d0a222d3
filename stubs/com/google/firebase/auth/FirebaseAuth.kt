// Stand-in for Firebase Authentication, a sign-in service that no registry here serves and that is
// not rebuilt: one FirebaseAuth for the process signs a Google ID token in as a user whose uid
// follows from the token, with no server behind it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** Succeeds with the token's user, who is then the current user; fails without a token. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val idToken = credential.idToken
            ?: return Tasks.forException(IllegalArgumentException("The credential holds no ID token"))
        val user = FirebaseUser(UUID.nameUUIDFromBytes(idToken.toByteArray()).toString())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String) {
    /** Removes the account, which signs it out. */
    fun delete(): Task<Void> {
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser?.uid == uid) auth.signOut()
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser)

class AuthCredential internal constructor(val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
