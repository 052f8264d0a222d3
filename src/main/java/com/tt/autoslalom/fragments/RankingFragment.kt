/*
 * Shows a ranking screen: a header row, a scrolling list with one row per user read once from the
 * realtime database, and a red button that returns to MainScreen. Every width, height, margin and
 * text size is a multiple of a screen unit read in onCreate. onCreateView inflates the binding,
 * then sizes the views, sets their drawables and wires their constraints, in that order. Only then
 * does it start the database read, whose callback appends rows to the list. The binding lives from
 * onCreateView to onDestroyView, and the read's callback checks for a view before touching it.
 */
package com.tt.autoslalom.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.R
import com.tt.autoslalom.classes.Dimension
import com.tt.autoslalom.classes.Functions
import com.tt.autoslalom.classes.Static
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.databinding.FragmentRankingBinding
import com.tt.autoslalom.drawables.RoundedFrameDrawable
import com.tt.autoslalom.drawables.SmallButtonRed
import com.tt.autoslalom.drawables.TextViewDrawableWithBorder

/**
 * Lists the users of the database node Ranking, best first by User.score(), under a header like
 * the delete screen's.
 */
class RankingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws through !! outside that
     * span, which is why readRanking's callback checks view first.
     */
    private var _binding: FragmentRankingBinding? = null
    private val binding get() = _binding!!

    /**
     * Only the widths of the column Dimensions are ever set, so their heights stay 0.0. Row cells
     * take their height from rowSize, and header cells take theirs from unit.
     */
    private val placeSize = Dimension()
    private val userNameSize = Dimension()
    private val highScoreSize = Dimension()
    private val totalPointsSize = Dimension()
    private val rowSize = Dimension()
    /**
     * Square: onCreate copies its height from its width.
     */
    private val backToGameButtonSize = Dimension()

    /**
     * Pixels per layout unit. It stays 0 until onCreate, and so do all the sizes derived from it.
     */
    private var unit = 0
    private var gameHeight = 0
    private var gameWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unit = Functions.readScreenUnit(requireContext())
        // Game area in pixels, used as the fixed size of the container. With unit 40 it is 40 *
        // Static.HEIGHT high and 40 * Static.WIDTH wide.
        gameHeight = unit * Static.HEIGHT
        gameWidth = unit * Static.WIDTH
        // The columns add up to 17 units, as on the delete screen: place 2, name 6, A 3, B 3,
        // total 3.
        placeSize.width = unit * 2.0
        userNameSize.width = unit * 6.0
        highScoreSize.width = unit * 3.0
        totalPointsSize.width = unit * 3.0
        // Sum of the five column widths, with the high score width counted twice for games A and
        // B. Each row and the header are therefore exactly as wide as their cells: with unit 40,
        // 680 pixels.
        rowSize.width = placeSize.width + userNameSize.width + 2 * highScoreSize.width + totalPointsSize.width
        // With unit 40, rows are 60 pixels high, while the header is one unit, 40.
        rowSize.height = unit * 1.5
        // unit * 4 / 3 is integer arithmetic, so the fraction is dropped before the conversion:
        // unit 40 gives 160 / 3 = 53, not 53.33.
        backToGameButtonSize.width = (unit * 4 / 3).toDouble()
        backToGameButtonSize.height = backToGameButtonSize.width
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentRankingBinding.inflate(inflater, container, false)
        // makeUI needs _binding, set just above. It runs before readRanking, so the list is
        // already sized when rows arrive.
        makeUI()
        binding.fragmentRankingBackToGame.setOnClickListener {
            // Replaces this fragment with a new MainScreen without adding to the back stack, so
            // Back from there does not return here.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MainScreen())
                .commit()
        }
        // Rows are added asynchronously after this returns; until the answer arrives, the list
        // under the header is empty.
        readRanking()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them after they are gone; any later
        // binding access throws.
        _binding = null
    }

    private fun readRanking() {
        // A single read: the rows reflect the node when the answer came, and later changes to
        // Ranking do not update the list.
        Firebase.database.getReference("Ranking").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The answer can arrive after the screen was left.
                if (view == null) return
                // Children whose getValue returns null are dropped. sortedByDescending is stable,
                // so users with equal scores keep the snapshot's order, which by default is by
                // key.
                val users = snapshot.children.mapNotNull { it.getValue(User::class.java) }
                    .sortedByDescending { it.score() }
                // Places count from 1 and follow the list position, so tied scores still get
                // different places: scores 90, 90 and 40 give places 1, 2 and 3.
                users.forEachIndexed { index, user -> binding.fragmentRankingList.addView(userRow(index + 1, user)) }
            }

            // A cancelled read leaves the list empty under its header, and nothing is shown or
            // logged.
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Builds one row of five cells in the same column order and widths as the header, on a white
     * bordered background that spans rowSize.
     */
    private fun userRow(place: Int, user: User): LinearLayout {
        val row = LinearLayout(requireContext())
        row.orientation = LinearLayout.HORIZONTAL
        row.background = TextViewDrawableWithBorder(requireContext(), rowSize.width, rowSize.height)
        row.addView(cell(place.toString(), placeSize.width))
        row.addView(cell(user.userName, userNameSize.width))
        // The game A and game B cells each pass that game's high score and win counter to
        // highScore for formatting.
        row.addView(cell(highScore(user.gameA.highScoreA, user.gameA.counterA), highScoreSize.width))
        row.addView(cell(highScore(user.gameB.highScoreB, user.gameB.counterB), highScoreSize.width))
        // The total column shows User.score(), the same value the list is sorted by.
        row.addView(cell(user.score().toString(), totalPointsSize.width))
        return row
    }

    // As on the settings and delete screens: the number of wins only where there is one.
    private fun highScore(highScore: Int, counter: Int): String =
        if (counter > 0) getString(R.string.high_score, highScore, counter) else highScore.toString()

    private fun cell(text: String, width: Double): TextView {
        val textView = TextView(requireContext())
        // The height is rowSize.height truncated to whole pixels: with unit 40, that is 60.
        textView.layoutParams = LinearLayout.LayoutParams(width.toInt(), rowSize.height.toInt())
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        // The size is set in raw pixels, half a unit, matching the header cells, so it does not
        // scale with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        textView.text = text
        return textView
    }

    /**
     * Order matters. setViewSizes replaces layout params with new ones that carry no constraints,
     * and connectViews then clones the current params and adds the constraints. Reversing the two
     * would wipe out the constraints just applied.
     */
    private fun makeUI() {
        setViewSizes()
        setDrawable()
        connectViews()
    }

    private fun setViewSizes() {
        // The container takes the whole game area, and connectViews places the header, list and
        // back row relative to it.
        binding.fragmentRankingContainer.layoutParams = ConstraintLayout.LayoutParams(gameWidth, gameHeight)
        // The header is one unit high, shorter than the 1.5-unit rows.
        binding.fragmentRankingHeader.layoutParams = ConstraintLayout.LayoutParams(rowSize.width.toInt(), unit)
        val headerCells = listOf(
            binding.fragmentRankingHeaderPlace to placeSize.width,
            binding.fragmentRankingHeaderUserName to userNameSize.width,
            binding.fragmentRankingHeaderHighScoreA to highScoreSize.width,
            binding.fragmentRankingHeaderHighScoreB to highScoreSize.width,
            binding.fragmentRankingHeaderTotalScore to totalPointsSize.width
        )
        for ((headerCell, width) in headerCells) {
            // Header cells share the rows' column widths, so the columns line up with the rows
            // below.
            headerCell.layoutParams = LinearLayout.LayoutParams(width.toInt(), unit)
            headerCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.5).toFloat())
        }
        // The list fills the game area between the header and the back row.
        binding.fragmentRankingScrollView.layoutParams =
            ConstraintLayout.LayoutParams(rowSize.width.toInt(), (unit * 6.5).toInt())

        // The back row's three children are sized as LinearLayout children: the button w, the
        // label 4w and a blank w/2, 5.5w in all, where w is backToGameButtonSize.width. With w =
        // 53 they are 53, 212 and 26 pixels.
        binding.fragmentRankingBackToGame.layoutParams = LinearLayout.LayoutParams(
            backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt()
        )
        binding.fragmentRankingBackToGameTextView.layoutParams = LinearLayout.LayoutParams(
            (backToGameButtonSize.width * 4).toInt(), backToGameButtonSize.height.toInt()
        )
        binding.fragmentRankingBackToGameTvBlank.layoutParams = LinearLayout.LayoutParams(
            (backToGameButtonSize.width / 2).toInt(), backToGameButtonSize.height.toInt()
        )
        // The label's text is 0.6 unit, larger than the list's 0.5.
        binding.fragmentRankingBackToGameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (unit * 0.6).toFloat())
    }

    private fun setDrawable() {
        // SmallButtonRed draws at the size it is given, not at its bounds, so this size must match
        // the button's layout params from setViewSizes.
        binding.fragmentRankingBackToGame.setImageDrawable(
            SmallButtonRed(requireContext(), backToGameButtonSize.width.toInt(), backToGameButtonSize.height.toInt())
        )
        // Its width, 5.5 times the button width, equals the sum of the back row's three children
        // from setViewSizes, and its height is the button's, so the frame fits the row.
        binding.fragmentRankingBackToGameLinearLayout.background = RoundedFrameDrawable(
            requireContext(), backToGameButtonSize.width * 5.5, backToGameButtonSize.height,
            backToGameButtonSize.height / 20, backToGameButtonSize.height / 2
        )
    }

    private fun connectViews() {
        val constraintSet = ConstraintSet()
        // clone copies the sizes just set in setViewSizes, so applyTo below keeps them.
        constraintSet.clone(binding.fragmentRankingLayout)
        val container = binding.fragmentRankingContainer.id
        val layout = binding.fragmentRankingLayout.id

        // With all four sides tied to the root at zero margin, the fixed-size container is centred
        // in the layout.
        constraintSet.connect(container, ConstraintSet.TOP, layout, ConstraintSet.TOP, 0)
        constraintSet.connect(container, ConstraintSet.BOTTOM, layout, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(container, ConstraintSet.LEFT, layout, ConstraintSet.LEFT, 0)
        constraintSet.connect(container, ConstraintSet.RIGHT, layout, ConstraintSet.RIGHT, 0)

        // The header's top sits half a unit below the container's top. Tied on left and right, the
        // 17-unit header is centred across the game width.
        constraintSet.connect(binding.fragmentRankingHeader.id, ConstraintSet.TOP, container, ConstraintSet.TOP, (unit * 0.5).toInt())
        constraintSet.connect(binding.fragmentRankingHeader.id, ConstraintSet.LEFT, container, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.fragmentRankingHeader.id, ConstraintSet.RIGHT, container, ConstraintSet.RIGHT, 0)

        // The list starts right under the header, which spans 0.5 to 1.5 units. With 6.5 units of
        // height it ends at 8 units, above the back row at 8.5.
        constraintSet.connect(binding.fragmentRankingScrollView.id, ConstraintSet.TOP, binding.fragmentRankingHeader.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(binding.fragmentRankingScrollView.id, ConstraintSet.LEFT, container, ConstraintSet.LEFT, 0)
        constraintSet.connect(binding.fragmentRankingScrollView.id, ConstraintSet.RIGHT, container, ConstraintSet.RIGHT, 0)

        // The back row is placed only by top and left, one unit in from the container's left edge,
        // so it is not centred like the header and list.
        constraintSet.connect(binding.fragmentRankingBackToGameLinearLayout.id, ConstraintSet.TOP, container, ConstraintSet.TOP, (unit * 8.5).toInt())
        constraintSet.connect(binding.fragmentRankingBackToGameLinearLayout.id, ConstraintSet.LEFT, container, ConstraintSet.LEFT, unit)

        // Writes the constraints, together with the cloned sizes, back to the children of
        // fragmentRankingLayout.
        constraintSet.applyTo(binding.fragmentRankingLayout)
    }
}
