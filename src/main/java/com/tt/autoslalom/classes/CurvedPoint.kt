package com.tt.autoslalom.classes

/**
 * A point in float pixels, as Functions.curvedPath returns it.
 */
class CurvedPoint(var x: Float = 0f, var y: Float = 0f)
