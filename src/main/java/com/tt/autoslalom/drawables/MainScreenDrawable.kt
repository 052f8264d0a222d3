/*
 * Paints the app's main background onto a Canvas as one Drawable: a bevelled gray border, a
 * rounded black-and-white frame and a gray LCD panel with an inner shadow. On the panel it draws
 * red slanted bands, dark green grass patches, a checkered flag on two curved poles and a small
 * slanted mesh. Every point is computed again on each draw from the constructor's width, height
 * and screenUnit, where screenUnit is the pixel length that insets such as 0.25 or 0.8 are
 * multiplied by. draw() calls the private helpers in a fixed order that also sets the layering:
 * background first, then each shadow shifted by shadowX/shadowY, then the shapes over their
 * shadows, then coverEdges to hide whatever reaches past the panel. All helpers share one mutable
 * Paint, and several rely on the color, style or stroke width left by the helper called just
 * before them, so reordering the calls changes colors as well as stacking.
 */
package com.tt.autoslalom.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.MyPath

/**
 * Coordinates are absolute, from (0,0) to (width, height), and getBounds() is never read, so the
 * drawable only lines up when it is built with the pixel size of the area it is drawn into.
 */
class MainScreenDrawable (
    private val context: Context,
    private val screenUnit: Int,
    private val width: Double,
    private val height: Double
    ) : Drawable() {
    /**
     *  it contains main background of the app
     */

    private val shadowX: Double = (0.07 * screenUnit)   //distance of shadows in x direction
    /**
     * Both offsets are pixel amounts added after a fraction has already been scaled. For example,
     * screenUnit 100 gives shadowX 7.0 and shadowY 10.0, so every shadow sits 7 px right of and 10
     * px below its shape.
     */
    private val shadowY: Double = (0.1 * screenUnit)    //distance of shadows in y direction
    /**
     * A single Paint is reused by every helper, and its color, style, strokeWidth and shader
     * persist between helpers and between draw() calls. Helpers that install a gradient set shader
     * back to null afterwards, because a non-null shader supplies the fill colors and would
     * override the plain color of later fills.
     */
    private var paint: Paint = Paint ()

    //overrided functions
    override fun draw(canvas: Canvas) {
        // This is set on every draw, so diagonal path edges and the rounded frame are smoothed
        // whatever state the shared paint was left in.
        paint.isAntiAlias = true

        // Background layers go first. The LCD panel drawn third covers most of the white fill from
        // drawRounderFrames, leaving only its outer band visible.
        drawMainScreen (canvas)
        drawRounderFrames (canvas)
        // dist is the panel inset in screen units (0.8), not pixels. drawScreenShadow multiplies
        // it by screenUnit itself.
        val dist = drawLCD (canvas)

        // All shadows are drawn before any shape, so each shape later covers the overlapping part
        // of its own shadow. drawLeftUpperBoundShadow sets gray_dark FILL, and the next two shadow
        // helpers set no color or style and reuse it.
        drawLeftUpperBoundShadow (canvas)
        drawLeftLowerBoundShadow (canvas)
        drawRightBoundShadow (canvas)
        // drawUpperGrassShadow sets gray_dark again, and drawRightGrassShadow right after it sets
        // no color and inherits that.
        drawUpperGrassShadow (canvas)
        drawRightGrassShadow (canvas)
        // The flag shadow leaves a gray_dark FILL paint with strokeWidth screenUnit / 20. The mesh
        // shadow fills with that paint, and the foreground rod in drawFlag is stroked with that
        // width.
        drawFlagShadow (canvas)
        drawMeshOnLeftBoundShadow (canvas)
        // The panel's inner shadow is painted over the shape shadows but before the shapes, so the
        // bands, grass and flag stay on top of it.
        drawScreenShadow (canvas, dist)

        // In the foreground pass, drawLeftUpperBound sets red, which drawLeftLowerBound and
        // drawRightBound reuse. drawUpperGrass sets green_dark for drawRightGrass, and drawFlag
        // ends with a black FILL paint that drawMeshOnLeftBound fills with.
        drawLeftUpperBound (canvas)
        drawLeftLowerBound (canvas)
        drawRightBound (canvas)
        drawUpperGrass (canvas)
        drawRightGrass (canvas)
        drawFlag (canvas)
        drawMeshOnLeftBound (canvas)

        // This runs last so its strips between insets 0.63 and 0.8 units hide scene drawing
        // outside the panel. For example, with screenUnit 100 the flag rod starts 72 px from the
        // right edge and the right grass shadow reaches to 73 px from it, and both lie inside the
        // right strip.
        coverEdges (canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * No helper ever resets colorFilter, so a filter set here stays on the shared paint and
     * applies to every layer of later draws.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The drawable reports itself opaque because drawMainScreen first fills the whole width ×
     * height rectangle with solid gray.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    //without LCD frame
    private fun drawMainScreen (canvas: Canvas) {
        // This paints the outer bevel: a solid gray base, then four trapezoids between the screen
        // edge and a square inset of squareDist, then eight gradient bands over them. The
        // trapezoids are light on top, middle on both sides and dark at the bottom. With
        // screenUnit 100 the three insets are 25, 15 and 10 px.
        val mainFrame: Rect = Rect (0, 0, width.toInt(), height.toInt())
        paint.style = Paint.Style.FILL

        //main gray background
        paint.color = ContextCompat.getColor(context, R.color.gray)
        canvas.drawRect (mainFrame, paint)

        //drawing square frame
        val upL = Point (0, 0)
        val upR = Point (width.toInt(), 0)
        val downR = Point (width.toInt(), height.toInt())
        val downL = Point (0, height.toInt())

        val squareDist = (0.25 * screenUnit)    //distance from the edge of square frame to the edge of screen

        // Each corner set runs clockwise from top-left: squU1 top-left, squU2 top-right, squR1
        // bottom-right, squR2 bottom-left, and rect* and croL* follow the same order at their own
        // insets. For example, width 1000, height 600 and screenUnit 100 give squU2 = (975, 25)
        // and squR1 = (975, 575).
        val squU1 =  Point (squareDist.toInt(), squareDist.toInt())
        val squU2 = Point ((width - squareDist).toInt(), squareDist.toInt())
        val squR1 = Point ((width - squareDist).toInt(), (height - squareDist).toInt())
        val squR2 = Point (squareDist.toInt(), (height - squareDist).toInt())

        val rectDist = (0.15 * screenUnit)  //distance from the edge of screen to the edges of rectangle frame

        val rectU1 = Point (rectDist.toInt(), rectDist.toInt())
        val rectU2 = Point ((width - rectDist).toInt(), rectDist.toInt())
        val rectR1 = Point ((width - rectDist).toInt(), (height - rectDist).toInt())
        val rectR2 = Point (rectDist.toInt(), (height - rectDist).toInt())

        val crossLineDist = (0.1 * screenUnit)  //distance from the edge of screen to the edge of cross line frame

        val croLU1 = Point (crossLineDist.toInt(), crossLineDist.toInt())
        val croLU2 = Point ((width - crossLineDist).toInt(), crossLineDist.toInt())
        val croLR1 = Point ((width - crossLineDist).toInt(), (height - crossLineDist).toInt())
        val croLR2 = Point (crossLineDist.toInt(), (height - crossLineDist).toInt())

        paint.color = ContextCompat.getColor(context, R.color.gray_light)
        //upper left fragment
        val upLeft: MyPath = MyPath ()
        // The top trapezoid runs from the screen's top edge down to the square inset, for example
        // (0,0), (1000,0), (975,25), (25,25).
        upLeft.move (upL)
        upLeft.line(upR)
        upLeft.line (squU2)
        upLeft.line(squU1)
        upLeft.close()

        canvas.drawPath(upLeft, paint)

        // gray_middle is used both for this left trapezoid and for the right-side one (named
        // upRight), so the two sides share a shade.
        paint.color = ContextCompat.getColor(context, R.color.gray_middle)
        //left fragment
        val left: MyPath = MyPath ()
        left.move (upL)
        left.line (squU1)
        left.line (squR2)
        left.line (downL)
        left.close()

        canvas.drawPath(left, paint)

        //upper right fragment
        val upRight: MyPath = MyPath ()
        // upRight runs down the right side through (width,0), squU2, squR1 and (width,height).
        upRight.move (upR)
        upRight.line (squU2)
        upRight.line (squR1)
        upRight.line (downR)
        upRight.close()

        canvas.drawPath(upRight, paint)

        paint.color = ContextCompat.getColor(context, R.color.gray_dark)
        //lower fragment
        val down: MyPath = MyPath ()
        // The bottom trapezoid uses the darkest shade and spans from the screen's bottom edge up
        // to squR2–squR1.
        down.move (downL)
        down.line (downR)
        down.line (squR1)
        down.line (squR2)
        down.close()

        canvas.drawPath(down, paint)

        //drawing rectangle frame
        //upper-upper-left rectangle
        val us1: Shader = LinearGradient(0f, 0f, 0f, crossLineDist.toFloat(), ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor (context, R.color.gray_light), Shader.TileMode.MIRROR)
        // The gradient runs vertically from y 0 (gray) to y crossLineDist (gray_light). That is
        // exactly the height of the outermost top band drawn with it, so the band shows one full
        // gray-to-light ramp.
        paint.shader = us1

        val upupLeft: MyPath = MyPath ()
        upupLeft.move (upL)
        upupLeft.line (upR)
        upupLeft.line (croLU2)
        upupLeft.line (croLU1)
        upupLeft.close()

        canvas.drawPath(upupLeft, paint)

        // The shader is cleared after each band, and every band below follows the same set, draw,
        // clear pattern.
        paint.shader = null

        // The second top band lies between the rectDist and squareDist insets, y 15 to 25 in the
        // example, and fades from gray_light to gray over exactly that span.
        val us2: Shader = LinearGradient(0f, rectDist.toFloat(), 0f, squareDist.toFloat(), ContextCompat.getColor(context, R.color.gray_light), ContextCompat.getColor (context, R.color.gray), Shader.TileMode.MIRROR)
        paint.shader = us2

        //upper-upper-right rectangle
        val upupRight: MyPath = MyPath ()
        upupRight.move (squU1)
        upupRight.line (squU2)
        // This band's outer side uses the rect* corners, so it stops 0.15 units from the edge,
        // leaving the trapezoid shade visible between it and the outer band.
        upupRight.line (rectU2)
        upupRight.line (rectU1)
        upupRight.close()

        canvas.drawPath(upupRight, paint)

        paint.shader = null

        // This band lies along the right edge, from x = width − crossLineDist to width (990–1000
        // in the example). Its gradient runs horizontally from gray_middle to gray.
        val us3: Shader = LinearGradient((width - crossLineDist).toFloat(), 0f, width.toFloat(), 0f, ContextCompat.getColor(context, R.color.gray_middle), ContextCompat.getColor (context, R.color.gray), Shader.TileMode.MIRROR)
        paint.shader = us3

        //left-left-upper rectangle
        val leftleftUpper: MyPath = MyPath ()
        leftleftUpper.move (upR)
        leftleftUpper.line (downR)
        leftleftUpper.line (croLR1)
        leftleftUpper.line (croLU2)
        leftleftUpper.close()

        canvas.drawPath(leftleftUpper, paint)

        paint.shader = null

        // This is the right inner band, between width − squareDist and width − rectDist, x 975–985
        // in the example.
        val us4: Shader = LinearGradient((width - squareDist).toFloat(), 0f, (width - rectDist).toFloat(),0f , ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor (context, R.color.gray_middle), Shader.TileMode.MIRROR)
        paint.shader = us4

        //left-left-lower rectangle
        val leftleftLower: MyPath = MyPath ()
        leftleftLower.move (squU2)
        leftleftLower.line (squR1)
        leftleftLower.line (rectR1)
        leftleftLower.line (rectU2)
        leftleftLower.close()
        canvas.drawPath(leftleftLower, paint)

        paint.shader = null

        // This is the left outer band, x 0 to crossLineDist, fading gray into gray_middle.
        val us5: Shader = LinearGradient(0f, 0f, crossLineDist.toFloat(), 0f, ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor (context, R.color.gray_middle), Shader.TileMode.MIRROR)
        paint.shader = us5

        //bottom-bottom-left rectangle
        val bottombottomLeft: MyPath = MyPath ()
        bottombottomLeft.move (upL)
        bottombottomLeft.line (downL)
        bottombottomLeft.line (croLR2)
        bottombottomLeft.line (croLU1)
        bottombottomLeft.close()

        canvas.drawPath(bottombottomLeft, paint)
        paint.shader = null

        // This is the left inner band, between the rectDist and squareDist insets, x 15–25 in the
        // example.
        val us6: Shader = LinearGradient(rectDist.toFloat(), 0f, squareDist.toFloat(), 0f, ContextCompat.getColor(context, R.color.gray_middle), ContextCompat.getColor (context, R.color.gray), Shader.TileMode.MIRROR)
        paint.shader = us6

        //bottom-bottom-right rectangle
        val bottombottomRight: MyPath = MyPath ()
        bottombottomRight.move (squU1)
        bottombottomRight.line (squR2)
        bottombottomRight.line (rectR2)
        bottombottomRight.line (rectU1)
        bottombottomRight.close()

        canvas.drawPath(bottombottomRight, paint)
        paint.shader = null

        // This is the bottom outer band, height − crossLineDist to height (y 590–600 in the
        // example), fading gray_dark into gray.
        val us7: Shader = LinearGradient(0f, (height - crossLineDist).toFloat(), 0f, height.toFloat(), ContextCompat.getColor(context, R.color.gray_dark), ContextCompat.getColor (context, R.color.gray), Shader.TileMode.MIRROR)
        paint.shader = us7

        //right-right-upper rectangle
        val rightrightUpper: MyPath = MyPath ()
        rightrightUpper.move (downL)
        rightrightUpper.line (downR)
        rightrightUpper.line (croLR1)
        rightrightUpper.line (croLR2)
        rightrightUpper.close()

        canvas.drawPath(rightrightUpper, paint)
        paint.shader = null

        // This is the bottom inner band, y 575–585 in the example, fading gray into gray_dark
        // toward the outside.
        val us8: Shader = LinearGradient(0f, (height - squareDist).toFloat(), 0f, (height - rectDist).toFloat(), ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor (context, R.color.gray_dark), Shader.TileMode.MIRROR)
        paint.shader = us8

        //right-right-lower rectangle
        val rightrightLower: MyPath = MyPath ()
        rightrightLower.move (squR2)
        rightrightLower.line (squR1)
        rightrightLower.line (rectR1)
        rightrightLower.line (rectR2)
        rightrightLower.close()

        canvas.drawPath(rightrightLower, paint)
        paint.shader = null
    }

    /**
     * Draws a black rounded outline at inset 0.35 units, a white rounded fill at inset 0.5, and a
     * thinner black outline on the edge of that fill. A stroke is centred on its rectangle, so the
     * outer line covers insets 0.3 to 0.4. lineThick uses integer division: screenUnit 100 gives
     * 10 px and a 5 px inner line, while a screenUnit below 10 gives 0, which Android draws as a
     * one-pixel hairline.
     */
    private fun drawRounderFrames (canvas: Canvas) {
        //drawing frame
        val lineThick = screenUnit / 10
        val distFromEdgeToInnerLine = 0.35 * screenUnit
        val distFromEdgeToOuterLine = 0.5 * screenUnit

        val rectTestS = RectF (distFromEdgeToInnerLine.toFloat(), distFromEdgeToInnerLine.toFloat(), (width - distFromEdgeToInnerLine).toFloat(), (height - distFromEdgeToInnerLine).toFloat())

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = lineThick.toFloat()
        paint.color = ContextCompat.getColor(context, R.color.black)
        // The corner radius is half a unit, for example 50 px for screenUnit 100.
        canvas.drawRoundRect (rectTestS, screenUnit / 2f, screenUnit / 2f, paint)

        //filling frame
        val rectSmallS = RectF (distFromEdgeToOuterLine.toFloat(), distFromEdgeToOuterLine.toFloat(), (width - distFromEdgeToOuterLine).toFloat(), (height - distFromEdgeToOuterLine).toFloat())

        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.white)
        // The LCD at inset 0.8 later covers most of this fill, and coverEdges paints the band from
        // 0.63 to 0.8. Only the white between insets 0.5 and 0.63 stays visible.
        canvas.drawRoundRect (rectSmallS, screenUnit / 3f, screenUnit / 3f, paint)

        //drawing inner line
        val rectSHi = RectF (distFromEdgeToOuterLine.toFloat(), distFromEdgeToOuterLine.toFloat(), (width - distFromEdgeToOuterLine).toFloat(), (height - distFromEdgeToOuterLine).toFloat())

        paint.style = Paint.Style.STROKE
        // This uses the same rectangle and radius as the white fill, so the thin line outlines it
        // exactly. The strokeWidth left here is still on the paint when drawFlagShadow strokes its
        // rod.
        paint.strokeWidth = (lineThick / 2).toFloat()
        paint.color = ContextCompat.getColor(context, R.color.black)
        canvas.drawRoundRect (rectSHi, screenUnit / 3f, screenUnit / 3f, paint)
    }

    /**
     * Fills the panel rectangle inset 0.8 units on each side and returns that inset in screen
     * units for drawScreenShadow. The returned 0.8 is a separate literal from the one used for the
     * rectangle, and the scene helpers and coverEdges repeat 0.8 as well. Changing only one of
     * them moves the shadow or the trim away from the panel edge.
     */
    private fun drawLCD (canvas: Canvas) : Double {
        val distFromEdgeForLCD = (0.8 * screenUnit)   //distance from the left/upper/right/lower edge to frame

        val rectLCD: RectF = RectF (distFromEdgeForLCD.toFloat(), distFromEdgeForLCD.toFloat(), (width - distFromEdgeForLCD).toFloat(), (height - distFromEdgeForLCD).toFloat())  //LCD frame

        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.gray_LCD)
        canvas.drawRect (rectLCD, paint)

        return 0.8   //distance in screen units
    }

    /**
     * Fills a red slanted quadrilateral from (0.7 × width, 0.7 units) to the panel's left edge at
     * 0.6 × height. Its top end is 0.15 units wide and its left end 0.15 units tall. The top
     * starts 0.1 unit above the panel, and coverEdges later hides that part.
     */
    private fun drawLeftUpperBound (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        paint.color = ContextCompat.getColor(context, R.color.red)

        val leftBumper: Path = Path ()

        leftBumper.moveTo ((0.7 * width).toFloat(), (distFromEdgeForLCD - 0.1 * screenUnit).toFloat())
        leftBumper.lineTo (distFromEdgeForLCD, (0.6 * height).toFloat())
        leftBumper.lineTo (distFromEdgeForLCD, (0.6 * height + 0.15 * screenUnit).toFloat())
        leftBumper.lineTo ((0.7 * width + 0.15 * screenUnit).toFloat(), (distFromEdgeForLCD - 0.1 * screenUnit).toFloat())
        leftBumper.close()

        canvas.drawPath(leftBumper, paint)
    }

    /**
     * This second red band runs from the panel top at 0.75 × width to the panel's left edge at 0.8
     * × height. It sets neither color nor style, so it relies on the red FILL left by
     * drawLeftUpperBound.
     */
    private fun drawLeftLowerBound (canvas: Canvas) {
        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        val leftBumper: Path = Path ()

        leftBumper.moveTo ((0.75 * width).toFloat(), distFromEdgeForLCD)
        leftBumper.lineTo (distFromEdgeForLCD, (0.8 * height).toFloat())
        leftBumper.lineTo (distFromEdgeForLCD, (0.8 * height + 0.15 * screenUnit).toFloat())
        leftBumper.lineTo ((0.75 * width + 0.15 * screenUnit).toFloat(), distFromEdgeForLCD)
        leftBumper.close()

        canvas.drawPath(leftBumper, paint)
    }

    /**
     * This thin red band runs from the panel top near 0.9 × width down to 0.8 × height. Its
     * thickness is a fraction of width, not of screenUnit: 0.005 at the top and 0.01 at the
     * bottom, so 5 and 10 px for width 1000. Color and style are inherited.
     */
    private fun drawRightBound (canvas: Canvas) {
        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        val rightBumper: Path = Path ()

        rightBumper.moveTo ((0.9 * width).toFloat(), distFromEdgeForLCD)
        rightBumper.lineTo ((0.8 * width).toFloat(), (0.8 * height).toFloat())
        rightBumper.lineTo ((0.81 * width).toFloat(), (0.8 * height).toFloat())
        rightBumper.lineTo ((0.905 * width).toFloat(), distFromEdgeForLCD)
        rightBumper.close()

        canvas.drawPath(rightBumper, paint)
    }

    /**
     * Fills a dark green triangle that touches the panel top at 0.4 × width, rises 0.1 unit above
     * it at 0.67 × width, and points down to (0.44 × width, 0.27 × height). The green set here is
     * reused by drawRightGrass.
     */
    private fun drawUpperGrass (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        paint.color = ContextCompat.getColor(context, R.color.green_dark)

        val upperGrass: Path = Path ()

        upperGrass.moveTo ((0.4 * width).toFloat(), distFromEdgeForLCD)
        upperGrass.lineTo ((0.67 * width).toFloat(), (distFromEdgeForLCD - 0.1 * screenUnit).toFloat())
        upperGrass.lineTo ((0.44 * width).toFloat(), (0.27 * height).toFloat())
        upperGrass.close()

        canvas.drawPath(upperGrass, paint)
    }

    /**
     * Fills a dark green quadrilateral against the panel's right edge (x = width − 0.8 units),
     * from the panel top at 0.913 × width down to 0.66 × height. It takes its color from
     * drawUpperGrass and only sets the style.
     */
    private fun drawRightGrass (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        val rightGrass: Path = Path ()

        rightGrass.moveTo ((0.913 * width).toFloat(), distFromEdgeForLCD)
        rightGrass.lineTo ((0.85 * width).toFloat(), (0.6 * height).toFloat())
        rightGrass.lineTo ((width - distFromEdgeForLCD).toFloat(), (0.66 * height).toFloat())
        rightGrass.lineTo ((width - distFromEdgeForLCD).toFloat(), distFromEdgeForLCD)
        rightGrass.close()

        canvas.drawPath(rightGrass, paint)
    }

    /**
     * Draws the checkered flag in four parts: a rod, and two curved poles joined by a straight
     * bottom edge. Three more curves and three straight lines then form a 4 × 4 grid between the
     * poles, and eight cells of that grid are filled as a checkerboard. Every point derives from
     * Pole1 at (0.86 × width, 0.64 × height) plus multiples of screenUnit, so the points must be
     * built in this order. drawFlagShadow repeats these steps with Pole1 shifted, so a change here
     * needs the same change there for the shadow to stay aligned.
     */
    private fun drawFlag (canvas: Canvas) {
        //location of start of the flag
        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()

        // The rod is stroked in black with whatever strokeWidth is still on the paint, which at
        // this point is screenUnit / 20 from drawFlagShadow.
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.black)

        // distLeftFlag is the horizontal gap in screen units from the bottom of the left pole
        // (Pole3) to the bottom of the right pole (Pole4). Together with the 0.31-unit drop it
        // fixes the flag's bottom edge, for example (+47, +31) px for screenUnit 100.
        val distLeftFlag = 0.47
        // These are in screen units: each pole segment moves 0.2 units sideways and 0.4 units
        // vertically, (∓20, ±40) px for screenUnit 100.
        val shiftX = 0.2
        val shiftY = 0.4

        //rod
        canvas.drawLine(((width - distFromEdgeForLCD * 0.9).toFloat()), (0.75 * height).toFloat(), (width * 0.86).toFloat(), (height * 0.64).toFloat(), paint)

        //poles
        paint.strokeWidth = (screenUnit / 20).toFloat()

        // The left pole steps by (−shiftX, +shiftY) units. With width 1000, height 600 and
        // screenUnit 100, Pole1 is (860, 384), Pole2 (840, 424) and Pole3 (820, 464).
        val Pole1 = Point ((0.86 * width).toInt(), (0.64 * height).toInt())
        val Pole2 = Point ((Pole1.x - shiftX * screenUnit).toInt(), (Pole1.y + shiftY * screenUnit).toInt())
        // The returned point's float x and y become the second control point of the cubic from
        // Pole1 to Pole2 below, while the first control point is the start point itself. Every
        // curve passes true for its upper segment and false for its lower one.
        val Pole2_center = Functions.curvedPath(Pole1, Pole2, shiftX * screenUnit, true)

        val Pole3 = Point ((Pole2.x - shiftX * screenUnit).toInt(), (Pole2.y + shiftY * screenUnit).toInt())
        val Pole3_center = Functions.curvedPath(Pole2, Pole3, shiftX * screenUnit, false)

        // The right pole starts distLeftFlag units right of and 0.31 units below Pole3, for
        // example (867, 495). It then climbs (+shiftX, −shiftY) per step, to Pole5 (887, 455) and
        // Pole6 (907, 415).
        val Pole4 = Point ((Pole3.x + distLeftFlag * screenUnit).toInt(), (Pole3.y + 0.31 * screenUnit).toInt())
        val Pole5 = Point ((Pole4.x + shiftX * screenUnit).toInt(), (Pole4.y - shiftY * screenUnit).toInt())
        val Pole5_center = Functions.curvedPath(Pole4, Pole5, shiftX * screenUnit, true)

        val Pole6 = Point ((Pole5.x + shiftX * screenUnit).toInt(), (Pole5.y - shiftY * screenUnit).toInt())
        val Pole6_center = Functions.curvedPath(Pole5, Pole6, shiftX * screenUnit, false)

        //medium poles
        val MPole1 = Point ((Pole3.x + Pole4.x) / 2, (Pole3.y + Pole4.y) / 2)
        val MPole2 = Point ((MPole1.x + shiftX * screenUnit).toInt(), (MPole1.y - shiftY * screenUnit).toInt())
        val M_Pole2_center = Functions.curvedPath(MPole1, MPole2, shiftX * screenUnit, true)

        val MPole3 = Point ((MPole2.x + shiftX * screenUnit).toInt(), (MPole2.y - shiftY * screenUnit).toInt())
        val M_Pole3_center = Functions.curvedPath(MPole2, MPole3, shiftX * screenUnit, false)

        //medium medium poles
        val MMPole1_x = (Pole4.x - Pole3.x) / 4
        val MMPole1_y = (Pole4.y - Pole3.y) / 4
        val MMPole1 = Point (Pole3.x + MMPole1_x, Pole3.y + MMPole1_y)
        val MMPole2 = Point ((MMPole1.x + shiftX * screenUnit).toInt(), (MMPole1.y - shiftY * screenUnit).toInt())
        val MM_Pole2_center = Functions.curvedPath(MMPole1, MMPole2, shiftX * screenUnit, true)

        val MMPole3 = Point ((MMPole2.x + shiftX * screenUnit).toInt(), (MMPole2.y - shiftY * screenUnit).toInt())
        val MM_Pole3_center = Functions.curvedPath(MMPole2, MMPole3, shiftX * screenUnit, false)

        //right flag border
        val MMPole1_rightcheck = Point (Pole4.x - MMPole1_x, Pole4.y - MMPole1_y)
        val MMPole2_rightcheck = Point ((MMPole1_rightcheck.x + shiftX * screenUnit).toInt(), (MMPole1_rightcheck.y - shiftY * screenUnit).toInt())
        val MM_Pole2_rightcenter = Functions.curvedPath(MMPole1_rightcheck, MMPole2_rightcheck, shiftX * screenUnit, true)

        val MMPole3_rightcheck = Point ((MMPole2_rightcheck.x + shiftX * screenUnit).toInt(), (MMPole2_rightcheck.y - shiftY * screenUnit).toInt())
        val MM_Pole3_rightcenter = Functions.curvedPath(MMPole2_rightcheck, MMPole3_rightcheck, shiftX * screenUnit, false)

        //euro-thunderbirds-looking thingy
        val pattern_right = - (9 * screenUnit) / 100
        val Point1p = Point (((Pole1.x + Pole2.x) / 2) - pattern_right, ((Pole1.y + Pole2.y) / 2) - pattern_right)
        val Point2p = Point (((Pole5.x + Pole6.x) / 2) - pattern_right, ((Pole5.y + Pole6.y) / 2) - pattern_right)

        // pattern_left moves the lower segments' midpoints by −9 px instead, so the Pole2–Pole3
        // midpoint (830, 444) becomes Point3p (821, 435).
        val pattern_left = (9 * screenUnit) / 100
        val Point3p = Point (((Pole2.x + Pole3.x) / 2) - pattern_left, ((Pole2.y + Pole3.y) / 2) - pattern_left)
        val Point4p = Point (((Pole4.x + Pole5.x) / 2) - pattern_left, ((Pole4.y + Pole5.y) / 2) - pattern_left)

        // One path holds every stroke. Each moveTo starts a new open subpath, so the curves and
        // lines stay separate without connectors between them. The outline runs from Pole1 down
        // the left pole, straight along the bottom to Pole4, and up the right pole to Pole6.
        val path: Path = Path ()
        path.moveTo (Pole1.x.toFloat(), Pole1.y.toFloat())
        path.cubicTo (Pole1.x.toFloat(), Pole1.y.toFloat(), Pole2_center.x, Pole2_center.y, Pole2.x.toFloat(), Pole2.y.toFloat())
        path.cubicTo (Pole2.x.toFloat(), Pole2.y.toFloat(), Pole3_center.x, Pole3_center.y, Pole3.x.toFloat(), Pole3.y.toFloat())
        path.lineTo (Pole4.x.toFloat(), Pole4.y.toFloat())

        path.cubicTo (Pole4.x.toFloat(), Pole4.y.toFloat(), Pole5_center.x, Pole5_center.y, Pole5.x.toFloat(), Pole5.y.toFloat())
        path.cubicTo (Pole5.x.toFloat(), Pole5.y.toFloat(), Pole6_center.x, Pole6_center.y, Pole6.x.toFloat(), Pole6.y.toFloat())

        // The three inner grid curves start at the half, quarter and three-quarter points of the
        // bottom edge and follow the poles' shape upward.
        path.moveTo (MPole1.x.toFloat(), MPole1.y.toFloat())
        path.cubicTo (MPole1.x.toFloat(), MPole1.y.toFloat(), M_Pole2_center.x, M_Pole2_center.y, MPole2.x.toFloat(), MPole2.y.toFloat())
        path.cubicTo (MPole2.x.toFloat(), MPole2.y.toFloat(), M_Pole3_center.x, M_Pole3_center.y, MPole3.x.toFloat(), MPole3.y.toFloat())

        path.moveTo (MMPole1.x.toFloat(), MMPole1.y.toFloat())
        path.cubicTo (MMPole1.x.toFloat(), MMPole1.y.toFloat(), MM_Pole2_center.x, MM_Pole2_center.y, MMPole2.x.toFloat(), MMPole2.y.toFloat())
        path.cubicTo (MMPole2.x.toFloat(), MMPole2.y.toFloat(), MM_Pole3_center.x, MM_Pole3_center.y, MMPole3.x.toFloat(), MMPole3.y.toFloat())

        path.moveTo (MMPole1_rightcheck.x.toFloat(), MMPole1_rightcheck.y.toFloat())
        path.cubicTo (MMPole1_rightcheck.x.toFloat(), MMPole1_rightcheck.y.toFloat(), MM_Pole2_rightcenter.x, MM_Pole2_rightcenter.y, MMPole2_rightcheck.x.toFloat(), MMPole2_rightcheck.y.toFloat())
        path.cubicTo (MMPole2_rightcheck.x.toFloat(), MMPole2_rightcheck.y.toFloat(), MM_Pole3_rightcenter.x, MM_Pole3_rightcenter.y, MMPole3_rightcheck.x.toFloat(), MMPole3_rightcheck.y.toFloat())

        // These are the horizontal grid lines. The middle one joins the poles' midpoints Pole2 and
        // Pole5, and the other two join Point1p–Point2p and Point3p–Point4p.
        path.moveTo(Pole2.x.toFloat(), Pole2.y.toFloat())
        path.lineTo(Pole5.x.toFloat(), Pole5.y.toFloat())

        path.moveTo(Point1p.x.toFloat(), Point1p.y.toFloat())
        path.lineTo(Point2p.x.toFloat(), Point2p.y.toFloat())

        path.moveTo(Point3p.x.toFloat(), Point3p.y.toFloat())
        path.lineTo(Point4p.x.toFloat(), Point4p.y.toFloat())

        // The whole grid is stroked here, before the style switches to FILL for the cells.
        canvas.drawPath(path, paint)

        //flag itself
        paint.style = Paint.Style.FILL

        // Rows are bounded by the bottom edge and the lines through Point3p, Pole2, Point1p and
        // Pole1, and columns by multiples of the quarter step. Filled cells are columns 0 and 2 in
        // the bottom row, 1 and 3 in the second, 0 and 2 in the third and 1 and 3 in the top row,
        // eight in all. Cell edges are straight even where the grid lines curve.
        val flagPiece1: Path = Path ()
        val Pole7 = Point (Point3p.x + MMPole1_x, Point3p.y + MMPole1_y)
        val flagPiece1P = drawPieceOfFlag (Point3p, Pole3, Point (Pole3.x + MMPole1_x, Pole3.y + MMPole1_y), Pole7, flagPiece1)
        canvas.drawPath (flagPiece1P, paint)

        val flagPiece2: Path = Path ()
        // Pole8 and Pole10 also serve as corners of cells in the row above, so diagonal neighbours
        // meet at exactly one point.
        val Pole8 = Point (Point3p.x + 2 * MMPole1_x, Point3p.y + 2 * MMPole1_y)
        val Pole9 = Point (Pole3.x + 2 * MMPole1_x, Pole3.y + 2 * MMPole1_y)
        val Pole10 = Point (Point3p.x + 3 * MMPole1_x, Point3p.y + 3 * MMPole1_y)
        val Pole11 = Point (Pole3.x + 3 * MMPole1_x, Pole3.y + 3 * MMPole1_y)
        val flagPiece2P = drawPieceOfFlag (Pole8, Pole9, Pole11, Pole10, flagPiece2)
        canvas.drawPath (flagPiece2P, paint)

        val flagPiece3: Path = Path ()
        val Pole12 = Point (Pole2.x + MMPole1_x, Pole2.y + MMPole1_y)
        val Pole13 = Point (Pole2.x + 2 * MMPole1_x, Pole2.y + 2 * MMPole1_y)
        val flagPiece3P = drawPieceOfFlag (Pole12, Pole7, Pole8, Pole13, flagPiece3)
        canvas.drawPath (flagPiece3P, paint)

        val flagPiece4: Path = Path ()
        val Pole14 = Point (Pole2.x + 3 * MMPole1_x, Pole2.y + 3 * MMPole1_y)
        // This right-column cell ends on the real pole points Point4p and Pole5 rather than on a
        // fourth step, so it closes against the pole despite the truncated step.
        val flagPiece4P = drawPieceOfFlag (Pole14, Pole10, Point4p, Pole5, flagPiece4)
        canvas.drawPath (flagPiece4P, paint)

        val flagPiece5: Path = Path ()
        val Pole15 = Point (Point1p.x + MMPole1_x, Point1p.y + MMPole1_y)
        val flagPiece5P = drawPieceOfFlag (Point1p, Pole2, Pole12, Pole15, flagPiece5)
        canvas.drawPath (flagPiece5P, paint)

        val flagPiece6: Path = Path ()
        val Pole16 = Point (Point1p.x + 2 * MMPole1_x, Point1p.y + 2 * MMPole1_y)
        val Pole17 = Point (Point1p.x + 3 * MMPole1_x, Point1p.y + 3 * MMPole1_y)
        val flagPiece6P = drawPieceOfFlag (Pole16, Pole13, Pole14, Pole17, flagPiece6)
        canvas.drawPath (flagPiece6P, paint)

        val flagPiece7: Path = Path ()
        val Pole18 = Point (Pole1.x + MMPole1_x, Pole1.y + MMPole1_y)
        val Pole19 = Point (Pole1.x + 2 * MMPole1_x, Pole1.y + 2 * MMPole1_y)
        val flagPiece7P = drawPieceOfFlag (Pole18, Pole15, Pole16, Pole19, flagPiece7)
        canvas.drawPath (flagPiece7P, paint)

        val flagPiece8: Path = Path ()
        val Pole20 = Point (Pole1.x + 3 * MMPole1_x, Pole1.y + 3 * MMPole1_y)
        // The top right cell likewise closes on Point2p and Pole6, the actual right-pole points.
        val flagPiece8P = drawPieceOfFlag (Pole20, Pole17, Point2p, Pole6, flagPiece8)
        canvas.drawPath (flagPiece8P, paint)
    }

    /**
     * Fills five small slanted quadrangles at fixed fractions of width and height, in two columns
     * bounded by 0.355, 0.37 and 0.385 × width. The cells alternate left and right as they step
     * upward, with neighbours sharing one corner (Mesh4L, Mesh7L, Mesh10L, Mesh13L). With width
     * 1000 and height 600, Mesh1L is (355, 298). The method sets no color or style and fills with
     * the black FILL paint left by drawFlag, so it must stay after drawFlag in draw().
     */
    private fun drawMeshOnLeftBound (canvas: Canvas) {
        val square1L: Path = Path ()
        val Mesh1L = Point ((0.355 * width).toInt(), (0.497 * height).toInt())
        val Mesh2L = Point ((0.37 * width).toInt(), (0.483 * height).toInt())
        val Mesh3L = Point ((0.355 * width).toInt(), (0.47600000000000003 * height).toInt())
        val Mesh4L = Point ((0.37 * width).toInt(), (0.463 * height).toInt())
        val Mesh5L = Point ((0.385 * width).toInt(), (0.453 * height).toInt())
        val Mesh6L = Point ((0.355 * width).toInt(), (0.453 * height).toInt())
        val Mesh7L = Point ((0.37 * width).toInt(), (0.443 * height).toInt())
        val Mesh8L = Point ((0.385 * width).toInt(), (0.433 * height).toInt())
        val Mesh9L = Point ((0.355 * width).toInt(), (0.433 * height).toInt())
        val Mesh10L = Point ((0.37 * width).toInt(), (0.423 * height).toInt())
        val Mesh11L = Point ((0.385 * width).toInt(), (0.41300000000000003 * height).toInt())
        val Mesh12L = Point ((0.355 * width).toInt(), (0.41300000000000003 * height).toInt())
        val Mesh13L = Point ((0.37 * width).toInt(), (0.403 * height).toInt())
        val Mesh14L = Point ((0.385 * width).toInt(), (0.393 * height).toInt())
        val Mesh15L = Point ((0.355 * width).toInt(), (0.393 * height).toInt())
        val Mesh16L = Point ((0.37 * width).toInt(), (0.383 * height).toInt())

        // Corners go around each cell in order (first, second, third, fourth), so the closed
        // outline does not cross itself.
        val square1LP = drawPieceOfFlag ( Mesh1L, Mesh2L, Mesh4L, Mesh3L, square1L)
        canvas.drawPath (square1LP, paint)

        val square2L: Path = Path ()
        val square2LP = drawPieceOfFlag ( Mesh4L, Mesh5L, Mesh8L, Mesh7L, square2L)
        canvas.drawPath (square2LP, paint)

        val square3L: Path = Path ()
        val square3LP = drawPieceOfFlag ( Mesh6L, Mesh7L, Mesh10L, Mesh9L, square3L)
        canvas.drawPath (square3LP, paint)

        val square4L: Path = Path ()
        val square4LP = drawPieceOfFlag ( Mesh10L, Mesh11L, Mesh14L, Mesh13L, square4L)
        canvas.drawPath (square4LP, paint)

        val square5L: Path = Path ()
        val square5LP = drawPieceOfFlag ( Mesh12L, Mesh13L, Mesh16L, Mesh15L, square5L)
        canvas.drawPath (square5LP, paint)
    }

    /**
     * Same construction as drawFlag, but in gray_dark, with shadowX/shadowY added only to the rod
     * ends and to Pole1. Every other point derives from Pole1, so the whole flag shifts by (7, 10)
     * px for screenUnit 100, and Pole1 moves from (860, 384) to (867, 394). The method leaves
     * strokeWidth at screenUnit / 20 and the paint as gray_dark FILL, which later helpers inherit.
     */
    private fun drawFlagShadow (canvas: Canvas) {
        //location of start of the flag
        val distFromEdgeForLCDShadow = (0.8 * screenUnit).toFloat()

        // The rod below is stroked with the strokeWidth left by drawRounderFrames, half of
        // screenUnit / 10 in integer division, because the pole width is only set after it.
        paint.style = Paint.Style.STROKE
        paint.color= ContextCompat.getColor(context, R.color.gray_dark)

        val distLeftFlag = 0.47
        val shiftX = 0.2
        val shiftY = 0.4

        //rod
        canvas.drawLine(((width - distFromEdgeForLCDShadow * 0.9 + shadowX).toFloat()), (0.75 * height + shadowY).toFloat(), (width * 0.86 + shadowX).toFloat(), (height * 0.64 + shadowY).toFloat(), paint)

        //poles
        paint.strokeWidth = (screenUnit / 20).toFloat()

        // The offset is added before the conversion to Int, so a fractional shadowX or shadowY is
        // truncated together with the position.
        val Pole1 = Point ((0.86 * width + shadowX).toInt(), (0.64 * height + shadowY).toInt())
        val Pole2 = Point ((Pole1.x - shiftX * screenUnit).toInt(), (Pole1.y + shiftY * screenUnit).toInt())
        val Pole2_center = Functions.curvedPath(Pole1, Pole2, shiftX * screenUnit, true)

        val Pole3 = Point ((Pole2.x - shiftX * screenUnit).toInt(), (Pole2.y + shiftY * screenUnit).toInt())
        val Pole3_center = Functions.curvedPath(Pole2, Pole3, shiftX * screenUnit, false)

        val Pole4 = Point ((Pole3.x + distLeftFlag * screenUnit).toInt(), (Pole3.y + 0.31 * screenUnit).toInt())
        val Pole5 = Point ((Pole4.x + shiftX * screenUnit).toInt(), (Pole4.y - shiftY * screenUnit).toInt())
        val Pole5_center = Functions.curvedPath(Pole4, Pole5, shiftX * screenUnit, true)

        val Pole6 = Point ((Pole5.x + shiftX * screenUnit).toInt(), (Pole5.y - shiftY * screenUnit).toInt())
        val Pole6_center = Functions.curvedPath(Pole5, Pole6, shiftX * screenUnit, false)

        //medium poles
        val MPole1 = Point ((Pole3.x + Pole4.x) / 2, (Pole3.y + Pole4.y) / 2)
        val MPole2 = Point ((MPole1.x + shiftX * screenUnit).toInt(), (MPole1.y - shiftY * screenUnit).toInt())
        val M_Pole2_center = Functions.curvedPath(MPole1, MPole2, shiftX * screenUnit, true)

        val MPole3 = Point ((MPole2.x + shiftX * screenUnit).toInt(), (MPole2.y - shiftY * screenUnit).toInt())
        val M_Pole3_center = Functions.curvedPath(MPole2, MPole3, shiftX * screenUnit, false)

        //medium medium poles
        val MMPole1_x = (Pole4.x - Pole3.x) / 4
        val MMPole1_y = (Pole4.y - Pole3.y) / 4
        val MMPole1 = Point (Pole3.x + MMPole1_x, Pole3.y + MMPole1_y)
        val MMPole2 = Point ((MMPole1.x + shiftX * screenUnit).toInt(), (MMPole1.y - shiftY * screenUnit).toInt())
        val MM_Pole2_center = Functions.curvedPath(MMPole1, MMPole2, shiftX * screenUnit, true)

        val MMPole3 = Point ((MMPole2.x + shiftX * screenUnit).toInt(), (MMPole2.y - shiftY * screenUnit).toInt())
        val MM_Pole3_center = Functions.curvedPath(MMPole2, MMPole3, shiftX * screenUnit, false)

        //right flag border
        val MMPole1_rightcheck = Point (Pole4.x - MMPole1_x, Pole4.y - MMPole1_y)
        val MMPole2_rightcheck = Point ((MMPole1_rightcheck.x + shiftX * screenUnit).toInt(), (MMPole1_rightcheck.y - shiftY * screenUnit).toInt())
        val MM_Pole2_rightcenter = Functions.curvedPath(MMPole1_rightcheck, MMPole2_rightcheck, shiftX * screenUnit, true)

        val MMPole3_rightcheck = Point ((MMPole2_rightcheck.x + shiftX * screenUnit).toInt(), (MMPole2_rightcheck.y - shiftY * screenUnit).toInt())
        val MM_Pole3_rightcenter = Functions.curvedPath(MMPole2_rightcheck, MMPole3_rightcheck, shiftX * screenUnit, false)

        //euro-thunderbirds-looking thingy
        val pattern_right = - (9 * screenUnit) / 100
        val Point1p = Point (((Pole1.x + Pole2.x) / 2) - pattern_right, ((Pole1.y + Pole2.y) / 2) - pattern_right)
        val Point2p = Point (((Pole5.x + Pole6.x) / 2) - pattern_right, ((Pole5.y + Pole6.y) / 2) - pattern_right)

        val pattern_left = (9 * screenUnit) / 100
        val Point3p = Point (((Pole2.x + Pole3.x) / 2) - pattern_left, ((Pole2.y + Pole3.y) / 2) - pattern_left)
        val Point4p = Point (((Pole4.x + Pole5.x) / 2) - pattern_left, ((Pole4.y + Pole5.y) / 2) - pattern_left)

        val path: Path = Path ()
        path.moveTo (Pole1.x.toFloat(), Pole1.y.toFloat())
        path.cubicTo (Pole1.x.toFloat(), Pole1.y.toFloat(), Pole2_center.x, Pole2_center.y, Pole2.x.toFloat(), Pole2.y.toFloat())
        path.cubicTo (Pole2.x.toFloat(), Pole2.y.toFloat(), Pole3_center.x, Pole3_center.y, Pole3.x.toFloat(), Pole3.y.toFloat())
        path.lineTo (Pole4.x.toFloat(), Pole4.y.toFloat())

        path.cubicTo (Pole4.x.toFloat(), Pole4.y.toFloat(), Pole5_center.x, Pole5_center.y, Pole5.x.toFloat(), Pole5.y.toFloat())
        path.cubicTo (Pole5.x.toFloat(), Pole5.y.toFloat(), Pole6_center.x, Pole6_center.y, Pole6.x.toFloat(), Pole6.y.toFloat())

        path.moveTo (MPole1.x.toFloat(), MPole1.y.toFloat())
        path.cubicTo (MPole1.x.toFloat(), MPole1.y.toFloat(), M_Pole2_center.x, M_Pole2_center.y, MPole2.x.toFloat(), MPole2.y.toFloat())
        path.cubicTo (MPole2.x.toFloat(), MPole2.y.toFloat(), M_Pole3_center.x, M_Pole3_center.y, MPole3.x.toFloat(), MPole3.y.toFloat())

        path.moveTo (MMPole1.x.toFloat(), MMPole1.y.toFloat())
        path.cubicTo (MMPole1.x.toFloat(), MMPole1.y.toFloat(), MM_Pole2_center.x, MM_Pole2_center.y, MMPole2.x.toFloat(), MMPole2.y.toFloat())
        path.cubicTo (MMPole2.x.toFloat(), MMPole2.y.toFloat(), MM_Pole3_center.x, MM_Pole3_center.y, MMPole3.x.toFloat(), MMPole3.y.toFloat())

        path.moveTo (MMPole1_rightcheck.x.toFloat(), MMPole1_rightcheck.y.toFloat())
        path.cubicTo (MMPole1_rightcheck.x.toFloat(), MMPole1_rightcheck.y.toFloat(), MM_Pole2_rightcenter.x, MM_Pole2_rightcenter.y, MMPole2_rightcheck.x.toFloat(), MMPole2_rightcheck.y.toFloat())
        path.cubicTo (MMPole2_rightcheck.x.toFloat(), MMPole2_rightcheck.y.toFloat(), MM_Pole3_rightcenter.x, MM_Pole3_rightcenter.y, MMPole3_rightcheck.x.toFloat(), MMPole3_rightcheck.y.toFloat())

        path.moveTo(Pole2.x.toFloat(), Pole2.y.toFloat())
        path.lineTo(Pole5.x.toFloat(), Pole5.y.toFloat())

        path.moveTo(Point1p.x.toFloat(), Point1p.y.toFloat())
        path.lineTo(Point2p.x.toFloat(), Point2p.y.toFloat())

        path.moveTo(Point3p.x.toFloat(), Point3p.y.toFloat())
        path.lineTo(Point4p.x.toFloat(), Point4p.y.toFloat())

        canvas.drawPath(path, paint)

        //flag itself
        paint.style = Paint.Style.FILL

        val flagPiece1: Path = Path ()
        val Pole7 = Point (Point3p.x + MMPole1_x, Point3p.y + MMPole1_y)
        val flagPiece1P = drawPieceOfFlag (Point3p, Pole3, Point (Pole3.x + MMPole1_x, Pole3.y + MMPole1_y), Pole7, flagPiece1)
        canvas.drawPath (flagPiece1P, paint)

        val flagPiece2: Path = Path ()
        val Pole8 = Point (Point3p.x + 2 * MMPole1_x, Point3p.y + 2 * MMPole1_y)
        val Pole9 = Point (Pole3.x + 2 * MMPole1_x, Pole3.y + 2 * MMPole1_y)
        val Pole10 = Point (Point3p.x + 3 * MMPole1_x, Point3p.y + 3 * MMPole1_y)
        val Pole11 = Point (Pole3.x + 3 * MMPole1_x, Pole3.y + 3 * MMPole1_y)
        val flagPiece2P = drawPieceOfFlag (Pole8, Pole9, Pole11, Pole10, flagPiece2)
        canvas.drawPath (flagPiece2P, paint)

        val flagPiece3: Path = Path ()
        val Pole12 = Point (Pole2.x + MMPole1_x, Pole2.y + MMPole1_y)
        val Pole13 = Point (Pole2.x + 2 * MMPole1_x, Pole2.y + 2 * MMPole1_y)
        val flagPiece3P = drawPieceOfFlag (Pole12, Pole7, Pole8, Pole13, flagPiece3)
        canvas.drawPath (flagPiece3P, paint)

        val flagPiece4: Path = Path ()
        val Pole14 = Point (Pole2.x + 3 * MMPole1_x, Pole2.y + 3 * MMPole1_y)
        val flagPiece4P = drawPieceOfFlag (Pole14, Pole10, Point4p, Pole5, flagPiece4)
        canvas.drawPath (flagPiece4P, paint)

        val flagPiece5: Path = Path ()
        val Pole15 = Point (Point1p.x + MMPole1_x, Point1p.y + MMPole1_y)
        val flagPiece5P = drawPieceOfFlag (Point1p, Pole2, Pole12, Pole15, flagPiece5)
        canvas.drawPath (flagPiece5P, paint)

        val flagPiece6: Path = Path ()
        val Pole16 = Point (Point1p.x + 2 * MMPole1_x, Point1p.y + 2 * MMPole1_y)
        val Pole17 = Point (Point1p.x + 3 * MMPole1_x, Point1p.y + 3 * MMPole1_y)
        val flagPiece6P = drawPieceOfFlag (Pole16, Pole13, Pole14, Pole17, flagPiece6)
        canvas.drawPath (flagPiece6P, paint)

        val flagPiece7: Path = Path ()
        val Pole18 = Point (Pole1.x + MMPole1_x, Pole1.y + MMPole1_y)
        val Pole19 = Point (Pole1.x + 2 * MMPole1_x, Pole1.y + 2 * MMPole1_y)
        val flagPiece7P = drawPieceOfFlag (Pole18, Pole15, Pole16, Pole19, flagPiece7)
        canvas.drawPath (flagPiece7P, paint)

        val flagPiece8: Path = Path ()
        val Pole20 = Point (Pole1.x + 3 * MMPole1_x, Pole1.y + 3 * MMPole1_y)
        val flagPiece8P = drawPieceOfFlag (Pole20, Pole17, Point2p, Pole6, flagPiece8)
        canvas.drawPath (flagPiece8P, paint)
    }

    /**
     * This copies drawMeshOnLeftBound with every point moved by (shadowX, shadowY). Its gray_dark
     * FILL paint comes from drawFlagShadow, which draw() calls just before it.
     */
    private fun drawMeshOnLeftBoundShadow (canvas: Canvas) {
        val square1L: Path = Path ()
        val Mesh1L = Point ((0.355 * width + shadowX).toInt(), (0.497 * height + shadowY).toInt())
        val Mesh2L = Point ((0.37 * width + shadowX).toInt(), (0.483 * height + shadowY).toInt())
        val Mesh3L = Point ((0.355 * width + shadowX).toInt(), (0.47600000000000003 * height + shadowY).toInt())
        val Mesh4L = Point ((0.37 * width + shadowX).toInt(), (0.463 * height + shadowY).toInt())
        val Mesh5L = Point ((0.385 * width + shadowX).toInt(), (0.453 * height + shadowY).toInt())
        val Mesh6L = Point ((0.355 * width + shadowX).toInt(), (0.453 * height + shadowY).toInt())
        val Mesh7L = Point ((0.37 * width + shadowX).toInt(), (0.443 * height + shadowY).toInt())
        val Mesh8L = Point ((0.385 * width + shadowX).toInt(), (0.433 * height + shadowY).toInt())
        val Mesh9L = Point ((0.355 * width + shadowX).toInt(), (0.433 * height + shadowY).toInt())
        val Mesh10L = Point ((0.37 * width + shadowX).toInt(), (0.423 * height + shadowY).toInt())
        val Mesh11L = Point ((0.385 * width + shadowX).toInt(), (0.41300000000000003 * height + shadowY).toInt())
        val Mesh12L = Point ((0.355 * width + shadowX).toInt(), (0.41300000000000003 * height + shadowY).toInt())
        val Mesh13L = Point ((0.37 * width + shadowX).toInt(), (0.403 * height + shadowY).toInt())
        val Mesh14L = Point ((0.385 * width + shadowX).toInt(), (0.393 * height + shadowY).toInt())
        val Mesh15L = Point ((0.355 * width + shadowX).toInt(), (0.393 * height + shadowY).toInt())
        val Mesh16L = Point ((0.37 * width + shadowX).toInt(), (0.383 * height + shadowY).toInt())

        val square1LP = drawPieceOfFlag ( Mesh1L, Mesh2L, Mesh4L, Mesh3L, square1L)
        canvas.drawPath (square1LP, paint)

        val square2L: Path = Path ()
        val square2LP = drawPieceOfFlag ( Mesh4L, Mesh5L, Mesh8L, Mesh7L, square2L)
        canvas.drawPath (square2LP, paint)

        val square3L: Path = Path ()
        val square3LP = drawPieceOfFlag ( Mesh6L, Mesh7L, Mesh10L, Mesh9L, square3L)
        canvas.drawPath (square3LP, paint)

        val square4L: Path = Path ()
        val square4LP = drawPieceOfFlag ( Mesh10L, Mesh11L, Mesh14L, Mesh13L, square4L)
        canvas.drawPath (square4LP, paint)

        val square5L: Path = Path ()
        val square5LP = drawPieceOfFlag ( Mesh12L, Mesh13L, Mesh16L, Mesh15L, square5L)
        canvas.drawPath (square5LP, paint)
    }

    /**
     * This is the shadow of drawRightGrass. Its right side sits at width − 0.8 units + shadowX,
     * 0.07 units outside the panel, and coverEdges later hides that part. Its color is the
     * gray_dark set by drawUpperGrassShadow, called just before.
     */
    private fun drawRightGrassShadow (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCDShadow = (0.8 * screenUnit).toFloat()

        val rightGrass: Path = Path ()

        rightGrass.moveTo ((0.913 * width + shadowX).toFloat(), (distFromEdgeForLCDShadow + shadowY).toFloat())
        rightGrass.lineTo ((0.85 * width + shadowX).toFloat(), (0.6 * height + shadowY).toFloat())
        rightGrass.lineTo ((width - distFromEdgeForLCDShadow + shadowX).toFloat(), (0.66 * height + shadowY).toFloat())
        rightGrass.lineTo ((width - distFromEdgeForLCDShadow + shadowX).toFloat(), (distFromEdgeForLCDShadow + shadowY).toFloat())
        rightGrass.close()

        canvas.drawPath(rightGrass, paint)
    }

    /**
     * This is the shadow triangle of drawUpperGrass. It sets gray_dark itself, and
     * drawRightGrassShadow then inherits that color.
     */
    private fun drawUpperGrassShadow (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCDShadow = (0.8 * screenUnit).toFloat()

        paint.color = ContextCompat.getColor(context, R.color.gray_dark)

        val upperGrass: Path = Path ()

        upperGrass.moveTo ((0.4 * width + shadowX).toFloat(), (distFromEdgeForLCDShadow + shadowY).toFloat())
        upperGrass.lineTo ((0.67 * width + shadowX).toFloat(), ((distFromEdgeForLCDShadow - 0.1 * screenUnit) + shadowY).toFloat())
        upperGrass.lineTo ((0.44 * width + shadowX).toFloat(), (0.27 * height + shadowY).toFloat())
        upperGrass.close()

        canvas.drawPath(upperGrass, paint)
    }

    /**
     * This is the shadow of drawRightBound. It has no color or style of its own, so it uses the
     * gray_dark FILL set by drawLeftUpperBoundShadow two calls earlier.
     */
    private fun drawRightBoundShadow (canvas: Canvas) {
        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        val rightBumper: Path = Path ()

        rightBumper.moveTo ((0.9 * width + shadowX).toFloat(), (distFromEdgeForLCD + shadowY).toFloat())
        rightBumper.lineTo ((0.8 * width + shadowX).toFloat(), (0.8 * height + shadowY).toFloat())
        rightBumper.lineTo ((0.81 * width + shadowX).toFloat(), (0.8 * height + shadowY).toFloat())
        rightBumper.lineTo ((0.905 * width + shadowX).toFloat(), (distFromEdgeForLCD + shadowY).toFloat())
        rightBumper.close()

        canvas.drawPath(rightBumper, paint)
    }

    /**
     * This is the shadow of drawLeftLowerBound, inheriting the gray_dark FILL set by
     * drawLeftUpperBoundShadow just before it.
     */
    private fun drawLeftLowerBoundShadow (canvas: Canvas) {
        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        val leftBumper: Path = Path ()

        leftBumper.moveTo ((0.75 * width + shadowX).toFloat(), (distFromEdgeForLCD + shadowY).toFloat())
        leftBumper.lineTo ((distFromEdgeForLCD + shadowX).toFloat(), (0.8 * height + shadowY).toFloat())
        leftBumper.lineTo ((distFromEdgeForLCD + shadowX).toFloat(), (0.8 * height + 0.15 * screenUnit + shadowY).toFloat())
        leftBumper.lineTo ((0.75 * width + 0.15 * screenUnit + shadowX).toFloat(), (distFromEdgeForLCD + shadowY).toFloat())
        leftBumper.close()

        canvas.drawPath(leftBumper, paint)
    }

    /**
     * This is the shadow of drawLeftUpperBound and the first shadow call in draw(). It sets the
     * gray_dark FILL paint that the next two shadow helpers reuse.
     */
    private fun drawLeftUpperBoundShadow (canvas: Canvas) {
        paint.style = Paint.Style.FILL

        val distFromEdgeForLCD = (0.8 * screenUnit).toFloat()   //distance from the left/upper/right/lower edge to frame

        paint.color = ContextCompat.getColor(context, R.color.gray_dark)

        val leftBumper: Path = Path ()

        leftBumper.moveTo ((0.7 * width + shadowX).toFloat(), ((distFromEdgeForLCD - 0.1 * screenUnit) + shadowY).toFloat())
        leftBumper.lineTo ((distFromEdgeForLCD + shadowX).toFloat(), (0.6 * height + shadowY).toFloat())
        leftBumper.lineTo ((distFromEdgeForLCD + shadowX).toFloat(), (0.6 * height + 0.15 * screenUnit + shadowY).toFloat())
        leftBumper.lineTo ((0.7 * width + 0.15 * screenUnit + shadowX).toFloat(), ((distFromEdgeForLCD - 0.1 * screenUnit) + shadowY).toFloat())
        leftBumper.close()

        canvas.drawPath(leftBumper, paint)
    }

    /**
     * Paints an inner shadow along the four panel edges. Each edge gets a trapezoid between the
     * passed inset and an inset 0.1 unit deeper, filled with a gradient from black at the panel
     * edge to transparent inside. With screenUnit 100, width 1000, height 600 and the passed 0.8,
     * the top trapezoid is (80,80), (90,90), (910,90), (920,80). The diagonal ends let the four
     * trapezoids meet at the corners without overlapping.
     */
    private fun drawScreenShadow (canvas: Canvas, distFromEdgeForLCDShadow: Double) {
        val dist_fromEdge = distFromEdgeForLCDShadow
        val dist_fromEdgeGrad = distFromEdgeForLCDShadow + 0.1

        // Points come in pairs: the plain one lies on the panel edge and the outGrad one 0.1 unit
        // inward. Up is the top-left corner, Right the top-right, Left the bottom-left and Down
        // the bottom-right.
        val square_upperPointUp = Point ((dist_fromEdge * screenUnit).toInt(), (dist_fromEdge * screenUnit).toInt())
        val outGradSquare_upperPointUp = Point ((dist_fromEdgeGrad * screenUnit).toInt(), (dist_fromEdgeGrad * screenUnit).toInt())
        val square_upperPointRight = Point ((width - dist_fromEdge * screenUnit).toInt(), (dist_fromEdge * screenUnit).toInt())
        val outGradSquare_upperPointRight = Point ((width - dist_fromEdgeGrad * screenUnit).toInt(), (dist_fromEdgeGrad * screenUnit).toInt())
        val square_upperPointLeft = Point ((dist_fromEdge * screenUnit).toInt(), (height - dist_fromEdge * screenUnit).toInt())
        val outGradSquare_upperPointLeft = Point ((dist_fromEdgeGrad * screenUnit).toInt(), (height - dist_fromEdgeGrad * screenUnit).toInt())
        val square_upperPointDown = Point ((width - dist_fromEdge * screenUnit).toInt(), (height - dist_fromEdge * screenUnit).toInt())
        val outGradSquare_upperPointDown = Point ((width - dist_fromEdgeGrad * screenUnit).toInt(), (height - dist_fromEdgeGrad * screenUnit).toInt())

        paint.style = Paint.Style.FILL

        // The top gradient runs vertically from y 80 (black) to y 90 (transparent) in the example,
        // and the transparent end lets the panel color show through.
        val gradPaint_UpU = LinearGradient (0f, square_upperPointUp.y.toFloat(), 0f, outGradSquare_upperPointUp.y.toFloat(), ContextCompat.getColor (context, R.color.black), ContextCompat.getColor(context, R.color.transparent), Shader.TileMode.MIRROR)
        paint.shader = gradPaint_UpU

        val path_UpU: MyPath = MyPath ()
        path_UpU.move (square_upperPointUp)
        path_UpU.line (outGradSquare_upperPointUp)
        path_UpU.line (outGradSquare_upperPointRight)
        path_UpU.line (square_upperPointRight)
        path_UpU.close()

        canvas.drawPath(path_UpU, paint)
        paint.shader = null

        // The left edge uses a horizontal gradient from x 80 (black) to x 90 (transparent).
        val gradPaint_LeftU = LinearGradient (square_upperPointUp.x.toFloat(), 0f, outGradSquare_upperPointUp.x.toFloat(), 0f, ContextCompat.getColor (context, R.color.black), ContextCompat.getColor(context, R.color.transparent), Shader.TileMode.MIRROR)
        paint.shader = gradPaint_LeftU

        val path_LeftU: MyPath = MyPath ()
        path_LeftU.move (square_upperPointUp)
        path_LeftU.line (outGradSquare_upperPointUp)
        path_LeftU.line (outGradSquare_upperPointLeft)
        path_LeftU.line (square_upperPointLeft)
        path_LeftU.close()

        canvas.drawPath(path_LeftU, paint)
        paint.shader = null

        // The right gradient starts at the panel edge (x 920) and ends inward at x 910, so the
        // black stays on the outer side even though x decreases.
        val gradPaint_RightU = LinearGradient (square_upperPointRight.x.toFloat(), 0f, outGradSquare_upperPointRight.x.toFloat(), 0f, ContextCompat.getColor (context, R.color.black), ContextCompat.getColor(context, R.color.transparent), Shader.TileMode.MIRROR)
        paint.shader = gradPaint_RightU

        val path_RightU: MyPath = MyPath ()
        path_RightU.move (square_upperPointRight)
        path_RightU.line (outGradSquare_upperPointRight)
        path_RightU.line (outGradSquare_upperPointDown)
        path_RightU.line (square_upperPointDown)
        path_RightU.close()

        canvas.drawPath(path_RightU, paint)
        paint.shader = null

        // The bottom gradient runs from the panel's bottom edge upward, y 520 to 510 in the
        // example.
        val gradPaint_DownU = LinearGradient (0f, square_upperPointLeft.y.toFloat(), 0f, outGradSquare_upperPointLeft.y.toFloat(), ContextCompat.getColor (context, R.color.black), ContextCompat.getColor(context, R.color.transparent), Shader.TileMode.MIRROR)
        paint.shader = gradPaint_DownU

        val path_DownU: MyPath = MyPath ()
        path_DownU.move (square_upperPointLeft)
        path_DownU.line (outGradSquare_upperPointLeft)
        path_DownU.line (outGradSquare_upperPointDown)
        path_DownU.line (square_upperPointDown)
        path_DownU.close()

        canvas.drawPath(path_DownU, paint)
        paint.shader = null
    }

    //covers the corners between the round frame and the LCD
    private fun coverEdges (canvas: Canvas) {
        // Fills the band between insets 0.63 and 0.8 units with four gradient strips. This covers
        // the white of the rounded frame there and any scene drawing that reached past the panel.
        // The top and bottom strips span the full 0.63-inset width, and the side strips sit
        // between them. With screenUnit 100, width 1000 and height 600, the top strip is x 63–937,
        // y 63–80, and the left strip is x 63–80, y 80–520.
        val outerDist = 0.63 * screenUnit
        val innerDist = 0.8 * screenUnit   //distance from the edge to LCD frame

        val upRightOuter = Point ((width - outerDist).toInt(), outerDist.toInt())
        val upRightInner = Point ((width - innerDist).toInt(), innerDist.toInt())
        val upRightMid = Point ((width - outerDist).toInt(), innerDist.toInt())
        val upLeftOuter = Point (outerDist.toInt(), outerDist.toInt())
        val upLeftInner = Point (innerDist.toInt(), innerDist.toInt())
        val upLeftMid = Point (outerDist.toInt(), innerDist.toInt())
        val downRightOuter = Point ((width - outerDist).toInt(), (height - outerDist).toInt())
        val downRightInner = Point ((width - innerDist).toInt(), (height - innerDist).toInt())
        val downRightMid = Point ((width - outerDist).toInt(), (height - innerDist).toInt())
        val downLeftOuter = Point (outerDist.toInt(), (height - outerDist).toInt())
        val downLeftInner = Point (innerDist.toInt(), (height - innerDist).toInt())
        val downLeftMid = Point (outerDist.toInt(), (height - innerDist).toInt())

        paint.style = Paint.Style.FILL

        //upper edge
        paint.shader = LinearGradient (0f, upLeftOuter.y.toFloat(), 0f, upLeftInner.y.toFloat(), ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.gray_dark), Shader.TileMode.MIRROR)

        // The top strip fades from black at its outer edge (y 63) to gray_dark where it meets the
        // panel (y 80).
        val upperEdge: MyPath = MyPath ()
        upperEdge.move (upRightOuter)
        upperEdge.line (upLeftOuter)
        upperEdge.line (upLeftMid)
        upperEdge.line (upRightMid)
        upperEdge.close()

        canvas.drawPath(upperEdge, paint)
        paint.shader = null

        //left edge
        paint.shader = LinearGradient (0f, upLeftMid.y.toFloat(), 0f, downLeftMid.y.toFloat(), ContextCompat.getColor(context, R.color.gray_dark), ContextCompat.getColor(context, R.color.gray_middle), Shader.TileMode.MIRROR)

        // The side strips use a vertical gradient over their own height, gray_dark at y 0.8 units
        // turning to gray_middle at height − 0.8 units.
        val leftEdge: MyPath = MyPath ()
        leftEdge.move (upLeftMid)
        leftEdge.line (upLeftInner)
        leftEdge.line (downLeftInner)
        leftEdge.line (downLeftMid)
        leftEdge.close()

        canvas.drawPath(leftEdge, paint)
        paint.shader = null

        //right edge
        paint.shader = LinearGradient (0f, upRightMid.y.toFloat(), 0f, downRightMid.y.toFloat(), ContextCompat.getColor(context, R.color.gray_dark), ContextCompat.getColor(context, R.color.gray_middle), Shader.TileMode.MIRROR)

        val rightEdge: MyPath = MyPath ()
        rightEdge.move (upRightMid)
        rightEdge.line (upRightInner)
        rightEdge.line (downRightInner)
        rightEdge.line (downRightMid)
        rightEdge.close()

        canvas.drawPath(rightEdge, paint)
        paint.shader = null

        //lower edge
        paint.shader = LinearGradient (0f, downRightMid.y.toFloat(), 0f, downRightOuter.y.toFloat(), ContextCompat.getColor(context, R.color.gray_middle), ContextCompat.getColor(context, R.color.gray_light), Shader.TileMode.MIRROR)
        // While a shader is set it supplies the fill colors, so this gray only contributes its
        // alpha. drawMainScreen sets its own color first on the next draw.
        paint.color = ContextCompat.getColor(context, R.color.gray)

        val lowerEdge: MyPath = MyPath ()
        // The bottom strip is the mirror of the top one, y 520–537 in the example, fading
        // gray_middle into gray_light toward the outer edge.
        lowerEdge.move (downRightOuter)
        lowerEdge.line (downLeftOuter)
        lowerEdge.line (downLeftMid)
        lowerEdge.line (downRightMid)
        lowerEdge.close()

        canvas.drawPath(lowerEdge, paint)
        paint.shader = null
    }

    //adds a closed quadrangle to the given path and returns it
    private fun drawPieceOfFlag (first: Point, second: Point, third: Point, fourth: Point, path: Path) : Path {
        // Appends one closed quadrangle as a new subpath of the given path and returns that same
        // Path object, so a caller can pass a fresh Path and draw the result directly. The corners
        // must be given in order around the shape, because a crossing order would give a bow-tie
        // instead of the intended cell.
        path.moveTo (first.x.toFloat(), first.y.toFloat())
        path.lineTo (second.x.toFloat(), second.y.toFloat())
        path.lineTo (third.x.toFloat(), third.y.toFloat())
        path.lineTo (fourth.x.toFloat(), fourth.y.toFloat())
        path.close()
        return path
    }
}
