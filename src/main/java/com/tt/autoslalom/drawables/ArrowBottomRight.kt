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
 * Placeholder art for the button that moves the car right: one solid dark grey rounded rectangle
 * with the word RIGHT, as the button has no label of its own.
 */
class ArrowBottomRight(private val context: Context, private val width: Double, private val height: Double) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val radius = (height / 4).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.gray_dark)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = (height / 3).toFloat()
        canvas.drawText("RIGHT", (width / 2).toFloat(), (height / 2 - (paint.ascent() + paint.descent()) / 2).toFloat(), paint)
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
