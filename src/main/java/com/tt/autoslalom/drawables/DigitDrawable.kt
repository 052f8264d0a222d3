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
 * Placeholder art for one LCD score digit: the digit in black, filling a cell as wide as given and
 * twice as tall.
 */
class DigitDrawable(private val context: Context, private val width: Int, val digit: Int) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 1.8f * width
        canvas.drawText(digit.toString(), width / 2f, width - (paint.ascent() + paint.descent()) / 2, paint)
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
