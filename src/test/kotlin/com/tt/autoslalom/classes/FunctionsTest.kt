/*
 * Checks how Functions saves the points of a finished game A or B into shared preferences under
 * the user key "u", and how it reads them back as GameA and GameB. The expected numbers assume
 * nothing is saved for "u" when each test begins.
 */
package com.tt.autoslalom.classes

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FunctionsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun lostGameAddsToTheTotalAndBeatsOnlyAHigherHighScore() {
        // The first save returns true because 50 is a new high score. The second returns false
        // because an equal score does not beat it, yet its points still add, giving a total of
        // 100, a high of 50 and no wins.
        assertTrue(Functions.savePointsLoseAToSharedPreferences(context, "u", 50))
        assertFalse(Functions.savePointsLoseAToSharedPreferences(context, "u", 50))
        val a = Functions.readGameAFromSharedPreferences(context, "u")
        assertEquals(listOf(100, 50, 0), listOf(a.totalScoreA, a.highScoreA, a.counterA))
        // Game B: 7 beats nothing, and 3 does not beat 7, giving 10, 7 and 0.
        assertTrue(Functions.savePointsLoseBToSharedPreferences(context, "u", 7))
        assertFalse(Functions.savePointsLoseBToSharedPreferences(context, "u", 3))
        val b = Functions.readGameBFromSharedPreferences(context, "u")
        assertEquals(listOf(10, 7, 0), listOf(b.totalScoreB, b.highScoreB, b.counterB))
    }

    @Test
    fun wonGameCountsAWinWithAThousandAsHighScore() {
        Functions.savePointsLoseAToSharedPreferences(context, "u", 40)
        // A win adds 1000 and not the 1001 passed in: 40+1000=1040. It sets the high score to 1000
        // and counts one win.
        Functions.savePointsWinAToSharedPreferences(context, "u", 1001)
        val a = Functions.readGameAFromSharedPreferences(context, "u")
        assertEquals(listOf(1040, 1000, 1), listOf(a.totalScoreA, a.highScoreA, a.counterA))
        // Two wins of B give 2000, 1000 and 2.
        Functions.savePointsWinBToSharedPreferences(context, "u", 1001)
        Functions.savePointsWinBToSharedPreferences(context, "u", 1001)
        val b = Functions.readGameBFromSharedPreferences(context, "u")
        assertEquals(listOf(2000, 1000, 2), listOf(b.totalScoreB, b.highScoreB, b.counterB))
    }
}
