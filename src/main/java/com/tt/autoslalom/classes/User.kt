/*
 * Player record whose score is the sum of the mode A and mode B totals.
 */
package com.tt.autoslalom.classes

class User (var id: String? = "", var userName: String = "ANONYMOUS", var gameA: GameA = GameA(), var gameB: GameB = GameB()) {
    fun score(): Int = gameA.totalScoreA + gameB.totalScoreB
}
