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
 * Placeholder art for the red button: one solid red pill across the middle six tenths of the
 * height, the same place as SmallButtonGreen's, which marks a new app.
 */
class SmallButtonRed(private val context: Context, private val width: Int, private val height: Int) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val radius = 0.3f * height
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.red)
        canvas.drawRoundRect(RectF(0f, 0.2f * height, width.toFloat(), 0.8f * height), radius, radius, paint)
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
