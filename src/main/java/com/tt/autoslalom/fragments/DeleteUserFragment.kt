/*
 * Shows a confirmation screen for deleting the signed-in player's account, with their name, both
 * high scores and combined points, and a button that carries out the deletion. onCreate reads the
 * screen unit and the stored login state, leaves for MainScreen when Firebase has no current user,
 * and registers a launcher for a Google sign-in activity. onCreateView builds the layout in a
 * fixed order: sizes, then drawables built from those sizes, then constraints, then data, then
 * click listeners. Pressing delete starts a fresh Google sign-in. Its result passes through
 * handleSignInResult to firebaseAuthWithGoogle, which removes the database records and then the
 * account.
 */
package com.tt.autoslalom.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Dimension
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.LoggedInStatus
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.databinding.FragmentDeleteUserBinding
import com.tt.autoslalom.drawables.RoundedFrameDrawable
import com.tt.autoslalom.drawables.SmallButtonRed
import com.tt.autoslalom.drawables.TextViewDrawableWithBorder

class DeleteUserFragment : Fragment()
{
    /**
     * Replaced in onCreate by checkLoggedInStatus and read by displayUI in onCreateView, so it
     * always holds the stored state before the screen is filled.
     */
    private var loggedInStatus = LoggedInStatus()

    private var _binding: FragmentDeleteUserBinding? = null
    /**
     * Usable only between onCreateView and the view's destruction; reading it while _binding is
     * null throws a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Pixel sizes filled by setViewSizes and read afterwards by setDrawable, so setViewSizes has
     * to run first or the drawables get zero sizes.
     */
    private val headerSize = Dimension()
    private val userNameSize = Dimension()
    private val highScoreASize = Dimension()
    private val highScoreBSize = Dimension()
    private val totalPointsSize = Dimension()
    private val positionLayoutSize = Dimension()
    private val backToGameButtonSize = Dimension()

    /**
     * The pixel size of one layout unit; every size, margin and text size in this screen is a
     * multiple of it.
     */
    private var unit = 0
    private var gameHeight = 0
    private var gameWidth = 0

    /**
     * Assigned in onCreate and used again in clicks and firebaseAuthWithGoogle.
     */
    private lateinit var auth: FirebaseAuth

    private lateinit var googleSignInClient: GoogleSignInClient

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Method that is called when a fragment is first created.
     *
     * @param savedInstanceState a previously saved state
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Read before anything else because gameHeight and gameWidth, and later every view size,
        // scale from it.
        unit = Functions.readScreenUnit(requireContext())
        gameHeight = unit*Static.HEIGHT
        gameWidth = unit*Static.WIDTH

        checkLoggedInStatus()

        auth = Firebase.auth
        // With no Firebase session the stored state is reset to a default LoggedInStatus and this
        // fragment is replaced. The setup below still runs, so the launcher is registered before
        // the fragment reaches STARTED, as registerForActivityResult requires.
        if(auth.currentUser == null)
        {
            Functions.saveLoggedStateToSharedPreferences(requireContext(), LoggedInStatus())
            goToMainScreen()
        }

        // requestIdToken makes the returned account carry an ID token, which
        // firebaseAuthWithGoogle turns into a Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // Only RESULT_OK is handled. A cancelled or failed sign-in activity is ignored without a
        // message.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK)
            {
                handleSignInResult(result.data)
            }
        }

    }

    /**
     * Method that is called when a the fragment is inflated.
     *
     * @param inflater layout inflater
     * @param container view that contains fragment
     * @param savedInstanceState a previously saved state
     * @return root of the fragments view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentDeleteUserBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Runs here because every step inside needs binding, which only exists from the line above
        // onward.
        makeUI()

        return root
    }

    private fun checkLoggedInStatus()
    {
        loggedInStatus = Functions.readLoggedInStatusFromSharedPreferences(requireContext())
    }
    private fun makeUI()
    {
        // Order matters: setDrawable reads the Dimension fields that setViewSizes fills, and
        // displayUI may replace the fragment, so listeners are set last.
        setViewSizes()
        setDrawable()
        connectViews()
        displayUI(loggedInStatus)
        clicks()
    }

    private fun clicks()
    {
        binding.backToGameImageView.setOnClickListener()
        {
            goToMainScreen()
        }
        binding.deleteUserImage.setOnClickListener()
        {
            // Signing out first means the launched intent starts a new Google sign-in instead of
            // reusing the current Firebase session. The fresh credential is then used for the
            // deletion chain, since Firebase requires a recent login before it will delete an
            // account. The stored state follows Firebase, so a cancelled sign-in leaves the
            // device logged out.
            auth.signOut()
            Functions.saveLoggedStateToSharedPreferences(requireContext(), LoggedInStatus())
            val signInIntent = googleSignInClient.signInIntent
            resultLauncher.launch(signInIntent)
        }
    }
    /**
     * Builds a User from values stored under the user id in SharedPreferences and writes them into
     * the row under the header.
     */
    private fun displayUI(loggedInStatus: LoggedInStatus)
    {
        if(loggedInStatus.loggedIn)
        {
            val user = User(
            loggedInStatus.userid,
            Functions.checkUserNameFromSharedPreferences(requireContext(), loggedInStatus.userid),
            Functions.readGameAFromSharedPreferences(requireContext(), loggedInStatus.userid),
            Functions.readGameBFromSharedPreferences(requireContext(), loggedInStatus.userid)
            )

            binding.userName.text = user.userName

            // With a positive counter, the text comes from R.string.high_score filled with the
            // score and the counter. With a counter of 0, only the score is shown, e.g. highScoreA
            // 120 gives "120".
            if(user.gameA.counterA > 0)
            {
                binding.highScoreA.text = getString(R.string.high_score, user.gameA.highScoreA, user.gameA.counterA)
            }
            else
            {
                binding.highScoreA.text = user.gameA.highScoreA.toString()
            }

            if(user.gameB.counterB > 0)
            {
                binding.highScoreB.text = getString(R.string.high_score, user.gameB.highScoreB, user.gameB.counterB)
            }
            else
            {
                binding.highScoreB.text = user.gameB.highScoreB.toString()
            }

            // The total is the sum of both games' total scores, e.g. 300 + 450 shows "750".
            val totalPoints = user.gameA.totalScoreA + user.gameB.totalScoreB
            binding.totalScore.text = totalPoints.toString()
        }
        else
        {
           // A stored state that is not logged in sends the player straight back to MainScreen.
           goToMainScreen()
        }
    }
    private fun goToMainScreen()
    {
        // The transaction replaces this fragment without addToBackStack, so Back does not return
        // to this screen.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, MainScreen())
            .commit()
    }

    private fun connectViews()
    {
        // clone copies the constraints already in the layout, so only the ones set below change,
        // and applyTo commits them all at once.
        val constraintSet = ConstraintSet()

        constraintSet.clone(binding.fragmentDeleteUser)

        // Pinning all four sides with zero margin centres the container, which has the fixed game
        // size set in setViewSizes, inside the root.
        constraintSet.connect(binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, binding.fragmentDeleteUser.id, ConstraintSet.TOP, 0)
        constraintSet.connect(binding.deleteUserFragmentContainer.id, ConstraintSet.BOTTOM, binding.fragmentDeleteUser.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, binding.fragmentDeleteUser.id, ConstraintSet.RIGHT, 0)
        constraintSet.connect(binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, binding.fragmentDeleteUser.id, ConstraintSet.LEFT, 0)

        // Vertical positions are unit multiples from the container top: title 0.5, message 2.5,
        // header 3.5, delete row 6.5, back row 8.5. With unit 40 these are 20, 100, 140, 260 and
        // 340 px, and the fractions are truncated by toInt.
        constraintSet.connect(binding.warningTitle.id, ConstraintSet.TOP, binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, (unit * 0.5).toInt())
        constraintSet.connect(binding.warningTitle.id, ConstraintSet.LEFT, binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.warningTitle.id, ConstraintSet.RIGHT, binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, 0)

        constraintSet.connect(binding.warningMessage.id, ConstraintSet.TOP, binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, (unit * 2.5).toInt())
        constraintSet.connect(binding.warningMessage.id, ConstraintSet.LEFT, binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.warningMessage.id, ConstraintSet.RIGHT, binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, 0)

        constraintSet.connect(binding.header.id, ConstraintSet.TOP, binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, (unit * 3.5).toInt())
        constraintSet.connect(binding.header.id, ConstraintSet.LEFT, binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.header.id, ConstraintSet.RIGHT, binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, 0)

        // The frame hangs from the header's bottom, so it moves with the header and the score
        // columns stay under their titles.
        constraintSet.connect(binding.frame.id, ConstraintSet.TOP, binding.header.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(binding.frame.id, ConstraintSet.LEFT, binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.frame.id, ConstraintSet.RIGHT, binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, 0)

        // Each button row has only one horizontal constraint, so back sits one unit from the left
        // edge and delete one unit from the right.
        constraintSet.connect(binding.backToGameLinearLayout.id, ConstraintSet.TOP, binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, (unit * 8.5).toInt())
        constraintSet.connect(binding.backToGameLinearLayout.id, ConstraintSet.LEFT, binding.deleteUserFragmentContainer.id, ConstraintSet.LEFT, unit)

        constraintSet.connect(binding.deleteUserLinearLayout.id, ConstraintSet.TOP, binding.deleteUserFragmentContainer.id, ConstraintSet.TOP, (unit * 6.5).toInt())
        constraintSet.connect(binding.deleteUserLinearLayout.id, ConstraintSet.RIGHT, binding.deleteUserFragmentContainer.id, ConstraintSet.RIGHT, unit)

        constraintSet.applyTo(binding.fragmentDeleteUser)

    }
    private fun setDrawable()
    {
        // Sized by positionLayoutSize, so the border matches the frame's layout params exactly.
        binding.frame.background = TextViewDrawableWithBorder(requireContext(), positionLayoutSize.width, positionLayoutSize.height)

        binding.backToGameImageView.setImageDrawable(SmallButtonRed(requireContext(), backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt()))
        // The width of 5.5 button widths equals the row's contents: image (1) + text (4) + blank
        // (0.5). The last two arguments are 1/20 and 1/2 of the button height.
        binding.backToGameLinearLayout.background = RoundedFrameDrawable(requireContext(), backToGameButtonSize.width*5.5, backToGameButtonSize.height, backToGameButtonSize.height/20, backToGameButtonSize.height/2)

        // The delete row reuses the back row's sizes and drawables, so both buttons look
        // identical.
        binding.deleteUserImage.setImageDrawable(SmallButtonRed(requireContext(), backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt()))
        binding.deleteUserLinearLayout.background = RoundedFrameDrawable(requireContext(), backToGameButtonSize.width*5.5, backToGameButtonSize.height, backToGameButtonSize.height/20, backToGameButtonSize.height/2)


    }
    private fun setViewSizes()
    {
        // The container takes the game size, gameWidth by gameHeight, and the constraints in
        // connectViews centre it.
        binding.deleteUserFragmentContainer.layoutParams = ConstraintLayout.LayoutParams(gameWidth, gameHeight)

        binding.warningTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit.toFloat())

        binding.warningMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.6).toFloat())

        // Only the height is set here. The width is set below, once the column widths are known.
        headerSize.height = unit.toDouble()

        userNameSize.width = (unit * (7)).toDouble()
        userNameSize.height = unit.toDouble()

        highScoreASize.width = (unit * (3)).toDouble()
        highScoreASize.height = unit.toDouble()

        highScoreBSize.width = (unit * (3)).toDouble()
        highScoreBSize.height = unit.toDouble()

        totalPointsSize.width = (unit * (4)).toDouble()
        totalPointsSize.height = unit.toDouble()

        // Columns are 7 + 3 + 3 + 4 = 17 units wide. With unit 40 the frame is 680 px wide and 60
        // px (1.5 units) high.
        positionLayoutSize.width = userNameSize.width + highScoreASize.width + highScoreBSize.width + totalPointsSize.width
        positionLayoutSize.height = unit*1.5

        // The header uses the same 17-unit width as the frame, so header titles line up with the
        // values below.
        headerSize.width = userNameSize.width + highScoreASize.width + highScoreBSize.width + totalPointsSize.width
        binding.header.layoutParams = ConstraintLayout.LayoutParams(headerSize.width.toInt(), headerSize.height.toInt())

        binding.headerUserName.layoutParams = LinearLayout.LayoutParams(userNameSize.width.toInt(), userNameSize.height.toInt())

        binding.headerHighScoreA.layoutParams = LinearLayout.LayoutParams(highScoreASize.width.toInt(), highScoreASize.height.toInt())

        binding.headerHighScoreB.layoutParams = LinearLayout.LayoutParams(highScoreBSize.width.toInt(), highScoreBSize.height.toInt())

        binding.headerTotalScore.layoutParams = LinearLayout.LayoutParams(totalPointsSize.width.toInt(), totalPointsSize.height.toInt())


        binding.headerUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.headerHighScoreA.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.headerHighScoreB.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.headerTotalScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        // Right padding of half a unit keeps the right-aligned total away from the frame border.
        // The total value below gets the same padding.
        binding.headerTotalScore.setPadding(0, 0, (unit*0.5).toInt(), 0)

        // Value cells are 1.5 units high, the same as the frame's height.
        binding.userName.layoutParams = LinearLayout.LayoutParams(userNameSize.width.toInt(), (userNameSize.height * 1.5).toInt())
        binding.highScoreA.layoutParams = LinearLayout.LayoutParams(highScoreASize.width.toInt(), (highScoreASize.height * 1.5).toInt())
        binding.highScoreB.layoutParams = LinearLayout.LayoutParams(highScoreBSize.width.toInt(), (highScoreBSize.height * 1.5).toInt())
        binding.totalScore.layoutParams = LinearLayout.LayoutParams(totalPointsSize.width.toInt(), (totalPointsSize.height * 1.5).toInt())

        binding.frame.layoutParams = ConstraintLayout.LayoutParams(positionLayoutSize.width.toInt(), positionLayoutSize.height.toInt())
        binding.totalScore.setPadding(0, 0, (unit*0.5).toInt(), 0)
        binding.userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.userName.setPadding(unit/2, 0, 0, 0)
        binding.highScoreA.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.highScoreB.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        binding.totalScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())


        // unit * 4 is divided by 3 as integers before conversion. For unit 40 that is 160 / 3 =
        // 53, giving 53.0, not 53.33. The button is square because height copies width.
        backToGameButtonSize.width = (unit * 4 / 3).toDouble()
        backToGameButtonSize.height = backToGameButtonSize.width
        binding.backToGameImageView.layoutParams = LinearLayout.LayoutParams(backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt())

        // The text is 4 button widths and the blank half a width. For a 53 px button these are 212
        // px and 26 px, the latter truncated from 26.5.
        binding.backToGame.layoutParams = LinearLayout.LayoutParams((backToGameButtonSize.width * 4).toInt(), backToGameButtonSize.height.toInt())
        binding.backToGameBlank.layoutParams = LinearLayout.LayoutParams((backToGameButtonSize.width / 2).toInt(), backToGameButtonSize.height.toInt())
        binding.backToGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit*0.6).toFloat())


        // The delete row mirrors the back row's sizes so the shared RoundedFrameDrawable width of
        // 5.5 buttons fits it too.
        binding.deleteUserImage.layoutParams = LinearLayout.LayoutParams(backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt())

        binding.deleteUserTv.layoutParams = LinearLayout.LayoutParams((backToGameButtonSize.width * 4).toInt(), backToGameButtonSize.height.toInt())
        binding.deleteUserTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit*0.6).toFloat())
        binding.deleteUserTvBlank.layoutParams = LinearLayout.LayoutParams((backToGameButtonSize.width*0.5).toInt(), backToGameButtonSize.height.toInt())
    }

    /**
     * getResult throws ApiException when the sign-in activity reports an error. Catching Exception
     * also covers anything else. On failure only a warning is logged: no message is shown and the
     * user stays signed out.
     */
    private fun handleSignInResult(data: Intent?)
    {
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        try
        {
            // Google Sign In was successful, authenticate with Firebase
            val account = task.getResult(ApiException::class.java)
            firebaseAuthWithGoogle(account.idToken)
        }
        catch (e: Exception)
        {
            // Google Sign In failed
            Log.w("TAG", "Google sign in failed", e)
        }
    }
    /**
     * The ID token goes in as the credential with no access token. A null token is passed on
     * unchanged.
     */
    private fun firebaseAuthWithGoogle(idToken:String?)
    {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The answers can arrive after the screen was left, so they keep the context of now.
        val context = requireContext()
        // A listener tied to the activity is removed when that activity stops, so a result
        // arriving afterwards is not delivered.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity())
            { task ->
                if (task.isSuccessful)
                {
                  // Read after a successful sign-in so the uid below belongs to the account just
                  // authenticated.
                  val user = Firebase.auth.currentUser
                    // If no user is present after success, nothing further happens and no message
                    // is shown.
                    if (user != null)
                    {
                        val database = Firebase.database
                        // The chain runs strictly in sequence: the "User" node, then the "Ranking"
                        // node, then the auth account. Each step starts only after the previous
                        // one succeeds, so the database removals happen while the account still
                        // exists and is signed in, and a failure stops the chain with a message.
                        val userRef = database.getReference("User").child(user.uid)
                        userRef.removeValue().addOnSuccessListener()
                        {
                            val rankingRef = database.getReference("Ranking").child(user.uid)
                            rankingRef.removeValue().addOnSuccessListener()
                            {
                                user.delete().addOnSuccessListener()
                                {
                                    Toast.makeText(context, "USER DELETED", Toast.LENGTH_LONG).show()
                                    // The stored state is reset so the rest of the app treats the
                                    // device as logged out.
                                    Functions.saveLoggedStateToSharedPreferences(context, LoggedInStatus())
                                    // Once the fragment has left the screen its view is null, and
                                    // navigation is skipped, since goToMainScreen calls
                                    // requireActivity.
                                    if (view != null) goToMainScreen()
                                }.addOnFailureListener()
                                {
                                    // This is reached after both database nodes have already been
                                    // removed. Only the auth account remains.
                                    Toast.makeText(context, "SOMETHING WENT WRONG TRY ONCE AGAIN LATER", Toast.LENGTH_LONG).show()
                                }
                            }.addOnFailureListener()
                            {
                                Toast.makeText(context, "SOMETHING WENT WRONG TRY ONCE AGAIN LATER", Toast.LENGTH_LONG).show()
                            }
                        }.addOnFailureListener()
                        {
                                Toast.makeText(context, "SOMETHING WENT WRONG TRY ONCE AGAIN LATER", Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else
                {
                    // Reached when Firebase rejects the Google credential. Nothing has been
                    // removed at this point.
                    Toast.makeText(context, "SOMETHING WENT WRONG TRY ONCE AGAIN LATER", Toast.LENGTH_LONG).show()
                }
            }
    }

}
