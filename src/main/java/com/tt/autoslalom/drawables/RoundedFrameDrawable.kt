/*
 * Strokes a black rounded rectangle whose size comes from the constructor's width, height, stroke
 * and radius, not from the drawable's bounds. setAlpha and setColorFilter act on the same Paint
 * used in draw.
 */
package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R

//drawable kreslí zaoblený rámeček
class RoundedFrameDrawable(private val context: Context, private val width : Double, private val height: Double, private val stroke: Double, private val radius : Double) : Drawable(){
    private val paint = Paint()

    override fun draw(canvas: Canvas) {

        // The rect is inset by the full stroke while the stroke is centred on its edge. Width 200,
        // height 100 and stroke 10 give rect (10, 10, 190, 90), with the line covering 5 to 15
        // from each side.
        val rect = RectF(stroke.toFloat(), stroke.toFloat(), (width-stroke).toFloat() , (height-stroke).toFloat())

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke.toFloat()
        // The colour carries full alpha, so the alpha set on the drawable is put back after it.
        val alpha = paint.alpha
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.alpha = alpha
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(),paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
