/*
 * Prepares the app's single activity by hiding the system bars and computing a pixel scale unit
 * from the display size. It saves that unit through Functions.saveScreenUnit so fragments can read
 * it later, then shows the MainScreen fragment.
 */
package com.tt.autoslalom

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.fragments.MainScreen

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val mainActivityLayout = findViewById<ConstraintLayout>(R.id.main_activity_layout)
        //hide system bars
        fullScreen(mainActivityLayout)
        //save screen size to SharedPreferences to have easy access on each loading a new fragments
        getScreenSizeAndSaveToSharedPreferences(this) //--> use getScreenSize = Functions.readScreenUnit(context)--->pixels
        //load main screen fragment; after recreation the restored fragment is already there
        if (savedInstanceState == null) loadMainScreen()
    }

    private fun loadMainScreen(){
        // Uses add rather than replace, so it is only called when nothing was restored; otherwise
        // a second MainScreen would be stacked.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, MainScreen()).commit()
    }
    private fun getScreenSizeAndSaveToSharedPreferences(activity: MainActivity){
            val displayMetrics = DisplayMetrics()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                // On API 30 and above, the real metrics of the activity's display are used, which
                // include the areas behind system bars.
                activity.display?.getRealMetrics(displayMetrics)
            } else {
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            // Integer division truncates, so each unit is a whole number of pixels.
            val unitByHeight = height / Static.HEIGHT
            val unitByWidth = width / Static.WIDTH
            // The smaller unit is chosen so that a Static.WIDTH by Static.HEIGHT grid fits on
            // screen in both directions.
            val unit = if(unitByWidth <= unitByHeight)unitByWidth else unitByHeight
        Functions.saveScreenUnit(this, unit)
    }
    private fun fullScreen(mainActivityLayout: View){
        // Lets content draw behind the hidden bars instead of being inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, mainActivityLayout)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars briefly, and they then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
