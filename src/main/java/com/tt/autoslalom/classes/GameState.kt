/*
 * Plain holder for score, lives, game mode and start speed.
 */
package com.tt.autoslalom.classes

class GameState(
    var score: Int = 0,
    var lives: Int = 0,
    var gameMode: Int = 0,
    var startSpeed: Int = 0
)
