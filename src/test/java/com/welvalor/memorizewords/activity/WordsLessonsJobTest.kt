/*
 * Drives the lesson screens behind the home tab's 福利 button through Robolectric, one test for each
 * of the four lesson kinds. Each test signs its own phone in through `lesson`, which clicks
 * `stv_wareful`, waits for the tile dialog to show the tile's text, taps it and follows the screen
 * it opens. `learn` then finds a row by its title on that screen, taps the row's `iv_go2_learn`
 * and follows again. The screens fill from the server after they open, so each test waits with
 * `await` for the loaded text before it asserts anything.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.fragment.NaturalSpellReadFragment
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The lessons behind the home tab's 福利 button: natural phonics, reading, compositions and grammar lessons. */
@RunWith(RobolectricTestRunner::class)
class WordsLessonsJobTest {

    /** Signs [phone] in as a member, taps the home tab's 福利 button and the lesson [tile]; answers the lesson's screen. */
    private inline fun <reified T : Activity> lesson(phone: String, tile: String): T {
        val main = launchPaid(phone)
        main.findViewById<View>(R.id.stv_wareful).performClick()
        // The click has just opened the tile dialog, so the latest dialog's decor view is the one
        // searched for tiles.
        val tiles = ShadowDialog.getLatestDialog().window!!.decorView
        // The tiles may fill after the dialog shows, so the tap waits until the tile's text
        // exists.
        await { tiles.withText(tile) }
        tiles.click(tile)
        // `T` is reified and inferred from the caller's type argument, so the screen that opens
        // comes back as the lesson's own activity type.
        return main.follow()
    }

    /** Taps the learn button of the row showing [title]; answers the screen it opens. */
    private inline fun <reified T : Activity> Activity.learn(title: String): T {
        // `await` returns the title's view once it exists; the learn button sits in the same
        // parent as the title, so the lookup goes through `row.parent`.
        val row = await { window.decorView.withText(title) }
        (row.parent as View).findViewById<View>(R.id.iv_go2_learn).tapWhereShown()
        return follow()
    }

    @Test
    fun aVowelsLetterListsTheWordsThatSpellItsSound() {
        val phonics = lesson<NaturalSpellReadActivity>("13922200011", "自然拼读")
        (phonics.window.decorView.withText("短元音")!!.parent as View).performClick()   // the tab
        // Several `NaturalSpellReadFragment`s may be attached at once; the short-vowel page is the
        // one whose view shows /ʌ/. `firstNotNullOfOrNull` returns that page's view, and `await`
        // keeps polling until it exists.
        val vowels = await {
            phonics.supportFragmentManager.fragments.filterIsInstance<NaturalSpellReadFragment>().firstNotNullOfOrNull { it.view?.takeIf { v -> v.withText("/ʌ/") != null } }
        }
        vowels.click("e")
        // Tapping the letter opens `SpellMethodActivity2`, whose word list loads after it opens.
        val words = phonics.follow<SpellMethodActivity2>().window.decorView
        await { words.withText("red") }
        assertNotNull(words.withText("yellow"))
    }

    @Test
    fun aReadingOpensWithItsTextAndQuestions() {
        // `lesson` opens the reading list, then `learn` opens the reading titled "My School Day"
        // from its row.
        val reading = lesson<ReadComprehensionActivity>("13922200012", "阅读理解").learn<ReadComprehensionDetailActivity>("My School Day").window.decorView
        await { reading.withText("When does Tom get up?") }
        assertEquals(reading.findViewById<TextView>(R.id.stv_content).text.toString(),
            "I get up at seven. I go to school at half past seven. We have four lessons in the morning. I like English best.")
        assertNotNull(reading.withText("At seven."))
    }

    @Test
    fun aCompositionOpensWithItsTextAndTranslation() {
        val essay = lesson<CompositionActivity>("13922200013", "经典作文").learn<CompositionDetailActivity>("My Best Friend")
        // `takeIf` gives null until the content has loaded, so `await` keeps polling until the
        // text starts as expected.
        await { essay.findViewById<TextView>(R.id.stv_content).text.toString().takeIf { it.startsWith("My best friend is Lily.") } }
        assertEquals("我最好的朋友是莉莉。她个子高，很善良。放学后我们常常一起看书。", essay.findViewById<TextView>(R.id.stv_translation).text.toString())
    }

    @Test
    fun aGrammarLessonOpensWithItsText() {
        val list = lesson<EnglishBibleActivity>("13922200014", "语法学习")
        await { list.window.decorView.withText("名词复数") }
        list.window.decorView.click("名词复数")
        val video = list.follow<EnglishBibleDetailActivity>()
        // No assertion follows, so this `await` is the test's only check.
        await { video.findViewById<TextView>(R.id.tv_content).text.toString().takeIf { it.startsWith("可数名词变复数") } }
    }
}
