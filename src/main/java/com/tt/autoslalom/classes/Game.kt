/*
 * Runs a lane-dodging game on a 7×7 boolean grid indexed [column][row]. Each tick the grid scrolls
 * down one row and new cells are written into row 0. Columns 2 to 4 are the three lanes, and the
 * car in lane car sits in column car+2 of row 6. Column 0 gets random cells, columns 1 and 5 get
 * edge marks, and column 6 is a scoring marker. The caller runs drive or driveDemo once per tick,
 * waits getDelay milliseconds, and uses showLives or showCar to fill the shared three-slot
 * display.
 */
package com.tt.autoslalom.classes

import com.tt.autoslalom.classes.Static.Companion.CAR
import com.tt.autoslalom.classes.Static.Companion.GAME_A
import com.tt.autoslalom.classes.Static.Companion.NO_GAME
import com.tt.autoslalom.classes.Static.Companion.NOTHING
import com.tt.autoslalom.classes.Static.Companion.NO_CAR
import kotlin.random.Random

class Game {
    /**
     * Row 0 is where new content enters, and row 6 is the car row that collisions are tested
     * against.
     */
    private val gameState = Array(7) { BooleanArray(7) }
    private var lives: Int
    var score: Int
        private set
    var mode: Int
        private set
    var startSpeed: Int
    /**
     * Three display slots shared by two uses: showLives overwrites them, so showCar must run again
     * before the car lane is shown.
     */
    private val carPosition: BooleanArray
    /**
     * Lane index kept in 0..2 by the move methods; driveDemo resets any other value to 1.
     */
    private var car: Int
    private var actualSpeed: Int
    private var bound: Int
    /**
     * Counts the single-block rows left before setObstruction next writes a double block.
     */
    private var doubleObstructionCounter: Int

    init {
        for (i in 0..6) {
            for (j in 0..6) {
                gameState[i][j] = NOTHING
            }
        }
        carPosition = BooleanArray(3)
        car = 1
        lives = 3
        score = 0
        mode = NO_GAME
        startSpeed = 1
        actualSpeed = 1
        bound = 0
        doubleObstructionCounter = 0
    }

    fun getArrayCell(x: Int, y: Int): Boolean {
        return gameState[x][y]
    }

    fun isCar(x: Int): Boolean {
        return carPosition[x]
    }

    fun setPoints(tPoints: Int) {
        score = tPoints
    }

    fun setLives(tLives: Int) {
        lives = tLives
    }

    fun setGameMode(tMode: Int) {
        mode = tMode
    }

    fun showLives() {
        // A lives value outside 1..3, such as 0 after a last crash, leaves the slots as they were.
        when (lives) {
            1 -> { oneLive() }
            2 -> { twoLive() }
            3 -> { threeLive() }
        }
    }

    private fun oneLive() {
        carPosition[0] = NO_CAR
        carPosition[1] = NO_CAR
        carPosition[2] = CAR
    }
    private fun twoLive() {
        carPosition[0] = NO_CAR
        carPosition[1] = CAR
        carPosition[2] = CAR
    }
    private fun threeLive() {
        carPosition[0] = CAR
        carPosition[1] = CAR
        carPosition[2] = CAR
    }

    fun increaseSpeed() {
        // Cycles 1..14: calling it at 14 wraps back to 1.
        if (startSpeed < 14) { startSpeed++ }
        else { startSpeed = 1 }
    }

    fun showCar() { placeCarInArray() }
    fun moveCarLeft() {
        if (car != 0) {
            car --
            placeCarInArray()
        }
    }
    fun moveCarRight() {
        if (car != 2) {
            car ++
            placeCarInArray()
        }
    }
    private fun placeCarInArray() {
        carPosition[0] = NO_CAR
        carPosition[1] = NO_CAR
        carPosition[2] = NO_CAR
        carPosition[car] = CAR
    }
    fun setCarInTheMiddle() {
        car = 1
    }

    /**
     * Autopilot tick that scores nothing and costs no lives. It looks at row 5, the row about to
     * reach the car, and steers into a free neighbouring lane. If no neighbour is free, it wipes
     * the whole grid.
     */
    fun driveDemo() {
        moveEverythingDown()
        setBounds()
        setRally()
        setObstructionDemo()
        val leftCar = Random.nextBoolean()
        when (car) {
            0 -> {
                if (gameState[2][5]) {
                    if (!gameState[3][5]) {
                        moveCarRight()
                    } else {
                        clearSpeedWay()
                    }
                }
            }
            1 -> {
                // From the middle lane, a coin flip picks which side to try first.
                if (leftCar) {
                    if (gameState[3][5]) {
                        if (!gameState[4][5]) {
                            moveCarRight()
                        } else if (!gameState[2][5]) {
                            moveCarLeft()
                        } else {
                            clearSpeedWay()
                        }
                    }
                } else {
                    if (gameState[3][5]) {
                        if (!gameState[2][5]) {
                            moveCarLeft()
                        } else if (!gameState[4][5]) {
                            moveCarRight()
                        } else {
                            clearSpeedWay()
                        }
                    }
                }
            }
            2 -> {
                if (gameState[4][5]) {
                    if (!gameState[3][5]) {
                        moveCarLeft()
                    } else {
                        clearSpeedWay()
                    }
                }
            }
            else -> {
                car = 1
            }
        }

    }
    /**
     * The order matters: after scrolling, enableAddingPoints writes column 6 at row 0, and that
     * mark reaches row 6 after six more scrolls. So after a clear, the first six drive ticks score
     * nothing, and from the seventh tick on every safe tick scores one point.
     */
    fun drive(): PointsAndMove {
        moveEverythingDown()
        setBounds()
        setRally()
        setObstruction()
        enableAddingPoints()
        val pam = checkCollisionAndPoints()
        if (pam.addPoints) { score ++ }
        // Lives are refilled to 3 only on the tick where the new score is exactly 200 or 500.
        when(score) {
            200 -> { lives = 3 }
            500 -> { lives = 3 }
        }
        return pam
    }

    fun getDelay(): Long {
        // The speed level rises by one every 72 points. For example, score 150 gives 150/72+1 = 3;
        // with startSpeed 1 the larger value, 3, is used, giving a delay of 120.
        actualSpeed = (score / 72) + 1
        val tempSpeed = if (startSpeed > actualSpeed) startSpeed else actualSpeed
        return 40 * tempSpeed.toLong()
    }

    private fun checkCollisionAndPoints(): PointsAndMove {
        val pam = PointsAndMove()
        // A block in the car's lane at row 6 is a crash; on a crash no points are given and one
        // life is lost.
        pam.nextMove = !gameState[car + 2][6]
        if (pam.nextMove) {
            pam.addPoints = gameState[6][6]
            // Tested before drive adds this tick's point, so it sees the score from the previous
            // tick.
            pam.maxPoints = maxPoints()
        } else {
            lives --
        }
        return pam
    }
    private fun enableAddingPoints() {
        gameState[6][0] = true
    }
    private fun maxPoints() = (score == 1000)

    fun getLives(): Int {
        return lives
    }

    private fun setObstruction() {
        if (mode == GAME_A) {
            if (doubleObstructionCounter == 0) {
                // In GAME_A there are 3 to 6 single rows between doubles, since nextInt(0,100)%4
                // gives 0..3. In other modes there are 0 to 3.
                doubleObstructionCounter = (Random.nextInt(0, 100) % 4) + 3
                generateDoubleObstruction()
            } else {
                // Gives lane column 2, 3 or 4.
                val rand = (Random.nextInt(0, 100) % 3) + 2
                gameState[2][0] = false
                gameState[3][0] = false
                gameState[4][0] = false
                gameState[rand][0] = true
                doubleObstructionCounter--
            }
        } else {
            if (doubleObstructionCounter == 0) {
                doubleObstructionCounter = (Random.nextInt(0, 100) % 4)
                generateDoubleObstruction()
            } else {
                val rand = (Random.nextInt(0, 100) % 3) + 2
                gameState[2][0] = false
                gameState[3][0] = false
                gameState[4][0] = false
                gameState[rand][0] = true
                doubleObstructionCounter--
            }
        }

    }
    /**
     * Blocks two lanes and leaves one gap. Row 1 holds the row written on the previous tick. When
     * the middle lane or the coin-chosen outer lane was blocked there, the gap goes into that
     * lane; otherwise it goes into the outer lane on the other side.
     */
    private fun generateDoubleObstruction() {
        gameState[2][0] = false
        gameState[3][0] = false
        gameState[4][0] = false

        val randomDoubleGen = Random.nextBoolean()
        if (randomDoubleGen) {
            if (gameState[3][1] == true) {
                gameState[2][0] = true
                gameState[4][0] = true
            } else if (gameState[4][1] == true) {
                gameState[2][0] = true
                gameState[3][0] = true
            } else {
                gameState[3][0] = true
                gameState[4][0] = true
            }
        } else {
            if (gameState[3][1] == true) {
                gameState[2][0] = true
                gameState[4][0] = true
            } else if (gameState[2][1] == true) {
                gameState[3][0] = true
                gameState[4][0] = true
            } else {
                gameState[2][0] = true
                gameState[3][0] = true
            }
         }
    }
    private fun setObstructionDemo() {
        val rand = (Random.nextInt(0, 100) % 3) + 2
        gameState[2][0] = false
        gameState[3][0] = false
        gameState[4][0] = false
        gameState[rand][0] = true
    }

    private fun setRally() {
        val numberCell = Random.nextInt(0, 100)
        // True for 34 of the 100 possible values (0, 3, ..., 99).
        gameState[0][0] = (numberCell % 3 == 0)
    }
    /**
     * Rows are copied from the bottom up so that no row is read after it has been overwritten; row
     * 0 keeps its old value until it is rewritten.
     */
    private fun moveEverythingDown(){
        for (x in 0..6) {
            for (y in 6 downTo 1) {
                gameState[x][y] = gameState[x][y - 1]
            }
        }
    }
    /**
     * Copies from the top down, so row 6 keeps its value and now also appears in row 5.
     */
    fun moveEverythingUp() {
        for (x in 0..6) {
            for (y in 0 until 6) {
                gameState[x][y] = gameState[x][y + 1]
            }
        }
    }
    private fun setBounds() {
        // Marks the edges on every third tick (bound 0, 3, 6, ...).
        if (bound % 3 == 0) {
            gameState[1][0] = true
            gameState[5][0] = true
        } else {
            gameState[1][0] = false
            gameState[5][0] = false
        }
        bound ++
    }
    fun clearSpeedWay() {
        for (x in 0 .. 6) {
            for (y in 0 .. 6) {
                gameState[x][y] = NOTHING
            }
        }
    }
    /**
     * Unlike clearSpeedWay, this also resets score, lives, startSpeed and mode, but it leaves car,
     * bound and doubleObstructionCounter untouched.
     */
    fun clearGameStateArray() {
        for (x in 0 .. 6) {
            for (y in 0 .. 6) {
                gameState[x][y] = NOTHING
            }
        }
        score = 0
        lives = 3
        startSpeed = 1
        mode = NO_GAME
    }
}
