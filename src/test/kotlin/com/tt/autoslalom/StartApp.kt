package com.tt.autoslalom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, not a test (the README's start command runs it alone): MainActivity on a landscape
 * screen under Robolectric, the demo running for a few seconds, then a picture of the screen in
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h320dp-land")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // -Dseconds=N sets how long the demo runs before the picture; the default is 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("seconds", "5").toLong()))
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // Only NATIVE graphics mode makes draw() paint real pixels into the bitmap.
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws
        // FileNotFoundException if target does not exist.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
    }
}
