package com.tt.autoslalom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.drawables.DigitDrawable
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** What the tests share: MainActivity started as the app starts, on a landscape screen, and ways to play it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h320dp-land")
abstract class AppTest {
    /**
     * Set only by start(). A test that reads activity or screen before calling it fails with an
     * uninitialized-property error.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    /**
     * The fragment now in the container. Once a fragment is replaced, the old one is no longer
     * found here.
     */
    val screen get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The Firebase stubs keep one auth and one database for the whole process, so each test starts
     * signed out with an empty tree.
     */
    @Before
    fun emptyServer() {
        Firebase.auth.signOut()
        // The path "" has no segments, so this clears the whole tree.
        Firebase.database.getReference("").removeValue()
    }

    fun start() {
        // setup() runs create, start and resume. idle() then runs what they posted to the main
        // looper.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * The main looper runs nothing until told to. This moves its clock on by millis and runs every
     * task due by then; 0 runs only what is already due.
     */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)
    fun image(id: Int) = view<ImageView>(id).drawable
    fun text(id: Int) = view<TextView>(id).text.toString()

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun touch(id: Int) {
        // No idle here: gameA reads the new lane straight after a touch, so play() can steer
        // several lanes before the road moves.
        view<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    /** The score as the digits show it; an empty slot shows nothing. */
    fun score() = listOf(R.id.digitThousand, R.id.digitHundred, R.id.digitTen, R.id.digitOne)
        .joinToString("") { (image(it) as DigitDrawable?)?.digit?.toString() ?: "" }

    /**
     * One flag per lane, left to right. lane() and steerTo() take the index as the lane number.
     */
    fun cars() = listOf(R.id.carLeft, R.id.carMiddle, R.id.carRight).map { image(it) != null }

    /** The lane of the car, while one car is shown. */
    fun lane() = cars().let { if (it.count { car -> car } == 1) it.indexOf(true) else null }

    fun steerTo(target: Int) {
        val lane = lane() ?: return
        repeat(Math.abs(lane - target)) {
            touch(if (target < lane) R.id.fragmentMainScreenArrowBottomLeftButton else R.id.fragmentMainScreenArrowBottomRightButton)
        }
    }

    /**
     * Plays until done() or for at most the given time: before each move of the road the car goes to a lane that
     * the obstacles about to reach it leave free, or, to crash, to one that they block.
     */
    fun play(crash: Boolean = false, seconds: Long = 60, done: () -> Boolean) {
        // 50 ticks of 20 ms make one second, so the default of 60 seconds is at most 3000 ticks.
        repeat((seconds * 50).toInt()) {
            if (done()) return
            val blocked = listOf(
                R.id.fragmentMainScreenObstacleLeftSix, R.id.fragmentMainScreenObstacleMiddleSix,
                R.id.fragmentMainScreenObstacleRightSix
            ).map { image(it) != null }
            // With crash false this picks the first lane with no obstacle in row Six; with crash
            // true, the first lane with one. Where no lane fits, indexOf gives -1 and the car
            // stays where it is.
            val target = blocked.indexOf(crash)
            if (target >= 0) steerTo(target)
            idle(20)
        }
    }

    /** From demo: the game's button, START, and the count down. */
    fun startGame(button: Int) {
        click(button)
        click(R.id.fragmentMainScreenStartButton)
        // Covers the count down: gameA reads 3, 2, 1, 0 one second apart.
        idle(4000)
    }

    fun preferences(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A null idToken gives an account that the auth stub refuses to sign in.
     */
    fun account(idToken: String?): GoogleSignInAccount =
        GoogleSignInAccount.zaa("1", idToken, "player@example.com", "Player", null, null, null, 0L, "player", emptySet())

    /** Answers the Google sign-in screen that the app started. */
    fun signInResult(result: Intent) {
        answerSignIn(result)
        idle()
    }

    /** The answer alone: what it starts waits for the main looper. */
    fun answerSignIn(result: Intent) {
        // If the app started nothing for a result, this is null and the next line throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    fun googleAccount(idToken: String?) = Intent().putExtra("googleSignInAccount", account(idToken))

    /** The uid that the sign-in service gives this token, asked of it and signed out again. */
    fun uidOf(idToken: String): String {
        // The stub completes at once and takes the uid from the token alone, so the app gets the
        // same uid for the same token.
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
        val uid = Firebase.auth.currentUser!!.uid
        Firebase.auth.signOut()
        return uid
    }

    /** From the main screen in demo: Settings, LOG IN, and the Google account. */
    fun logIn(idToken: String) {
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsGoogleSignIn)
        signInResult(googleAccount(idToken))
    }

    /** The node at path as the database holds it, read as the app reads it. */
    fun <T> read(path: String, type: Class<T>): T? {
        var value: T? = null
        Firebase.database.getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.getValue(type)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        // The stub answers through the main looper; without this idle, value would still be null.
        idle()
        return value
    }
}
