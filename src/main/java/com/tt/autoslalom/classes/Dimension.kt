package com.tt.autoslalom.classes

/**
 * Width and height of a view or drawable, in pixels.
 */
class Dimension(var width: Double = 0.0, var height: Double = 0.0)
