package com.tt.autoslalom.classes

/**
 * The number of apps published in the store, as the database last reported it, against the number
 * the player has already seen in the other-games list.
 */
class NewApps(var appsInGooglePlay: Int = 0, var appsSavedINMemory: Int = 0) {
    fun setAppsInGooglePlayInt(googlePlayApps: GooglePlayApps) {
        appsInGooglePlay = googlePlayApps.numberOfApps
    }

    /**
     * A count below the saved one, as after an app leaves the store, shows no marker.
     */
    fun isNewApp(): Boolean = appsInGooglePlay > appsSavedINMemory

    fun saveNewNumberOfApps() {
        appsSavedINMemory = appsInGooglePlay
    }
}
