/*
 * Draws a black stroked figure of five open polylines, one with a cubic curve, using coordinates
 * derived from the constructor's width and height. The drawable's bounds are never read. Column
 * guides are computed once at construction. Each draw call recreates all points and paths and
 * strokes them with a single Paint, which setAlpha and setColorFilter also modify.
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

class RallyFirstDrawable(private val context: Context, private val width:Double, private val height:Double) : Drawable() {
    private var paint :Paint = Paint()

    private val unit = (width/100).toFloat()
    /**
     * Width 812 gives dev 200, placing line2 to line5 at x 200, 380, 542 and 686.
     */
    private val dev = (width / 4.06)
    private val line2 = dev.toFloat()
    private val line3 = (1.9 * dev).toFloat()
    private val line4 = (2.71 * dev).toFloat()
    private val line5 = (3.43 *dev).toFloat()

    override fun draw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = (width/20).toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        // The colour carries full alpha, so the alpha set on the drawable is put back after it.
        val alpha = paint.alpha
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.alpha = alpha


        //sent
        val A = Point(3 * unit.toInt(), (0.95 * height).toInt())
        // Every point here shares x = 3 * unit.toInt(), so width 812 gives 8.12 truncated to 8,
        // then 24.
        val B = Point(3 * unit.toInt(), (0.48 * height).toInt())
        val D = Point(3 * unit.toInt(), (0.72 * height).toInt())
        val C = Point(3 * unit.toInt(), (0.10 * height).toInt())
        val smer = true
        // E becomes the second control point of the cubic below, so it shapes the bend from B to D
        // without being drawn. C is only an input to Functions.curvedPath.
        val E = Functions.curvedPath(C,D,width/3.0,smer)
        val F = Point((0.2 * width).toInt(), (0.87 * height).toInt())
        val path = Path()
        path.moveTo(A.x.toFloat(),A.y.toFloat())
        path.lineTo(B.x.toFloat(),B.y.toFloat())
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
        // A new subpath: K to L is stroked apart from the H, I, J polyline. With width 812 the
        // five points sit at x 200, 280, 340, 326 and 220.
        path2.moveTo(K.x.toFloat(),K.y.toFloat())
        path2.lineTo(L.x.toFloat(),L.y.toFloat())
        canvas.drawPath(path2, paint)

        //M line
        val M = Point(line3.toInt(), (0.31 * height).toInt())
        val N = Point(line3.toInt(), (0.73 * height).toInt())
        // Truncation after scaling: 0.91 * 542 = 493.22 becomes 493 for width 812.
        val O = Point((0.91 * line4).toInt(), (0.66 * height).toInt())
        val path3 = Path()
        path3.moveTo(M.x.toFloat(),M.y.toFloat())
        path3.lineTo(N.x.toFloat(),N.y.toFloat())
        path3.lineTo(O.x.toFloat(),O.y.toFloat())
        canvas.drawPath(path3, paint)

        // S line
        val P = Point(line4.toInt(), (0.22 * height).toInt())
        val Q = Point(line4.toInt(), (0.63 * height).toInt())
        // 0.94 * 686 = 644.84, truncated to 644 for width 812, so this short tail ends left of
        // line5.
        val R = Point((0.94 * line5).toInt(), (0.565 * height).toInt())
        val path4 = Path()
        path4.moveTo(P.x.toFloat(),P.y.toFloat())
        path4.lineTo(Q.x.toFloat(),Q.y.toFloat())
        path4.lineTo(R.x.toFloat(),R.y.toFloat())
        canvas.drawPath(path4, paint)

        //italic line
        val U = Point((line5-4*unit).toInt(), (0.17 * height).toInt())
        val V = Point((0.9 * width - 4 * unit).toInt(), (0.40 * height).toInt())
        val W = Point((0.9 * width - 4 * unit).toInt(), (0.54 * height).toInt())
        // X lies at 0.94 of the width and 0.22 of the height. With width 812 the x values of U, V,
        // W and X are 653, 698, 698 and 730.
        val X = Point((0.94 * width - 4 * unit).toInt(), (0.22 * height).toInt())
        val path6 = Path()
        path6.moveTo(U.x.toFloat(),U.y.toFloat())
        path6.lineTo(V.x.toFloat(),V.y.toFloat())
        path6.lineTo(W.x.toFloat(),W.y.toFloat())
        // moveTo back to V makes V to X a branch leaving the middle of the U, V, W polyline.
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
