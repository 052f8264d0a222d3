package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R

/**
 * Placeholder art behind a row of values: one solid white rectangle of the given size with a black
 * border, under black text.
 */
class TextViewDrawableWithBorder(private val context: Context, private val width: Double, private val height: Double) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val stroke = (height / 20).toFloat()
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.white)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = ContextCompat.getColor(context, R.color.black)
        canvas.drawRect(stroke / 2, stroke / 2, width.toFloat() - stroke / 2, height.toFloat() - stroke / 2, paint)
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
