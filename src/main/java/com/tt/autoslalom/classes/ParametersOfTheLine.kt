package com.tt.autoslalom.classes

/**
 * The line y = a*x + b: a is the slope, b the intercept.
 */
class ParametersOfTheLine(var a: Double = 0.0, var b: Double = 0.0)
