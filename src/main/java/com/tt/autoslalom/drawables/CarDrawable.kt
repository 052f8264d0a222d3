/*
 * Draws a stylised car onto a Canvas as a Drawable, using only the constructor's height, the two
 * ParametersOfTheLine values and the track flag; getBounds is never read. draw works through the
 * parts one after another: it builds a Path for each part, places the points as fractions of
 * height or as offsets from earlier points, and strokes or fills the path with the single shared
 * paint before it moves on. Two anchor points come from pointBetweenLines on the two lines, and
 * many later points pass through pointPerspective or curvedPath. Many parts therefore depend on
 * points computed earlier in the same call. The track flag adds the tires, a gray panel and a
 * final redraw of the first outline.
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
import com.tt.autoslalom.classes.Functions.Companion.curvedPath
import com.tt.autoslalom.classes.Functions.Companion.pointBetweenLines
import com.tt.autoslalom.classes.Functions.Companion.pointPerspective
import com.tt.autoslalom.classes.ParametersOfTheLine

/**
 * Every size is tied to height. The stroke width and every vertical position built from height
 * alone are fractions of it, and horizontal positions are offsets from x1 and x2, which
 * pointBetweenLines takes from leftLine and rightLine. With height 200, the stroke width is 5 and
 * the rows built from height sit at y 142, 134, 124, 114 and 104, counted downward because Canvas
 * y grows toward the bottom.
 */
class CarDrawable(
    private val context: Context,
    private val height: Double,
    private val leftLine: ParametersOfTheLine,
    private val rightLine: ParametersOfTheLine,
    private val track: Boolean
) : Drawable() {
    /**
     * One Paint serves every part, so each part must set its style, and its color where needed,
     * before it draws. A part inherits whatever the previous part left on the paint.
     */
    private var paint: Paint = Paint()
    override fun draw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        // Color, style and width are set again at the start of each draw, so the gray or fill
        // state left at the end of a previous call does not carry over.
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.strokeWidth = (height * 0.025).toFloat()
        var path = Path()
        //first line
        var x1 = pointBetweenLines(leftLine, rightLine, height * 0.77, 0.35)
        // x1 and x2 are the anchors for much of the horizontal layout. They come from the two
        // lines with factors 0.35 and 0.69 at the same height value, and later points use
        // fractions of the gap x2.x - x1.x.
        var x2 = pointBetweenLines(leftLine, rightLine, height * 0.77, 0.69)
        // Each part keeps its segments in one Path, with a moveTo before each segment, so a single
        // drawPath strokes them all as separate lines.
        path.moveTo(x1.x.toFloat(), x1.y.toFloat())
        path.lineTo(x2.x.toFloat(), x2.y.toFloat())
        //second line
        var x3 = Point((x2.x - height * 0.02).toInt(), (height * 0.71).toInt())
        var x4 = Point(x1.x, (height * 0.71).toInt())
        path.moveTo(x3.x.toFloat(), x3.y.toFloat())
        path.lineTo(x4.x.toFloat(), x4.y.toFloat())
        //left line
        var x5 = Point((x1.x + (x2.x - x1.x) * 0.84).toInt(), (height * 0.71).toInt())
        var x6 = Point((x5.x - height * 0.04).toInt(), (height * 0.57).toInt())
        path.moveTo(x5.x.toFloat(), x5.y.toFloat())
        path.lineTo(x6.x.toFloat(), x6.y.toFloat())
        //right line
        var x7 = Point((x1.x + (x2.x - x1.x) * 0.16).toInt(), (height * 0.71).toInt())
        var x8 = Point((x7.x + height * 0.04).toInt(), (height * 0.57).toInt())
        path.moveTo(x7.x.toFloat(), x7.y.toFloat())
        path.lineTo(x8.x.toFloat(), x8.y.toFloat())
        //first line
        var x9 = Point((x1.x + (x2.x - x1.x) * 0.2).toInt(), (height * 0.67).toInt())
        var x10 = Point((x1.x + (x2.x - x1.x) * 0.8).toInt(), (height * 0.67).toInt())
        path.moveTo(x9.x.toFloat(), x9.y.toFloat())
        path.lineTo(x10.x.toFloat(), x10.y.toFloat())
        //second line
        var x11 = Point((x1.x + (x2.x - x1.x) * 0.22).toInt(), (height * 0.62).toInt())
        var x12 = Point((x1.x + (x2.x - x1.x) * 0.79).toInt(), (height * 0.62).toInt())
        path.moveTo(x11.x.toFloat(), x11.y.toFloat())
        path.lineTo(x12.x.toFloat(), x12.y.toFloat())
        //right cuff
        var x13 = Point((x2.x + 0.14 * height).toInt(), (height * 0.57).toInt())
        var x14 = Point((x1.x - 0.18 * height).toInt(), (height * 0.57).toInt())
        path.moveTo(x13.x.toFloat(), x13.y.toFloat())
        path.lineTo(x14.x.toFloat(), x14.y.toFloat())
        // x15 and x16 raise the band's ends to 0.52 of height. This closes a strip 0.05 height
        // tall, 10 px at height 200, and the path then continues from x13.
        var x15 = Point(x14.x, (height * 0.52).toInt())
        path.lineTo(x15.x.toFloat(), x15.y.toFloat())
        var x16 = Point(x13.x, (height * 0.52).toInt())
        path.lineTo(x16.x.toFloat(), x16.y.toFloat())
        path.lineTo(x13.x.toFloat(), x13.y.toFloat())
        // x17 and x18 are the band's corners moved by pointPerspective to the 0.37 height level,
        // which is 74 at height 200. The segments x13 to x17 to x18 to x15 outline the upper face
        // that the hood corner and the gray fill in the track block reuse.
        var x17 = pointPerspective(leftLine, rightLine, x13, height * 0.37)
        path.lineTo(x17.x.toFloat(), x17.y.toFloat())
        var x18 = pointPerspective(leftLine, rightLine, x14, height * 0.37)
        path.lineTo(x18.x.toFloat(), x18.y.toFloat())
        path.lineTo(x15.x.toFloat(), x15.y.toFloat())
        canvas.drawPath(path, paint)
        // kept to redraw the outline over the fill at the end
        val contourPath = path

        //right rear lantern
        paint.style = Paint.Style.FILL
        // path gets a new Path object here rather than a reset. contourPath therefore still holds
        // the whole first outline. Calling path.reset() instead would also empty contourPath,
        // since both names would point to one object.
        path = Path()
        // The lantern is a filled shape that starts at x51, 0.17 height right of x14 on the band
        // row. It curves to x7 and returns through x8. cubicTo repeats the start point as its
        // first control, so only the point from curvedPath bends the edge.
        var x51 = Point((x14.x + height * 0.17).toInt(), x14.y)
        var x52 = Point(x7.x, x7.y)
        var y51 = curvedPath(x51, x52, height * 0.04, true)
        var y53 = Point(x8.x, x8.y)
        path.moveTo(x51.x.toFloat(), x51.y.toFloat())
        path.cubicTo(
            x51.x.toFloat(), x51.y.toFloat(),
            y51.x.toFloat(), y51.y.toFloat(),
            x52.x.toFloat(), x52.y.toFloat()
        )
        path.lineTo(y53.x.toFloat(), y53.y.toFloat())
        path.lineTo(x51.x.toFloat(), x51.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        //right corner of the hood
        path = Path()
        // This triangle fills the corner between x16, x17 and x13 at the band's right end, a
        // corner that the first outline bounds on two sides.
        path.moveTo(x16.x.toFloat(), x16.y.toFloat())
        path.lineTo(x17.x.toFloat(), x17.y.toFloat())
        path.lineTo(x13.x.toFloat(), x13.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        //right corner of the roof
        path = Path()
        // The roof corner is a filled triangle on the x5 to x6 line. Its third point y61 comes
        // from pointPerspective applied to x5 at x6's height.
        path.moveTo(x5.x.toFloat(), x5.y.toFloat())
        path.lineTo(x6.x.toFloat(), x6.y.toFloat())
        var y61 = pointPerspective(leftLine, rightLine, x5, x6.y.toDouble())
        path.lineTo(y61.x.toFloat(), y61.y.toFloat())
        path.lineTo(x5.x.toFloat(), x5.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE
        //backlight strip
        path = Path()
        paint.style = Paint.Style.STROKE
        // The strip is a rounded box right of x2. y12 to y13 runs along 0.82 height and y14 and
        // y15 sit at 0.62, with curved short sides from curvedPath at 0.05 height. With x2.x 300
        // and height 200 it spans x 302 to 340 and y 124 to 164.
        var y12 = Point((x2.x + height * 0.01).toInt(), (height * 0.82).toInt())
        var y13 = Point((x2.x + height * 0.2).toInt(), (height * 0.82).toInt())
        path.moveTo(y12.x.toFloat(), y12.y.toFloat())
        path.lineTo(y13.x.toFloat(), y13.y.toFloat())
        var y14 = Point((x2.x + height * 0.2).toInt(), (height * 0.62).toInt())
        var y15 = Point((x2.x + 0.01 * height).toInt(), (height * 0.62).toInt())
        var y16 = curvedPath(y13, y14, height * 0.05, false)
        path.cubicTo(
            y13.x.toFloat(), y13.y.toFloat(),
            y16.x.toFloat(), y16.y.toFloat(),
            y14.x.toFloat(), y14.y.toFloat()
        )
        path.lineTo(y15.x.toFloat(), y15.y.toFloat())
        var y17 = curvedPath(y15, y12, height * 0.05, false)
        path.cubicTo(
            y15.x.toFloat(), y15.y.toFloat(),
            y17.x.toFloat(), y17.y.toFloat(),
            y12.x.toFloat(), y12.y.toFloat()
        )

        // Two dividers cut the strip into sections. They start 0.06 and 0.12 height right of the
        // strip's left edge, at x 314 and 326 in the example, and each is its own subpath after a
        // moveTo.
        var y18 = Point((y12.x + height * 0.06).toInt(), (height * 0.82).toInt())
        var y19 = Point((y12.x + height * 0.06).toInt(), (height * 0.62).toInt())
        var y20 = curvedPath(y18, y19, height * 0.05, true)
        path.moveTo(y18.x.toFloat(), y18.y.toFloat())
        path.cubicTo(
            y18.x.toFloat(), y18.y.toFloat(),
            y20.x.toFloat(), y20.y.toFloat(),
            y19.x.toFloat(), y19.y.toFloat()
        )
        var y24 = Point((y18.x + height * 0.06).toInt(), (height * 0.82).toInt())
        var y25 = Point((y18.x + height * 0.06).toInt(), (height * 0.62).toInt())
        var y26 = curvedPath(y24, y25, height * 0.05, true)
        path.moveTo(y24.x.toFloat(), y24.y.toFloat())
        path.cubicTo(
            y24.x.toFloat(), y24.y.toFloat(),
            y26.x.toFloat(), y26.y.toFloat(),
            y25.x.toFloat(), y25.y.toFloat()
        )

        // One drawPath strokes the box and both dividers together, because all of them were added
        // to the same Path.
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        //new parking sign
        path = Path()
        // y30 and y31 sit halfway between the second divider and the strip's right edge. Both
        // pairs share the same x, so with the example numbers the lens stands at x 333 from y 134
        // to 154. Int division truncates the half gap.
        var y30 = Point((y25.x + (y14.x - y25.x) / 2), (height * 0.67).toInt())
        var y31 = Point(y24.x + (y13.x - y24.x) / 2, (height * 0.77).toInt())
        path.moveTo(y30.x.toFloat(), y30.y.toFloat())
        // The filled lens is bounded by two curves between the same points, one in each direction.
        // curvedPath is called with start and end swapped for the return curve.
        var y32 = curvedPath(y30, y31, height * 0.03, false)
        var y33 = curvedPath(y31, y30, height * 0.03, false)
        path.cubicTo(
            y30.x.toFloat(), y30.y.toFloat(),
            y32.x.toFloat(), y32.y.toFloat(),
            y31.x.toFloat(), y31.y.toFloat()
        )
        path.cubicTo(
            y31.x.toFloat(), y31.y.toFloat(),
            y33.x.toFloat(), y33.y.toFloat(),
            y30.x.toFloat(), y30.y.toFloat()
        )

        canvas.drawPath(path, paint)
        paint.style = Paint.Style.STROKE
        //backlight strip
        path = Path()
        // The second strip repeats the first on the left of x1. It starts 0.2 height left of x1
        // and is 0.19 height wide, so with x1.x 100 and height 200 it spans x 60 to 98. Its
        // dividers follow in steps of 0.06 height, at x 72 and 84.
        var y37 = Point((x1.x - 0.2 * height).toInt(), (height * 0.82).toInt())
        var y38 = Point((y37.x + 0.19 * height).toInt(), (height * 0.82).toInt())
        path.moveTo(y37.x.toFloat(), y37.y.toFloat())
        path.lineTo(y38.x.toFloat(), y38.y.toFloat())
        var y39 = Point(y38.x, (height * 0.62).toInt())
        var y40 = Point(y37.x, (height * 0.62).toInt())
        var y41 = curvedPath(y38, y39, height * 0.05, false)
        path.cubicTo(
            y38.x.toFloat(), y38.y.toFloat(),
            y41.x.toFloat(), y41.y.toFloat(),
            y39.x.toFloat(), y39.y.toFloat()
        )
        path.lineTo(y40.x.toFloat(), y40.y.toFloat())
        var y42 = curvedPath(y40, y37, height * 0.05, false)
        path.cubicTo(
            y40.x.toFloat(), y40.y.toFloat(),
            y42.x.toFloat(), y42.y.toFloat(),
            y37.x.toFloat(), y37.y.toFloat()
        )

        var y43 = Point((y37.x + height * 0.06).toInt(), (height * 0.82).toInt())
        var y44 = Point(y43.x, y40.y)
        var y46 = curvedPath(y43, y44, height * 0.05, true)
        path.moveTo(y43.x.toFloat(), y43.y.toFloat())
        path.cubicTo(
            y43.x.toFloat(), y43.y.toFloat(),
            y46.x.toFloat(), y46.y.toFloat(),
            y44.x.toFloat(), y44.y.toFloat()
        )
        var y47 = Point((y43.x + height * 0.06).toInt(), y43.y)
        var y48 = Point(y47.x, y44.y)
        var y49 = curvedPath(y47, y48, height * 0.05, true)
        path.moveTo(y47.x.toFloat(), y47.y.toFloat())
        path.cubicTo(
            y47.x.toFloat(), y47.y.toFloat(),
            y49.x.toFloat(), y49.y.toFloat(),
            y48.x.toFloat(), y48.y.toFloat()
        )

        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        //new parking sign
        path = Path()
        // Unlike the first lens, y55 is placed directly halfway between the second divider y47 and
        // the strip edge y38, which gives 91 in the example, and y56 keeps the same x.
        var y55 = Point((y47.x + (y38.x - y47.x) / 2), (height * 0.67).toInt())
        var y56 = Point(y55.x, (height * 0.77).toInt())
        path.moveTo(y55.x.toFloat(), y55.y.toFloat())
        var y57 = curvedPath(y55, y56, height * 0.03, false)
        var y58 = curvedPath(y56, y55, height * 0.03, false)
        path.cubicTo(
            y55.x.toFloat(), y55.y.toFloat(),
            y57.x.toFloat(), y57.y.toFloat(),
            y56.x.toFloat(), y56.y.toFloat()
        )
        path.cubicTo(
            y56.x.toFloat(), y56.y.toFloat(),
            y58.x.toFloat(), y58.y.toFloat(),
            y55.x.toFloat(), y55.y.toFloat()
        )

        canvas.drawPath(path, paint)

        //right headlight
        path = Path()
        // The headlight is a thin triangle from x1 down to x4 on the 0.71 row and back across to
        // y55's x, which spans x 91 to 100 in the example. FILL_AND_STROKE paints the stroke width
        // around the filled area as well.
        path.moveTo(x1.x.toFloat(), x1.y.toFloat())
        path.lineTo(x4.x.toFloat(), x4.y.toFloat())
        path.lineTo(y55.x.toFloat(), x4.y.toFloat())
        path.close()
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawPath(path, paint)
        // The wipers are drawn as outlines, so the style must be back on stroke after the
        // FILL_AND_STROKE triangle.
        paint.style = Paint.Style.STROKE

        //Windscreen wipers
        path = Path()
        // The wiper box starts at y12 moved by pointPerspective to 0.37 height. It is 0.1 height
        // wide and 0.13 height tall, 20 by 26 at height 200, with curved right and left sides.
        var z11 = pointPerspective(leftLine, rightLine, y12, height * 0.37)
        path.moveTo(z11.x.toFloat(), z11.y.toFloat())
        var z12 = Point((z11.x + height * 0.1).toInt(), z11.y)
        path.lineTo(z12.x.toFloat(), z12.y.toFloat())
        var z13 = Point(z12.x, (z12.y - height * 0.13).toInt())
        var z14 = curvedPath(z12, z13, height * 0.03, false)
        path.cubicTo(
            z12.x.toFloat(), z12.y.toFloat(),
            z14.x.toFloat(), z14.y.toFloat(),
            z13.x.toFloat(), z13.y.toFloat()
        )
        var z15 = Point((z13.x - height * 0.1).toInt(), z13.y)
        path.lineTo(z15.x.toFloat(), z15.y.toFloat())
        var z16 = curvedPath(z15, z11, height * 0.03, false)
        path.cubicTo(
            z15.x.toFloat(), z15.y.toFloat(),
            z16.x.toFloat(), z16.y.toFloat(),
            z11.x.toFloat(), z11.y.toFloat()
        )
        // z17 and z18 are the midpoints of the top and bottom edges, and the curve between them
        // splits the box in two. Int division truncates each half.
        var z17 = Point(z15.x + (z13.x - z15.x) / 2, z15.y)
        var z18 = Point(z11.x + (z12.x - z11.x) / 2, z11.y)
        var z19 = curvedPath(z17, z18, height * 0.03, false)
        path.moveTo(z17.x.toFloat(), z17.y.toFloat())
        path.cubicTo(
            z17.x.toFloat(), z17.y.toFloat(),
            z19.x.toFloat(), z19.y.toFloat(),
            z18.x.toFloat(), z18.y.toFloat()
        )

        canvas.drawPath(path, paint)


        //windscreen's upper sidebar
        path = Path()
        // z20 is x5 moved by pointPerspective to 0.05 height above the wiper top, so the sidebars
        // follow the wiper box's height.
        var z20 =
            pointPerspective(leftLine, rightLine, x5, z13.y - height * 0.05)
        path.moveTo(z20.x.toFloat(), z20.y.toFloat())
        // Each sidebar is a rectangle 0.12 by 0.05 height, 24 by 10 at height 200, with z20 as the
        // corner where it starts and ends.
        var z21 = Point((z20.x + height * 0.12).toInt(), z20.y)
        path.lineTo(z21.x.toFloat(), z21.y.toFloat())
        var z22 = Point(z21.x, (z21.y - height * 0.05).toInt())
        path.lineTo(z22.x.toFloat(), z22.y.toFloat())
        var z23 = Point(z20.x, z22.y)
        path.lineTo(z23.x.toFloat(), z23.y.toFloat())
        path.lineTo(z20.x.toFloat(), z20.y.toFloat())

        //windscreen's upper sidebar
        var z24 = Point((z20.x - height * 0.32).toInt(), z20.y)
        path.moveTo(z24.x.toFloat(), z24.y.toFloat())
        var z25 = Point((z24.x + height * 0.12).toInt(), z24.y)
        path.lineTo(z25.x.toFloat(), z25.y.toFloat())

        var z26 = Point(z25.x, (z25.y - height * 0.05).toInt())
        path.lineTo(z26.x.toFloat(), z26.y.toFloat())
        var z27 = Point(z24.x, z26.y)
        path.lineTo(z27.x.toFloat(), z27.y.toFloat())
        path.lineTo(z24.x.toFloat(), z24.y.toFloat())

        //upper sidebar's stand
        path.moveTo(z21.x.toFloat(), z21.y.toFloat())
        // The stand joins the first sidebar's right edge to z28, which is z21 moved 0.08 height up
        // through pointPerspective. z29 shifts z27 by the same horizontal step z28.x - z22.x, and
        // since z22.x equals z21.x, both ends of the stand move by the same amount.
        var z28 = pointPerspective(leftLine, rightLine, z21, z21.y - height * 0.08)
        path.lineTo(z28.x.toFloat(), z28.y.toFloat())
        var z29 = Point(z27.x + (z28.x - z22.x), z28.y)
        path.lineTo(z29.x.toFloat(), z29.y.toFloat())
        path.lineTo(z27.x.toFloat(), z27.y.toFloat())

        // z31 is z20 brought down to x17's height, so this line ends on the same level as the
        // band's upper face.
        var z31 = pointPerspective(leftLine, rightLine, z20, x17.y.toDouble())
        path.moveTo(z20.x.toFloat(), z20.y.toFloat())
        path.lineTo(z31.x.toFloat(), z31.y.toFloat())

        // z32 lies halfway from z31 toward x3 horizontally, on x17's row. z34 applies the same
        // half step to z33, so the lines z23 to z32 and z26 to z34 lean by the same horizontal
        // amount.
        var z32 = Point((z31.x - (z31.x - x3.x) * 0.5).toInt(), x17.y)
        path.moveTo(z23.x.toFloat(), z23.y.toFloat())
        path.lineTo(z32.x.toFloat(), z32.y.toFloat())

        var z33 = pointPerspective(leftLine, rightLine, z26, z31.y.toDouble())
        var z34 = Point((z33.x - (z31.x - x3.x) * 0.5).toInt(), z33.y)
        path.moveTo(z26.x.toFloat(), z26.y.toFloat())
        path.lineTo(z34.x.toFloat(), z34.y.toFloat())

        //right steering mirror
        canvas.drawPath(path, paint)
        path = Path()
        paint.style = Paint.Style.FILL
        // This filled triangle reuses z21, z22 and z28 from the stand, so it must come after those
        // points are computed.
        path.moveTo(z21.x.toFloat(), z21.y.toFloat())
        path.lineTo(z22.x.toFloat(), z22.y.toFloat())
        path.lineTo(z28.x.toFloat(), z28.y.toFloat())
        path.lineTo(z21.x.toFloat(), z21.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        //front right mirror upper sidebar
        path = Path()
        // z36 sits two thirds of the way, and z39 half of the way, from the wiper top z15.y down
        // to the wiper bottom z11.y. With height 200 the gap is 26, which gives offsets of 17 and
        // 13 after Int division.
        var z36 = Point(z11.x, z15.y + (z11.y - z15.y) * 2 / 3)
        // z37 and z38 take their positions from pointPerspective of the sidebar corners z20 and
        // z23, so this quad links the wiper box to the sidebars. z38 is placed 0.06 height above
        // z36.
        var z37 = pointPerspective(leftLine, rightLine, z20, z36.y.toDouble())
        var z38 = pointPerspective(leftLine, rightLine, z23, z36.y - height * 0.06)
        var z39 = Point(z36.x, z15.y + (z11.y - z15.y) / 2)
        path.moveTo(z36.x.toFloat(), z36.y.toFloat())
        path.lineTo(z37.x.toFloat(), z37.y.toFloat())
        path.lineTo(z38.x.toFloat(), z38.y.toFloat())
        path.lineTo(z39.x.toFloat(), z39.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        //front right mirror lower sidebar
        path = Path()
        // z40 and z41 are the midpoints of the lines z26 to z34 and z23 to z32. The quad z23, z26,
        // z40, z41 is the near half, and the far half z41, z32, z34, z40 is filled gray further
        // on.
        var z40 =
            Point((z26.x - (z26.x - z34.x) * 0.5).toInt(), (z26.y + (z34.y - z26.y) * 0.5).toInt())
        var z41 =
            Point((z23.x - (z23.x - z32.x) * 0.5).toInt(), (z23.y + (z32.y - z23.y) * 0.5).toInt())
        path.moveTo(z23.x.toFloat(), z23.y.toFloat())
        path.lineTo(z26.x.toFloat(), z26.y.toFloat())
        path.lineTo(z40.x.toFloat(), z40.y.toFloat())
        path.lineTo(z41.x.toFloat(), z41.y.toFloat())
        path.lineTo(z23.x.toFloat(), z23.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE
        //radiator grill
        path = Path()
        // v11 is the same Point object as y37, and nothing here changes it. v12 is the middle of
        // the left strip's top edge, and v13 moves it to the wiper bottom z11.y, while the grille
        // top v15 uses z13.y. The grille therefore has the same vertical extent as the wiper box.
        var v11 = y37
        var v12 = Point(v11.x + (y38.x - v11.x) / 2, v11.y)
        var v13 = pointPerspective(leftLine, rightLine, v12, z11.y.toDouble())
        var v14 = Point((v13.x + height * 0.1).toInt(), v13.y)
        var v15 = Point((v13.x + height * 0.1).toInt(), z13.y)
        var v16 = Point(v13.x, v15.y)
        var v17 = curvedPath(v13, v16, height * 0.03, true)
        var v18 = curvedPath(v15, v14, height * 0.03, true)
        path.moveTo(v14.x.toFloat(), v14.y.toFloat())
        path.lineTo(v13.x.toFloat(), v13.y.toFloat())
        path.cubicTo(
            v13.x.toFloat(), v13.y.toFloat(),
            v17.x.toFloat(), v17.y.toFloat(),
            v16.x.toFloat(), v16.y.toFloat()
        )
        path.lineTo(v15.x.toFloat(), v15.y.toFloat())
        path.cubicTo(
            v15.x.toFloat(), v15.y.toFloat(),
            v18.x.toFloat(), v18.y.toFloat(),
            v14.x.toFloat(), v14.y.toFloat()
        )

        // v19 and v20 split the grille at half of its 0.1 height width, so with height 200 the
        // divider sits 10 px right of v13.
        var v19 = Point(v13.x + (v14.x - v13.x) / 2, v13.y)
        var v20 = Point(v16.x + (v15.x - v16.x) / 2, v16.y)
        var v21 = curvedPath(v19, v20, height * 0.03, true)
        path.moveTo(v19.x.toFloat(), v19.y.toFloat())
        path.cubicTo(
            v19.x.toFloat(), v19.y.toFloat(),
            v21.x.toFloat(), v21.y.toFloat(),
            v20.x.toFloat(), v20.y.toFloat()
        )
        canvas.drawPath(path, paint)

        //hood of engine compartment
        paint.style = Paint.Style.FILL
        path = Path()
        // v24 sits three quarters of the way across the grille, at v13.x + 15 for height 200, on
        // z36's row. v25 copies the horizontal step from z37 to z36, in reverse, and the heights
        // come from z37, z38 and z39, so this quad matches the mirror sidebar's heights.
        var v24 = Point(v14.x - (v14.x - v19.x) / 2, z36.y)
        var v25 = Point(v24.x + (z36.x - z37.x), z37.y)
        var v26 = Point(v25.x, z38.y)
        var v27 = Point(v24.x, z39.y)
        path.moveTo(v24.x.toFloat(), v24.y.toFloat())
        path.lineTo(v25.x.toFloat(), v25.y.toFloat())
        path.lineTo(v26.x.toFloat(), v26.y.toFloat())
        path.lineTo(v27.x.toFloat(), v27.y.toFloat())
        path.lineTo(v24.x.toFloat(), v24.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        //headlight
        path = Path()
        // The lens is filled gray first and the same quad is then stroked in black, so the black
        // edge lies on top. The color must go back to black because the parts that follow draw in
        // black.
        paint.color = ContextCompat.getColor(context, R.color.gray_LCD)
        paint.style = Paint.Style.FILL
        path.moveTo(z41.x.toFloat(), z41.y.toFloat())
        path.lineTo(z32.x.toFloat(), z32.y.toFloat())
        path.lineTo(z34.x.toFloat(), z34.y.toFloat())
        path.lineTo(z40.x.toFloat(), z40.y.toFloat())
        path.lineTo(z41.x.toFloat(), z41.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        path = Path()
        paint.color = ContextCompat.getColor(context, R.color.black)
        paint.style = Paint.Style.STROKE
        path.moveTo(z41.x.toFloat(), z41.y.toFloat())
        path.lineTo(z32.x.toFloat(), z32.y.toFloat())
        path.lineTo(z34.x.toFloat(), z34.y.toFloat())
        path.lineTo(z40.x.toFloat(), z40.y.toFloat())
        path.lineTo(z41.x.toFloat(), z41.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        //pavement signaling lights
        paint.style = Paint.Style.FILL
        // v30 lies 60% of the way from z34 to z32 horizontally and 0.07 height above z32's row.
        // The circle's radius is also 0.07 height, so its lowest point reaches about z32.y, and
        // the rectangle below it fills from the center row down to z32.y.
        var v30 = Point(
            (z34.x + (z32.x - z34.x) * 0.6).toInt(),
            ((z32.y - height * 0.07)).toInt()
        )
        // The rectangle's half width is 7% of v30.x rather than of height, so it depends on where
        // v30 falls on the canvas. With v30.x 200 it spans x 186 to 214.
        var v31 = Point((v30.x - (v30.x) * 0.07).toInt(), v30.y)
        var v32 = Point((v30.x + (v30.x) * 0.07).toInt(), v30.y)
        var v33 = Point((v30.x + (v30.x) * 0.07).toInt(), z32.y)
        var v34 = Point((v30.x - (v30.x) * 0.07).toInt(), z32.y)

        canvas.drawCircle(
            v30.x.toFloat(), v30.y.toFloat(),
            (height * 0.07).toFloat(), paint
        )
        path = Path()
        path.moveTo(v31.x.toFloat(), v31.y.toFloat())
        path.lineTo(v32.x.toFloat(), v32.y.toFloat())
        path.lineTo(v33.x.toFloat(), v33.y.toFloat())
        path.lineTo(v34.x.toFloat(), v34.y.toFloat())
        path.lineTo(v31.x.toFloat(), v31.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)


        // Everything in this block is drawn only when track is true: the three tires, the gray
        // fill of the band's upper face and the black redraw of the first outline. When track is
        // false, the fills drawn above stay on top of that outline.
        if (track) {
            //right front tire
            paint.style = Paint.Style.STROKE
            path = Path()
            // Each tire is a top edge plus three lines that hang down from its ends and middle,
            // with each end moved downward by pointPerspective. The right front tire hangs from
            // the wiper bottom corners z11 and z12. It starts 0.02 height lower and reaches 0.05
            // height further, while the other two tires reach 0.07 height.
            var x19 = pointPerspective(leftLine, rightLine, z11, z11.y + height * 0.02)
            var x20 = pointPerspective(leftLine, rightLine, z12, x19.y.toDouble())
            var x21 = Point(x19.x + (x20.x - x19.x) / 2, x19.y)
            var x22 = pointPerspective(
                leftLine,
                rightLine,
                x19,
                x19.y + height * 0.05
            )
            var x23 = pointPerspective(leftLine, rightLine, x20, x22.y.toDouble())
            var x24 = pointPerspective(leftLine, rightLine, x21, x22.y.toDouble())

            path.moveTo(x19.x.toFloat(), x19.y.toFloat())
            path.lineTo(x20.x.toFloat(), x20.y.toFloat())
            path.moveTo(x19.x.toFloat(), x19.y.toFloat())
            path.lineTo(x22.x.toFloat(), x22.y.toFloat())
            path.moveTo(x20.x.toFloat(), x20.y.toFloat())
            path.lineTo(x23.x.toFloat(), x23.y.toFloat())
            path.moveTo(x21.x.toFloat(), x21.y.toFloat())
            path.lineTo(x24.x.toFloat(), x24.y.toFloat())

            canvas.drawPath(path, paint)

            //left front tire
            path = Path()
            // The left front tire hangs from y12 and y13, the ends of the right strip's 0.82 row.
            var y21 = pointPerspective(leftLine, rightLine, y12, y12.y + height * 0.02)
            var y22 = pointPerspective(leftLine, rightLine, y13, y21.y.toDouble())
            var y23 = Point(y21.x + (y22.x - y21.x) / 2, y21.y)
            var y34 = pointPerspective(
                leftLine,
                rightLine,
                y21,
                y21.y + height * 0.07
            )
            var y35 = pointPerspective(leftLine, rightLine, y22, y34.y.toDouble())
            var y36 = pointPerspective(leftLine, rightLine, y23, y34.y.toDouble())

            path.moveTo(y21.x.toFloat(), y21.y.toFloat())
            path.lineTo(y22.x.toFloat(), y22.y.toFloat())
            path.moveTo(y21.x.toFloat(), y21.y.toFloat())
            path.lineTo(y34.x.toFloat(), y34.y.toFloat())
            path.moveTo(y22.x.toFloat(), y22.y.toFloat())
            path.lineTo(y35.x.toFloat(), y35.y.toFloat())
            path.moveTo(y23.x.toFloat(), y23.y.toFloat())
            path.lineTo(y36.x.toFloat(), y36.y.toFloat())

            canvas.drawPath(path, paint)

            //right rear tire
            path = Path()
            // The right rear tire hangs from y37 and y38, the ends of the left strip's 0.82 row.
            var x25 = pointPerspective(leftLine, rightLine, y37, y37.y + height * 0.02)
            var x26 = pointPerspective(leftLine, rightLine, y38, x25.y.toDouble())
            var x27 = Point(x25.x + (x26.x - x25.x) / 2, x25.y)
            var x28 = pointPerspective(
                leftLine,
                rightLine,
                x25,
                x25.y + height * 0.07
            )
            var x29 = pointPerspective(leftLine, rightLine, x26, x28.y.toDouble())
            var x30 = pointPerspective(leftLine, rightLine, x27, x28.y.toDouble())

            path.moveTo(x25.x.toFloat(), x25.y.toFloat())
            path.lineTo(x26.x.toFloat(), x26.y.toFloat())
            path.moveTo(x25.x.toFloat(), x25.y.toFloat())
            path.lineTo(x28.x.toFloat(), x28.y.toFloat())
            path.moveTo(x26.x.toFloat(), x26.y.toFloat())
            path.lineTo(x29.x.toFloat(), x29.y.toFloat())
            path.moveTo(x27.x.toFloat(), x27.y.toFloat())
            path.lineTo(x30.x.toFloat(), x30.y.toFloat())

            canvas.drawPath(path, paint)

            paint.style = Paint.Style.FILL
            // The gray fill covers the face x16, x15, x18, x17 inside the first outline. It is
            // painted before the outline redraw so the black edges end up over it.
            paint.color = ContextCompat.getColor(context, R.color.gray_LCD)
            path = Path()
            path.moveTo(x16.x.toFloat(), x16.y.toFloat())
            path.lineTo(x15.x.toFloat(), x15.y.toFloat())
            path.lineTo(x18.x.toFloat(), x18.y.toFloat())
            path.lineTo(x17.x.toFloat(), x17.y.toFloat())
            path.lineTo(x16.x.toFloat(), x16.y.toFloat())
            path.close()
            canvas.drawPath(path, paint)

            //contour
            paint.style = Paint.Style.STROKE
            // The gray fill just above left the paint gray and filled, so stroke and black are set
            // again before contourPath is redrawn.
            paint.color = ContextCompat.getColor(context, R.color.black)
            canvas.drawPath(contourPath, paint)
        }

    }

    /**
     * The alpha is stored on the one paint that every part shares.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * The filter is set on the shared paint. draw changes the color, style and width but never the
     * filter, so the filter stays on every stroke and fill.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // The car is drawn in lines and a few fills; the rest of its area stays transparent.
        return PixelFormat.TRANSLUCENT
    }
}
