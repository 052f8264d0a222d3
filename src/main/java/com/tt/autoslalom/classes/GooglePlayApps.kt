/*
 * Holds a single app count that defaults to zero.
 */
package com.tt.autoslalom.classes

class GooglePlayApps(var numberOfApps: Int = 0)
