/*
 * Builds and drives the settings screen, which shows the signed-in player's name and per-game
 * scores, lets them rename themselves, sign in or out with Google through Firebase, and open other
 * screens. Sizes, text sizes and constraint offsets all derive from one screen unit read in
 * onCreate, and makeUI applies them in a fixed order before the view is returned. Sign-in moves
 * from the activity-result launcher to the Google account, then to a Firebase credential, then to
 * a merge of the database record with locally stored statistics. Local preferences, keyed by user
 * id, are the source the display reads; Firebase callbacks refresh the screen only while a view
 * exists.
 */
package com.tt.autoslalom.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Dimension
import com.tt.autoslalom.classes.Functions.Companion.checkUserNameFromSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.readGameAFromSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.readGameBFromSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.readLoggedInStatusFromSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.readNumberOfAppsFromSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.readScreenUnit
import com.tt.autoslalom.classes.Functions.Companion.saveLoggedStateToSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.saveStatisticAToSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.saveStatisticBToSharedPreferences
import com.tt.autoslalom.classes.Functions.Companion.saveUserNameToSharedPreferences
import com.tt.autoslalom.classes.LoggedInStatus
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.databinding.FragmentSettingsBinding
import com.tt.autoslalom.drawables.RoundedFrameDrawable
import com.tt.autoslalom.drawables.SmallButtonGreen
import com.tt.autoslalom.drawables.SmallButtonRed
import com.tt.autoslalom.drawables.TextViewDrawables

class SettingsFragment : Fragment() {

    /**
     * Mutable width/height holders filled in setViewSizes and read again in setDrawable, so the
     * drawables get the same pixel sizes as the views they decorate.
     */
    private val userNameSize = Dimension()
    private val changeNameButtonSize = Dimension()
    private val scoreSize = Dimension()
    private val scoreUserSize = Dimension()
    private val backToGameButtonSize = Dimension()
    private val rankingButtonSize = Dimension()
    private val loginButtonSize = Dimension()
    private val otherGamesButtonSize = Dimension()
    /**
     * Screen unit in pixels, read once in onCreate; every size, margin and text size on this
     * screen is a multiple of it.
     */
    private var unit: Int = 0
    /**
     * Common row height, 4/3 of the unit with integer division; each button, name field and score
     * field uses it as its height.
     */
    private var height: Int = 0
    private var gameWidth: Int = 0
    private var gameHeight: Int = 0
    /**
     * Top margin of the name row, half a unit truncated to whole pixels (unit 31 gives 15).
     */
    private var distanceHeight: Int = 0
    /**
     * Snapshot of the logged-in flag and user id from preferences; it is reloaded by
     * checkLoggedInStatus, so it is only as fresh as the last updateLoginUI or onCreate.
     */
    private var loggedInStatus = LoggedInStatus()

    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why the asynchronous callbacks check view before touching the UI.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Main-thread handler whose pending callbacks and messages are all dropped in onPause.
     */
    private val mHandlerUpdate = Handler(Looper.getMainLooper())


    /**
     * Runs before any view exists, so it only computes numbers and wires up sign-in; the views are
     * sized later in onCreateView from these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unit = readScreenUnit(requireContext())
        checkLoggedInStatus()
        // Example: unit 30 gives height 40, gameHeight 30 × Static.HEIGHT, gameWidth 30 ×
        // Static.WIDTH and distanceHeight 15.
        height = 4 * unit / 3
        gameHeight = Static.HEIGHT * unit
        gameWidth = Static.WIDTH * unit
        distanceHeight = (unit * 0.5).toInt()

        auth = Firebase.auth
        // The ID token requested here is what firebaseAuthWithGoogle later turns into a Firebase
        // credential; requestEmail adds the email to the returned account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; signIn launches it later.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    handleSignInResult(result.data)
                }
            }
    }

    /**
     * Dropping the binding here keeps the fragment from holding the destroyed view tree; later
     * binding access throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears every queued callback and message on the handler when the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mHandlerUpdate.removeCallbacksAndMessages(null)
    }

    /**
     * Takes the picker's result Intent and, if it carries a Google account, hands that account's
     * ID token on to Firebase.
     */
    private fun handleSignInResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException when the Google sign-in failed; the failure is only
            // logged and nothing in preferences or the UI changes.
            val account = task.getResult(ApiException::class.java)
            firebaseAuthWithGoogle(account.idToken)
        } catch (e: ApiException) {
            Log.w("TAG", "Google sign in failed", e)
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in. Success goes on to the
     * database merge; failure stores a logged-out status.
     */
    private fun firebaseAuthWithGoogle(idToken: String?) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The answers can arrive after the screen was left: they keep the context of now, and only
        // a screen still shown is refreshed.
        val context = requireContext()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // A successful task with no current user does nothing further, not even a UI
                    // refresh.
                    val user = Firebase.auth.currentUser
                    if (user != null) {
                        // Marks the user logged in locally before the database read, so the screen
                        // shows them as logged in even if that read is later cancelled.
                        saveLoggedStateToSharedPreferences(
                            context,
                            LoggedInStatus(true, user.uid)
                        )
                        // The captured context is passed along because the database answer may
                        // arrive after this fragment is detached, when requireContext would throw.
                        checkUserInDatabase(user, context)
                    }
                } else {
                    // A failed Firebase sign-in resets the stored status to the default
                    // LoggedInStatus, then refreshes the screen if it is still shown.
                    saveLoggedStateToSharedPreferences(
                        context,
                        LoggedInStatus()
                    )
                    if (view != null) updateLoginUI()
                }
            }
    }

    /**
     * Reads the User node for this uid once and reconciles it with the statistics kept in
     * preferences, writing the merged result to both sides. A missing node is first created with a
     * fresh User and then read again, so the merge always runs on a stored record.
     */
    internal fun checkUserInDatabase(firebaseUser: FirebaseUser, context: Context) {
        val dbRef = Firebase.database.getReference("User").child(firebaseUser.uid)
        dbRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // First sign-in for this uid: no record exists yet.
                if (!dataSnapshot.exists()) {
                    val user = User(firebaseUser.uid)
                    dbRef.setValue(user)
                    // The recursive call reads the node back; that read normally finds the record
                    // just written and takes the else branch below.
                    checkUserInDatabase(firebaseUser, context)
                } else {
                    // The three local reads happen before the null check, so they run even when
                    // the snapshot cannot be mapped to a User.
                    val userFromDatabase = dataSnapshot.getValue(User::class.java)
                    val sharedPreferencesUserName = checkUserNameFromSharedPreferences(
                        context,
                        firebaseUser.uid
                    )
                    val sharedPreferencesGameA =
                        readGameAFromSharedPreferences(context, firebaseUser.uid)
                    val sharedPreferencesGameB =
                        readGameBFromSharedPreferences(context, firebaseUser.uid)
                    // If the snapshot cannot be turned into a User, nothing is merged or written
                    // and the screen is not refreshed.
                    if (userFromDatabase != null) {
                        // For the name the database always wins: a different local name is
                        // overwritten, never the reverse.
                        if (sharedPreferencesUserName != userFromDatabase.userName) {
                            saveUserNameToSharedPreferences(
                                context,
                                firebaseUser.uid,
                                userFromDatabase.userName
                            )
                        }
                        // Keep whichever statistics have the higher total score
                        if (userFromDatabase.gameA.totalScoreA < sharedPreferencesGameA.totalScoreA)
                            userFromDatabase.gameA = sharedPreferencesGameA
                        else
                            saveStatisticAToSharedPreferences(
                                context,
                                firebaseUser.uid,
                                userFromDatabase.gameA
                            )
                        // Each game is decided separately, and ties go to the database. Example:
                        // database A total 120 and local A total 150 gives the record local A;
                        // database B total 80 and local B total 80 keeps database B and copies it
                        // into preferences.
                        if (userFromDatabase.gameB.totalScoreB < sharedPreferencesGameB.totalScoreB)
                            userFromDatabase.gameB = sharedPreferencesGameB
                        else
                            saveStatisticBToSharedPreferences(
                                context,
                                firebaseUser.uid,
                                userFromDatabase.gameB
                            )
                        // Writes the merged record back even when nothing changed, so the node
                        // always reflects the last merge.
                        dbRef.setValue(userFromDatabase)
                        // Re-saves the logged-in status after the merge, repeating what the
                        // sign-in path already stored.
                        saveLoggedStateToSharedPreferences(
                            context,
                            LoggedInStatus(true, firebaseUser.uid)
                        )
                        // Refresh only if the view still exists; otherwise the merged data appears
                        // the next time the screen is created.
                        if (view != null) updateLoginUI()
                    }
                }
            }

            // A cancelled read leaves preferences unchanged; the screen shows the state saved at
            // sign-in.
            override fun onCancelled(databaseError: DatabaseError) {
                if (view != null) updateLoginUI()
            }
        })
    }

    /**
     * Inflates the layout, then sizes, decorates and positions the views, attaches click handlers
     * and fills in the user data. The binding must be set first because every later step reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Sizing and constraints come before updateLoginUI, so the texts it sets land in views
        // already laid out.
        makeUI()
        setButtonsActions()
        // Fills the texts from preferences right away; the Firebase sign-in state decides only the
        // login label and the delete row.
        updateLoginUI()
        return root
    }

    /**
     * Attaches one click handler per button; each navigation handler swaps the whole fragment
     * container for a new screen.
     */
    private fun setButtonsActions() {
        // The replace is committed without addToBackStack, so no back-stack entry is added for
        // this screen.
        binding.fragmentSettingsBackToGame.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MainScreen()).commit()
        }
        binding.fragmentSettingsOtherGamesButton.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OtherGamesFragment()).commit()
        }
        binding.fragmentDeleteUserButton.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DeleteUserFragment()).commit()
        }
        // Acts as a toggle on the Firebase session, not on the stored loggedInStatus, so the label
        // set in updateLoginUI matches what a tap will do.
        binding.fragmentSettingsGoogleSignIn.setOnClickListener {
            if (auth.currentUser != null) signOut()
            else signIn()
        }
        // Swaps the name text view and change button row for the edit text and its OK row, which
        // share the same constraints.
        binding.fragmentSettingsChangeNameButton.setOnClickListener {
            binding.fragmentSettingsUserNameEt.visibility = View.VISIBLE
            binding.fragmentSettingsUserNameEt.requestFocus()
            binding.fragmentSettingsChangeNameLinearLayoutEt.visibility = View.VISIBLE
            binding.fragmentSettingsChangeNameLinearLayout.visibility = View.GONE
            // Uses the id cached in loggedInStatus; the button row is only visible after display
            // ran for a logged-in status, so the id is the stored one.
            updateUserName(loggedInStatus.userid)
        }
        binding.fragmentSettingsRanking.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RankingFragment()).commit()
        }
    }

    /**
     * Builds a User from preferences, pre-fills the editor with the stored name, and arms the OK
     * button to save the edit. The scores in this User are read now, not when OK is pressed.
     */
    private fun updateUserName(userID: String) {
        val user = User(
            userID,
            checkUserNameFromSharedPreferences(requireContext(), userID),
            readGameAFromSharedPreferences(requireContext(), userID),
            readGameBFromSharedPreferences(requireContext(), userID)
        )
        binding.fragmentSettingsUserNameEt.setText(user.userName)
        // Each tap on the change-name button replaces this listener with one bound to a freshly
        // built User.
        binding.fragmentSettingsChangeNameOkButton.setOnClickListener {
            // Any text is accepted as entered, including an empty one; it goes to preferences
            // first so the local copy changes even without a Firebase session.
            user.userName = binding.fragmentSettingsUserNameEt.text.toString()
            saveUserNameToSharedPreferences(requireContext(), userID, user.userName)
            val currentUser = auth.currentUser
            // The database is written only when the Firebase session belongs to the same uid as
            // the stored status, so a stale local status cannot write into another user's node.
            if (currentUser != null && currentUser.uid == userID) {
                val dbRef = Firebase.database.getReference("User").child(userID)
                dbRef.setValue(user)
                // Only users with some score are copied to the Ranking node: totals A 0 and B 0
                // skip it, and A 0 with B 5 writes it.
                if ((user.gameA.totalScoreA + user.gameB.totalScoreB) > 0) {
                    val refRanking = Firebase.database.getReference("Ranking").child(userID)
                    refRanking.setValue(user)
                }
            }
            // Shows the button row again; updateLoginUI then hides the editor through display, or
            // hides both rows if no one is logged in.
            binding.fragmentSettingsChangeNameLinearLayout.visibility = View.VISIBLE
            updateLoginUI()
        }
    }

    /**
     * Starts the Google account picker through the launcher registered in onCreate; the result
     * comes back through handleSignInResult.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * Ends the Firebase session and resets the stored status, so both the label and the displayed
     * data switch to the logged-out state at once.
     */
    private fun signOut() {
        auth.signOut()
        saveLoggedStateToSharedPreferences(requireContext(), LoggedInStatus())
        updateLoginUI()
    }

    /**
     * Reloads the stored status and redraws the login label, the delete row and the user data. It
     * reads the binding, so it may run only while a view exists.
     */
    internal fun updateLoginUI() {
        checkLoggedInStatus()
        // Re-fetches the Firebase Auth instance before reading its current user.
        auth = Firebase.auth
        // The label and delete row follow the Firebase session, while the name and scores below
        // follow the stored status; the two can disagree, for example when preferences still say
        // logged in after the session ended.
        binding.fragmentSettingsLoginTv.text =
            if (auth.currentUser != null) "LOG OUT" else "LOG IN"
        binding.fragmentDeleteUserLinearLayout.visibility =
            if (auth.currentUser != null) View.VISIBLE else View.GONE
        // Display follows the stored status, which sign-in, the database merge and signOut each
        // update.
        if (loggedInStatus.loggedIn) {
            display(loggedInStatus.userid)
        } else {
            displayNotLoggedIn()
        }
    }

    /**
     * Shows dashes in every value field and hides both name rows, so renaming is impossible
     * without a stored login.
     */
    private fun displayNotLoggedIn() {
        binding.fragmentSettingsUserNameTv.text = "-"
        binding.fragmentSettingsHighScoreAUser.text = "-"
        binding.fragmentSettingsHighScoreBUser.text = "-"
        binding.fragmentSettingsTotalScoreUser.text = "-"
        binding.fragmentSettingsChangeNameLinearLayout.visibility = View.GONE
        binding.fragmentSettingsUserNameEt.visibility = View.GONE
        binding.fragmentSettingsChangeNameLinearLayoutEt.visibility = View.GONE
    }

    /**
     * Builds a User from the three preference reads for this id and writes its name, per-game
     * scores and summed total into the value fields.
     */
    private fun display(userid: String) {
        val user = User(
            userid,
            checkUserNameFromSharedPreferences(requireContext(), userid),
            readGameAFromSharedPreferences(requireContext(), userid),
            readGameBFromSharedPreferences(requireContext(), userid)
        )
        binding.fragmentSettingsUserNameTv.text = user.userName
        // With a positive counter the high score is shown through the high_score string with both
        // numbers; with zero or less only the high score appears.
        if (user.gameA.counterA > 0) {
            binding.fragmentSettingsHighScoreAUser.text =
                getString(R.string.high_score, user.gameA.highScoreA, user.gameA.counterA)
        } else {
            binding.fragmentSettingsHighScoreAUser.text = user.gameA.highScoreA.toString()
        }
        if (user.gameB.counterB > 0) {
            binding.fragmentSettingsHighScoreBUser.text =
                getString(R.string.high_score, user.gameB.highScoreB, user.gameB.counterB)
        } else {
            binding.fragmentSettingsHighScoreBUser.text = user.gameB.highScoreB.toString()
        }
        // The total is the plain sum: A total 120 and B total 80 shows 200.
        binding.fragmentSettingsTotalScoreUser.text =
            (user.gameA.totalScoreA + user.gameB.totalScoreB).toString()
        binding.fragmentSettingsChangeNameLinearLayout.visibility = View.VISIBLE
        binding.fragmentSettingsUserNameEt.visibility = View.GONE
        binding.fragmentSettingsChangeNameLinearLayoutEt.visibility = View.GONE
    }

    /**
     * Overwrites the cached status with what preferences hold now; it needs an attached context.
     */
    private fun checkLoggedInStatus() {
        loggedInStatus = readLoggedInStatusFromSharedPreferences(requireContext())
    }

    /**
     * The order matters: the drawables read the sizes set first, and the constraints must come
     * after the layout params are replaced, since a fresh LayoutParams object carries no
     * constraints.
     */
    private fun makeUI() {
        setViewSizes()
        setDrawable()
        connectViews()
    }

    /**
     * Clones the current constraints of the root layout, pins each view by offsets in screen
     * units, then applies the whole set at once.
     */
    private fun connectViews() {
        val set = ConstraintSet()
        set.clone(binding.fragmentSettingsLayout)

        // Pins the container to all four edges of the root with no margin, so its fixed gameWidth
        // by gameHeight size is centred.
        set.connect(
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP,
            binding.fragmentSettingsLayout.id, ConstraintSet.TOP, 0
        )
        set.connect(
            binding.fragmentSettingsContainer.id, ConstraintSet.BOTTOM,
            binding.fragmentSettingsLayout.id, ConstraintSet.BOTTOM, 0,
        )
        set.connect(
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT,
            binding.fragmentSettingsLayout.id, ConstraintSet.LEFT, 0
        )
        set.connect(
            binding.fragmentSettingsContainer.id, ConstraintSet.RIGHT,
            binding.fragmentSettingsLayout.id, ConstraintSet.RIGHT, 0
        )

        // The name row sits distanceHeight below the container top and one unit from its left; the
        // change-name row hangs one unit to the right of it.
        set.connect(
            binding.fragmentSettingsUserNameTv.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, distanceHeight)
        set.connect(
            binding.fragmentSettingsUserNameTv.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        set.connect(
            binding.fragmentSettingsChangeNameLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentSettingsUserNameTv.id, ConstraintSet.TOP, 0
        )
        set.connect(
            binding.fragmentSettingsChangeNameLinearLayout.id, ConstraintSet.LEFT,
            binding.fragmentSettingsUserNameTv.id, ConstraintSet.RIGHT, 1 * unit
        )

        // The edit text and its OK row use the same anchors as the name text and its row, so they
        // occupy the same spot and only one pair is shown at a time.
        set.connect(
            binding.fragmentSettingsUserNameEt.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, distanceHeight)
        set.connect(
            binding.fragmentSettingsUserNameEt.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        set.connect(
            binding.fragmentSettingsChangeNameLinearLayoutEt.id, ConstraintSet.TOP,
            binding.fragmentSettingsUserNameEt.id, ConstraintSet.TOP, 0
        )
        set.connect(
            binding.fragmentSettingsChangeNameLinearLayoutEt.id, ConstraintSet.LEFT,
            binding.fragmentSettingsUserNameEt.id, ConstraintSet.RIGHT, 1 * unit
        )

        // Score labels go down the left column at 2.5, 4.5 and 6.5 units from the top; with unit
        // 30 those are 75, 135 and 195 pixels after truncation.
        set.connect(
            binding.fragmentSettingsHighScoreA.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (2.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsHighScoreA.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        set.connect(
            binding.fragmentSettingsHighScoreB.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (4.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsHighScoreB.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        set.connect(
            binding.fragmentSettingsTotalScore.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (6.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsTotalScore.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        // Each value field is top-aligned with its label and starts at the label's right edge with
        // no gap.
        set.connect(
            binding.fragmentSettingsHighScoreAUser.id, ConstraintSet.TOP,
            binding.fragmentSettingsHighScoreA.id, ConstraintSet.TOP, 0)
        set.connect(
            binding.fragmentSettingsHighScoreAUser.id, ConstraintSet.LEFT,
            binding.fragmentSettingsHighScoreA.id, ConstraintSet.RIGHT, 0)
        set.connect(
            binding.fragmentSettingsHighScoreBUser.id, ConstraintSet.TOP,
            binding.fragmentSettingsHighScoreB.id, ConstraintSet.TOP, 0)
        set.connect(
            binding.fragmentSettingsHighScoreBUser.id, ConstraintSet.LEFT,
            binding.fragmentSettingsHighScoreB.id, ConstraintSet.RIGHT, 0)
        set.connect(
            binding.fragmentSettingsTotalScoreUser.id, ConstraintSet.TOP,
            binding.fragmentSettingsTotalScore.id, ConstraintSet.TOP, 0)
        set.connect(
            binding.fragmentSettingsTotalScoreUser.id, ConstraintSet.LEFT,
            binding.fragmentSettingsTotalScore.id, ConstraintSet.RIGHT, 0)

        // The back-to-game row takes the fourth left slot at 8.5 units, below the total score.
        set.connect(
            binding.fragmentSettingsBackToGameLinearLayoutEt.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (8.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsBackToGameLinearLayoutEt.id, ConstraintSet.LEFT,
            binding.fragmentSettingsContainer.id, ConstraintSet.LEFT, 1 * unit)
        // Ranking, other games, login and delete user stack down the right column at the same
        // 2.5/4.5/6.5/8.5-unit heights as the left rows, each one unit from the right edge.
        set.connect(
            binding.fragmentSettingsRankingLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (2.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsRankingLinearLayout.id, ConstraintSet.RIGHT,
            binding.fragmentSettingsContainer.id, ConstraintSet.RIGHT, 1 * unit)
        set.connect(
            binding.fragmentSettingsOtherGamesLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (4.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsOtherGamesLinearLayout.id, ConstraintSet.RIGHT,
            binding.fragmentSettingsContainer.id, ConstraintSet.RIGHT, 1 * unit)
        set.connect(
            binding.fragmentSettingsLoginLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (6.5 * unit).toInt())
        set.connect(
            binding.fragmentSettingsLoginLinearLayout.id, ConstraintSet.RIGHT,
            binding.fragmentSettingsContainer.id, ConstraintSet.RIGHT, 1 * unit)
        set.connect(
            binding.fragmentDeleteUserLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentSettingsContainer.id, ConstraintSet.TOP, (8.5 * unit).toInt())
        set.connect(
            binding.fragmentDeleteUserLinearLayout.id, ConstraintSet.RIGHT,
            binding.fragmentSettingsContainer.id, ConstraintSet.RIGHT, 1 * unit)

        // Nothing above takes effect until the set is applied here.
        set.applyTo(binding.fragmentSettingsLayout)
    }

    /**
     * Gives each text field and button its drawable, sized from the Dimension fields filled in
     * setViewSizes, so setViewSizes must have run first.
     */
    private fun setDrawable() {
        binding.fragmentSettingsUserNameTv.background =
            TextViewDrawables(requireContext(), userNameSize.width, userNameSize.height)
        binding.fragmentSettingsUserNameEt.background =
            TextViewDrawables(requireContext(), userNameSize.width, userNameSize.height)
        binding.fragmentSettingsChangeNameButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                changeNameButtonSize.width.toInt(),
                changeNameButtonSize.height.toInt()
            )
        )
        binding.fragmentSettingsChangeNameOkButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                changeNameButtonSize.width.toInt(),
                changeNameButtonSize.height.toInt()
            )
        )
        binding.fragmentSettingsHighScoreAUser.background =
            TextViewDrawables(requireContext(), scoreUserSize.width, scoreUserSize.height)
        binding.fragmentSettingsHighScoreBUser.background =
            TextViewDrawables(requireContext(), scoreUserSize.width, scoreUserSize.height)
        binding.fragmentSettingsTotalScoreUser.background =
            TextViewDrawables(requireContext(), scoreUserSize.width, scoreUserSize.height)
        binding.fragmentSettingsBackToGame.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                backToGameButtonSize.width.toInt(),
                backToGameButtonSize.height.toInt()
            )
        )
        binding.fragmentSettingsRanking.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                rankingButtonSize.width.toInt(),
                rankingButtonSize.height.toInt()
            )
        )
        binding.fragmentSettingsGoogleSignIn.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                loginButtonSize.width.toInt(),
                loginButtonSize.height.toInt()
            )
        )
        binding.fragmentSettingsOtherGamesButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                otherGamesButtonSize.width.toInt(),
                otherGamesButtonSize.height.toInt()
            )
        )
        binding.fragmentDeleteUserButton.setImageDrawable(
            SmallButtonRed(
                requireContext(),
                otherGamesButtonSize.width.toInt(),
                otherGamesButtonSize.height.toInt()
            )
        )
        // 5.5 times the button width spans the whole row: the button (1), its text (4) and the
        // blank spacer (0.5). With row height 40 the frame is 220 by 40, and the last two
        // arguments are 2 and 20.
        binding.fragmentSettingsBackToGameLinearLayoutEt.background = RoundedFrameDrawable(
            requireContext(),
            backToGameButtonSize.width * 5.5,
            backToGameButtonSize.height,
            backToGameButtonSize.height / 20.0,
            backToGameButtonSize.height / 2.0
        )
        binding.fragmentSettingsLoginLinearLayout.background = RoundedFrameDrawable(
            requireContext(),
            loginButtonSize.width * 5.5,
            loginButtonSize.height,
            loginButtonSize.height / 20.0,
            loginButtonSize.height / 2.0
        )
        binding.fragmentSettingsOtherGamesLinearLayout.background = RoundedFrameDrawable(
            requireContext(),
            otherGamesButtonSize.width * 5.5,
            otherGamesButtonSize.height,
            otherGamesButtonSize.height / 20.0,
            otherGamesButtonSize.height / 2.0
        )
        binding.fragmentSettingsRankingLinearLayout.background = RoundedFrameDrawable(
            requireContext(),
            rankingButtonSize.width * 5.5,
            rankingButtonSize.height,
            rankingButtonSize.height / 20.0,
            rankingButtonSize.height / 2.0
        )
        // The delete-user frame and button reuse the ranking and other-games sizes; every button
        // size equals height, so the results are identical.
        binding.fragmentDeleteUserLinearLayout.background = RoundedFrameDrawable(
            requireContext(),
            rankingButtonSize.width * 5.5,
            rankingButtonSize.height,
            rankingButtonSize.height / 20.0,
            rankingButtonSize.height / 2.0
        )
        // Comes after the red drawable above, so when isNewApp is true the green button replaces
        // it.
        if (readNumberOfAppsFromSharedPreferences(requireContext()).isNewApp())
            binding.fragmentSettingsOtherGamesButton.setImageDrawable(
                SmallButtonGreen(
                    requireContext(),
                    otherGamesButtonSize.width.toInt(),
                    otherGamesButtonSize.height.toInt()
                )
            )
    }

    /**
     * Sets every view's pixel size and text size from unit and height. Each layout params object
     * is replaced outright, which drops any constraints, so connectViews must run afterwards.
     */
    private fun setViewSizes() {
        userNameSize.height = height.toDouble()
        userNameSize.width = 10 * unit.toDouble()
        // The container gets the fixed game area of gameWidth by gameHeight.
        binding.fragmentSettingsContainer.layoutParams =
            ConstraintLayout.LayoutParams(gameWidth, gameHeight)
        binding.fragmentSettingsUserNameTv.layoutParams = ConstraintLayout.LayoutParams(
            userNameSize.width.toInt(),
            userNameSize.height.toInt()
        )
        // All texts on this screen use 0.6 unit in raw pixels; unit 30 gives 18 px.
        binding.fragmentSettingsUserNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsUserNameEt.layoutParams = ConstraintLayout.LayoutParams(
            userNameSize.width.toInt(),
            userNameSize.height.toInt()
        )
        binding.fragmentSettingsUserNameEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        // Square buttons, height by height; each caption next to one is two button widths wide
        // here, and four in the right-column rows.
        changeNameButtonSize.width = height.toDouble()
        changeNameButtonSize.height = changeNameButtonSize.width
        binding.fragmentSettingsChangeNameButton.layoutParams = LinearLayout.LayoutParams(
            changeNameButtonSize.width.toInt(),
            changeNameButtonSize.height.toInt()
        )
        // Width multiplies the already truncated int, while the ranking and login rows truncate
        // after multiplying; with whole-number sizes both give the same value.
        binding.fragmentSettingsChangeNameTextView.layoutParams = LinearLayout.LayoutParams(
            2 * changeNameButtonSize.width.toInt(),
            changeNameButtonSize.height.toInt()
        )
        binding.fragmentSettingsChangeNameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (0.6 * unit).toFloat()
        )
        binding.fragmentSettingsChangeNameOkButton.layoutParams = LinearLayout.LayoutParams(
            changeNameButtonSize.width.toInt(),
            changeNameButtonSize.height.toInt()
        )
        binding.fragmentSettingsChangeNameOk.layoutParams = LinearLayout.LayoutParams(
            2 * changeNameButtonSize.width.toInt(),
            changeNameButtonSize.height.toInt()
        )
        binding.fragmentSettingsChangeNameOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        // Labels and value fields are both 5 units wide, so a label plus its value spans 10 units,
        // the same as the name field.
        scoreSize.width = 5 * unit.toDouble()
        scoreSize.height = height.toDouble()
        scoreUserSize.width = 5 * unit.toDouble()
        scoreUserSize.height = height.toDouble()
        binding.fragmentSettingsHighScoreA.layoutParams =
            ConstraintLayout.LayoutParams(scoreSize.width.toInt(), scoreSize.height.toInt())
        binding.fragmentSettingsHighScoreB.layoutParams =
            ConstraintLayout.LayoutParams(scoreSize.width.toInt(), scoreSize.height.toInt())
        binding.fragmentSettingsTotalScore.layoutParams =
            ConstraintLayout.LayoutParams(scoreSize.width.toInt(), scoreSize.height.toInt())
        binding.fragmentSettingsHighScoreA.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsHighScoreB.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsTotalScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsHighScoreAUser.layoutParams =
            ConstraintLayout.LayoutParams(scoreUserSize.width.toInt(), scoreUserSize.height.toInt())
        binding.fragmentSettingsHighScoreBUser.layoutParams =
            ConstraintLayout.LayoutParams(scoreUserSize.width.toInt(), scoreUserSize.height.toInt())
        binding.fragmentSettingsTotalScoreUser.layoutParams =
            ConstraintLayout.LayoutParams(scoreUserSize.width.toInt(), scoreUserSize.height.toInt())
        binding.fragmentSettingsHighScoreAUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsHighScoreBUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsTotalScoreUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        backToGameButtonSize.width = height.toDouble()
        backToGameButtonSize.height = backToGameButtonSize.width
        binding.fragmentSettingsBackToGame.layoutParams = LinearLayout.LayoutParams(
            backToGameButtonSize.width.toInt(),
            backToGameButtonSize.height.toInt()
        )
        binding.fragmentSettingsBackToGameTextView.layoutParams = LinearLayout.LayoutParams(
            4 * backToGameButtonSize.width.toInt(),
            backToGameButtonSize.height.toInt()
        )
        binding.fragmentSettingsBackToGameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (0.6 * unit).toFloat()
        )
        // Half-width blank spacer at the end of the row completes the 5.5-width frame that
        // setDrawable draws behind it.
        binding.fragmentSettingsBackToGameTextViewBlank.layoutParams = LinearLayout.LayoutParams(
            (backToGameButtonSize.width / 2.0).toInt(),
            backToGameButtonSize.height.toInt()
        )
        rankingButtonSize.width = height.toDouble()
        rankingButtonSize.height = rankingButtonSize.width
        binding.fragmentSettingsRanking.layoutParams = LinearLayout.LayoutParams(
            rankingButtonSize.width.toInt(),
            rankingButtonSize.height.toInt()
        )
        binding.fragmentSettingsRankingTv.layoutParams = LinearLayout.LayoutParams(
            (4 * rankingButtonSize.width).toInt(),
            rankingButtonSize.height.toInt()
        )
        binding.fragmentSettingsRankingTvBlank.layoutParams = LinearLayout.LayoutParams(
            (0.5 * rankingButtonSize.width).toInt(),
            rankingButtonSize.height.toInt()
        )
        binding.fragmentSettingsRankingTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        loginButtonSize.width = height.toDouble()
        loginButtonSize.height = loginButtonSize.width
        binding.fragmentSettingsGoogleSignIn.layoutParams = LinearLayout.LayoutParams(
            loginButtonSize.width.toInt(),
            loginButtonSize.height.toInt()
        )
        binding.fragmentSettingsLoginTv.layoutParams = LinearLayout.LayoutParams(
            (4 * loginButtonSize.width).toInt(),
            loginButtonSize.height.toInt()
        )
        binding.fragmentSettingsLoginTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        binding.fragmentSettingsLoginTvBlank.layoutParams = LinearLayout.LayoutParams(
            (0.5 * loginButtonSize.width).toInt(),
            loginButtonSize.height.toInt()
        )
        otherGamesButtonSize.width = height.toDouble()
        otherGamesButtonSize.height = otherGamesButtonSize.width
        binding.fragmentSettingsOtherGamesButton.layoutParams = LinearLayout.LayoutParams(
            otherGamesButtonSize.width.toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentSettingsOtherGamesTv.layoutParams = LinearLayout.LayoutParams(
            (4 * otherGamesButtonSize.width).toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentSettingsOtherGamesTvBlank.layoutParams = LinearLayout.LayoutParams(
            (0.5 * otherGamesButtonSize.width).toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentSettingsOtherGamesTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
        // The delete-user row copies the other-games sizes one for one.
        binding.fragmentDeleteUserButton.layoutParams = LinearLayout.LayoutParams(
            otherGamesButtonSize.width.toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentDeleteUserTv.layoutParams = LinearLayout.LayoutParams(
            (4 * otherGamesButtonSize.width).toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentDeleteUserTvBlank.layoutParams = LinearLayout.LayoutParams(
            (0.5 * otherGamesButtonSize.width).toInt(),
            otherGamesButtonSize.height.toInt()
        )
        binding.fragmentDeleteUserTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.6 * unit).toFloat())
    }
}
