/*
 * Drives the first break-through level (copying) for unit 1101 through the shared practice-job
 * base, where `open` starts an activity from a launcher, `await` waits until its block yields a
 * value, and `account.wordErrors` holds what the server recorded. A wrong copy must reach the
 * error book before the level moves on, and a right one commits with no tap. A plain check of
 * Global.isWriteRight pins the matching rule. A third test checks the membership gate of
 * Global.go2Level on `host`, reading the next started intent with `next()`.
 */
package com.welvalor.memorizewords.activity

import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.global.Global
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** Job 9: break-through level 1 (copying): a miss goes to the server's error book, a right copy moves on to the next word. */
@RunWith(RobolectricTestRunner::class)
class BreakThroughJobTest : WordsPracticeJobTest() {

    @Test
    fun aMissIsKeptAsAnErrorAndARightCopyMovesOn() {
        val level = open<BreakThrough1Activity> { Global.go2Level(it, 1, "1101") }
        val word = level.findViewById<TextView>(R.id.tv_word)
        // The level opens on "hello", and its total reads 4 for the unit's words.
        await { word.text.toString().takeIf { it == "hello" } }
        assertEquals("4", level.findViewById<TextView>(R.id.tv_total).text.toString())

        level.findViewById<EditText>(R.id.et_word).setText("helo")
        level.findViewById<android.view.View>(R.id.tv_commit).tapWhereShown()
        // "helo" drops a letter, so the commit records an error under the word id 110101, whose
        // record carries the unit id 1101.
        await { account.wordErrors["110101"] }
        assertEquals("1101", account.wordErrors["110101"]!!.get("unitId").asString)

        // After a miss the level still moves on, here to "hi".
        await { word.text.toString().takeIf { it == "hi" } }
        Thread.sleep(600)   // past the commit button's 500 ms guard
        level.findViewById<EditText>(R.id.et_word).setText("hi")   // a right copy commits itself
        // Typing "hi" alone advances to "name" and sets the correct count to 1, because the miss
        // on "hello" is not counted as correct.
        await { word.text.toString().takeIf { it == "name" } }
        assertEquals("1", level.findViewById<TextView>(R.id.tv_correct_count).text.toString())
    }

    @Test
    fun aCopyIsRightWhateverItsCaseSpacesAndMarks() {
        // Matching ignores letter case and treats a hyphen and a space alike, but a missing letter
        // still fails.
        assertTrue(Global.isWriteRight("hello", "HeLLo"))
        assertTrue(Global.isWriteRight("ice-cream", "ice cream"))
        assertFalse(Global.isWriteRight("hello", "helo"))
    }

    @Test
    fun aLevelOpensForMembersAndTheFreeUnitOnly() {
        // Clearing userVip makes go2Level treat the user as a non-member.
        com.welvalor.memorizewords.mmkv.userVip = false
        Global.go2Level(host, 1, "1101")
        // For a non-member, unit 1101 starts no activity, and the book membership dialog shows
        // instead.
        assertNull(host.next())
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.welvalor.memorizewords.dialog.SelectBookVipDialog)

        // This unit opens BreakThrough1Activity even though userVip is still false.
        Global.go2Level(host, 1, "1687465410795933697")
        assertEquals(BreakThrough1Activity::class.java.name, host.next()?.component?.className)
    }
}
