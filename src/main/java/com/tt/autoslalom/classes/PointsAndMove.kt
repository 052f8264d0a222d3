/*
 * Result of one drive tick: whether the car survived, whether a point is due, and whether the
 * score had reached 1000.
 */
package com.tt.autoslalom.classes

class PointsAndMove(
    var nextMove: Boolean = false,
    var addPoints: Boolean = false,
    var maxPoints: Boolean = false
)
