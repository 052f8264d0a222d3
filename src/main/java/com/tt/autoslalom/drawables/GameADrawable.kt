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

/**
 * Placeholder art for the game A icon on the LCD screen: one solid black square of the given
 * size with the letter A.
 */
class GameADrawable(private val context: Context, private val size: Double) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.black)
        canvas.drawRect(RectF(0f, 0f, size.toFloat(), size.toFloat()), paint)
        paint.color = ContextCompat.getColor(context, R.color.gray_LCD)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = (size * 0.8).toFloat()
        canvas.drawText("A", (size / 2).toFloat(), (size / 2 - (paint.ascent() + paint.descent()) / 2).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
