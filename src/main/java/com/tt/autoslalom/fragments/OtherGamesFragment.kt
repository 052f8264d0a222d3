/*
 * Builds a screen with three rows, each holding a round button and a label: one goes back to the
 * game, one shares a link to the game and one opens a page of other games. Every size on the
 * screen is a multiple of a screen unit that onCreate reads through Functions. onCreateView
 * inflates the binding and runs makeUI, which sets view sizes, then drawables, then constraints.
 * Only after that does it attach click listeners. The other-games button is drawn green while apps
 * reports a new app. Tapping that button saves the new app count and turns the button red.
 */
package com.tt.autoslalom.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Dimension
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.NewApps
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.databinding.FragmentOtherGamesBinding
import com.tt.autoslalom.drawables.RoundedFrameDrawable
import com.tt.autoslalom.drawables.SmallButtonGreen
import com.tt.autoslalom.drawables.SmallButtonRed

class OtherGamesFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentOtherGamesBinding? = null
    /**
     * Throws if it is read outside that window, for example from a listener that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Base length in pixels: layout params and text sizes on this screen are all built as
     * multiples of it.
     */
    private var unit: Int = 0
    /**
     * Fixed height of the main container, set in onCreate as unit times Static.HEIGHT.
     */
    private var gameHeight: Int = 0
    private var gameWidth: Int = 0
    private val buttonSize = Dimension()
    /**
     * Set in onCreate, which runs before onCreateView, so setDrawable and the listeners can read
     * it.
     */
    private lateinit var apps: NewApps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values are read here rather than in onCreateView, so every sizing step in makeUI
        // finds them already set.
        unit = Functions.readScreenUnit(this.requireContext())
        apps = Functions.readNumberOfAppsFromSharedPreferences(this.requireContext())
        gameHeight = unit * Static.HEIGHT
        gameWidth = unit * Static.WIDTH
        // Must run after unit is assigned, because it derives the button size from unit.
        setAllVariables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep a destroyed view alive.
        _binding = null   //fragment binding
    }

    private fun setAllVariables() {
        buttonSize.width = (unit * 4 / 3).toDouble()
        buttonSize.height = buttonSize.width
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentOtherGamesBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        // The layout is built before the listeners are attached, and both happen before the view
        // is returned.
        makeUI()
        setOnClickListeners()
        return rootView
    }

    private fun setOnClickListeners() {
        // The whole send row is clickable, not just its button. Any exception, including having no
        // app to share with, is swallowed.
        binding.fragmentOtherGamesSendGameLinearLayout.setOnClickListener {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Autoslalom Game")
                val linkToGame = getString(R.string.google_link)
                shareIntent.putExtra(Intent.EXTRA_TEXT, linkToGame)
                // The chooser lets the user pick which app sends the plain-text link.
                startActivity(Intent.createChooser(shareIntent, "CHOOSE"))
            } catch (e: Exception) {
            }
        }
        binding.fragmentOtherGamesBackToGame.setOnClickListener {
            // Swaps in a new MainScreen in place of this fragment without adding to the back
            // stack, so Back does not return here.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, MainScreen())
                .commit()
        }

        binding.fragmentOtherGamesOtherGamesButton.setOnClickListener {
            // The count is updated and persisted before the button turns red, so the green new-app
            // marker stays cleared on the next visit until isNewApp is true again.
            apps.saveNewNumberOfApps()
            Functions.saveNumberOfAppsToSharedPreferences(this.requireContext(), apps)
            binding.fragmentOtherGamesOtherGamesButton.setImageDrawable(
                SmallButtonRed(
                    this.requireContext(),
                    buttonSize.width.toInt(), buttonSize.height.toInt()
                )
            )
            val otherGamesUrl = getString(R.string.other_games_link)
            val uri: Uri = Uri.parse(otherGamesUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK opens the link handler in its own task, apart from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no app to open the link, the tap does nothing, as with the share button.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    private fun makeUI() {
        // Order matters. setViewSizes gives the container new ConstraintLayout.LayoutParams, which
        // carry no constraints. connectViews then clones those sizes and adds the constraints
        // back; run the other way round, the constraints would be wiped.
        setViewSizes()
        setDrawable()
        connectViews()
    }

    private fun connectViews() {
        // Cloning copies each child's current params, including the sizes set in setViewSizes, so
        // applyTo keeps them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.fragmentOtherGamesLayout)

        //OtherGames Container
        constraintSet.connect(
            binding.fragmentOtherGamesContainer.id, ConstraintSet.TOP,
            binding.fragmentOtherGamesLayout.id, ConstraintSet.TOP, 0
        )
        // Pinning all four sides to the parent with zero margin centres the fixed-size container.
        constraintSet.connect(
            binding.fragmentOtherGamesContainer.id, ConstraintSet.BOTTOM,
            binding.fragmentOtherGamesLayout.id, ConstraintSet.BOTTOM, 0
        )
        constraintSet.connect(
            binding.fragmentOtherGamesContainer.id, ConstraintSet.LEFT,
            binding.fragmentOtherGamesLayout.id, ConstraintSet.LEFT, 0
        )
        constraintSet.connect(
            binding.fragmentOtherGamesContainer.id, ConstraintSet.RIGHT,
            binding.fragmentOtherGamesLayout.id, ConstraintSet.RIGHT, 0
        )
        //Back To Game Container
        constraintSet.connect(
            binding.fragmentOtherGamesBackToGameLinearLayout.id, ConstraintSet.BOTTOM,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.BOTTOM, unit
        )
        // Places the back row one unit in from the container's bottom-left corner.
        constraintSet.connect(
            binding.fragmentOtherGamesBackToGameLinearLayout.id, ConstraintSet.LEFT,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.LEFT, unit
        )
        //Send Game Container
        constraintSet.connect(
            binding.fragmentOtherGamesSendGameLinearLayout.id, ConstraintSet.TOP,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.TOP, unit
        )
        // Tying both left and right to the container with zero margin centres the send row
        // horizontally, one unit below the top.
        constraintSet.connect(
            binding.fragmentOtherGamesSendGameLinearLayout.id, ConstraintSet.LEFT,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.LEFT, 0
        )
        constraintSet.connect(
            binding.fragmentOtherGamesSendGameLinearLayout.id, ConstraintSet.RIGHT,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.RIGHT, 0
        )
        //Other Games Container
        constraintSet.connect(
            binding.fragmentOtherGamesOtherGamesLinearlayout.id, ConstraintSet.TOP,
            binding.fragmentOtherGamesSendGameLinearLayout.id, ConstraintSet.BOTTOM, unit
        )
        // Places the other-games row one unit below the send row, centred the same way.
        constraintSet.connect(
            binding.fragmentOtherGamesOtherGamesLinearlayout.id, ConstraintSet.LEFT,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.LEFT, 0
        )
        constraintSet.connect(
            binding.fragmentOtherGamesOtherGamesLinearlayout.id, ConstraintSet.RIGHT,
            binding.fragmentOtherGamesContainer.id, ConstraintSet.RIGHT, 0
        )

        // Writes the whole set back to the layout in one step.
        constraintSet.applyTo(binding.fragmentOtherGamesLayout)
    }


    /**
     * Frame widths match the sum of their rows' child widths from setViewSizes. The back row needs
     * 0.5 + 1 + 4 = 5.5 button widths, and the send and other-games rows need 8.5 + 1 + 0.5 = 10.
     * The last two frame arguments are fractions of the button height.
     */
    private fun setDrawable() {
        //Back To Game Button
        binding.fragmentOtherGamesBackToGame.setImageDrawable(
            SmallButtonRed(
                this.requireContext(),
                buttonSize.width.toInt(), buttonSize.height.toInt()
            )
        )
        //Back To Game Container
        binding.fragmentOtherGamesBackToGameLinearLayout.background = RoundedFrameDrawable(
            this.requireContext(), buttonSize.width * 5.5,
            buttonSize.height, buttonSize.height / 20.0, buttonSize.height / 2.0
        )

        //Send Game Button
        binding.fragmentOtherGamesSendGameButton.setImageDrawable(
            SmallButtonRed(
                this.requireContext(),
                buttonSize.width.toInt(), buttonSize.height.toInt()
            )
        )
        //Send Game Container
        binding.fragmentOtherGamesSendGameLinearLayout.background = RoundedFrameDrawable(
            this.requireContext(), buttonSize.width * 10.0,
            buttonSize.height, buttonSize.height / 20.0, buttonSize.height / 2.0
        )

        //Other Games Button
        binding.fragmentOtherGamesOtherGamesButton.setImageDrawable(
            SmallButtonRed(
                this.requireContext(),
                buttonSize.width.toInt(), buttonSize.height.toInt()
            )
        )
        //Other Games Container
        binding.fragmentOtherGamesOtherGamesLinearlayout.background = RoundedFrameDrawable(
            this.requireContext(), buttonSize.width * 10.0,
            buttonSize.height, buttonSize.height / 20.0, buttonSize.height / 2.0
        )
        // Runs after the red drawable is set, so when apps reports a new app, green overwrites
        // red.
        if(apps.isNewApp()) binding.fragmentOtherGamesOtherGamesButton.setImageDrawable(
            SmallButtonGreen(
                this.requireContext(),
                buttonSize.width.toInt(), buttonSize.height.toInt())
        )
    }

    /**
     * Text widths are multiples of the button width: 4 in the back row and 8.5 in the other two.
     * Each row also has a half-width blank and a square button.
     */
    private fun setViewSizes() {
        //OtherGames Container
        binding.fragmentOtherGamesContainer.layoutParams =
            ConstraintLayout.LayoutParams(gameWidth, gameHeight)
        // Back To Game
        binding.fragmentOtherGamesBackToGameTvBlank.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width / 2.0).toInt(), buttonSize.height.toInt()
        )
        // Buttons are square, since buttonSize.height equals its width.
        binding.fragmentOtherGamesBackToGame.layoutParams = LinearLayout.LayoutParams(
            buttonSize.width.toInt(), buttonSize.height.toInt()
        )
        binding.fragmentOtherGamesBackToGameTextView.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width * 4).toInt(), buttonSize.height.toInt()
        )
        // The text size is in raw pixels, not scaled units: unit 25 gives 15 px.
        binding.fragmentOtherGamesBackToGameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, (unit * 0.6).toFloat()
        )
        //Send Game
        binding.fragmentOtherGamesSendGameText.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width * 8.5).toInt(), buttonSize.height.toInt()
        )
        binding.fragmentOtherGamesSendGameButton.layoutParams = LinearLayout.LayoutParams(
            buttonSize.width.toInt(), buttonSize.height.toInt()
        )
        // Same half-width blank as the back row, so every row has a matching spacer.
        binding.fragmentOtherGamesSendGameTvBlank.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width / 2.0).toInt(), buttonSize.height.toInt()
        )
        binding.fragmentOtherGamesSendGameText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, (unit * 0.6).toFloat()
        )
        //Other Games
        binding.fragmentOtherGamesOtherGamesText.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width * 8.5).toInt(), buttonSize.height.toInt()
        )
        binding.fragmentOtherGamesOtherGamesButton.layoutParams = LinearLayout.LayoutParams(
            buttonSize.width.toInt(), buttonSize.height.toInt()
        )
        binding.fragmentOtherGamesOtherGamesTvBlank.layoutParams = LinearLayout.LayoutParams(
            (buttonSize.width / 2.0).toInt(), buttonSize.height.toInt()
        )
        // Same pixel text size as the other two labels, so all three rows read alike.
        binding.fragmentOtherGamesOtherGamesText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, (unit * 0.6).toFloat()
        )
    }
}
