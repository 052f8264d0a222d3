/*
 * Holds score totals, a best score and a count for mode B.
 */
package com.tt.autoslalom.classes

class GameB(
    var totalScoreB: Int = 0,
    var highScoreB: Int = 0,
    var counterB: Int = 0
)
