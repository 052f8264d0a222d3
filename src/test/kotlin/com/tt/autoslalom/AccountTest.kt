/*
 * Exercises the account flows of the running app under Robolectric. These cover signing in and out
 * from the settings screen, merging statistics between device preferences and the realtime
 * database, renaming, and uploading scores after a lost or won game. They also cover the new-app
 * marker, deleting a user and an interstitial ad after a game. Each test writes the database nodes
 * and preferences it needs, drives the screens with the helpers inherited from AppTest, and checks
 * the text shown, the preferences stored under the user id and the User and Ranking nodes. Several
 * tests leave the asking screen before a sign-in or database answer is handled, to check that the
 * answer still takes effect.
 */
package com.tt.autoslalom

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.classes.GameA
import com.tt.autoslalom.classes.GameB
import com.tt.autoslalom.classes.GooglePlayApps
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.drawables.SmallButtonGreen
import com.tt.autoslalom.drawables.SmallButtonRed
import com.tt.autoslalom.fragments.DeleteUserFragment
import com.tt.autoslalom.fragments.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    /**
     * The settings screen's name, game A high score, game B high score and total score views, in
     * the order settingsShown returns their text.
     */
    private val settingsRows = listOf(
        R.id.fragmentSettingsUserNameTv, R.id.fragmentSettingsHighScoreAUser,
        R.id.fragmentSettingsHighScoreBUser, R.id.fragmentSettingsTotalScoreUser
    )

    private fun settingsShown() = settingsRows.map { text(it) }

    /** Logged in as the app leaves it after a sign-in, for the jobs that start from there. */
    private fun loggedIn(idToken: String): String {
        // Signs in to Firebase Auth directly with a credential built from idToken, without going
        // through the settings screen.
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
        val uid = Firebase.auth.currentUser!!.uid
        // Writes both LOGGED_IN and USER_ID before the test calls start, so the app starts as
        // already logged in as that uid.
        preferences("LOGGED_IN").edit().putBoolean("LOGGED_IN", true).putString("USER_ID", uid).commit()
        return uid
    }

    @Test
    fun logInMakesTheUserAndShowsTheName() {
        start()
        logIn("token-1")
        val uid = Firebase.auth.currentUser!!.uid
        assertNotNull(read("User/$uid", User::class.java))
        assertEquals("LOG OUT", text(R.id.fragmentSettingsLoginTv))
        // A fresh user is shown as ANONYMOUS, with zero for both high scores and the total.
        assertEquals(listOf("ANONYMOUS", "0", "0", "0"), settingsShown())
        // The delete-user row is visible while logged in; logOutShowsDashes checks that it is GONE
        // after logging out.
        assertEquals(View.VISIBLE, view<View>(R.id.fragmentDeleteUserLinearLayout).visibility)
        click(R.id.fragmentSettingsBackToGame)
        assertEquals("ANONYMOUS", text(R.id.fragmentMainScreenAccountTextView))
    }

    @Test
    fun signInAnsweredAfterTheSettingsAreLeftStillMerges() {
        val uid = uidOf("token-9")
        // The user's record exists before the app starts, so the sign-in finds it. GameA's first
        // two values are its total and high score, as the merge test below shows.
        Firebase.database.getReference("User").child(uid).setValue(User(uid, "ALICE", GameA(50, 30, 0)))
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsGoogleSignIn)
        answerSignIn(googleAccount("token-9"))
        // performClick leaves the settings screen before idle runs, so, as the test's name says,
        // the sign-in answer is handled after that screen is gone. The merged high score and name
        // must still reach the preferences.
        view<View>(R.id.fragmentSettingsBackToGame).performClick()
        idle()
        assertTrue(screen is MainScreen)
        assertEquals(30, preferences(uid).getInt("HIGH_A", 0))
        assertEquals("ALICE", preferences(uid).getString("USER_NAME", ""))
    }

    @Test
    fun cancelledOrFailedSignInLeavesTheAppLoggedOut() {
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsGoogleSignIn)
        // First an error status, then an account without a token: neither may leave a Firebase
        // user or set LOGGED_IN.
        signInResult(Intent().putExtra("googleSignInStatus", Status(12501)))
        assertNull(Firebase.auth.currentUser)
        click(R.id.fragmentSettingsGoogleSignIn)
        signInResult(googleAccount(null))
        assertNull(Firebase.auth.currentUser)
        // With default false, a missing LOGGED_IN key passes as well as an explicit false.
        assertFalse(preferences("LOGGED_IN").getBoolean("LOGGED_IN", false))
        assertEquals("LOG IN", text(R.id.fragmentSettingsLoginTv))
        assertEquals(listOf("-", "-", "-", "-"), settingsShown())
    }

    @Test
    fun signInMergesTheStatisticsOfTheDatabaseAndTheDevice() {
        val uid = uidOf("token-2")
        // The database has game A total 50 and high 30, and game B total 5 and high 5. The device
        // below has A total 20 and high 20, and B total 40 and high 25 with one win.
        Firebase.database.getReference("User").child(uid)
            .setValue(User(uid, "ALICE", GameA(50, 30, 0), GameB(5, 5, 0)))
        preferences(uid).edit().putInt("TOTAL_A", 20).putInt("HIGH_A", 20)
            .putInt("TOTAL_B", 40).putInt("HIGH_B", 25).putInt("COUNTER_B", 1).commit()
        start()
        logIn("token-2")
        // game A: the database's total is higher, so its statistics reach the device
        assertEquals(50, preferences(uid).getInt("TOTAL_A", 0))
        assertEquals(30, preferences(uid).getInt("HIGH_A", 0))
        // game B: the device's total is higher, so its statistics reach the database
        val merged = read("User/$uid", User::class.java)!!
        assertEquals(40, merged.gameB.totalScoreB)
        assertEquals(25, merged.gameB.highScoreB)
        // The total shown, 90, is the sum of the two totals that won the merge: 50 from the
        // database for A and 40 from the device for B. B's high score shows its one win.
        assertEquals(listOf("ALICE", "30", "25 (1 WINS)", "90"), settingsShown())

        // a tie: the database's copy wins
        click(R.id.fragmentSettingsGoogleSignIn)
        // The click above logs out, as in logOutShowsDashes. The new record's totals, 50 and 40,
        // equal the device's after the first merge, while its A high score is 45 against the
        // device's 30, so HIGH_A shows which copy was kept.
        Firebase.database.getReference("User").child(uid)
            .setValue(User(uid, "ALICE", GameA(50, 45, 0), GameB(40, 25, 1)))
        click(R.id.fragmentSettingsGoogleSignIn)
        signInResult(googleAccount("token-2"))
        assertEquals(45, preferences(uid).getInt("HIGH_A", 0))
    }

    @Test
    fun logOutShowsDashes() {
        start()
        logIn("token-3")
        // Clicking the sign-in button while logged in logs out.
        click(R.id.fragmentSettingsGoogleSignIn)
        assertNull(Firebase.auth.currentUser)
        assertEquals("LOG IN", text(R.id.fragmentSettingsLoginTv))
        assertEquals(listOf("-", "-", "-", "-"), settingsShown())
        assertEquals(View.GONE, view<View>(R.id.fragmentDeleteUserLinearLayout).visibility)
    }

    @Test
    fun changeNameSavesItOnTheDeviceAndInTheDatabase() {
        start()
        logIn("token-4")
        val uid = Firebase.auth.currentUser!!.uid
        preferences(uid).edit().putInt("TOTAL_A", 12).commit()
        click(R.id.fragmentSettingsChangeNameButton)
        view<EditText>(R.id.fragmentSettingsUserNameEt).setText("ZED")
        // One rename must reach four places: the device preferences, the User node, the Ranking
        // node and the settings text.
        click(R.id.fragmentSettingsChangeNameOkButton)
        assertEquals("ZED", preferences(uid).getString("USER_NAME", ""))
        assertEquals("ZED", read("User/$uid", User::class.java)!!.userName)
        assertEquals("ZED", read("Ranking/$uid", User::class.java)!!.userName)
        assertEquals("ZED", text(R.id.fragmentSettingsUserNameTv))
    }

    @Test
    fun changeNameOfAnotherUserThanTheSignedInOneStaysOnTheDevice() {
        loggedIn("token-5")
        // Points USER_ID at a user other than the one signed in to Firebase Auth. The rename then
        // stays in that user's preferences and creates no User record.
        preferences("LOGGED_IN").edit().putString("USER_ID", "stored-user").commit()
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsChangeNameButton)
        view<EditText>(R.id.fragmentSettingsUserNameEt).setText("BOB")
        click(R.id.fragmentSettingsChangeNameOkButton)
        assertEquals("BOB", preferences("stored-user").getString("USER_NAME", ""))
        assertNull(read("User/stored-user", User::class.java))
    }

    @Test
    fun lostGameUploadsTheScore() {
        val uid = loggedIn("token-6")
        // Game A starts with total 10 and high score 1.
        preferences(uid).edit().putInt("TOTAL_A", 10).putInt("HIGH_A", 1).commit()
        start()
        startGame(R.id.fragmentMainScreenGameAButton)
        // Plays until the score reaches 2 and then crashes; the assertions expect the lost game to
        // end at exactly 2 points.
        play { score().toInt() >= 2 }
        play(crash = true) { view<View>(R.id.digitOne).visibility == View.GONE }
        assertEquals(View.GONE, view<View>(R.id.digitOne).visibility)
        // Total 12 is the earlier 10 plus the 2 points. High score 2 replaces 1 because it is
        // higher.
        assertEquals(12, preferences(uid).getInt("TOTAL_A", 0))
        assertEquals(2, preferences(uid).getInt("HIGH_A", 0))
        assertEquals(12, read("User/$uid", User::class.java)!!.gameA.totalScoreA)
        assertEquals(2, read("Ranking/$uid", User::class.java)!!.gameA.highScoreA)
        // After 500 more milliseconds, the score digit is shown again.
        idle(500)
        assertEquals(View.VISIBLE, view<View>(R.id.digitOne).visibility)
    }

    @Test
    fun wonGameCountsAWin() {
        val uid = loggedIn("token-7")
        // Preferences stored under the uid give 1000 points, 3 lives, GAME_MODE 2 and START_SPEED
        // 1. The game B counters checked below show that mode 2 is game B.
        preferences(uid).edit().putInt("POINTS", 1000).putInt("LIVES", 3).putInt("GAME_MODE", 2)
            .putInt("START_SPEED", 1).commit()
        start()
        assertEquals("1000", score())
        click(R.id.fragmentMainScreenStartButton)
        // After 4000 milliseconds the game must have ended as a win: one in COUNTER_B, 1000 as the
        // high score and the counter copied into Ranking.
        idle(4000)
        assertEquals(1, preferences(uid).getInt("COUNTER_B", 0))
        assertEquals(1000, preferences(uid).getInt("HIGH_B", 0))
        assertEquals(1, read("Ranking/$uid", User::class.java)!!.gameB.counterB)
    }

    @Test
    fun playerNotLoggedInKeepsNoStatistics() {
        start()
        startGame(R.id.fragmentMainScreenGameAButton)
        play { score().toInt() >= 1 }
        play(crash = true) { image(R.id.fragmentMainScreenGameAImageView) == null }
        // Without a login, neither the preferences read here nor the Ranking node gains anything.
        assertTrue(preferences("").all.isEmpty())
        assertNull(read("Ranking", Map::class.java))
    }

    @Test
    fun newAppMarkerShowsUntilOtherGamesIsOpened() {
        // Three apps in the store are enough to show the green marker on a fresh start.
        Firebase.database.getReference("GooglePlayApps").setValue(GooglePlayApps(3))
        start()
        assertTrue(image(R.id.fragmentMainScreenAccountButton) is SmallButtonGreen)
        click(R.id.fragmentMainScreenAccountButton)
        assertTrue(image(R.id.fragmentSettingsOtherGamesButton) is SmallButtonGreen)
        click(R.id.fragmentSettingsOtherGamesButton)
        assertTrue(image(R.id.fragmentOtherGamesOtherGamesButton) is SmallButtonGreen)
        // Clicking the other-games button on that screen counts the apps as seen, so the main
        // screen's account button turns red again.
        click(R.id.fragmentOtherGamesOtherGamesButton)
        click(R.id.fragmentOtherGamesBackToGame)
        assertTrue(image(R.id.fragmentMainScreenAccountButton) is SmallButtonRed)
    }

    @Test
    fun newAppAnsweredAfterTheMainScreenIsLeftShowsOnTheNextOne() {
        Firebase.database.getReference("GooglePlayApps").setValue(GooglePlayApps(3))
        // Builds the activity directly rather than through start, and leaves the main screen at
        // once, so, as the test's name says, the app count arrives after that screen is gone.
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        view<View>(R.id.fragmentMainScreenAccountButton).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        click(R.id.fragmentSettingsBackToGame)
        // The late answer still marks the next main screen.
        assertTrue(image(R.id.fragmentMainScreenAccountButton) is SmallButtonGreen)
    }

    @Test
    fun deleteUserRemovesTheAccountAndItsScores() {
        start()
        logIn("token-8")
        val uid = Firebase.auth.currentUser!!.uid
        // A Ranking entry, so the test can check that deletion removes it as well as the User
        // record.
        Firebase.database.getReference("Ranking").child(uid).setValue(User(uid, "ANONYMOUS", GameA(9, 9, 0)))
        click(R.id.fragmentDeleteUserButton)
        assertTrue(screen is DeleteUserFragment)
        assertEquals("ANONYMOUS", text(R.id.userName))

        // a failed sign-in deletes nothing
        click(R.id.deleteUserImage)
        // An error status deletes nothing.
        signInResult(Intent().putExtra("googleSignInStatus", Status(12501)))
        assertNotNull(read("User/$uid", User::class.java))

        // a sign-in that the service refuses tells so
        click(R.id.deleteUserImage)
        signInResult(googleAccount(null))
        // An account without a token shows the error toast and leaves the Ranking entry in place.
        assertEquals("SOMETHING WENT WRONG TRY ONCE AGAIN LATER", ShadowToast.getTextOfLatestToast())
        assertNotNull(read("Ranking/$uid", User::class.java))

        click(R.id.deleteUserImage)
        signInResult(googleAccount("token-8"))
        // With the right token, both records go, Firebase Auth is signed out, and the app returns
        // to the main screen as not logged in.
        assertEquals("USER DELETED", ShadowToast.getTextOfLatestToast())
        assertNull(read("User/$uid", User::class.java))
        assertNull(read("Ranking/$uid", User::class.java))
        assertNull(Firebase.auth.currentUser)
        assertTrue(screen is MainScreen)
        assertEquals("NOT LOGGED IN", text(R.id.fragmentMainScreenAccountTextView))
    }

    @Test
    fun deletionAnsweredAfterTheScreenIsLeftStillEnds() {
        start()
        logIn("token-10")
        val uid = Firebase.auth.currentUser!!.uid
        click(R.id.fragmentDeleteUserButton)
        click(R.id.deleteUserImage)
        answerSignIn(googleAccount("token-10"))
        // Leaves the delete screen before idle, so the sign-in answer is handled after that screen
        // is gone.
        view<View>(R.id.backToGameImageView).performClick()
        idle()
        assertEquals("USER DELETED", ShadowToast.getTextOfLatestToast())
        assertNull(read("User/$uid", User::class.java))
        // Default true, so this passes only if LOGGED_IN was written as false, not merely left
        // missing.
        assertFalse(preferences("LOGGED_IN").getBoolean("LOGGED_IN", true))
        assertTrue(screen is MainScreen)
    }

    @Test
    fun startLoadsAnAdAndTheEndOfAGameShowsIt() {
        // Saved game state of 1000 points, 3 lives and GAME_MODE 1; starting from it, the game
        // ends within the 4000 milliseconds below.
        preferences("GAME_STATE").edit().putInt("POINTS", 1000).putInt("LIVES", 3).putInt("GAME_MODE", 1).commit()
        start()
        click(R.id.fragmentMainScreenStartButton)
        idle(4000)
        // Exactly one InterstitialAd log entry starting with show means the ad was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").count { it.msg.startsWith("show") })
        assertTrue(screen is MainScreen)
        // Back on MainScreen, with no game A image set.
        assertNull(image(R.id.fragmentMainScreenGameAImageView))
    }
}
