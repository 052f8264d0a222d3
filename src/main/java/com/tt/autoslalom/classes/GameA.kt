/*
 * Holds score totals, a best score and a count for mode A.
 */
package com.tt.autoslalom.classes

class GameA(
    var totalScoreA: Int = 0,
    var highScoreA: Int = 0,
    var counterA: Int = 0
)
