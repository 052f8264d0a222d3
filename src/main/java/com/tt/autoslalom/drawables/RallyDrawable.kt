/*
 * Strokes a fixed black figure of five open polylines, one with a cubic curve. Its size comes from
 * the width and height given to the constructor, not from the drawable's bounds. The guides unit,
 * dev and line2 to line5 are computed once. Each draw call rebuilds every point and path and
 * strokes them with one shared Paint. setAlpha and setColorFilter change that same Paint, so they
 * take effect on the next draw.
 */
package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Functions

class RallyDrawable(private val context: Context, private val width:Double, private val height:Double) : Drawable() {
    private var paint :Paint = Paint()
    private val unit = (width/100).toFloat()
    /**
     * Column spacing: width 406 gives dev 100, so line2 to line5 fall at x 100, 190, 271 and 343.
     */
    private val dev = (width / 4.06)
    private val line2 = dev.toFloat()
    private val line3 = (1.9 * dev).toFloat()
    private val line4 = (2.71 * dev).toFloat()
    private val line5 = (3.43 *dev).toFloat()

    override fun draw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        // A twentieth of the width, 20.3 for width 406, with round caps on every open end.
        paint.strokeWidth = (width/20).toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        // The colour carries full alpha, so the alpha set on the drawable is put back after it.
        val alpha = paint.alpha
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.alpha = alpha

        //sent
        val A = Point(3 * unit.toInt(), (0.95 * height).toInt())
        // unit is truncated before the multiply, so width 406 makes 4.06 into 4 and every point of
        // this stroke sits at x 12.
        val B = Point(3 * unit.toInt(), (0.48 * height).toInt())
        val D = Point(3 * unit.toInt(), (0.72 * height).toInt())
        val C = Point(3 * unit.toInt(), (0.10 * height).toInt())
        val smer = true
        val E = Functions.curvedPath(C,D,width/3.0,smer)
        val F = Point((0.2 * width).toInt(), (0.87 * height).toInt())
        val path = Path()
        path.moveTo(A.x.toFloat(),A.y.toFloat())
        path.lineTo(B.x.toFloat(),B.y.toFloat())
        // The first control point equals B. The curve bends toward E, which only steers it and is
        // not passed through, and it ends at D, below B at 0.72 of the height.
        path.cubicTo(B.x.toFloat(),B.y.toFloat(),E.x.toFloat(),E.y.toFloat(),D.x.toFloat(),D.y.toFloat())
        path.lineTo(F.x.toFloat(),F.y.toFloat())
        canvas.drawPath(path,paint)

        //crazy line
        val H = Point(dev.toInt(), (0.85 * height).toInt())
        val I = Point((dev+line2 * 0.40).toInt(), (0.34 * height).toInt())
        val J = Point((dev+line2 * 0.70).toInt(), (0.77 * height).toInt())
        val K = Point((dev+line2 * 0.63).toInt(), (0.67 * height).toInt())
        val L = Point((dev+line2 * 0.10).toInt(), (0.74 * height).toInt())
        val path2 = Path()
        path2.moveTo(H.x.toFloat(),H.y.toFloat())
        path2.lineTo(I.x.toFloat(),I.y.toFloat())
        path2.lineTo(J.x.toFloat(),J.y.toFloat())
        // moveTo opens a second subpath, so K to L is a separate bar not joined to J. Width 406
        // puts H, I, J, K and L at x 100, 140, 170, 163 and 110.
        path2.moveTo(K.x.toFloat(),K.y.toFloat())
        path2.lineTo(L.x.toFloat(),L.y.toFloat())
        canvas.drawPath(path2, paint)

        //M line
        val M = Point(line3.toInt(), (0.31 * height).toInt())
        val N = Point(line3.toInt(), (0.73 * height).toInt())
        val O = Point((0.91 * line4).toInt(), (0.66 * height).toInt())
        val path3 = Path()
        path3.moveTo(M.x.toFloat(),M.y.toFloat())
        path3.lineTo(N.x.toFloat(),N.y.toFloat())
        path3.lineTo(O.x.toFloat(),O.y.toFloat())
        canvas.drawPath(path3, paint)

        // S line
        val P = Point(line4.toInt(), (0.22 * height).toInt())
        val Q = Point(line4.toInt(), (0.63 * height).toInt())
        val R = Point((0.94 * line5).toInt(), (0.565 * height).toInt())
        val path4 = Path()
        path4.moveTo(P.x.toFloat(),P.y.toFloat())
        path4.lineTo(Q.x.toFloat(),Q.y.toFloat())
        path4.lineTo(R.x.toFloat(),R.y.toFloat())
        canvas.drawPath(path4, paint)

        // Z line
        val U = Point((line5-4*unit).toInt(), (0.17 * height).toInt())
        val V = Point((0.9 * width - 4 * unit).toInt(), (0.40 * height).toInt())
        val W = Point((0.9 * width - 4 * unit).toInt(), (0.54 * height).toInt())
        val path6 = Path()
        val X = Point((0.95 * width - 4 * unit).toInt(), (0.12 * height).toInt())
        path6.moveTo(U.x.toFloat(),U.y.toFloat())
        path6.lineTo(V.x.toFloat(),V.y.toFloat())
        path6.lineTo(W.x.toFloat(),W.y.toFloat())
        // Going back to V with moveTo draws V to X as a branch off the U, V, W polyline. Width 406
        // gives U, V, W and X the x values 326, 349, 349 and 369.
        path6.moveTo(V.x.toFloat(),V.y.toFloat())
        path6.lineTo(X.x.toFloat(),X.y.toFloat())
        canvas.drawPath(path6, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
