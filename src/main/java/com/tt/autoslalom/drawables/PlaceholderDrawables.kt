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
 * Placeholder art for the pictures that this copy of the game lacks: one solid rounded rectangle
 * of the given size, from top to height - top, in one colour, with an optional black border and a
 * word or digit centred on it where the picture carries one. Like the drawables beside it, it draws
 * at the sizes it is given, not at its bounds.
 */
open class PlaceholderDrawable(
    private val context: Context,
    private val width: Double,
    private val height: Double,
    private val color: Int,
    private val top: Double = 0.0,
    private val radius: Double = 0.0,
    private val border: Boolean = false,
    private val word: String? = null,
    private val wordColor: Int = R.color.white,
    private val wordSize: Double = height / 3
) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        // The rect runs from top to height - top, so top trims the same amount from both edges.
        // For SmallButtonRed with height 100, top is 20 and the pill spans 20 to 80, the middle
        // six tenths.
        val rect = RectF(0f, top.toFloat(), width.toFloat(), (height - top).toFloat())
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // color and wordColor are colour resource ids, resolved on every draw, not ARGB values.
        paint.color = ContextCompat.getColor(context, color)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (border) {
            // The stroke is a twentieth of the height and is inset by half of it, so it lies
            // wholly inside the rect. For height 60 the stroke is 3 and the inset 1.5. The border
            // has square corners even when the fill is rounded.
            val stroke = (height / 20).toFloat()
            rect.inset(stroke / 2, stroke / 2)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = ContextCompat.getColor(context, R.color.black)
            canvas.drawRect(rect, paint)
        }
        if (word != null) {
            // The paint is shared across steps, so style and colour are set again before the text.
            paint.style = Paint.Style.FILL
            paint.color = ContextCompat.getColor(context, wordColor)
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = wordSize.toFloat()
            // This baseline centres the glyphs vertically, because ascent is negative. With ascent
            // -30 and descent 8, the baseline sits 11 below height / 2.
            canvas.drawText(word, (width / 2).toFloat(), (height / 2).toFloat() - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        // Transparent fills, the trimmed top and bottom strips and the rounded corners leave
        // pixels uncovered.
        return PixelFormat.TRANSLUCENT
    }
}

/** The red button: a red pill across the middle six tenths, where SmallButtonGreen, which marks a new app, is green. */
class SmallButtonRed(context: Context, width: Int, height: Int) :
    PlaceholderDrawable(context, width.toDouble(), height.toDouble(), R.color.red, top = 0.2 * height, radius = 0.3 * height)

/** The buttons that move the car, with the word that they lack as a label. */
class ArrowBottomLeft(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.gray_dark, radius = height / 4, word = "LEFT")

class ArrowBottomRight(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.gray_dark, radius = height / 4, word = "RIGHT")

/** The game icons on the LCD screen: a black square with the game's letter. */
class GameADrawable(context: Context, size: Double) :
    PlaceholderDrawable(context, size, size, R.color.black, word = "A", wordColor = R.color.gray_LCD, wordSize = size * 0.8)

class GameBDrawable(context: Context, size: Double) :
    PlaceholderDrawable(context, size, size, R.color.black, word = "B", wordColor = R.color.gray_LCD, wordSize = size * 0.8)

/** One LCD score digit, black, in a cell as wide as given and twice as tall. */
class DigitDrawable(context: Context, width: Int, val digit: Int) :
    PlaceholderDrawable(context, width.toDouble(), 2.0 * width, R.color.transparent, word = digit.toString(), wordColor = R.color.black, wordSize = 1.8 * width)

/** The road: obstacles black, bounds dark grey. */
class ObstacleLeftDrawable(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.black)

class ObstacleMiddleDrawable(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.black)

class ObstacleRightDrawable(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.black)

class BoundLeftDrawable(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.gray_dark)

class BoundRightDrawable(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.gray_dark)

/** Backgrounds of black text: white, and white with a border around a row of values. */
class TextViewDrawables(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.white)

class TextViewDrawableWithBorder(context: Context, width: Double, height: Double) :
    PlaceholderDrawable(context, width, height, R.color.white, border = true)
