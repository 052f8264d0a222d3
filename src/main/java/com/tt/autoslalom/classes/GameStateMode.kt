/*
 * Integer codes for the screen phases. Every phase except DEMO has an A and a B variant, and these
 * codes are separate from the GAME_A and GAME_B values that Game.mode uses.
 */
package com.tt.autoslalom.classes

class GameStateMode {
    companion object {
        const val DEMO = 0
        const val SPEED_A = 1
        const val SPEED_B = 2
        const val PRE_PLAY_A = 3
        const val PRE_PLAY_B = 4
        const val PLAY_A = 5
        const val PLAY_B = 6
        const val PAUSE_A = 7
        const val PAUSE_B = 8
        const val LOSE_A = 9
        const val LOSE_B = 10
        const val WIN_A = 11
        const val WIN_B = 12
    }

}
