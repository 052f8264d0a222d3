/*
 * Puts three users straight into the in-memory database under Ranking, opens the ranking screen
 * through settings, and compares its rows as text.
 */
package com.tt.autoslalom

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.tt.autoslalom.classes.GameA
import com.tt.autoslalom.classes.GameB
import com.tt.autoslalom.classes.User
import com.tt.autoslalom.fragments.MainScreen
import com.tt.autoslalom.fragments.RankingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RankingTest : AppTest() {
    /**
     * One string per row of the list: the row's TextViews joined by single spaces. The header is
     * not part of the list, so an empty ranking gives an empty list.
     */
    private fun rows() = view<LinearLayout>(R.id.fragmentRankingList).let { list ->
        (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text }
        }
    }

    @Test
    fun rankingListsUsersByScore() {
        val ranking = Firebase.database.getReference("Ranking")
        // In the expected rows, the order follows the sum of each user's first GameA and GameB
        // values: BEN 100+50=150, CID 70, ANN 30. Each row shows GameA's second value, then
        // GameB's second value, then that sum. "(2 WINS)" follows BEN's GameA value, because his
        // GameA's third value is 2.
        ranking.child("u1").setValue(User("u1", "ANN", GameA(30, 20, 0), GameB(0, 0, 0)))
        ranking.child("u2").setValue(User("u2", "BEN", GameA(100, 60, 2), GameB(50, 40, 0)))
        ranking.child("u3").setValue(User("u3", "CID", GameA(0, 0, 0), GameB(70, 70, 0)))
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsRanking)
        assertTrue(screen is RankingFragment)
        assertEquals(listOf("1 BEN 60 (2 WINS) 40 150", "2 CID 0 70 70", "3 ANN 20 0 30"), rows())
        click(R.id.fragmentRankingBackToGame)
        assertTrue(screen is MainScreen)
    }

    @Test
    fun emptyRankingShowsTheHeaderAlone() {
        start()
        click(R.id.fragmentMainScreenAccountButton)
        click(R.id.fragmentSettingsRanking)
        assertEquals(emptyList<String>(), rows())
        // With no users the header still shows its NAME column.
        assertEquals("NAME", text(R.id.fragmentRankingHeaderUserName))
    }
}
