package com.welvalor.memorizewords.activity

import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.global.Global
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: break-through level 1 (copying): a miss goes to the server's error book, a right copy moves on to the next word. */
@RunWith(RobolectricTestRunner::class)
class BreakThroughJobTest : WordsPracticeJobTest() {

    @Test
    fun aMissIsKeptAsAnErrorAndARightCopyMovesOn() {
        val level = open<BreakThrough1Activity> { Global.go2Level(it, 1, "1101") }
        val word = level.findViewById<TextView>(R.id.tv_word)
        await { word.text.toString().takeIf { it == "hello" } }
        assertEquals("4", level.findViewById<TextView>(R.id.tv_total).text.toString())

        level.findViewById<EditText>(R.id.et_word).setText("helo")
        level.findViewById<android.view.View>(R.id.tv_commit).performClick()
        await { account.wordErrors["110101"] }
        assertEquals("1101", account.wordErrors["110101"]!!.get("unitId").asString)

        await { word.text.toString().takeIf { it == "hi" } }
        level.findViewById<EditText>(R.id.et_word).setText("hi")   // a right copy commits itself
        await { word.text.toString().takeIf { it == "name" } }
        assertEquals("1", level.findViewById<TextView>(R.id.tv_correct_count).text.toString())
    }
}
