/*
 * Holds a login flag and a user id, which default to false and empty.
 */
package com.tt.autoslalom.classes

class LoggedInStatus (var loggedIn: Boolean = false, var userid: String = "")
