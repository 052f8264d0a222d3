/*
 * Draws a round button as four concentric filled circles, largest first, so each smaller circle
 * covers the centre of the last. What remains visible is a black rim, a light gradient ring, a
 * dark gradient ring and a red gradient centre. Sizes come from the constructor's height, not from
 * the bounds.
 */
package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R

//drawable kreslí kulaté tlačítko
class RoundButton(private val context: Context, height : Double) : Drawable() {
    private val paint  = Paint()
    //kruhy
    private val heightUnit = height / 16
    /**
     * Height 160 gives unit 10 and radii 80, 76, 60 and 52 around (80, 80), so the rings are 4, 16
     * and 8 pixels wide.
     */
    private val radius1 = heightUnit * 8.0
    private val radius2 = heightUnit * 7.6
    private val radius3 = heightUnit * 6.0
    private val radius4 = heightUnit * 5.2
    //střed kruhů
    private val center =Point((8 * heightUnit).toInt() , (8 * heightUnit).toInt())

    override fun draw(canvas: Canvas) {

        //okraj
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // The colour carries full alpha, so the alpha set on the drawable is put back after it.
        val alpha = paint.alpha
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.alpha = alpha
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius1.toFloat(), paint)
        //okraj šedý
        paint.shader  = LinearGradient(0f, (center.y-radius2).toFloat(), 0f, (center.y+radius2).toFloat(), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context,R.color.gray_light), Shader.TileMode.MIRROR)
        // Each gradient runs from the top to the bottom of its own circle only, and it overrides
        // the colour set above.
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius2.toFloat(), paint)
        //černý
        paint.shader  = LinearGradient(0f, (center.y-radius3).toFloat(), 0f, (center.y+radius3).toFloat(), ContextCompat.getColor(context, R.color.gray_middle), ContextCompat.getColor(context,R.color.black), Shader.TileMode.MIRROR)
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius3.toFloat(), paint)
        //červený střed
        paint.shader  =  LinearGradient(0f, (center.y-radius4).toFloat(), 0f, (center.y+radius4).toFloat(), ContextCompat.getColor(context, R.color.red_light), ContextCompat.getColor(context, R.color.red_dark), Shader.TileMode.MIRROR)
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius4.toFloat(), paint)

        // Clearing the shader lets the next draw paint the outer rim in plain black rather than
        // the red gradient.
        paint.shader = null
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
