/*
 * Shared constants for the game. CAR, NO_CAR and NOTHING match the true and false values used in
 * the grid and car slots, and GAME_A, GAME_B and NO_GAME are the values Game.mode takes.
 */
package com.tt.autoslalom.classes

class Static {
    companion object {
        const val WIDTH = 20
        const val HEIGHT = 10
        const val GAME_A = 1
        const val GAME_B = 2
        const val NO_GAME = 0
        const val CAR = true
        const val NO_CAR = false
        const val NOTHING = false
        const val leftCarUp = 0.57
        const val leftCarDown = 0.58
        const val middleCarUp = 0.49
        const val middleCarDown = 0.67
        const val rightCarUp = 0.38
        const val rightCarDown = 0.80
    }
}
