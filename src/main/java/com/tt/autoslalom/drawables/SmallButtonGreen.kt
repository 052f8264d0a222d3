/*
 * Draws a pill-shaped green button as four filled rounded rectangles laid over each other. They
 * run from a black outline inward through a light gradient frame and a dark gradient frame to a
 * green gradient face. Each layer is inset from the previous one by a fraction of widthUnit
 * horizontally and heightUnit vertically. All layers cover only the band from 2 to 8 tenths of the
 * height. draw clears the shader at the end so the next call starts with the black layer unshaded.
 */
package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R

class SmallButtonGreen(private val context: Context, private val width : Int, height : Int) : Drawable() {
    private val paint = Paint()
    //základní jednotky rozměrů (10mý díl)
    private val widthUnit = width/10
    private val heightUnit = height/10
    //odsazení rámečků
    private val inset1 = 0.2
    private val inset2 = 1.0
    private val inset3 = 1.4

    override fun draw(canvas: Canvas) {

        // The radius equals half the 6-unit band height. Each inner radius drops by its inset
        // while the band shrinks by twice that, so every layer keeps fully rounded ends.
        val roundCorner = 3 * heightUnit
        //černý, odsazení 0
        var outRect = RectF((0 * widthUnit).toFloat(), (2 * heightUnit).toFloat(),
            width.toFloat(), (8 * heightUnit).toFloat())

        paint.isAntiAlias = true
        paint.style  = Paint.Style.FILL
        // The colour carries full alpha, so the alpha set on the drawable is put back after it.
        val alpha = paint.alpha
        paint.color = ContextCompat.getColor(context , R.color.black)
        paint.alpha = alpha
        canvas.drawRoundRect(outRect, roundCorner.toFloat() , roundCorner.toFloat(), paint )


        //rámeček1 odsazení 0.2
        paint.shader = LinearGradient(0f, ((2.0+inset1) * heightUnit).toFloat(), 0f, (8 * heightUnit - inset1 * heightUnit).toFloat(),
            ContextCompat.getColor(context, R.color.white) , ContextCompat.getColor(context, R.color.gray_light),
            Shader.TileMode.MIRROR)
        // With width 200 and height 50 the units are 20 and 5. That gives outer (0, 10, 200, 40)
        // radius 15, then (4, 11, 196, 39) radius 14, (20, 15, 180, 35) radius 10 and (28, 17,
        // 172, 33) radius 8.
        outRect = RectF(((0.0 + inset1) * widthUnit).toFloat(), ((2.0 + inset1) * heightUnit).toFloat(),
            (width - inset1 * widthUnit).toFloat(), (8 * heightUnit - inset1 * heightUnit).toFloat())
        val roundCornerR1 = (3*heightUnit - inset1 * heightUnit).toFloat()
        canvas.drawRoundRect(outRect, roundCornerR1, roundCornerR1, paint )

        //rámeček2 odsazení 1.0
        paint.shader = LinearGradient(0f, ((2.0+inset2) * heightUnit).toFloat(), 0f, (8 * heightUnit - inset2 * heightUnit).toFloat(),
            ContextCompat.getColor(context, R.color.gray_middle) , ContextCompat.getColor(context, R.color.black),
            Shader.TileMode.MIRROR)
        outRect = RectF(((0.0 + inset2) * widthUnit).toFloat(), ((2.0 + inset2) * heightUnit).toFloat(),
            (width - inset2 * widthUnit).toFloat(), (8 * heightUnit - inset2 * heightUnit).toFloat())
        val roundCornerR2 = (3*heightUnit - inset2 * heightUnit).toFloat()
        canvas.drawRoundRect(outRect, roundCornerR2, roundCornerR2, paint )

        //rámeček3 odsazení 1.4
        paint.shader = LinearGradient(0f, ((2.0+inset3) * heightUnit).toFloat(), 0f, (8 * heightUnit - inset3 * heightUnit).toFloat(),
            ContextCompat.getColor(context, R.color.green_light) , ContextCompat.getColor(context, R.color.green_dark),
            Shader.TileMode.MIRROR)
        outRect = RectF(((0.0 + inset3) * widthUnit).toFloat(), ((2.0 + inset3) * heightUnit).toFloat(),
            (width - inset3 * widthUnit).toFloat(), (8 * heightUnit - inset3 * heightUnit).toFloat())
        val roundCornerR3 = (3*heightUnit - inset3 * heightUnit).toFloat()
        canvas.drawRoundRect(outRect, roundCornerR3, roundCornerR3, paint )

        paint.shader = null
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
