// Stand-in for Firebase's Kotlin entry point, which no registry here serves: the object that the
// auth and database extensions hang on.
package com.google.firebase.ktx

object Firebase
