package com.tt.autoslalom.classes

import android.content.Context
import android.graphics.Point
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class Functions {
    companion object{
        //Save unit to Shared Preferences
        fun saveScreenUnit(context: Context,unit: Int){
            val sharedScreenUnit = context.getSharedPreferences("ScreenSize", Context.MODE_PRIVATE)
            val editScreenUnit = sharedScreenUnit.edit()
            editScreenUnit.putInt("ScreenUnit", unit)
            editScreenUnit.apply()
        }//ScreenSize - general Shared Preferences for all size
        //Read unit from Shared Preferences
        fun readScreenUnit(context: Context): Int{
            val sharedScreenUnit = context.getSharedPreferences("ScreenSize", Context.MODE_PRIVATE)
            // Returns 0 until saveScreenUnit has run, so callers sizing views by this unit get
            // zero-sized results before that.
            return sharedScreenUnit.getInt("ScreenUnit", 0)
        }//ScreenSize - general Shared Preferences for all size
        //Calculate curved path for checkpoint
        fun curvedPath(a: Point, b: Point, radius: Double, up: Boolean): CurvedPoint{
            // Midpoint in integer pixels; the division truncates, so odd spans lose half a pixel.
            val averageX = a.x + (b.x - a.x)/2
            val averageY = a.y + (b.y - a.y)/2
            // The angle of segment a to b, turned by minus 90 degrees to point perpendicular to
            // it. The degree round trip only converts back to radians. For a=(0,0), b=(10,0) the
            // angle is -pi/2, so up gives (5, -radius), which is above the line in screen
            // coordinates.
            val angle = Math.toRadians(atan2(averageY.toDouble() - a.y,averageX.toDouble() - a.x)*180/PI - 90)
            val point = CurvedPoint(0f,0f)
            // up and not up pick opposite sides of the segment at the same distance radius from
            // its midpoint.
            if(up){
                point.x = (averageX + radius*cos(angle)).toFloat()
                point.y = (averageY + radius*sin(angle)).toFloat()
            }else{
                point.x = (averageX - radius*cos(angle)).toFloat()
                point.y = (averageY - radius*sin(angle)).toFloat()
            }
            return point
        }
        //calc line equation --> returns parameters of the line equation: a and b
        fun lineEquation(x1: Double, y1: Double, x2: Double, y2: Double): ParametersOfTheLine {
            // A vertical line (x1 equal to x2) gives an infinite or NaN slope, and a horizontal
            // one gives a slope of 0, which the x = (y - b)/a callers below divide by.
            val a = (y1 - y2) / (x1 - x2) //slope of a line
            return ParametersOfTheLine(a, y1 - a*x1) //y = ax + b -> so if we want to find b --> b = y - ax!!!
        }
        //calculate point between two line at particular height --> percent: 0.98 = 98%
        fun pointBetweenLines(leftLine: ParametersOfTheLine,rightLine: ParametersOfTheLine,height: Double, percent: Double): Point {
            val xLeft = (height - leftLine.b)/leftLine.a // x = (y - b)/a
            val xRight = (height - rightLine.b)/rightLine.a // x = (y - b)/a
            // percent 0 gives the left line, 1 the right line, and 0.5 the middle; values outside
            // 0..1 extrapolate past the lines. The result is truncated toward zero.
            val xBetweenLines = (xLeft + (xRight - xLeft)*percent).toInt()
            return Point(xBetweenLines,height.toInt())
        }
        //calculate point for perspective
        //1. find interception point of the two lines equations
        //2. find equation between this point and actual point between lines use lineEquation for that
        //3. find x on the level of height given as function parameter
        fun pointPerspective(leftLine: ParametersOfTheLine,rightLine: ParametersOfTheLine,point: Point,height: Double): Point {
            // This is the x where the two lines meet. Parallel lines (equal slopes) divide by zero
            // here.
            val interception = (rightLine.b - leftLine.b)/(leftLine.a - rightLine.a) //calculate interception point of the lines equations
            //in interception point x is same for both lines so y can be calculated from either of them
            val y = interception*rightLine.a + rightLine.b //calculate y first by using one of the lines equations
            val lineEquation = lineEquation(interception,y,point.x.toDouble(),point.y.toDouble()) //create line that contains interception and actual point (between lines)
            // Every point on the returned height lies on the ray from the vanishing point through
            // point, so objects keep the same relative position between the lines as they move.
            val pointX = ((height - lineEquation.b)/lineEquation.a).toInt() //this is x for lineEquation in required height
            return Point(pointX,height.toInt())
        }
        fun readLoggedInStatusFromSharedPreferences(context: Context): LoggedInStatus{
            val loggedInStatus = LoggedInStatus()
            val sharedLoggedInStatus = context.getSharedPreferences("LOGGED_IN", Context.MODE_PRIVATE)
            loggedInStatus.loggedIn = sharedLoggedInStatus.getBoolean("LOGGED_IN", false)
            // toString() turns a null stored value into the text "null" rather than leaving it
            // null.
            loggedInStatus.userid = sharedLoggedInStatus.getString("USER_ID", "").toString()
            return loggedInStatus
        }
        //check from Shared Preferences what was user last points, lives, game mode and start speed for required user
        fun checkUserGameStateFromSharedPreferences(context: Context,userId: String): GameState{
            // Missing keys read as 0, so a user with no saved state gets all zeros.
            val gameState = GameState(0,0,0,0)
            // Each user ID names its own preferences file, holding game state, the user name and
            // the A/B statistics under separate keys.
            val userGameState =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
            gameState.score = userGameState.getInt("POINTS",0)
            gameState.lives = userGameState.getInt("LIVES",0)
            gameState.gameMode = userGameState.getInt("GAME_MODE",0)
            gameState.startSpeed = userGameState.getInt("START_SPEED",0)
            return gameState
        }
        //check from Shared Preferences what was state of a current game: points, lives, game mode and start speed
        fun checkGameStateFromSharedPreferences(context: Context): GameState{
            val gameState = GameState(0,0,0,0)
            val gameStateSharedPreference =  context.getSharedPreferences("GAME_STATE", Context.MODE_PRIVATE)
            gameState.score = gameStateSharedPreference.getInt("POINTS",0)
            gameState.lives = gameStateSharedPreference.getInt("LIVES",0)
            gameState.gameMode = gameStateSharedPreference.getInt("GAME_MODE",0)
            gameState.startSpeed = gameStateSharedPreference.getInt("START_SPEED",0)
            return gameState
        }
        //save game state of a current game to Shared Preferences: points, lives, game mode and start speed
        fun saveGameStateToSharedPreferences(context: Context?,game: Game){
            if(context != null){
                val sharedGameState = context.getSharedPreferences("GAME_STATE", Context.MODE_PRIVATE)
                val edit = sharedGameState.edit()
                edit.putInt("POINTS", game.score)
                edit.putInt("LIVES", game.getLives())
                edit.putInt("GAME_MODE", game.mode)
                edit.putInt("START_SPEED", game.startSpeed)
                edit.apply()
            }
        }
        //save game state respect to a particular user
        fun saveUserGameStateToSharedPreferences(context: Context?,game: Game,userId: String){
            if(context != null){
                val sharedGameState = context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val edit = sharedGameState.edit()
                edit.putInt("POINTS", game.score)
                edit.putInt("LIVES", game.getLives())
                edit.putInt("GAME_MODE", game.mode)
                edit.putInt("START_SPEED", game.startSpeed)
                edit.apply()
            }
        }
        //save userName to Shared Preferences of the given user ID
        fun saveUserNameToSharedPreferences(context: Context?,userId:String,userName: String){
            if(context != null){
                val sharedUserName = context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val edit = sharedUserName.edit()
                edit.putString("USER_NAME", userName)
                edit.apply()
            }
        }
        //read userName from Shared Preferences
        fun checkUserNameFromSharedPreferences(context: Context?,userId: String): String {
            return if(context != null){
                val sharedUserNameSharedPreference =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                // A stored user name defaults to "ANONYMOUS", but a null context returns an empty
                // string instead.
                sharedUserNameSharedPreference.getString("USER_NAME", "ANONYMOUS").toString()
            }else{
                ""
            }
        }
        //read statistic stored for Game A --> total score, highest score, counter
        fun readGameAFromSharedPreferences(context: Context?,userId: String): GameA {
            val highScoreA: Int
            val totalScoreA: Int
            val counterA: Int
            if(context != null){
                val sharedStatisticA =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                totalScoreA = sharedStatisticA.getInt("TOTAL_A",0) //check total point
                highScoreA = sharedStatisticA.getInt("HIGH_A",0) //check high points
                counterA = sharedStatisticA.getInt("COUNTER_A",0) //check counter
            }else{
                totalScoreA = 0
                highScoreA = 0
                counterA = 0
            }
            val statisticA = GameA(totalScoreA,highScoreA,counterA)
            return statisticA
        }
        //read statistic stored for Game B --> total score, highest score, counter
        fun readGameBFromSharedPreferences(context: Context?,userId: String): GameB {
            val highScoreB: Int
            val totalScoreB: Int
            val counterB: Int
            if(context != null){
                val sharedStatisticB =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                totalScoreB = sharedStatisticB.getInt("TOTAL_B",0) //check total point
                highScoreB = sharedStatisticB.getInt("HIGH_B",0) //check high points
                counterB = sharedStatisticB.getInt("COUNTER_B",0) //check counter
            }else{
                totalScoreB = 0
                highScoreB = 0
                counterB = 0
            }
            val statisticB = GameB(totalScoreB,highScoreB,counterB)
            return statisticB
        }
        //save logged in state in Shared Preferences
        fun saveLoggedStateToSharedPreferences(context: Context?,loggedInStatus: LoggedInStatus){
            if(context != null){
                val sharedLoggedInStatus = context.getSharedPreferences("LOGGED_IN", Context.MODE_PRIVATE)
                val edit = sharedLoggedInStatus.edit()
                edit.putBoolean("LOGGED_IN", loggedInStatus.loggedIn)
                edit.putString("USER_ID", loggedInStatus.userid)
                edit.apply()
            }
        }
        //save game state A into Shared Preferences
        fun saveStatisticAToSharedPreferences(context: Context?,userId: String,gameA: GameA){
            if(context != null){
                val sharedStatisticA =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val edit = sharedStatisticA.edit()
                edit.putInt("TOTAL_A", gameA.totalScoreA)
                edit.putInt("HIGH_A", gameA.highScoreA)
                edit.putInt("COUNTER_A", gameA.counterA)
                edit.apply()
            }
        }
        //save game state B into Shared Preferences
        fun saveStatisticBToSharedPreferences(context: Context?,userId: String,gameB: GameB){
            if(context != null){
                val sharedStatisticB =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val edit = sharedStatisticB.edit()
                edit.putInt("TOTAL_B", gameB.totalScoreB)
                edit.putInt("HIGH_B", gameB.highScoreB)
                edit.putInt("COUNTER_B", gameB.counterB)
                edit.apply()
            }
        }
        //add score to total and update high score; returns true when the high score was beaten
        fun savePointsLoseAToSharedPreferences(context: Context?,userId: String,score: Int): Boolean{
            var isNewHighScoreA = false
            if(context != null){
                val sharedStatisticA =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                // The read and the write are separate steps, so two calls running at once for the
                // same user can lose one score. COUNTER_A is left unchanged on a loss.
                val totalScoreA = sharedStatisticA.getInt("TOTAL_A",0) //check total point
                val highScoreA = sharedStatisticA.getInt("HIGH_A",0) //check high points
                val edit = sharedStatisticA.edit()
                // Int addition with no overflow check: a total near Int.MAX_VALUE wraps to a
                // negative value.
                val newTotal = totalScoreA + score
                val newHigh: Int
                // Strictly greater beats the high score; equalling it returns false. For example
                // with HIGH_A 50, a score of 50 gives false and 51 gives true.
                if(highScoreA < score){
                    newHigh = score
                    isNewHighScoreA = true
                }else{
                    newHigh = highScoreA
                }
                edit.putInt("TOTAL_A", newTotal)
                edit.putInt("HIGH_A", newHigh)
                edit.apply()
            }
            return isNewHighScoreA
        }
        //add score to total and update high score; returns true when the high score was beaten
        fun savePointsLoseBToSharedPreferences(context: Context?,userId: String,score: Int): Boolean{
            var isNewHighScoreB = false
            if(context != null){
                val sharedStatisticB =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val totalScoreB = sharedStatisticB.getInt("TOTAL_B",0) //check total point
                val highScoreB = sharedStatisticB.getInt("HIGH_B",0) //check high points
                val edit = sharedStatisticB.edit()
                val newTotal = totalScoreB + score
                val newHigh: Int
                if(highScoreB < score){
                    newHigh = score
                    isNewHighScoreB = true
                }else{
                    newHigh = highScoreB
                }
                edit.putInt("TOTAL_B", newTotal)
                edit.putInt("HIGH_B", newHigh)
                edit.apply()
            }
            return isNewHighScoreB
        }
        fun savePointsWinAToSharedPreferences(context: Context?,userId: String,score: Int){
            if(context != null){
                val sharedStatisticA =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val totalScoreA = sharedStatisticA.getInt("TOTAL_A",0) //check total point
                val highScoreA = sharedStatisticA.getInt("HIGH_A",0) //check high points
                val counterA = sharedStatisticA.getInt("COUNTER_A",0) //check counter
                val edit = sharedStatisticA.edit()
                // The win adds score minus 1 to the total and also increments COUNTER_A, unlike
                // the loss path.
                val newTotal = totalScoreA + (score - 1)
                val newHigh: Int
                // Both branches store 1000, so HIGH_A always becomes 1000 after a win, whatever
                // the previous value.
                if(highScoreA == 1000){
                    newHigh = highScoreA
                }else{
                    newHigh = 1000 //if user won Game A we always display 1000 points
                }
                edit.putInt("TOTAL_A", newTotal)
                edit.putInt("HIGH_A", newHigh)
                edit.putInt("COUNTER_A", counterA + 1)
                edit.apply()
            }
        }
        fun savePointsWinBToSharedPreferences(context: Context?,userId: String,score: Int) {
            if(context != null){
                val sharedStatisticB =  context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                val totalScoreB = sharedStatisticB.getInt("TOTAL_B",0) //check total point
                val highScoreB = sharedStatisticB.getInt("HIGH_B",0) //check high points
                val counterB = sharedStatisticB.getInt("COUNTER_B",0) //check counter
                val edit = sharedStatisticB.edit()
                // Same rule as Game A: the total grows by score minus 1, COUNTER_B goes up by one,
                // and HIGH_B is always set to 1000.
                val newTotal = totalScoreB + (score - 1)
                val newHigh: Int
                if(highScoreB == 1000){
                    newHigh = highScoreB
                }else{
                    newHigh = 1000 //if user won Game B we always display 1000 points
                }
                edit.putInt("TOTAL_B", newTotal)
                edit.putInt("HIGH_B", newHigh)
                edit.putInt("COUNTER_B", counterB + 1)
                edit.apply()
            }
        }
        //read number of apps published in Google Play and number of apps saved in user memory
        fun readNumberOfAppsFromSharedPreferences(context: Context?): NewApps{
            val apps = NewApps()
            if(context != null){
                val sharedApps =  context.getSharedPreferences("APPS", Context.MODE_PRIVATE)
                // Both counts default to 0 when nothing is stored yet, or when the context is
                // null.
                apps.appsInGooglePlay = sharedApps.getInt("google",0) //check number of new apps published in Google Play
                apps.appsSavedINMemory = sharedApps.getInt("memory",0) //check number of apps saved in Memory
            }
            return apps
        }
        //save apps data in Shared Preferences
        fun saveNumberOfAppsToSharedPreferences(context: Context?,apps: NewApps){
            if(context != null){
                val sharedApps =  context.getSharedPreferences("APPS", Context.MODE_PRIVATE)
                val edit = sharedApps.edit()
                edit.putInt("google", apps.appsInGooglePlay)
                edit.putInt("memory", apps.appsSavedINMemory)
                edit.apply()
            }
        }
    }
}
