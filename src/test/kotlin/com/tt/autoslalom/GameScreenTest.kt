/*
 * Drives MainActivity through AppTest's helpers and checks the game from the outside: the demo
 * that runs at start, games A and B from their buttons, pausing and resuming a game, the close
 * button, and the account button's way through the settings screens. Each test calls start()
 * first. It then clicks or touches views and advances the main looper with idle, reading the score
 * digits, car images and obstacle images as a player would see them. State saved on pause is read
 * back from the GAME_STATE shared preferences.
 */
package com.tt.autoslalom

import com.tt.autoslalom.drawables.GameADrawable
import com.tt.autoslalom.drawables.GameBDrawable
import com.tt.autoslalom.fragments.MainScreen
import com.tt.autoslalom.fragments.OtherGamesFragment
import com.tt.autoslalom.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GameScreenTest : AppTest() {
    /**
     * Eighteen ids, looked up in R.id by name through reflection, in the order Left One to Six,
     * then Middle, then Right, so each lane's six rows sit together in road()'s list.
     */
    private val obstacleViews = listOf("Left", "Middle", "Right").flatMap { side ->
        listOf("One", "Two", "Three", "Four", "Five", "Six").map { row ->
            R.id::class.java.getField("fragmentMainScreenObstacle$side$row").getInt(null)
        }
    }

    /**
     * Which of the eighteen obstacle slots show an image at this moment.
     */
    private fun road() = obstacleViews.map { image(it) != null }

    @Test
    fun startOpensTheDemo() {
        start()
        assertTrue(screen is MainScreen)
        assertEquals(1, cars().count { it })
        assertEquals("0000", score())
        assertEquals("NOT LOGGED IN", text(R.id.fragmentMainScreenAccountTextView))
        // Four samples taken 700 apart. The demo must show an obstacle in every sample and change
        // between at least two neighbouring samples, so the road moves with no input.
        val roads = (1..4).map { idle(700); road() }
        assertTrue(roads.all { it.contains(true) })
        assertTrue(roads.zipWithNext().any { (a, b) -> a != b })

        // a configuration change recreates the activity, which keeps its one main screen
        controller.recreate()
        idle()
        // A count of one shows that recreation did not add a second fragment beside the restored
        // one.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        assertTrue(screen is MainScreen)
    }

    @Test
    fun gameA() {
        start()
        click(R.id.fragmentMainScreenGameAButton)
        // Before play the digits show a value that the SPEED button raises from 1 to 2, and
        // score() drops the blank slots.
        assertEquals("1", score())
        assertTrue(image(R.id.fragmentMainScreenGameAImageView) is GameADrawable)
        click(R.id.fragmentMainScreenSpeedButton)
        assertEquals("2", score())
        click(R.id.fragmentMainScreenStartButton)
        // Each score is read before its second of waiting, so the four reads cover the count down
        // from 3 to 0.
        val countDown = (0..3).map { score().also { idle(1000) } }
        assertEquals(listOf("3", "2", "1", "0"), countDown)
        // The car starts in the middle lane, 1, and each arrow touch moves it one lane without
        // idling.
        assertEquals(1, lane())
        touch(R.id.fragmentMainScreenArrowBottomLeftButton)
        assertEquals(0, lane())
        touch(R.id.fragmentMainScreenArrowBottomRightButton)
        touch(R.id.fragmentMainScreenArrowBottomRightButton)
        assertEquals(2, lane())

        play { score().toInt() >= 3 }
        assertEquals("3", score())

        // Steering into obstacles until two car images show. The samples after that must include
        // both none and two, so the crash blinks.
        play(crash = true) { cars().count { it } == 2 }
        val blink = (1..4).map { idle(500); cars().count { it } }
        assertTrue(blink.contains(0) && blink.contains(2))

        // Crashing on until the game A icon goes away ends the game: the digits return to 0000 and
        // GAME_MODE to 0, with -1 as the default so that a missing key fails.
        play(crash = true) { image(R.id.fragmentMainScreenGameAImageView) == null }
        assertEquals("0000", score())
        assertEquals(0, preferences("GAME_STATE").getInt("GAME_MODE", -1))
    }

    @Test
    fun gameB() {
        start()
        click(R.id.fragmentMainScreenGameBButton)
        assertTrue(image(R.id.fragmentMainScreenGameBImageView) is GameBDrawable)
        assertNull(image(R.id.fragmentMainScreenGameAImageView))
        click(R.id.fragmentMainScreenStartButton)
        controller.pause()
        // The pause right after START stores GAME_MODE 2 for game B.
        assertEquals(2, preferences("GAME_STATE").getInt("GAME_MODE", 0))
    }

    @Test
    fun pauseAndResume() {
        start()
        startGame(R.id.fragmentMainScreenGameAButton)
        play { score().toInt() >= 2 }
        controller.pause()
        assertEquals(2, preferences("GAME_STATE").getInt("POINTS", 0))
        assertEquals(1, preferences("GAME_STATE").getInt("GAME_MODE", 0))
        controller.resume()
        idle()
        assertEquals("2", score())
        // After resume the icon must both show and hide over two seconds, and the score must stay
        // at 2 for five more seconds until START is clicked.
        val icon = (1..4).map { idle(500); image(R.id.fragmentMainScreenGameAImageView) != null }
        assertTrue(icon.contains(true) && icon.contains(false))
        idle(5000)
        assertEquals("2", score())
        click(R.id.fragmentMainScreenStartButton)
        play { score().toInt() >= 3 }
        assertEquals("3", score())
        assertNotNull(image(R.id.fragmentMainScreenGameAImageView))
    }

    @Test
    fun exitFinishesTheActivity() {
        start()
        click(R.id.fragmentMainScreenCloseAppButton)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountButtonOpensSettingsInDemoAndPauseOnly() {
        start()
        startGame(R.id.fragmentMainScreenGameAButton)
        // While a game runs, the account button leaves the main screen in place; after a pause and
        // resume it opens settings.
        click(R.id.fragmentMainScreenAccountButton)
        assertTrue(screen is MainScreen)
        controller.pause().resume()
        idle()
        click(R.id.fragmentMainScreenAccountButton)
        assertTrue(screen is SettingsFragment)
        click(R.id.fragmentSettingsOtherGamesButton)
        assertTrue(screen is OtherGamesFragment)
        click(R.id.fragmentOtherGamesBackToGame)
        assertTrue(screen is MainScreen)
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsBackToGame)
        assertTrue(screen is MainScreen)
        // the paused game is still there: START plays on
        click(R.id.fragmentMainScreenStartButton)
        assertNotNull(image(R.id.fragmentMainScreenGameAImageView))
    }
}
