/*
 * Plays Game directly, without views: drive() moves the road, isCar and moveCarLeft/Right place
 * the car, and getArrayCell reads the grid. dodgeAndDrive keeps the car out of the way, so a test
 * can set points or lives and watch a single move.
 */
package com.tt.autoslalom.classes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GameTest {
    /**
     * The first of lanes 0 to 2 that shows the car. first() throws when no car is shown, so
     * showCar() must run first.
     */
    private fun lane(game: Game) = (0..2).first { game.isCar(it) }

    /** One move of the road with the car in a lane that the obstacles about to reach it leave free. */
    private fun dodgeAndDrive(game: Game): PointsAndMove {
        // Reads cells (lane + 2, 5) for the three lanes. first() throws if all three are blocked.
        val free = (0..2).first { !game.getArrayCell(it + 2, 5) }
        while (lane(game) > free) game.moveCarLeft()
        while (lane(game) < free) game.moveCarRight()
        return game.drive()
    }

    @Test
    fun collisionCostsALifeAndScoringStartsWhenTheMarkerReachesTheCar() {
        val game = Game()
        game.setGameMode(1)
        game.showCar()
        var collisions = 0
        // The car is never steered, so the hit is read at cell (3, 6), the middle lane. A hit
        // stops the next move and costs one life. Points come only without a hit and only from the
        // seventh move on, one per move.
        for (tick in 1..60) {
            val lives = game.getLives()
            val score = game.score
            val result = game.drive()
            val hit = game.getArrayCell(3, 6)
            assertEquals(!hit, result.nextMove)
            assertEquals(if (hit) lives - 1 else lives, game.getLives())
            assertEquals(!hit && tick >= 7, result.addPoints)
            assertEquals(if (result.addPoints) score + 1 else score, game.score)
            if (hit) collisions++
        }
        // At least one hit in sixty moves, so both branches are checked.
        assertTrue(collisions > 0)
    }

    @Test
    fun livesGoBackToThreeAt200And500Only() {
        for (mark in listOf(200, 500)) {
            val game = Game()
            game.showCar()
            // Six moves without scoring, so the seventh adds a point. From 199 that move reaches
            // 200 and brings lives from 1 to 3; the move to 201 leaves them at 1.
            repeat(6) { dodgeAndDrive(game) }
            game.setPoints(mark - 1)
            game.setLives(1)
            dodgeAndDrive(game)
            assertEquals(mark, game.score)
            assertEquals(3, game.getLives())
            game.setLives(1)
            dodgeAndDrive(game)
            assertEquals(1, game.getLives())
        }
    }

    @Test
    fun thousandPointsWin() {
        val game = Game()
        game.showCar()
        // No points are added on this early move, so the result depends on the value set: 999 is
        // not the maximum and 1000 is.
        game.setPoints(999)
        assertFalse(game.drive().maxPoints)
        game.setPoints(1000)
        val result = game.drive()
        assertTrue(result.nextMove)
        assertTrue(result.maxPoints)
    }

    @Test
    fun speedWrapsFrom14To1() {
        val game = Game()
        // Speed starts at 1; thirteen raises reach 14, and one more wraps to 1.
        repeat(13) { game.increaseSpeed() }
        assertEquals(14, game.startSpeed)
        game.increaseSpeed()
        assertEquals(1, game.startSpeed)
    }

    @Test
    fun delayFollowsTheHigherOfStartSpeedAndScore() {
        val game = Game()
        // With 150 points and the default start speed the delay is 120. A start speed of 5 gives
        // 200.
        game.setPoints(150)
        assertEquals(120L, game.getDelay())
        game.startSpeed = 5
        assertEquals(200L, game.getDelay())
    }
}
