/*
 * Runs a small slalom game screen: it computes every view size and margin from one pixel unit,
 * lays the views out with a ConstraintSet, and redraws the road, cars, digits and mode icons from
 * the state held in a Game object. Control moves through gameState: DEMO, then SPEED_A or SPEED_B
 * chosen by the A and B buttons, a countdown, PLAY_A or PLAY_B, and back to DEMO after a win or
 * loss, while a game saved on pause comes back as PAUSE_A or PAUSE_B. Every animation is a
 * Runnable that re-posts itself on its own main-looper Handler, so stopping one means clearing
 * that handler, and onPause clears them all after saving the game to shared preferences. Scores of
 * a logged-in player are also written to Firebase, and an interstitial ad loaded when Start is
 * pressed is shown when the end-of-game flashing finishes. onCreate has to compute the sizes
 * before onCreateView builds the UI from them.
 */
package com.tt.autoslalom.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Dimension
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.Game
import com.tt.autoslalom.classes.GameStateMode
import com.tt.autoslalom.classes.GooglePlayApps
import com.tt.autoslalom.classes.LoggedInStatus
import com.tt.autoslalom.classes.ParametersOfTheLine
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.databinding.FragmentMainScreenBinding
import com.tt.autoslalom.drawables.ArrowBottomLeft
import com.tt.autoslalom.drawables.ArrowBottomRight
import com.tt.autoslalom.drawables.BoundLeftDrawable
import com.tt.autoslalom.drawables.BoundRightDrawable
import com.tt.autoslalom.drawables.CarDrawable
import com.tt.autoslalom.drawables.DigitDrawable
import com.tt.autoslalom.drawables.GameADrawable
import com.tt.autoslalom.drawables.GameBDrawable
import com.tt.autoslalom.drawables.MainScreenDrawable
import com.tt.autoslalom.drawables.ObstacleLeftDrawable
import com.tt.autoslalom.drawables.ObstacleMiddleDrawable
import com.tt.autoslalom.drawables.ObstacleRightDrawable
import com.tt.autoslalom.drawables.RallyDrawable
import com.tt.autoslalom.drawables.RallyFirstDrawable
import com.tt.autoslalom.drawables.RoundButton
import com.tt.autoslalom.drawables.SmallButtonGreen
import com.tt.autoslalom.drawables.SmallButtonRed
import com.tt.autoslalom.drawables.TextViewDrawables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every pixel size is kept in a field so the same value feeds setViewSizes, the custom drawables
 * and makeConstraints; the sizes are computed once per instance in onCreate and are not recomputed
 * when only the view is recreated.
 */
class MainScreen : Fragment() {

    /**
     * _binding is set in onCreateView and cleared in onDestroyView; binding uses !!, so any access
     * outside that window throws a NullPointerException, which is why the drawing helpers test
     * view != null before they touch it.
     */
    private var _binding: FragmentMainScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * unit is the pixel length that every size, margin and text size in this class multiplies; it
     * is 0 until onCreate reads it, so setAllVariables run any earlier would give all-zero sizes.
     */
    private var unit = 0
    /**
     * Set in setAllVariables to 14 × 7 units; it sizes both the game screen view and its
     * MainScreenDrawable, so with unit 100 the screen is 1400 × 700 pixels.
     */
    private var screenSize = Dimension()

    /**
     * unit times Static.WIDTH and Static.HEIGHT; these become the outer container's layout size,
     * and every other view is positioned inside that container.
     */
    private var gameWidth = 0
    private var gameHeight = 0

    /**
     * Row heights shared by the left, middle and right obstacle columns, so the three columns line
     * up row by row; each is that row's right obstacle width times tgObstacleRight, and Six is the
     * largest and lowest row, One the smallest and highest.
     */
    private var heightSix = 0.0
    private var heightFive = 0.0
    private var heightFour = 0.0
    private var heightThree = 0.0
    private var heightTwo = 0.0
    private var heightOne = 0.0

    /**
     * Rally piece sizes for the six rows of grid column 0; tgRally is 1, so each piece is square,
     * and each higher row comes from multiplying the previous width by difference or difference2
     * in setAllVariables.
     */
    private var rallySixWidth = 0.0
    private var rallySixHeight = 0.0
    private var rallyFiveWidth = 0.0
    private var rallyFiveHeight = 0.0
    private var rallyFourWidth = 0.0
    private var rallyFourHeight = 0.0
    private var rallyThreeWidth = 0.0
    private var rallyThreeHeight = 0.0
    private var rallyTwoWidth = 0.0
    private var rallyTwoHeight = 0.0
    private var rallyOneWidth = 0.0
    private var rallyOneHeight = 0.0

    /**
     * Fixed ratios for the road geometry: the tg values turn a width into a height, the difference
     * values shrink one row into the next, and each ctg value times a row's height gives how far
     * right the next row up starts in makeConstraints.
     */
    private val tgRally = 1
    private val tgLineRally = 0.5
    private val difference = 0.83
    private val difference2 = 0.78
    /**
     * tgObstacleRight also yields heightSix to heightOne, so changing it changes the row height of
     * all three obstacle columns, not only the right one.
     */
    private val tgObstacleRight = 0.46
    private val ctgObstacleRightLine = 0.9
    private val differenceObstacle = 0.7
    private val differenceBound = 0.78
    private val ctgObstacleMiddleLine = 1.32
    private val ctgObstacleLeftLine = 1.75
    private val ctgBoundLeftLine = 2.0
    private val ctgBoundRightLine = 0.43

    /**
     * Right obstacle widths, from 2.5 units down by differenceObstacle per row; with unit 100 they
     * are 250, 175, 122.5, 85.75, 60.03 and 42.02 pixels.
     */
    private var obstacleRightSixWidth = 0.0
    private var obstacleRightFiveWidth = 0.0
    private var obstacleRightFourWidth = 0.0
    private var obstacleRightThreeWidth = 0.0
    private var obstacleRightTwoWidth = 0.0
    private var obstacleRightOneWidth = 0.0

    /**
     * Middle obstacle widths, from 2.9 units down by differenceObstacle; they pair with the shared
     * heightSix to heightOne rather than with heights of their own.
     */
    private var obstacleMiddleSixWidth = 0.0
    private var obstacleMiddleFiveWidth = 0.0
    private var obstacleMiddleFourWidth = 0.0
    private var obstacleMiddleThreeWidth = 0.0
    private var obstacleMiddleTwoWidth = 0.0
    private var obstacleMiddleOneWidth = 0.0

    /**
     * Left obstacle widths, from 3.3 units down by differenceObstacle, again paired with the
     * shared row heights, so a left obstacle is wider than a middle one of the same row.
     */
    private var obstacleLeftSixWidth = 0.0
    private var obstacleLeftFiveWidth = 0.0
    private var obstacleLeftFourWidth = 0.0
    private var obstacleLeftThreeWidth = 0.0
    private var obstacleLeftTwoWidth = 0.0
    private var obstacleLeftOneWidth = 0.0

    /**
     * Boundary row heights, shared by the left and right boundary columns; they start at 1.2 units
     * and shrink by differenceBound, so with unit 100 they are 120, 93.6, 73.01, 56.95, 44.42 and
     * 34.65 pixels.
     */
    private var boundHeightSix = 0.0
    private var boundHeightFive = 0.0
    private var boundHeightFour = 0.0
    private var boundHeightThree = 0.0
    private var boundHeightTwo = 0.0
    private var boundHeightOne = 0.0

    /**
     * Left boundary widths, 3.2 units for the Six row and multiplied by differenceBound for each
     * row above.
     */
    private var boundLeftSixWidth = 0.0
    private var boundLeftFiveWidth = 0.0
    private var boundLeftFourWidth = 0.0
    private var boundLeftThreeWidth = 0.0
    private var boundLeftTwoWidth = 0.0
    private var boundLeftOneWidth = 0.0

    /**
     * Right boundary widths, 1.1 units for the Six row and multiplied by differenceBound for each
     * row above, with the same heights as the left side.
     */
    private var boundRightSixWidth = 0.0
    private var boundRightFiveWidth = 0.0
    private var boundRightFourWidth = 0.0
    private var boundRightThreeWidth = 0.0
    private var boundRightTwoWidth = 0.0
    private var boundRightOneWidth = 0.0

    /**
     * Square size shared by the close, A, B and account buttons; unit * 4 / 3 is integer
     * arithmetic, so unit 100 gives 133, not 133.33.
     */
    private var smallButtonHeight = 0
    private var smallButtonWidth = 0

    /**
     * Side of the square A and B mode icons, 0.6 units, used for both the layout size and the icon
     * drawables.
     */
    private var gameABSize = 0.0

    /**
     * Digit view size: width 0.55 units and height twice that; only the width is passed to
     * DigitDrawable, the height is used for the layout alone.
     */
    private val digitSize = Dimension()


    /**
     * The car height is the same for all three car views while each width differs, so each car
     * view gets its own pair of line parameters below.
     */
    private var carHeight = 0.0
    private var carLeftWidth = 0.0
    private var carMiddleWidth = 0.0
    private var carRightWidth = 0.0

    /**
     * Edge lines for the three car views, computed once in setAllVariables by
     * Functions.lineEquation and passed unchanged to every CarDrawable the draw helpers create for
     * that position.
     */
    private var parametersOfTheLineLeftCarLeft = ParametersOfTheLine()
    private var parametersOfTheLineRightCarLeft = ParametersOfTheLine()
    private var parametersOfTheLineLeftCarRight = ParametersOfTheLine()
    private var parametersOfTheLineRightCarRight = ParametersOfTheLine()
    private var parametersOfTheLineLeftCarMiddle = ParametersOfTheLine()
    private var parametersOfTheLineRightCarMiddle = ParametersOfTheLine()

    /**
     * Arrow button size: 2 units wide and two thirds as high; that height also sets the round
     * Speed and Start buttons and the account text height.
     */
    private val arrowSize = Dimension()

    /**
     * Account text view size; its height equals the arrow height and its width is the screen width
     * minus three of those heights, so unit 100 gives 1400 − 3 × 133.33 ≈ 1000 by 133 pixels.
     */
    private val userIdSize = Dimension()
    /**
     * Read in onCreate from shared preferences; with loggedIn true the saves go under
     * loggedInStatus.userid and scores are pushed to Firebase, otherwise the shared save slot is
     * used and no score is stored.
     */
    private var loggedInStatus = LoggedInStatus()

    //MediaPlayer
    private var scoreSound: MediaPlayer? = null
    /**
     * Each sound gets a fresh MediaPlayer per play, released and set to null by its stop method;
     * because every play method first calls stopAllSounds, starting a sound cuts off whichever one
     * was playing.
     */
    private var countDownSound: MediaPlayer? = null
    private var emptyMoveSound: MediaPlayer? = null
    private var faultSound: MediaPlayer? = null

    //game variables
    private var gameState = GameStateMode.DEMO
    /**
     * delay keeps the last game.getDelay() value and is subtracted from 800 ms between drive
     * steps; gameState, declared above, decides which buttons act and which mode icon is shown.
     */
    private var delay: Long = 0

    /**
     * Created in onCreate, which runs before onResume, so checkSaveGame always finds it
     * initialised.
     */
    private lateinit var game: Game

    //handlers && counters
    private val mHandlerCountDown = Handler(Looper.getMainLooper())
    /**
     * The digit shown by the next countdown tick; it is reset to 3 before each countdown and play
     * starts once it reaches -1.
     */
    private var countDownTimer = 3
    /**
     * Each loop has a Handler of its own, all on the main looper, so one loop can be cancelled
     * with removeCallbacksAndMessages(null) without touching the others; mHandlerMoveDown is
     * shared by the demo loop and the play loop.
     */
    private val mHandlerMoveDown = Handler(Looper.getMainLooper())
    private val mHandlerLivesRemaining = Handler(Looper.getMainLooper())
    private val mHandlerPauseA = Handler(Looper.getMainLooper())
    private val mHandlerPauseB = Handler(Looper.getMainLooper())
    private val mHandlerEndGame = Handler(Looper.getMainLooper())
    /**
     * Tick counter shared by showLivesRemaining and endGameRunnable; each caller resets it to 0
     * before starting its loop, and both loops finish when it reaches 6.
     */
    private var loopCounter = 0
    /**
     * Toggled on every lives-blink tick; showLives sets it false first so the first tick turns it
     * true and draws the cars.
     */
    private var carVisible = true
    /**
     * Shared by the A and B pause blinks and not reset when a pause starts, so a blink may begin
     * by hiding the icon rather than showing it.
     */
    private var iconState = true
    private val mHandlerUpdate = Handler(Looper.getMainLooper())

    //AdMob
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * The order here matters: unit is read first because setAllVariables multiplies it, all sizes
     * must exist before onCreateView calls makeUI, and loggedInStatus must be read before
     * setOnClickListeners fills the account text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unit = Functions.readScreenUnit(requireContext())
        gameHeight = unit * Static.HEIGHT
        gameWidth = unit * Static.WIDTH
        setAllVariables()
        game = Game()
        checkLoggedInStatus()
        // MobileAds is initialised once here, before any Start press can call loadAdvert.
        MobileAds.initialize(requireContext())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view; the binding
        // must be set before makeUI, which reads it everywhere.
        _binding = FragmentMainScreenBinding.inflate(inflater, container, false)
        val root: View = binding.root
        makeUI()


        return root
    }

    /**
     * Runs on first show and after each return; since onPause cancelled every loop, checkSaveGame
     * restarts either the demo or the saved game in its pause state.
     */
    override fun onResume() {
        super.onResume()
        checkSaveGame()

    }

    /**
     * Saving comes before the loops stop, so a game left mid-play comes back on resume as PAUSE_A
     * or PAUSE_B with its score, lives and speed.
     */
    override fun onPause() {
        super.onPause()
        saveGameStateToSharedPreferences()
        stopAllRunnable()
    }

    /**
     * Every loop here re-posts itself, so removing its pending posts is what ends it; these calls
     * and the loop bodies all run on the main thread, so no loop body is running while its posts
     * are removed.
     */
    private fun stopAllRunnable() {
        mHandlerEndGame.removeCallbacksAndMessages(null)//endGameRunnable
        mHandlerHighScore.removeCallbacksAndMessages(null)//highScore
        mHandlerMoveDown.removeCallbacksAndMessages(null)//driveDemo, drive
        mHandlerPauseA.removeCallbacksAndMessages(null)//pauseARunnable
        mHandlerCountDown.removeCallbacksAndMessages(null)//countDownA, countDownB
        mHandlerLivesRemaining.removeCallbacksAndMessages(null)//showLivesRemaining
        mHandlerPauseB.removeCallbacksAndMessages(null)//pauseBRunnable
        mHandlerUpdate.removeCallbacksAndMessages(null)
    }

    /**
     * The loops were already cancelled in onPause, which precedes onDestroyView; the players are
     * released here so no MediaPlayer outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        stopAllSounds()
    }

    /**
     * Returns the screen to the attract loop: ends any high-score blink, makes the four digits
     * visible again in case that blink left them GONE, shows 0000, redraws road and car, and
     * starts driveDemo, which re-posts every 700 ms until mHandlerMoveDown is cleared.
     */
    private fun demoMode() {
        mHandlerHighScore.removeCallbacksAndMessages(null)
        binding.digitOne.visibility = View.VISIBLE
        binding.digitTen.visibility = View.VISIBLE
        binding.digitHundred.visibility = View.VISIBLE
        binding.digitThousand.visibility = View.VISIBLE
        gameState = GameStateMode.DEMO
        game.clearGameStateArray()
        displayGameMode()
        displayScoreImageViews(0, 0, 0, 0)
        displaySpeedway()
        game.showCar()
        displayCarWithTrack()
        driveDemo().run()
    }

    /**
     * Reached from DEMO or SPEED_B by the A button: shows the A icon and game.startSpeed in the
     * digits, then stops the demo loop and empties the road so the speed is chosen on a blank
     * screen.
     */
    private fun speedA() {

        gameState = GameStateMode.SPEED_A
        displayGameMode()
        displaySpeed()
        stopDemoRunnable()

    }

    /**
     * Reached by Start in SPEED_A: fixes game A on the game object, draws the cars without track,
     * and runs countDownA, which calls playA after four one-second ticks.
     */
    private fun prePlayA() {

        gameState = GameStateMode.PRE_PLAY_A
        game.setGameMode(Static.GAME_A)
        game.showLives()
        displayCarWithoutTrack()
        countDownTimer = 3
        countDownA().run()
    }
    /**
     * Reached after the countdown or by Start in PAUSE_A; the pause blink is cancelled and the A
     * icon redrawn, because the blink may have left it hidden, before the drive loop starts.
     */
    private fun playA() {
        gameState = GameStateMode.PLAY_A
        mHandlerPauseA.removeCallbacksAndMessages(null)
        displayGameMode()
        game.showCar()
        displayCarWithTrack()
        drive().run()

    }
    /**
     * Reached only from checkSaveGame with a saved game A: shows lives and the saved score, then
     * blinks the A icon every 500 ms until Start calls playA.
     */
    private fun pauseGameA() {
        gameState = GameStateMode.PAUSE_A
        game.showLives()
        displayCarWithoutTrack()
        displayScore()
        pauseARunnable().run()
    }
    /**
     * Same as speedA for game B, reached from DEMO or SPEED_A by the B button.
     */
    private fun speedB() {

        gameState = GameStateMode.SPEED_B
        displayGameMode()
        displaySpeed()
        stopDemoRunnable()
    }
    /**
     * Same as prePlayA for game B; countDownB ends in playB instead of playA.
     */
    private fun prePlayB() {
        gameState = GameStateMode.PRE_PLAY_B
        game.setGameMode(Static.GAME_B)
        game.showLives()
        displayCarWithoutTrack()
        countDownTimer = 3
        countDownB().run()
    }
    /**
     * Same as playA for game B; both start the same drive loop, so the mode set on game is what
     * tells A from B during play.
     */
    private fun playB() {

        gameState = GameStateMode.PLAY_B
        mHandlerPauseB.removeCallbacksAndMessages(null)
        displayGameMode()
        game.showCar()
        displayCarWithTrack()
        drive().run()
    }
    /**
     * Same as pauseGameA for game B, blinking the B icon on mHandlerPauseB.
     */
    private fun pauseGameB() {
        gameState = GameStateMode.PAUSE_B
        game.showLives()
        displayCarWithoutTrack()
        displayScore()
        pauseBRunnable().run()
    }

    /**
     * Stops and releases all four players; exceptions are printed, not rethrown, so the play
     * method that called this still goes on to start its own sound.
     */
    private fun stopAllSounds() {
        try {
            stopScoreSound()
            stopCountDownSound()
            stopEmptyMoveSound()
            stopFaultSound()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * The player is created and started in a coroutine on Dispatchers.Default, so emptyMoveSound
     * is assigned some time after this method returns, not during it.
     */
    private fun playEmptyMoveSound() {
        stopAllSounds()
        GlobalScope.launch(Dispatchers.Default) {
            emptyMoveSound = MediaPlayer.create(requireContext(), R.raw.empty_move)
            emptyMoveSound?.start()
        }
    }
    /**
     * Stop, release and null: a second call finds null and does nothing, and the next play creates
     * a new player.
     */
    private fun stopEmptyMoveSound() {
        emptyMoveSound?.stop()
        emptyMoveSound?.release()
        emptyMoveSound = null
    }
    /**
     * Same pattern as playEmptyMoveSound with the score sound; drive picks one of the two each
     * step from checker.addPoints.
     */
    private fun playScoreSound() {
        stopAllSounds()
        GlobalScope.launch(Dispatchers.Default) {
            scoreSound = MediaPlayer.create(requireContext(), R.raw.score_move)
            scoreSound?.start()
        }
    }
    private fun stopScoreSound() {

        scoreSound?.stop()
        scoreSound?.release()
        scoreSound = null
    }

    /**
     * Unlike the score and empty-move sounds, this player is created and started on the calling
     * thread, which for every caller here is the main thread.
     */
    private fun playCountDownSound() {
        stopAllSounds()

        countDownSound = MediaPlayer.create(requireContext(), R.raw.starting_cound_down)
        countDownSound?.start()
    }
    private fun stopCountDownSound() {

        countDownSound?.stop()
        countDownSound?.release()
        countDownSound = null
    }
    /**
     * Played by drive on a crash and on reaching maxPoints, just before its one-second wait, also
     * on the main thread.
     */
    private fun playFaultSound() {
        stopAllSounds()

        faultSound = MediaPlayer.create(requireContext(), R.raw.fault)
        faultSound?.start()

    }
    private fun stopFaultSound() {
        faultSound?.stop()
        faultSound?.release()
        faultSound = null
    }


    /**
     * Clearing mHandlerMoveDown also drops any pending drive step, since the play loop posts on
     * the same handler; the road grid is then cleared and redrawn empty.
     */
    private fun stopDemoRunnable() {
        mHandlerMoveDown.removeCallbacksAndMessages(null)
        game.clearSpeedWay()
        displaySpeedway()
    }

    /**
     * Each six-row group starts at a multiple of unit for its Six row and multiplies by a fixed
     * ratio for each row above, so the rows shrink geometrically toward the One row.
     */
    private fun setAllVariables() {
        // Worked with unit 100: rally Six 224, Five 185.92, Four 145.02 (the only step using
        // difference2), Three 120.36, Two 99.90 and One 82.92 pixels, each square because tgRally
        // is 1.
        rallySixWidth = unit * 2.24
        rallySixHeight = rallySixWidth * tgRally
        rallyFiveWidth = rallySixWidth * difference
        rallyFiveHeight = rallyFiveWidth * tgRally
        rallyFourWidth = rallyFiveWidth * difference2
        rallyFourHeight = rallyFourWidth * tgRally
        rallyThreeWidth = rallyFourWidth * difference
        rallyThreeHeight = rallyThreeWidth * tgRally
        rallyTwoWidth = rallyThreeWidth * difference
        rallyTwoHeight = rallyTwoWidth * tgRally
        rallyOneWidth = rallyTwoWidth * difference
        rallyOneHeight = rallyOneWidth * tgRally

        // The right obstacle widths also set the shared row heights: with unit 100, heightSix is
        // 250 × 0.46 = 115, heightFive 175 × 0.46 = 80.5, down to heightOne ≈ 19.33.
        obstacleRightSixWidth = unit * 2.5
        heightSix = obstacleRightSixWidth * tgObstacleRight
        obstacleRightFiveWidth = obstacleRightSixWidth * differenceObstacle
        heightFive = obstacleRightFiveWidth * tgObstacleRight
        obstacleRightFourWidth = obstacleRightFiveWidth * differenceObstacle
        heightFour = obstacleRightFourWidth * tgObstacleRight
        obstacleRightThreeWidth = obstacleRightFourWidth * differenceObstacle
        heightThree = obstacleRightThreeWidth * tgObstacleRight
        obstacleRightTwoWidth = obstacleRightThreeWidth * differenceObstacle
        heightTwo = obstacleRightTwoWidth * tgObstacleRight
        obstacleRightOneWidth = obstacleRightTwoWidth * differenceObstacle
        heightOne = obstacleRightOneWidth * tgObstacleRight

        // The middle and left columns compute widths only and reuse heightSix to heightOne from
        // the right column.
        obstacleMiddleSixWidth = unit * 2.9
        obstacleMiddleFiveWidth = obstacleMiddleSixWidth * differenceObstacle
        obstacleMiddleFourWidth = obstacleMiddleFiveWidth * differenceObstacle
        obstacleMiddleThreeWidth = obstacleMiddleFourWidth * differenceObstacle
        obstacleMiddleTwoWidth = obstacleMiddleThreeWidth * differenceObstacle
        obstacleMiddleOneWidth = obstacleMiddleTwoWidth * differenceObstacle

        obstacleLeftSixWidth = unit * 3.3
        obstacleLeftFiveWidth = obstacleLeftSixWidth * differenceObstacle
        obstacleLeftFourWidth = obstacleLeftFiveWidth * differenceObstacle
        obstacleLeftThreeWidth = obstacleLeftFourWidth * differenceObstacle
        obstacleLeftTwoWidth = obstacleLeftThreeWidth * differenceObstacle
        obstacleLeftOneWidth = obstacleLeftTwoWidth * differenceObstacle

        // The left and right boundaries shrink by differenceBound; their heights, computed once
        // below, are shared by both sides.
        boundLeftSixWidth = unit * 3.2
        boundLeftFiveWidth = boundLeftSixWidth * differenceBound
        boundLeftFourWidth = boundLeftFiveWidth * differenceBound
        boundLeftThreeWidth = boundLeftFourWidth * differenceBound
        boundLeftTwoWidth = boundLeftThreeWidth * differenceBound
        boundLeftOneWidth = boundLeftTwoWidth * differenceBound

        boundRightSixWidth = unit * 1.1
        boundRightFiveWidth = boundRightSixWidth * differenceBound
        boundRightFourWidth = boundRightFiveWidth * differenceBound
        boundRightThreeWidth = boundRightFourWidth * differenceBound
        boundRightTwoWidth = boundRightThreeWidth * differenceBound
        boundRightOneWidth = boundRightTwoWidth * differenceBound
        boundHeightSix = unit * 1.2
        boundHeightFive = boundHeightSix * differenceBound
        boundHeightFour = boundHeightFive * differenceBound
        boundHeightThree = boundHeightFour * differenceBound
        boundHeightTwo = boundHeightThree * differenceBound
        boundHeightOne = boundHeightTwo * differenceBound
        // Icon and digit sizes are fixed fractions of unit: with unit 100 the icons are 60 × 60
        // and each digit 55 × 110 pixels.
        gameABSize = unit * 0.6

        digitSize.width = unit * 0.55
        digitSize.height = digitSize.width * 2

        // One height for all cars and a different width per position: 5, 4.3 and 3.6 units for the
        // left, middle and right views.
        carHeight = unit * 2.0
        carLeftWidth = unit * 5.0
        carMiddleWidth = unit * 4.3
        carRightWidth = unit * 3.6

        // For each car the two calls use carHeight and 0 as their second and fourth arguments and
        // build the first and third from that car's own width times Static factors, so the lines
        // scale with each car view's width.
        parametersOfTheLineLeftCarLeft =
            Functions.lineEquation(0.0, carHeight, carLeftWidth * Static.leftCarUp, 0.0)
        parametersOfTheLineRightCarLeft =
            Functions.lineEquation(carLeftWidth * Static.leftCarDown, carHeight, carLeftWidth, 0.0)
        parametersOfTheLineLeftCarMiddle =
            Functions.lineEquation(0.0, carHeight, carMiddleWidth * Static.middleCarUp, 0.0)
        parametersOfTheLineRightCarMiddle =
            Functions.lineEquation(carMiddleWidth * Static.middleCarDown, carHeight, carMiddleWidth, 0.0)
        parametersOfTheLineLeftCarRight =
            Functions.lineEquation(0.0, carHeight, carRightWidth * Static.rightCarUp, 0.0)
        parametersOfTheLineRightCarRight =
            Functions.lineEquation(carRightWidth * Static.rightCarDown, carHeight, carRightWidth, 0.0)

        // unit * 2 is an Int; converting it to Double keeps the fraction of two thirds, so unit
        // 100 gives an arrow of 200 × 133.33.
        arrowSize.width = (unit * 2).toDouble()
        arrowSize.height = arrowSize.width * 2 / 3
        // The screen spans 14 × 7 units, the width used below for the account text.
        screenSize.width = unit * 14.0
        screenSize.height = unit * 7.0

        // Integer division truncates: unit 100 gives 133 pixels square.
        smallButtonWidth = unit * 4 / 3
        smallButtonHeight = unit * 4 / 3

        // Depends on arrowSize and screenSize, so it must stay after both are set.
        userIdSize.height = arrowSize.height
        userIdSize.width = screenSize.width - 3 * userIdSize.height

    }

    /**
     * Runs only from onCreate, so a change to the stored status is seen only by an instance
     * created after that change.
     */
    private fun checkLoggedInStatus() {
        loggedInStatus = Functions.readLoggedInStatusFromSharedPreferences(requireContext())
    }

    /**
     * Logged-in players' state goes under their user id and others' into a shared slot, so
     * checkSaveGame reads back only the current player's game.
     */
    private fun saveGameStateToSharedPreferences() {
        if (loggedInStatus.loggedIn) {
            Functions.saveUserGameStateToSharedPreferences(
                requireContext(),
                game,
                loggedInStatus.userid
            )
        } else {
            Functions.saveGameStateToSharedPreferences(requireContext(), game)
        }
    }

    /**
     * Reads the slot that saveGameStateToSharedPreferences and clearGameState write; NO_GAME,
     * which clearGameState stores at the end of every game, leads to demo, and a saved A or B game
     * is restored into its pause state.
     */
    private fun checkSaveGame() {
        val savedGameState = if (loggedInStatus.loggedIn) {
            Functions.checkUserGameStateFromSharedPreferences(requireContext(), loggedInStatus.userid)
        } else {
            Functions.checkGameStateFromSharedPreferences(requireContext())
        }

        if (savedGameState.gameMode != Static.NO_GAME) {

            // Score, lives, mode and start speed are copied into game before the pause screen
            // draws, so displayScore and the later drive loop see the saved values.
            game.setPoints(savedGameState.score)
            game.setLives(savedGameState.lives)
            game.setGameMode(savedGameState.gameMode)
            game.startSpeed = savedGameState.startSpeed

            // A saved mode other than GAME_A or GAME_B restores the numbers but leaves gameState
            // and the loops as they were.
            when (savedGameState.gameMode) {
                Static.NO_GAME -> demoMode()
                Static.GAME_A -> pauseGameA()
                Static.GAME_B -> pauseGameB()
                else -> {
                }
            }
        } else {
            demoMode()
        }


    }

    /**
     * Reached only from the arrow touch listener in PLAY_A or PLAY_B; the car is redrawn at once
     * instead of waiting for the next drive step.
     */
    private fun moveCarRight() {

        game.moveCarRight()
        displayCarWithTrack()
    }

    private fun moveCarLeft() {

        game.moveCarLeft()
        displayCarWithTrack()

    }

    /**
     * Reached only from the Speed button in SPEED_A or SPEED_B; game decides how the speed
     * changes, and the digits then show the new game.startSpeed.
     */
    private fun increaseSpeed() {
        game.increaseSpeed()
        displaySpeed()
    }

    /**
     * Ends a game with no lives left: a logged-in score is saved, blinking the digits when the
     * save reports true, NO_GAME is stored so resuming starts the demo, and loopCounter is reset
     * for endGameRunnable.
     */
    private fun loseAnimation() {
        if (game.mode == Static.GAME_A) {
            if (savePointsLoseA()) {
                showNewHighScore(game.score)
            }
        } else {
            if (savePointsLoseB()) {
                showNewHighScore(game.score)
            }
        }
        clearGameState()
        loopCounter = 0
        game.moveEverythingUp()
        // Flashes the road for three seconds, then returns to demo and shows the ad if one has
        // loaded by then.
        endGameRunnable().run()

    }

    /**
     * Starts the 500 ms digit blink, which never stops itself; it runs until demoMode or
     * stopAllRunnable clears mHandlerHighScore, which after a loss happens about three seconds
     * later when endGameRunnable reaches its last tick.
     */
    private fun showNewHighScore(score: Int) {
        highScore(score).run()
    }

    private val mHandlerHighScore = Handler(Looper.getMainLooper())
    /**
     * Each tick flips the four digit views between GONE and VISIBLE and posts a new Runnable for
     * the next tick with the same score.
     */
    private fun highScore(score: Int): Runnable = Runnable {
        if (highScoreState) {
            binding.digitOne.visibility = View.GONE
            binding.digitTen.visibility = View.GONE
            binding.digitHundred.visibility = View.GONE
            binding.digitThousand.visibility = View.GONE
        } else {
            binding.digitOne.visibility = View.VISIBLE
            binding.digitTen.visibility = View.VISIBLE
            binding.digitHundred.visibility = View.VISIBLE
            binding.digitThousand.visibility = View.VISIBLE
        }
        highScoreState = !highScoreState
        mHandlerHighScore.postDelayed(highScore(score), 500)
    }

    /**
     * Starts true, so the first tick hides the digits; nothing resets it, so a later blink starts
     * by hiding only if the previous one stopped after an even number of ticks.
     */
    private var highScoreState = true

    /**
     * Guests get false and nothing is stored; for a logged-in player the Boolean from Functions
     * decides the blink, and the Firebase write follows the local save because
     * saveUserToFirebaseDatabase reads the game A and B totals back from shared preferences.
     */
    private fun savePointsLoseA(): Boolean {

        return if (loggedInStatus.loggedIn) {
            val savePoints = Functions.savePointsLoseAToSharedPreferences(
                requireContext(),
                loggedInStatus.userid,
                game.score
            )
            saveUserToFirebaseDatabase()
            savePoints
        } else {
            false
        }

    }

    /**
     * Same as savePointsLoseA for game B, with the same order of local save first and Firebase
     * write second.
     */
    private fun savePointsLoseB(): Boolean {
        return if (loggedInStatus.loggedIn) {
            val savePoints = Functions.savePointsLoseBToSharedPreferences(
                requireContext(),
                loggedInStatus.userid,
                game.score
            )
            saveUserToFirebaseDatabase()
            savePoints
        } else {
            false
        }
    }

    /**
     * Writes only when the Firebase account signed in right now has the same uid as the stored
     * user id; the User object is rebuilt from shared preferences and written whole with setValue,
     * which replaces the node under User.
     */
    private fun saveUserToFirebaseDatabase() {
        val currentUser = Firebase.auth.currentUser
        if (currentUser != null) {
            if (currentUser.uid ==  loggedInStatus.userid){
                val user = User(
                    loggedInStatus.userid,
                    Functions.checkUserNameFromSharedPreferences(requireContext(), loggedInStatus.userid),
                    Functions.readGameAFromSharedPreferences(requireContext(), loggedInStatus.userid),
                    Functions.readGameBFromSharedPreferences(requireContext(), loggedInStatus.userid)
                )
                val reference = Firebase.database.getReference("User").child(loggedInStatus.userid)
                reference.setValue(user)
                // Ranking only receives players whose combined A and B totals are above zero,
                // while the User node is written either way; no completion listener is attached,
                // so a failed write is not reported here.
                if(user.gameA.totalScoreA + user.gameB.totalScoreB > 0){
                    val reference = Firebase.database.getReference("Ranking").child(loggedInStatus.userid)
                    reference.setValue(user)
                }


            }

        }
    }

    /**
     * Ends a game that reached maxPoints: logged-in scores are saved with no digit blink, followed
     * by the same NO_GAME save and flashing sequence as a loss.
     */
    private fun winAnimation() {
        if (game.mode == Static.GAME_A) {
            savePointsWinA()
        } else {
            savePointsWinB()
        }
        clearGameState()
        loopCounter = 0
        game.moveEverythingUp()
        endGameRunnable().run()

    }

    private fun savePointsWinA() {
        if (loggedInStatus.loggedIn) {
            Functions.savePointsWinAToSharedPreferences(
                requireContext(),
                loggedInStatus.userid,
                game.score
            )
            saveUserToFirebaseDatabase()
        }
    }

    private fun savePointsWinB() {
        if (loggedInStatus.loggedIn) {
            Functions.savePointsWinBToSharedPreferences(
                requireContext(),
                loggedInStatus.userid,
                game.score
            )
            saveUserToFirebaseDatabase()
        }
    }

    /**
     * Sets NO_GAME on game and saves it to the same slot onPause uses, so a finished game cannot
     * be resumed.
     */
    private fun clearGameState() {
        game.setGameMode(Static.NO_GAME)
        if (loggedInStatus.loggedIn) {
            Functions.saveUserGameStateToSharedPreferences(
                requireContext(),
                game,
                loggedInStatus.userid
            )
        } else {
            Functions.saveGameStateToSharedPreferences(requireContext(), game)
        }
    }

    /**
     * After a crash with lives left: the road is emptied, game.showLives is called and the lives
     * blink starts with loopCounter at 0 and carVisible false.
     */
    private fun showLives() {
        game.clearSpeedWay()
        displaySpeedway()
        game.showLives()
        loopCounter = 0
        carVisible = false
        showLivesRemaining().run()
    }

    /**
     * One demo step every 700 ms: game.driveDemo advances the road, the screen is redrawn and the
     * next step is posted on mHandlerMoveDown, shared with drive.
     */
    private fun driveDemo(): Runnable = Runnable {
        game.driveDemo()
        displaySpeedway()
        displayCarWithTrack()
        mHandlerMoveDown.postDelayed(driveDemo(), 700)
    }


    /**
     * Traced from countDownTimer 3: the runs at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0 with the
     * countdown sound; the run at 4 seconds sees -1 and calls playA.
     */
    private fun countDownA(): Runnable = Runnable {
        if (countDownTimer == -1) {
            playA()
            // playA posts only to mHandlerMoveDown, so this clears nothing playA started, only
            // what is still queued on the countdown handler.
            mHandlerCountDown.removeCallbacksAndMessages(null)
        } else {
            displayCountingDown()
            playCountDownSound()
            countDownTimer--
            mHandlerCountDown.postDelayed(countDownA(), 1000)
        }
    }

    /**
     * Same as countDownA but ends in playB; both read and lower the same countDownTimer.
     */
    private fun countDownB(): Runnable = Runnable {
        if (countDownTimer == -1) {
            playB()
            mHandlerCountDown.removeCallbacksAndMessages(null)
        } else {
            displayCountingDown()
            playCountDownSound()
            countDownTimer--
            mHandlerCountDown.postDelayed(countDownB(), 1000)
        }
    }

    /**
     * One play step: game.drive advances the game and returns flags; maxPoints ends the game as a
     * win, nextMove schedules the next step, and neither means a crash, which costs a life or ends
     * the game.
     */
    private fun drive(): Runnable = Runnable {

        val checker = game.drive()
        displaySpeedway()
        displayScore()
        displayCarWithTrack()
        // maxPoints is tested before nextMove, so reaching the maximum ends the game even when
        // another move would be allowed.
        if (checker.maxPoints) {
            playFaultSound()
            Thread.sleep(1000)
            winAnimation()
        } else if (checker.nextMove) {
            if(!checker.addPoints){
                playEmptyMoveSound()
            }else{
                playScoreSound()
            }

            // The wait between steps is 800 ms minus game.getDelay(): a delay of 300 gives 500 ms,
            // and 800 or more gives zero or less, which Handler runs as soon as it can.
            delay = game.getDelay()

            mHandlerMoveDown.postDelayed(drive(), 800 - delay)
        } else {
            // On a crash the pending steps are removed, the fault sound starts and the main thread
            // waits one second before choosing between the loss ending and the lives blink.
            mHandlerMoveDown.removeCallbacksAndMessages(null)
            playFaultSound()
            Thread.sleep(1000)

            // Zero lives ends the game through loseAnimation; any other count goes back to driving
            // through showLives.
            if (game.getLives() == 0) {
                loseAnimation()
            } else {
                showLives()
            }

        }

    }

    /**
     * Traced from loopCounter 0: runs at 0 to 2500 ms raise it to 1 through 6, showing the cars
     * with the countdown sound on odd counts and hiding them on even ones; the run at 3000 ms
     * calls game.setCarInTheMiddle and resumes drive, and gameState stays PLAY_A or PLAY_B
     * throughout, so the arrows still reach game during the blink.
     */
    private fun showLivesRemaining(): Runnable = Runnable {
        if (loopCounter == 6) {
            game.setCarInTheMiddle()
            game.showCar()
            drive().run()
        } else {
            loopCounter++
            carVisible = !carVisible
            if (carVisible) {
                displayCarWithoutTrack()
                playCountDownSound()
                mHandlerLivesRemaining.postDelayed(showLivesRemaining(), 500)
            } else {
                doNotDisplayCars()
                mHandlerLivesRemaining.postDelayed(showLivesRemaining(), 500)
            }
        }
    }

    /**
     * Pause blink for game A every 500 ms until playA or stopAllRunnable clears mHandlerPauseA;
     * the on-phase draws through displayGameMode, so the icon follows gameState.
     */
    private fun pauseARunnable(): Runnable = Runnable {
        if (iconState) {

            displayGameMode()

        } else {

            hideGameIcon()
        }
        iconState = !iconState
        mHandlerPauseA.postDelayed(pauseARunnable(), 500)
    }

    /**
     * Same blink for game B on mHandlerPauseB, sharing iconState with the A blink.
     */
    private fun pauseBRunnable(): Runnable = Runnable {
        if (iconState) {

            displayGameMode()
        } else {

            hideGameIcon()
        }
        iconState = !iconState
        mHandlerPauseB.postDelayed(pauseBRunnable(), 500)
    }

    /**
     * Traced from loopCounter 0: runs at 0, 1000 and 2000 ms show the road and runs at 500, 1500
     * and 2500 ms hide it; the run at 3000 ms sees 6, starts the demo and shows an interstitial
     * only if one has finished loading.
     */
    private fun endGameRunnable(): Runnable = Runnable {
        if (loopCounter == 6) {
            mHandlerEndGame.removeCallbacksAndMessages(null)//removes this runnable
            demoMode()
            mInterstitialAd?.show(requireActivity())

        } else {
            if (loopCounter % 2 == 1) {
                hideSpeedway()
            } else {
                displaySpeedway()
            }
            loopCounter++
            mHandlerEndGame.postDelayed(endGameRunnable(), 500)
        }
    }

    /**
     * Clears the drawables of all 36 road views without touching the game grid, so the next
     * displaySpeedway call brings back the same picture.
     */
    private fun hideSpeedway() {
        if (view != null) binding.fragmentMainScreenRallyOne.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRallyTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRallyThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRallyFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRallyFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRallySix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundSix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenLeftBoundOne.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftSix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleLeftOne.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleSix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleMiddleOne.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightSix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenObstacleRightOne.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundSix.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundFive.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundFour.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundThree.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundTwo.setImageDrawable(null)
        if (view != null) binding.fragmentMainScreenRightBoundOne.setImageDrawable(null)
    }


    /**
     * Maps the game grid to views: the first index picks the column (0 rally, 1 left bound, 2 left
     * obstacle, 3 middle obstacle, 4 right obstacle, 5 right bound) and the second the row, where
     * 5 fills the Six view and 0 the One view; a false cell sets null, which empties the view, and
     * a true cell gets a new drawable on every call.
     */
    private fun displaySpeedway() {

        if (view != null) {
            // Row 0 of the rally column is the only cell drawn with RallyFirstDrawable; the other
            // five rally rows use RallyDrawable.
            val rallyOne = if (game.getArrayCell(0, 0)) {
                RallyFirstDrawable(
                    requireContext(),
                    rallyOneWidth,
                    rallyOneHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallyOne.setImageDrawable(rallyOne)
        }

        if (view != null) {
            val rallyTwo = if (game.getArrayCell(0, 1)) {
                RallyDrawable(
                    requireContext(),
                    rallyTwoWidth,
                    rallyTwoHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallyTwo.setImageDrawable(rallyTwo)
        }

        if (view != null) {
            val rallyThree = if (game.getArrayCell(0, 2)) {
                RallyDrawable(
                    requireContext(),
                    rallyThreeWidth,
                    rallyThreeHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallyThree.setImageDrawable(rallyThree)
        }

        if (view != null) {
            val rallyFour = if (game.getArrayCell(0, 3)) {
                RallyDrawable(
                    requireContext(),
                    rallyFourWidth,
                    rallyFourHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallyFour.setImageDrawable(rallyFour)
        }


        if (view != null) {
            val rallyFive = if (game.getArrayCell(0, 4)) {
                RallyDrawable(
                    requireContext(),
                    rallyFiveWidth,
                    rallyFiveHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallyFive.setImageDrawable(rallyFive)
        }

        if (view != null) {
            val rallySix = if (game.getArrayCell(0, 5)) {
                RallyDrawable(
                    requireContext(),
                    rallySixWidth,
                    rallySixHeight
                )
            } else {
                null
            }
            binding.fragmentMainScreenRallySix.setImageDrawable(rallySix)
        }

        // Boundary cells use the boundHeight values rather than the obstacle row heights, so their
        // rows are sized independently of the obstacles.
        if (view != null) {
            val boundLeftFirst = if (game.getArrayCell(1, 5)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftSixWidth,
                    boundHeightSix
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundSix.setImageDrawable(boundLeftFirst)
        }

        if (view != null) {
            val boundLeftSecond = if (game.getArrayCell(1, 4)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftFiveWidth,
                    boundHeightFive
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundFive.setImageDrawable(boundLeftSecond)
        }

        if (view != null) {
            val boundLeftThird = if (game.getArrayCell(1, 3)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftFourWidth,
                    boundHeightFour
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundFour.setImageDrawable(boundLeftThird)
        }

        if (view != null) {
            val boundLeftFourth = if (game.getArrayCell(1, 2)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftThreeWidth,
                    boundHeightThree
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundThree.setImageDrawable(boundLeftFourth)
        }

        if (view != null) {
            val boundLeftFifth = if (game.getArrayCell(1, 1)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftTwoWidth,
                    boundHeightTwo
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundTwo.setImageDrawable(boundLeftFifth)
        }

        if (view != null) {
            val boundLeftSixth = if (game.getArrayCell(1, 0)) {
                BoundLeftDrawable(
                    requireContext(),
                    boundLeftOneWidth,
                    boundHeightOne
                )
            } else {
                null
            }
            binding.fragmentMainScreenLeftBoundOne.setImageDrawable(boundLeftSixth)
        }

        // Obstacle cells use the shared heightSix to heightOne, so a left, middle and right
        // obstacle in the same row are the same height and differ only in width.
        if (view != null) {
            val obstacleLeftOne = if (game.getArrayCell(2, 5)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftSixWidth,
                    heightSix
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftSix.setImageDrawable(obstacleLeftOne)
        }

        if (view != null) {
            val obstacleLeftTwo = if (game.getArrayCell(2, 4)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftFiveWidth,
                    heightFive
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftFive.setImageDrawable(
                obstacleLeftTwo
            )
        }

        if (view != null) {
            val obstacleLeftThree = if (game.getArrayCell(2, 3)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftFourWidth,
                    heightFour
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftFour.setImageDrawable(
                obstacleLeftThree
            )
        }

        if (view != null) {
            val obstacleLeftFour = if (game.getArrayCell(2, 2)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftThreeWidth,
                    heightThree
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftThree.setImageDrawable(
                obstacleLeftFour
            )
        }

        if (view != null) {
            val obstacleLeftFive = if (game.getArrayCell(2, 1)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftTwoWidth,
                    heightTwo
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftTwo.setImageDrawable(
                obstacleLeftFive
            )
        }

        if (view != null) {
            val obstacleLeftSix = if (game.getArrayCell(2, 0)) {
                ObstacleLeftDrawable(
                    requireContext(),
                    obstacleLeftOneWidth,
                    heightOne
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleLeftOne.setImageDrawable(
                obstacleLeftSix
            )
        }

        if (view != null) {
            val obstacleMiddleOne = if (game.getArrayCell(3, 5)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleSixWidth,
                    heightSix
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleSix.setImageDrawable(
                obstacleMiddleOne
            )
        }

        if (view != null) {
            val obstacleMiddleTwo = if (game.getArrayCell(3, 4)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleFiveWidth,
                    heightFive
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleFive.setImageDrawable(
                obstacleMiddleTwo
            )
        }

        if (view != null) {
            val obstacleMiddleThree = if (game.getArrayCell(3, 3)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleFourWidth,
                    heightFour
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleFour.setImageDrawable(
                obstacleMiddleThree
            )
        }

        if (view != null) {
            val obstacleMiddleFour = if (game.getArrayCell(3, 2)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleThreeWidth,
                    heightThree
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleThree.setImageDrawable(
                obstacleMiddleFour
            )
        }

        if (view != null) {
            val obstacleMiddleFive = if (game.getArrayCell(3, 1)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleTwoWidth,
                    heightTwo
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleTwo.setImageDrawable(
                obstacleMiddleFive
            )
        }

        if (view != null) {
            val obstacleMiddleSix = if (game.getArrayCell(3, 0)) {
                ObstacleMiddleDrawable(
                    requireContext(),
                    obstacleMiddleOneWidth,
                    heightOne
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleMiddleOne.setImageDrawable(
                obstacleMiddleSix
            )
        }

        if (view != null) {
            val obstacleRightOne = if (game.getArrayCell(4, 5)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightSixWidth,
                    heightSix
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightSix.setImageDrawable(
                obstacleRightOne
            )
        }

        if (view != null) {
            val obstacleRightTwo = if (game.getArrayCell(4, 4)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightFiveWidth,
                    heightFive
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightFive.setImageDrawable(
                obstacleRightTwo
            )
        }

        if (view != null) {
            val obstacleRightThree = if (game.getArrayCell(4, 3)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightFourWidth,
                    heightFour
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightFour.setImageDrawable(
                obstacleRightThree
            )
        }

        if (view != null) {
            val obstacleRightFour = if (game.getArrayCell(4, 2)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightThreeWidth,
                    heightThree
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightThree.setImageDrawable(
                obstacleRightFour
            )
        }

        if (view != null) {
            val obstacleRightFive = if (game.getArrayCell(4, 1)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightTwoWidth,
                    heightTwo
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightTwo.setImageDrawable(
                obstacleRightFive
            )
        }

        if (view != null) {
            val obstacleRightSix = if (game.getArrayCell(4, 0)) {
                ObstacleRightDrawable(
                    requireContext(),
                    obstacleRightOneWidth,
                    heightOne
                )
            } else {
                null
            }
            binding.fragmentMainScreenObstacleRightOne.setImageDrawable(obstacleRightSix)
        }

        // Right boundary cells reuse boundHeightSix to boundHeightOne from the left side with
        // their own narrower widths.
        if (view != null) {
            val boundRightOne = if (game.getArrayCell(5, 5)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightSixWidth,
                    boundHeightSix
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundSix.setImageDrawable(boundRightOne)
        }

        if (view != null) {
            val boundRightTwo = if (game.getArrayCell(5, 4)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightFiveWidth,
                    boundHeightFive
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundFive.setImageDrawable(boundRightTwo)
        }

        if (view != null) {
            val boundRightThree = if (game.getArrayCell(5, 3)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightFourWidth,
                    boundHeightFour
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundFour.setImageDrawable(boundRightThree)
        }

        if (view != null) {
            val boundRightFour = if (game.getArrayCell(5, 2)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightThreeWidth,
                    boundHeightThree
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundThree.setImageDrawable(boundRightFour)
        }

        if (view != null) {
            val boundRightFive = if (game.getArrayCell(5, 1)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightTwoWidth,
                    boundHeightTwo
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundTwo.setImageDrawable(boundRightFive)
        }

        if (view != null) {
            val boundRightSix = if (game.getArrayCell(5, 0)) {
                BoundRightDrawable(
                    requireContext(),
                    boundRightOneWidth,
                    boundHeightOne
                )
            } else {
                null
            }
            binding.fragmentMainScreenRightBoundOne.setImageDrawable(boundRightSix)
        }

    }

    /**
     * Shows the countdown value as the ones digit alone and clears the other three positions;
     * countDownTimer is 3 down to 0 when this runs, so % 10 leaves it unchanged.
     */
    private fun displayCountingDown() {
        val one = countDownTimer % 10
        val ten: Int? = null
        val hundred: Int? = null
        val thousand: Int? = null

        displayScoreImageViews(one, ten, hundred, thousand)
    }

    /**
     * startSpeed 12 gives tens 1 and ones 2, drawn as 12; startSpeed 7 gives tens 0, so only the
     * ones digit is drawn and the tens position is cleared.
     */
    private fun displaySpeed() {

        val startSpeed = game.startSpeed
        val tens = startSpeed / 10
        val ones = startSpeed % 10


        if (tens == 0) {
            displayScoreImageViews(ones, null, null, null)
        } else {
            displayScoreImageViews(ones, tens, null, null)
        }
    }

    /**
     * Both icons are redrawn on every call, each either drawn or cleared, so a state change never
     * leaves the other icon showing.
     */
    private fun displayGameIcon(gameA: Boolean, gameB: Boolean) {
        if (view != null) {
            val gameAImage = if (gameA) {
                GameADrawable(
                    requireContext(),
                    gameABSize
                )
            } else {
                null
            }
            binding.fragmentMainScreenGameAImageView.setImageDrawable(gameAImage)

            val gameBImage = if (gameB) {
                GameBDrawable(
                    requireContext(),
                    gameABSize
                )
            } else {
                null
            }
            binding.fragmentMainScreenGameBImageView.setImageDrawable(gameBImage)
        }
    }

    /**
     * Clears both icons for the off-phase of the pause blinks without changing gameState.
     */
    private fun hideGameIcon() {
        if (view != null) {
            binding.fragmentMainScreenGameAImageView.setImageDrawable(null)
            binding.fragmentMainScreenGameBImageView.setImageDrawable(null)
        }
    }

    /**
     * Every A state shows the A icon alone, every B state the B icon alone, and DEMO neither, so
     * the icon tells the player which game is selected in every phase.
     */
    private fun displayGameMode() {
        when (gameState) {
            GameStateMode.DEMO -> displayGameIcon(false, false)
            GameStateMode.SPEED_A -> displayGameIcon(true, false)
            GameStateMode.SPEED_B -> displayGameIcon(false, true)
            GameStateMode.PRE_PLAY_A -> displayGameIcon(true, false)
            GameStateMode.PRE_PLAY_B -> displayGameIcon(false, true)
            GameStateMode.PLAY_A -> displayGameIcon(true, false)
            GameStateMode.PLAY_B -> displayGameIcon(false, true)
            GameStateMode.PAUSE_A -> displayGameIcon(true, false)
            GameStateMode.PAUSE_B -> displayGameIcon(false, true)
            GameStateMode.LOSE_A -> displayGameIcon(true, false)
            GameStateMode.LOSE_B -> displayGameIcon(false, true)
            GameStateMode.WIN_A -> displayGameIcon(true, false)
            GameStateMode.WIN_B -> displayGameIcon(false, true)
        }
    }

    /**
     * The digit views run thousand, hundred, ten, one from the left; the ones digit is always
     * drawn, and a null for any other position clears that view, which is how leading zeros are
     * hidden.
     */
    private fun displayScoreImageViews(one: Int, ten: Int?, hundred: Int?, thousand: Int?) {
        if (view != null) {
            val firstNumber = if (thousand != null) DigitDrawable(
                requireContext(),
                digitSize.width.toInt(),
                thousand
            ) else null
            binding.digitThousand.setImageDrawable(firstNumber)

            val secondNumber = if (hundred != null) DigitDrawable(
                requireContext(),
                digitSize.width.toInt(),
                hundred
            ) else null
            binding.digitHundred.setImageDrawable(secondNumber)

            val thirdNumber = if (ten != null) DigitDrawable(
                requireContext(),
                digitSize.width.toInt(),
                ten
            ) else null
            binding.digitTen.setImageDrawable(thirdNumber)

            binding.digitOne.setImageDrawable(
                DigitDrawable(
                    requireContext(),
                    digitSize.width.toInt(),
                    one
                )
            )
        }
    }

    /**
     * Splits the score into digits and passes only the significant ones: 347 gives 3, 4 and 7 with
     * the thousands position cleared, and 1000 is the only four-digit value; a score outside
     * 0..1000 matches no branch and the digits keep what they showed before.
     */
    private fun displayScore() {
        val thousandInt = game.score / 1000
        val hundredInt = (game.score % 1000) / 100
        val tenInt = ((game.score % 1000) % 100) / 10
        val oneInt = ((game.score % 1000) % 100) % 10
        when (game.score) {
            in 0..9 -> {
                displayScoreImageViews(
                    oneInt,
                    null,
                    null,
                    null
                )
            }
            in 10..99 -> {
                displayScoreImageViews(
                    oneInt,
                    tenInt,
                    null,
                    null
                )
            }
            in 100..999 -> {
                displayScoreImageViews(
                    oneInt,
                    tenInt,
                    hundredInt,
                    null
                )
            }
            1000 -> {
                displayScoreImageViews(
                    oneInt,
                    tenInt,
                    hundredInt,
                    thousandInt
                )
            }
        }


    }

    /**
     * Draws a car in each of the three positions where game.isCar is true; it is identical to
     * displayCarWithTrack except that it passes false as CarDrawable's last argument.
     */
    private fun displayCarWithoutTrack() {
        if (view != null) {
            val carImageLeft = if (game.isCar(0)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarLeft,
                    parametersOfTheLineRightCarLeft,
                    false
                )
            } else {
                null
            }
            binding.carLeft.setImageDrawable(carImageLeft)

            val carImageMiddle = if (game.isCar(1)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarMiddle,
                    parametersOfTheLineRightCarMiddle,
                    false
                )
            } else {
                null
            }
            binding.carMiddle.setImageDrawable(carImageMiddle)

            val carImageRight = if (game.isCar(2)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarRight,
                    parametersOfTheLineRightCarRight,
                    false
                )
            } else {
                null
            }
            binding.carRight.setImageDrawable(carImageRight)
        }
    }

    /**
     * Clears the three car views without changing game, so the next display call shows the same
     * cars again.
     */
    private fun doNotDisplayCars() {
        if (view != null) {
            binding.carLeft.setImageDrawable(null)
            binding.carMiddle.setImageDrawable(null)
            binding.carRight.setImageDrawable(null)
        }
    }

    /**
     * Positions 0, 1 and 2 pair with the carLeft, carMiddle and carRight views and their own line
     * parameters; a position without a car gets null and is cleared.
     */
    private fun displayCarWithTrack() {
        if (view != null) {
            val carImageLeft = if (game.isCar(0)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarLeft,
                    parametersOfTheLineRightCarLeft,
                    true
                )
            } else {
                null
            }
            binding.carLeft.setImageDrawable(carImageLeft)

            val carImageMiddle = if (game.isCar(1)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarMiddle,
                    parametersOfTheLineRightCarMiddle,
                    true
                )
            } else {
                null
            }
            binding.carMiddle.setImageDrawable(carImageMiddle)

            val carImageRight = if (game.isCar(2)) {
                CarDrawable(
                    requireContext(),
                    carHeight,
                    parametersOfTheLineLeftCarRight,
                    parametersOfTheLineRightCarRight,
                    true
                )
            } else {
                null
            }
            binding.carRight.setImageDrawable(carImageRight)
        }
    }

    /**
     * The order matters: ConstraintSet.clone in makeConstraints copies each child's current layout
     * params, sizes included, and applyTo writes them back, so sizes must be set first;
     * setViewSizes also replaces each LayoutParams, which would drop constraints applied before
     * it.
     */
    private fun makeUI() {
        setViewSizes()
        setDrawables()
        makeConstraints()
        setOnClickListeners()
    }

    /**
     * Every view gets a fresh ConstraintLayout.LayoutParams holding only a width and height, so
     * any constraints from the XML are dropped and makeConstraints must add every position; Double
     * sizes are truncated by toInt, e.g. 82.92 becomes 82.
     */
    private fun setViewSizes() {
        //Container
        binding.fragmentMainScreenContainer.layoutParams =
            ConstraintLayout.LayoutParams(
                gameWidth,
                gameHeight
            )
        //CloseApp
        binding.fragmentMainScreenCloseAppButton.layoutParams =
            ConstraintLayout.LayoutParams(
                smallButtonWidth,
                smallButtonHeight
            )
        //CloseApp TextView
        binding.fragmentMainScreenExitTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
        //A
        binding.fragmentMainScreenGameAButton.layoutParams =
            ConstraintLayout.LayoutParams(
                smallButtonWidth,
                smallButtonHeight
            )
        //A TextView
        binding.fragmentMainScreenGameATv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
        //B
        binding.fragmentMainScreenGameBButton.layoutParams =
            ConstraintLayout.LayoutParams(
                smallButtonWidth,
                smallButtonHeight
            )
        //B TextView
        binding.fragmentMainScreenGameBTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
        //Speed
        binding.fragmentMainScreenSpeedButton.layoutParams =
            ConstraintLayout.LayoutParams(
                arrowSize.height.toInt(),
                arrowSize.height.toInt()
            )
        //Speed TextView
        binding.fragmentMainScreenSpeedTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
        //Start
        binding.fragmentMainScreenStartButton.layoutParams =
            ConstraintLayout.LayoutParams(
                arrowSize.height.toInt(),
                arrowSize.height.toInt()
            )
        //Start TextView
        binding.fragmentMainScreenStartTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
        //arrowLeft
        binding.fragmentMainScreenArrowBottomLeftButton.layoutParams =
            ConstraintLayout.LayoutParams(
                arrowSize.width.toInt(),
                arrowSize.height.toInt()
            )
        //arrowRight
        binding.fragmentMainScreenArrowBottomRightButton.layoutParams =
            ConstraintLayout.LayoutParams(
                arrowSize.width.toInt(),
                arrowSize.height.toInt()
            )
        //screen
        binding.fragmentMainScreenScreen.layoutParams =
            ConstraintLayout.LayoutParams(
                screenSize.width.toInt(),
                screenSize.height.toInt()
            )
        //rallyOne
        binding.fragmentMainScreenRallyOne.layoutParams =
            ConstraintLayout.LayoutParams(
                rallyOneWidth.toInt(),
                rallyOneHeight.toInt()
            )
        //rallyTwo
        binding.fragmentMainScreenRallyTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                rallyTwoWidth.toInt(),
                rallyTwoHeight.toInt()
            )
        //rallyThree
        binding.fragmentMainScreenRallyThree.layoutParams =
            ConstraintLayout.LayoutParams(
                rallyThreeWidth.toInt(),
                rallyThreeHeight.toInt()
            )
        //rallyFour
        binding.fragmentMainScreenRallyFour.layoutParams =
            ConstraintLayout.LayoutParams(
                rallyFourWidth.toInt(),
                rallyFourHeight.toInt()
            )
        //rallyFive
        binding.fragmentMainScreenRallyFive.layoutParams =
            ConstraintLayout.LayoutParams(
                rallyFiveWidth.toInt(),
                rallyFiveHeight.toInt()
            )
        //rallySix
        binding.fragmentMainScreenRallySix.layoutParams =
            ConstraintLayout.LayoutParams(
                rallySixWidth.toInt(),
                rallySixHeight.toInt()
            )
        //obstacleRightSix
        binding.fragmentMainScreenObstacleRightSix.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightSixWidth.toInt(),
                heightSix.toInt()
            )
        //obstacleRightFive
        binding.fragmentMainScreenObstacleRightFive.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightFiveWidth.toInt(),
                heightFive.toInt()
            )
        //obstacleRightFour
        binding.fragmentMainScreenObstacleRightFour.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightFourWidth.toInt(),
                heightFour.toInt()
            )
        //obstacleRightThree
        binding.fragmentMainScreenObstacleRightThree.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightThreeWidth.toInt(),
                heightThree.toInt()
            )
        //obstacleRightTwo
        binding.fragmentMainScreenObstacleRightTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightTwoWidth.toInt(),
                heightTwo.toInt()
            )
        //obstacleRightOne
        binding.fragmentMainScreenObstacleRightOne.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleRightOneWidth.toInt(),
                heightOne.toInt()
            )
        //obstacleMiddleSix
        binding.fragmentMainScreenObstacleMiddleSix.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleSixWidth.toInt(),
                heightSix.toInt()
            )
        //obstacleMiddleFive
        binding.fragmentMainScreenObstacleMiddleFive.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleFiveWidth.toInt(),
                heightFive.toInt()
            )
        //obstacleMiddleFour
        binding.fragmentMainScreenObstacleMiddleFour.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleFourWidth.toInt(),
                heightFour.toInt()
            )
        //obstacleMiddleThree
        binding.fragmentMainScreenObstacleMiddleThree.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleThreeWidth.toInt(),
                heightThree.toInt()
            )
        //obstacleMiddleTwo
        binding.fragmentMainScreenObstacleMiddleTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleTwoWidth.toInt(),
                heightTwo.toInt()
            )
        //obstacleMiddleOne
        binding.fragmentMainScreenObstacleMiddleOne.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleMiddleOneWidth.toInt(),
                heightOne.toInt()
            )
        //obstacleLeftSix
        binding.fragmentMainScreenObstacleLeftSix.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftSixWidth.toInt(),
                heightSix.toInt()
            )
        //obstacleLeftFive
        binding.fragmentMainScreenObstacleLeftFive.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftFiveWidth.toInt(),
                heightFive.toInt()
            )
        //obstacleLeftFour
        binding.fragmentMainScreenObstacleLeftFour.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftFourWidth.toInt(),
                heightFour.toInt()
            )
        //obstacleLeftThree
        binding.fragmentMainScreenObstacleLeftThree.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftThreeWidth.toInt(),
                heightThree.toInt()
            )
        //obstacleLeftTwo
        binding.fragmentMainScreenObstacleLeftTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftTwoWidth.toInt(),
                heightTwo.toInt()
            )
        //obstacleLeftOne
        binding.fragmentMainScreenObstacleLeftOne.layoutParams =
            ConstraintLayout.LayoutParams(
                obstacleLeftOneWidth.toInt(),
                heightOne.toInt()
            )
        //boundLeftSix
        binding.fragmentMainScreenLeftBoundSix.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftSixWidth.toInt(),
                boundHeightSix.toInt()
            )
        //boundLeftFive
        binding.fragmentMainScreenLeftBoundFive.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftFiveWidth.toInt(),
                boundHeightFive.toInt()
            )
        //boundLeftFour
        binding.fragmentMainScreenLeftBoundFour.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftFourWidth.toInt(),
                boundHeightFour.toInt()
            )
        //boundLeftThree
        binding.fragmentMainScreenLeftBoundThree.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftThreeWidth.toInt(),
                boundHeightThree.toInt()
            )
        //boundLeftTwo
        binding.fragmentMainScreenLeftBoundTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftTwoWidth.toInt(),
                boundHeightTwo.toInt()
            )
        //boundLeftOne
        binding.fragmentMainScreenLeftBoundOne.layoutParams =
            ConstraintLayout.LayoutParams(
                boundLeftOneWidth.toInt(),
                boundHeightOne.toInt()
            )
        //boundRightSix
        binding.fragmentMainScreenRightBoundSix.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightSixWidth.toInt(),
                boundHeightSix.toInt()
            )
        //boundRightFive
        binding.fragmentMainScreenRightBoundFive.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightFiveWidth.toInt(),
                boundHeightFive.toInt()
            )
        //boundRightFour
        binding.fragmentMainScreenRightBoundFour.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightFourWidth.toInt(),
                boundHeightFour.toInt()
            )
        //boundRightThree
        binding.fragmentMainScreenRightBoundThree.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightThreeWidth.toInt(),
                boundHeightThree.toInt()
            )
        //boundRightTwo
        binding.fragmentMainScreenRightBoundTwo.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightTwoWidth.toInt(),
                boundHeightTwo.toInt()
            )
        //boundRightOne
        binding.fragmentMainScreenRightBoundOne.layoutParams =
            ConstraintLayout.LayoutParams(
                boundRightOneWidth.toInt(),
                boundHeightOne.toInt()
            )
        //gameAImageView
        binding.fragmentMainScreenGameAImageView.layoutParams =
            ConstraintLayout.LayoutParams(
                gameABSize.toInt(),
                gameABSize.toInt()
            )
        //gameBImageVIew
        binding.fragmentMainScreenGameBImageView.layoutParams =
            ConstraintLayout.LayoutParams(
                gameABSize.toInt(),
                gameABSize.toInt()
            )
        //number1
        binding.digitThousand.layoutParams =
            ConstraintLayout.LayoutParams(
                digitSize.width.toInt(),
                digitSize.height.toInt()
            )
        //number2
        binding.digitHundred.layoutParams =
            ConstraintLayout.LayoutParams(
                digitSize.width.toInt(),
                digitSize.height.toInt()
            )
        //number3
        binding.digitTen.layoutParams =
            ConstraintLayout.LayoutParams(
                digitSize.width.toInt(),
                digitSize.height.toInt()
            )
        //number4
        binding.digitOne.layoutParams =
            ConstraintLayout.LayoutParams(
                digitSize.width.toInt(),
                digitSize.height.toInt()
            )
        //carLeft
        binding.carLeft.layoutParams =
            ConstraintLayout.LayoutParams(
                carLeftWidth.toInt(),
                carHeight.toInt()
            )
        //carMiddle
        binding.carMiddle.layoutParams =
            ConstraintLayout.LayoutParams(
                carMiddleWidth.toInt(),
                carHeight.toInt()
            )
        //carRight
        binding.carRight.layoutParams =
            ConstraintLayout.LayoutParams(
                carRightWidth.toInt(),
                carHeight.toInt()
            )
        //account button
        binding.fragmentMainScreenAccountButton.layoutParams =
            ConstraintLayout.LayoutParams(
                smallButtonWidth,
                smallButtonHeight
            )
        //account textview
        binding.fragmentMainScreenAccountTextView.layoutParams =
            ConstraintLayout.LayoutParams(
                userIdSize.width.toInt(),
                userIdSize.height.toInt()
            )
        // Like the other labels the size is 0.6 units in raw pixels with COMPLEX_UNIT_PX, so the
        // text follows unit and is not scaled by the system font setting.
        binding.fragmentMainScreenAccountTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (unit * 0.6).toFloat()
        )
    }

    /**
     * Builds each custom drawable at the sizes from setAllVariables, then starts a one-time
     * Firebase read of GooglePlayApps that may later replace the account button's drawable.
     */
    private fun setDrawables() {
        //Screen
        binding.fragmentMainScreenScreen.setImageDrawable(
            MainScreenDrawable(
                requireContext(),
                unit,
                screenSize.width,
                screenSize.height
            )
        )
        // The account button starts red; only the Firebase answer below can turn it green, and
        // only while the view still exists.
        binding.fragmentMainScreenCloseAppButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                smallButtonWidth,
                smallButtonHeight
            )
        )
        binding.fragmentMainScreenGameAButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                smallButtonWidth,
                smallButtonHeight
            )
        )
        binding.fragmentMainScreenGameBButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                smallButtonWidth,
                smallButtonHeight
            )
        )
        //buttonArrowLeft
        binding.fragmentMainScreenArrowBottomLeftButton.setImageDrawable(
            ArrowBottomLeft(
                requireContext(),
                arrowSize.width,
                arrowSize.height
            )
        )
        //buttonArrowRight
        binding.fragmentMainScreenArrowBottomRightButton.setImageDrawable(
            ArrowBottomRight(
                requireContext(),
                arrowSize.width,
                arrowSize.height
            )
        )
        //Speed button
        binding.fragmentMainScreenSpeedButton.setImageDrawable(
            RoundButton(requireContext(), arrowSize.height)
        )
        //Start button
        binding.fragmentMainScreenStartButton.setImageDrawable(
            RoundButton(requireContext(), arrowSize.height)
        )
        //Account button
        binding.fragmentMainScreenAccountButton.setImageDrawable(
            SmallButtonRed(requireContext(), smallButtonWidth, smallButtonHeight)
        )
        //Account TextView
        binding.fragmentMainScreenAccountTextView.setBackground(
            TextViewDrawables(requireContext(), userIdSize.width, userIdSize.height)
        )
        //Check google play apps
        val reference = Firebase.database.getReference("GooglePlayApps")
        // addListenerForSingleValueEvent delivers one answer and then detaches, so the check runs
        // once per makeUI call.
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The answer can arrive after the screen was left; the next main screen reads again.
                if (view == null) return
                // getValue gives null when the node is missing or cannot be mapped to
                // GooglePlayApps, and then nothing is stored and the button stays red.
                val googlePlayApps = snapshot.getValue(GooglePlayApps::class.java)
                val result =
                    Functions.readNumberOfAppsFromSharedPreferences(requireContext())
                if (googlePlayApps != null) {
                    result.setAppsInGooglePlayInt(googlePlayApps)
                    // isNewApp is read after the Firebase count is merged into the stored record
                    // and before that record is saved back.
                    val newApp = result.isNewApp()
                    Functions.saveNumberOfAppsToSharedPreferences(requireContext(), result)
                    if (newApp) {
                        binding.fragmentMainScreenAccountButton.setImageDrawable(
                            SmallButtonGreen(
                                requireContext(),
                                smallButtonWidth,
                                smallButtonHeight
                            )
                        )
                    }
                }


            }

            // A failed or refused read is ignored and leaves the account button red.
            override fun onCancelled(error: DatabaseError) {
            }

        })

    }

    /**
     * Works on a copy taken by clone and applies every connection at once at the end; margins are
     * pixels, mostly multiples of unit truncated to Int.
     */
    private fun makeConstraints() {
        val constraintSet = ConstraintSet()

        constraintSet.clone(binding.fragmentMainScreenLayout)

        // Zero margins on all four sides centre the container in the root layout.
        val topToTopContainer = 0
        val bottomToBottomContainer = 0
        val leftToLeftContainer = 0
        val rightToRightContainer = 0

        //Container
        constraintSet.connect(
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenLayout.id,
            ConstraintSet.TOP,
            topToTopContainer
        )
        constraintSet.connect(
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLayout.id,
            ConstraintSet.BOTTOM,
            bottomToBottomContainer
        )
        constraintSet.connect(
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLayout.id,
            ConstraintSet.LEFT,
            leftToLeftContainer
        )
        constraintSet.connect(
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.RIGHT,
            binding.fragmentMainScreenLayout.id,
            ConstraintSet.RIGHT,
            rightToRightContainer
        )
        //Screen
        constraintSet.connect(
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.LEFT,
            0
        )
        // The screen view is pinned to all four container sides with zero margin, which centres it
        // in the container.
        constraintSet.connect(
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.RIGHT,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.BOTTOM,
            0
        )
        //rallySix
        constraintSet.connect(
            binding.fragmentMainScreenRallySix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 0.82).toInt()
        )
        // Rally Six is placed from the screen's left and bottom; Five sits against its right edge
        // with its bottom raised by half of rallySix width, so unit 100 gives Six at left 82 and
        // bottom 141, and Five's bottom at 141 + 112 = 253.
        constraintSet.connect(
            binding.fragmentMainScreenRallySix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 1.41).toInt()
        )
        //rallyFive
        constraintSet.connect(
            binding.fragmentMainScreenRallyFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRallySix.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenRallyFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRallySix.id,
            ConstraintSet.BOTTOM,
            (rallySixWidth * tgLineRally).toInt()
        )
        //rallyFour
        constraintSet.connect(
            binding.fragmentMainScreenRallyFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 5.4).toInt()
        )
        // Rally Four is placed from the screen edges on its own rather than chained to Five;
        // Three, Two and One then chain from it the same way Five chains from Six.
        constraintSet.connect(
            binding.fragmentMainScreenRallyFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 3.7).toInt()
        )
        //rallyThree
        constraintSet.connect(
            binding.fragmentMainScreenRallyThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRallyFour.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenRallyThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRallyFour.id,
            ConstraintSet.BOTTOM,
            (rallyFourWidth * tgLineRally).toInt()
        )
        //rallyTwo
        constraintSet.connect(
            binding.fragmentMainScreenRallyTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRallyThree.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenRallyTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRallyThree.id,
            ConstraintSet.BOTTOM,
            (rallyThreeWidth * tgLineRally).toInt()
        )
        //rallyOne
        constraintSet.connect(
            binding.fragmentMainScreenRallyOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRallyTwo.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenRallyOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRallyTwo.id,
            ConstraintSet.BOTTOM,
            (rallyTwoWidth * tgLineRally).toInt()
        )
        //obstacleRightSix
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightSix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 9.0).toInt()
        )
        // Each higher obstacle row's bottom meets the lower row's top and its left edge moves
        // right by the lower row's height times the column's ctg value; for the right column with
        // unit 100, Six starts at 900 and Five at 900 + 103, from 115 × 0.9 truncated.
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightSix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 2.8).toInt()
        )
        //obstacleRightFive
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleRightSix.id,
            ConstraintSet.LEFT,
            (heightSix * ctgObstacleRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleRightSix.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleRightFour
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleRightFive.id,
            ConstraintSet.LEFT,
            (heightFive * ctgObstacleRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleRightFive.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleRightThree
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleRightFour.id,
            ConstraintSet.LEFT,
            (heightFour * ctgObstacleRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleRightFour.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleRightTwo
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleRightThree.id,
            ConstraintSet.LEFT,
            (heightThree * ctgObstacleRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleRightThree.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleRightOne
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleRightTwo.id,
            ConstraintSet.LEFT,
            (heightTwo * ctgObstacleRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleRightOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleRightTwo.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleMiddleSix
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleSix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            7 * unit
        )
        // The middle column starts at 7 units; with unit 100 Five starts at 700 + 151, from 115 ×
        // 1.32 truncated.
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleSix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 2.8).toInt()
        )
        //obstacleMiddleFive
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleMiddleSix.id,
            ConstraintSet.LEFT,
            (heightSix * ctgObstacleMiddleLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleMiddleSix.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleMiddleFour
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleMiddleFive.id,
            ConstraintSet.LEFT,
            (heightFive * ctgObstacleMiddleLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleMiddleFive.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleMiddleThree
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleMiddleFour.id,
            ConstraintSet.LEFT,
            (heightFour * ctgObstacleMiddleLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleMiddleFour.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleMiddleTwo
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleMiddleThree.id,
            ConstraintSet.LEFT,
            (heightThree * ctgObstacleMiddleLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleMiddleThree.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleMiddleOne
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleMiddleTwo.id,
            ConstraintSet.LEFT,
            (heightTwo * ctgObstacleMiddleLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleMiddleOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleMiddleTwo.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleLeftSix
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftSix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            5 * unit
        )
        // The left column starts at 5 units; with unit 100 Five starts at 500 + 201, from 115 ×
        // 1.75 truncated.
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftSix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 2.8).toInt()
        )
        //obstacleLeftFive
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleLeftSix.id,
            ConstraintSet.LEFT,
            (heightSix * ctgObstacleLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleLeftSix.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleLeftFour
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleLeftFive.id,
            ConstraintSet.LEFT,
            (heightFive * ctgObstacleLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleLeftFive.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleLeftThree
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleLeftFour.id,
            ConstraintSet.LEFT,
            (heightFour * ctgObstacleLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleLeftFour.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleLeftTwo
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleLeftThree.id,
            ConstraintSet.LEFT,
            (heightThree * ctgObstacleLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleLeftThree.id,
            ConstraintSet.TOP,
            0
        )
        //obstacleLeftOne
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenObstacleLeftTwo.id,
            ConstraintSet.LEFT,
            (heightTwo * ctgObstacleLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenObstacleLeftOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenObstacleLeftTwo.id,
            ConstraintSet.TOP,
            0
        )
        //boundLeftSix
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundSix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 2.15).toInt()
        )
        // Boundaries chain like the obstacles but on the boundHeight values: with unit 100 left
        // Five starts 240 right of Six (120 × 2.0) and right Five 51 right of Six (120 × 0.43
        // truncated).
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundSix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 2).toInt()
        )
        //boundLeftFive
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLeftBoundSix.id,
            ConstraintSet.LEFT,
            (boundHeightSix * ctgBoundLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLeftBoundSix.id,
            ConstraintSet.TOP,
            0
        )
        //boundLeftFour
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLeftBoundFive.id,
            ConstraintSet.LEFT,
            (boundHeightFive * ctgBoundLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLeftBoundFive.id,
            ConstraintSet.TOP,
            0
        )
        //boundLeftThree
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLeftBoundFour.id,
            ConstraintSet.LEFT,
            (boundHeightFour * ctgBoundLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLeftBoundFour.id,
            ConstraintSet.TOP,
            0
        )
        //boundLeftTwo
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLeftBoundThree.id,
            ConstraintSet.LEFT,
            (boundHeightThree * ctgBoundLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLeftBoundThree.id,
            ConstraintSet.TOP,
            0
        )
        //boundLeftOne
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenLeftBoundTwo.id,
            ConstraintSet.LEFT,
            (boundHeightTwo * ctgBoundLeftLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenLeftBoundOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenLeftBoundTwo.id,
            ConstraintSet.TOP,
            0
        )
        //boundRightSix
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundSix.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 10.7).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundSix.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 2).toInt()
        )
        //boundRightFive
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundFive.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRightBoundSix.id,
            ConstraintSet.LEFT,
            (boundHeightSix * ctgBoundRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundFive.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRightBoundSix.id,
            ConstraintSet.TOP,
            0
        )
        //boundRightFour
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundFour.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRightBoundFive.id,
            ConstraintSet.LEFT,
            (boundHeightFive * ctgBoundRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundFour.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRightBoundFive.id,
            ConstraintSet.TOP,
            0
        )
        //boundRightThree
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundThree.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRightBoundFour.id,
            ConstraintSet.LEFT,
            (boundHeightFour * ctgBoundRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundThree.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRightBoundFour.id,
            ConstraintSet.TOP,
            0
        )
        //boundRightTwo
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundTwo.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRightBoundThree.id,
            ConstraintSet.LEFT,
            (boundHeightThree * ctgBoundRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundTwo.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRightBoundThree.id,
            ConstraintSet.TOP,
            0
        )
        //boundRightOne
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundOne.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenRightBoundTwo.id,
            ConstraintSet.LEFT,
            (boundHeightTwo * ctgBoundRightLine).toInt()
        )
        constraintSet.connect(
            binding.fragmentMainScreenRightBoundOne.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenRightBoundTwo.id,
            ConstraintSet.TOP,
            0
        )
        //GameAImageView
        constraintSet.connect(
            binding.fragmentMainScreenGameAImageView.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 10.8).toInt()
        )
        // The A icon is placed from the screen's left and bottom; the B icon sits right after it
        // on the same bottom line.
        constraintSet.connect(
            binding.fragmentMainScreenGameAImageView.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 0.81).toInt()
        )
        //GameBImageView
        constraintSet.connect(
            binding.fragmentMainScreenGameBImageView.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenGameAImageView.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameBImageView.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenGameAImageView.id,
            ConstraintSet.BOTTOM,
            0
        )
        //thousand
        constraintSet.connect(
            binding.digitThousand.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.TOP,
            unit
        )
        // The thousands digit is placed from the screen's top and left, and each later digit 0.2
        // units right of the one before on the same top, so a cleared digit leaves a gap instead
        // of shifting the others.
        constraintSet.connect(
            binding.digitThousand.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            2 * unit
        )
        //hundred
        constraintSet.connect(
            binding.digitHundred.id,
            ConstraintSet.TOP,
            binding.digitThousand.id,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            binding.digitHundred.id,
            ConstraintSet.LEFT,
            binding.digitThousand.id,
            ConstraintSet.RIGHT,
            (unit * 0.2).toInt()
        )
        //ten
        constraintSet.connect(
            binding.digitTen.id,
            ConstraintSet.TOP,
            binding.digitHundred.id,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            binding.digitTen.id,
            ConstraintSet.LEFT,
            binding.digitHundred.id,
            ConstraintSet.RIGHT,
            (unit * 0.2).toInt()
        )
        //one
        constraintSet.connect(
            binding.digitOne.id,
            ConstraintSet.TOP,
            binding.digitTen.id,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            binding.digitOne.id,
            ConstraintSet.LEFT,
            binding.digitTen.id,
            ConstraintSet.RIGHT,
            (unit * 0.2).toInt()
        )
        //carLeft
        constraintSet.connect(
            binding.carLeft.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 0.8).toInt()
        )
        // All three car views share a bottom margin of 0.8 units; left offsets of 1.8, 4.8 and 7.7
        // units put them in their three positions.
        constraintSet.connect(
            binding.carLeft.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 1.8).toInt()
        )
        //carMiddle
        constraintSet.connect(
            binding.carMiddle.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 0.8).toInt()
        )
        constraintSet.connect(
            binding.carMiddle.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 4.8).toInt()
        )
        //carRight
        constraintSet.connect(
            binding.carRight.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.BOTTOM,
            (unit * 0.8).toInt()
        )
        constraintSet.connect(
            binding.carRight.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenScreen.id,
            ConstraintSet.LEFT,
            (unit * 7.7).toInt()
        )
        //CloseApp
        constraintSet.connect(
            binding.fragmentMainScreenCloseAppButton.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.TOP,
            unit
        )
        // The close button sits one unit below the container top with its right edge on the left
        // arrow's right edge.
        constraintSet.connect(
            binding.fragmentMainScreenCloseAppButton.id,
            ConstraintSet.RIGHT,
            binding.fragmentMainScreenArrowBottomLeftButton.id,
            ConstraintSet.RIGHT,
            0
        )
        //CloseApp TextView
        constraintSet.connect(
            binding.fragmentMainScreenExitTv.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenCloseAppButton.id,
            ConstraintSet.LEFT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenExitTv.id,
            ConstraintSet.RIGHT,
            binding.fragmentMainScreenCloseAppButton.id,
            ConstraintSet.RIGHT,
            0
        )
        // Each label is constrained left and right to its button, which centres it horizontally,
        // with its bottom one unit above the button's bottom.
        constraintSet.connect(
            binding.fragmentMainScreenExitTv.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenCloseAppButton.id,
            ConstraintSet.BOTTOM,
            unit
        )
        //Game A
        constraintSet.connect(
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenArrowBottomRightButton.id,
            ConstraintSet.LEFT,
            0
        )
        // Game A sits one unit below the container top, left-aligned with the right arrow; Game B
        // is placed half a unit below Game A.
        constraintSet.connect(
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenContainer.id,
            ConstraintSet.TOP,
            unit
        )
        //Play A TextView
        constraintSet.connect(
            binding.fragmentMainScreenGameATv.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.LEFT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameATv.id,
            ConstraintSet.RIGHT,
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameATv.id,
            ConstraintSet.BOTTOM,
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.BOTTOM,
            unit
        )
        //Game B
        constraintSet.connect(
            binding.fragmentMainScreenGameBButton.id,
            ConstraintSet.LEFT,
            binding.fragmentMainScreenArrowBottomRightButton.id,
            ConstraintSet.LEFT,
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameBButton.id,
            ConstraintSet.TOP,
            binding.fragmentMainScreenGameAButton.id,
            ConstraintSet.BOTTOM,
            unit / 2
        )
        //Game B TextView
        constraintSet.connect(
            binding.fragmentMainScreenGameBTv.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenGameBButton.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameBTv.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenGameBButton.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenGameBTv.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenGameBButton.id, // view to be connected
            ConstraintSet.BOTTOM, // the side to connect to
            unit
        )
        //ArrowBottomLeft
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomLeftButton.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenContainer.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomLeftButton.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenContainer.id, // view to be connected
            ConstraintSet.BOTTOM, // the side to connect to
            unit
        )
        // With both its left and right sides constrained, the left arrow is centred between the
        // container's left edge and the screen's left edge, one unit above the container bottom.
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomLeftButton.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenScreen.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        //ArrowBottomRight
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomRightButton.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenScreen.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomRightButton.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenContainer.id, // view to be connected
            ConstraintSet.BOTTOM, // the side to connect to
            unit
        )
        // The right arrow is likewise centred between the screen's right edge and the container's
        // right edge.
        constraintSet.connect(
            binding.fragmentMainScreenArrowBottomRightButton.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenContainer.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        //Speed Button
        constraintSet.connect(
            binding.fragmentMainScreenSpeedButton.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenArrowBottomLeftButton.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        // The Speed button sits one unit above the left arrow with their right edges aligned, and
        // its label sits directly above it.
        constraintSet.connect(
            binding.fragmentMainScreenSpeedButton.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenArrowBottomLeftButton.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            unit
        )
        //Speed TextView
        constraintSet.connect(
            binding.fragmentMainScreenSpeedTv.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenSpeedButton.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenSpeedTv.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenSpeedButton.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenSpeedTv.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenSpeedButton.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            0
        )
        //Start Button
        constraintSet.connect(
            binding.fragmentMainScreenStartButton.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenArrowBottomRightButton.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        // The Start button sits one unit above the right arrow with their left edges aligned, its
        // label directly above it.
        constraintSet.connect(
            binding.fragmentMainScreenStartButton.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenArrowBottomRightButton.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            unit
        )
        //Start TextView
        constraintSet.connect(
            binding.fragmentMainScreenStartTv.id,  // view that I want to position
            ConstraintSet.LEFT,  // the side that I want to connect
            binding.fragmentMainScreenStartButton.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenStartTv.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenStartButton.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenStartTv.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenStartButton.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            0
        )
        //Account button
        constraintSet.connect(
            binding.fragmentMainScreenAccountButton.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenScreen.id, // view to be connected
            ConstraintSet.RIGHT, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenAccountButton.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenScreen.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            0
        )
        // Constrained both to the container top and to the screen top, the account button is
        // centred vertically in the band above the screen, right-aligned with it.
        constraintSet.connect(
            binding.fragmentMainScreenAccountButton.id,  // view that I want to position
            ConstraintSet.TOP,  // the side that I want to connect
            binding.fragmentMainScreenContainer.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            0
        )
        //Account TextView
        constraintSet.connect(
            binding.fragmentMainScreenAccountTextView.id,  // view that I want to position
            ConstraintSet.RIGHT,  // the side that I want to connect
            binding.fragmentMainScreenAccountButton.id, // view to be connected
            ConstraintSet.LEFT, // the side to connect to
            smallButtonWidth / 2
        )
        // The account text ends half a button width left of the button and is centred vertically
        // on it by its top and bottom constraints.
        constraintSet.connect(
            binding.fragmentMainScreenAccountTextView.id,  // view that I want to position
            ConstraintSet.TOP,  // the side that I want to connect
            binding.fragmentMainScreenAccountButton.id, // view to be connected
            ConstraintSet.TOP, // the side to connect to
            0
        )
        constraintSet.connect(
            binding.fragmentMainScreenAccountTextView.id,  // view that I want to position
            ConstraintSet.BOTTOM,  // the side that I want to connect
            binding.fragmentMainScreenAccountButton.id, // view to be connected
            ConstraintSet.BOTTOM, // the side to connect to
            0
        )

        // Nothing above changes the layout until this call writes all connections together.
        constraintSet.applyTo(binding.fragmentMainScreenLayout)

    }

    /**
     * Each when lists only the states where a button acts; in every other state a press does
     * nothing.
     */
    private fun setOnClickListeners() {
        binding.fragmentMainScreenCloseAppButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.fragmentMainScreenGameAButton.setOnClickListener {
            when (gameState) {
                GameStateMode.DEMO -> speedA()
                GameStateMode.SPEED_B -> speedA()
            }
        }
        binding.fragmentMainScreenGameBButton.setOnClickListener {
            when (gameState) {
                GameStateMode.DEMO -> speedB()
                GameStateMode.SPEED_A -> speedB()
            }
        }
        binding.fragmentMainScreenSpeedButton.setOnClickListener {
            when (gameState) {
                GameStateMode.SPEED_A -> increaseSpeed()
                GameStateMode.SPEED_B -> increaseSpeed()
            }
        }
        // loadAdvert runs on every Start press before the state check, including presses that
        // change nothing else.
        binding.fragmentMainScreenStartButton.setOnClickListener {
            loadAdvert()
            when (gameState) {
                GameStateMode.SPEED_A -> prePlayA()
                GameStateMode.SPEED_B -> prePlayB()
                GameStateMode.PAUSE_A -> playA()
                GameStateMode.PAUSE_B -> playB()
            }
        }
        // The arrows react on ACTION_DOWN so the car moves on touch, and the listener returns true
        // for every event, consuming it, so the button never gets a click.
        binding.fragmentMainScreenArrowBottomLeftButton.setOnTouchListener { _, event ->
            when (gameState) {
                GameStateMode.PLAY_A -> if (event.action == MotionEvent.ACTION_DOWN) {
                    moveCarLeft()
                }
                GameStateMode.PLAY_B -> if (event.action == MotionEvent.ACTION_DOWN) {
                    moveCarLeft()
                }
            }
            true
        }
        binding.fragmentMainScreenArrowBottomRightButton.setOnTouchListener { _, event ->
            when (gameState) {
                GameStateMode.PLAY_A -> if (event.action == MotionEvent.ACTION_DOWN) {
                    moveCarRight()
                }
                GameStateMode.PLAY_B -> if (event.action == MotionEvent.ACTION_DOWN) {
                    moveCarRight()
                }
            }
            true
        }
        // Settings opens only from DEMO or a pause state; replace removes this fragment, which
        // runs onPause and so saves the game and stops every loop.
        binding.fragmentMainScreenAccountButton.setOnClickListener {
            if (gameState == GameStateMode.DEMO||gameState==GameStateMode.PAUSE_A||gameState==GameStateMode.PAUSE_B){
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, SettingsFragment())
                    .commit()
            }

        }
        // Shows the stored name of a logged-in player, otherwise the fixed text in the else
        // branch.
        binding.fragmentMainScreenAccountTextView.text = if (loggedInStatus.loggedIn) {
            Functions.checkUserNameFromSharedPreferences(requireContext(), loggedInStatus.userid)
        } else {
            "NOT LOGGED IN"
        }

    }

    /**
     * Each call starts a new load with the unit id from the admobId string resource; a successful
     * load replaces mInterstitialAd, which endGameRunnable shows if it is not null.
     */
    private fun loadAdvert() {
        val adRequest = AdRequest.Builder().build()
        val id = getString(R.string.admobId)
        // A failed load calls loadAdvert again at once while the screen is shown, so retries
        // repeat with no delay or cap until one load succeeds or the screen is left.
        InterstitialAd.load(
            requireContext(),
            id,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (view != null) loadAdvert()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The loaded ad stays in the field until another successful load replaces it.
                    mInterstitialAd = interstitialAd
                }
            })


    }


}
