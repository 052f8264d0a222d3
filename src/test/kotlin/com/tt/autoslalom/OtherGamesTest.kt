/*
 * Opens the other games screen through the main screen's account button and settings, then checks
 * the intents its two controls start and a marker kept in the APPS shared preferences.
 */
package com.tt.autoslalom

import android.content.Intent
import com.tt.autoslalom.drawables.SmallButtonGreen
import com.tt.autoslalom.drawables.SmallButtonRed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OtherGamesTest : AppTest() {
    private fun openOtherGames() {
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsOtherGamesButton)
    }

    @Test
    fun sendGameSharesTheStoreLink() {
        openOtherGames()
        click(R.id.fragmentOtherGamesSendGameLinearLayout)
        // nextStartedActivity hands over the latest intent that the activity started, here the
        // chooser that wraps the send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(R.string.google_link), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun otherGamesOpensTheListAndTheMarkerTurnsRed() {
        // Written before start() so that the screen finds them when it opens. With memory at 3
        // below google's 4 the marker is green; after the click it is red and memory holds 4.
        preferences("APPS").edit().putInt("google", 4).putInt("memory", 3).commit()
        openOtherGames()
        assertTrue(image(R.id.fragmentOtherGamesOtherGamesButton) is SmallButtonGreen)
        click(R.id.fragmentOtherGamesOtherGamesButton)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.other_games_link), opened.dataString)
        assertTrue(image(R.id.fragmentOtherGamesOtherGamesButton) is SmallButtonRed)
        assertEquals(4, preferences("APPS").getInt("memory", 0))
    }
}
