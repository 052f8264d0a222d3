/*
 * Extends android Path so that integer Point coordinates can be passed to lineTo and moveTo after
 * being converted to float.
 */
package com.tt.autoslalom.classes

import android.graphics.Path
import android.graphics.Point

class MyPath: Path() {
    fun line(point: Point) {
        this.lineTo(point.x.toFloat(), point.y.toFloat())
    }
    fun move(point: Point) {
        this.moveTo(point.x.toFloat(), point.y.toFloat())
    }
}
