/*
 * Robolectric tests for two utilities. `XmlResultParser` turns a speech-evaluation XML into scores
 * and a sentence, word, syllable and phone tree, and returns null for XML it cannot read.
 * `MyCountDownTimer` writes the seconds left into a `TextView`, stops for a pause and resumes from
 * where it stopped. After `onDestroy` it stays stopped, even if `resume` is called. The timer
 * tests drive it by moving the paused main looper's clock with `idleFor`, so the ticks and
 * `onFinish` run without any real waiting.
 */
package com.welvalor.memorizewords.utils

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MwUtilsTest {

    /**
     * The sample holds one sentence with one word, one syllable and three phones; the scores sit
     * on `read_chapter`.
     */
    private val evaluation = """
        <?xml version="1.0" ?>
        <xml_result><read_sentence lan="en" type="study" version="7,0,0,1024">
          <rec_paper><read_chapter beg_pos="0" end_pos="3" content="cat" total_score="82.5" accuracy_score="80"
              fluency_score="85" integrity_score="90" except_info="0" is_rejected="false">
            <sentence beg_pos="0" end_pos="3" content="cat" total_score="82.5" index="0" word_count="1">
              <word beg_pos="0" end_pos="3" content="cat" total_score="82.5">
                <syll content="k ae t" syll_score="78.5"><phone content="k"/><phone content="ae"/><phone content="t"/></syll>
              </word>
            </sentence>
          </read_chapter></rec_paper>
        </read_sentence></xml_result>
    """.trimIndent()

    @Test
    fun evaluationXmlGivesScoresAndTheSentenceWordSyllablePhoneTree() {
        val result = XmlResultParser().parse(evaluation)!!

        assertEquals("en", result.language)
        // The category is the name of the element that wraps the result.
        assertEquals("read_sentence", result.category)
        assertEquals(82.5f, result.total_score)
        assertEquals(90f, result.integrity_score)
        assertEquals(false, result.is_rejected)
        // `single()` checks that exactly one sentence and one word were parsed.
        val word = result.sentences!!.single()!!.words!!.single()!!
        assertEquals("cat", word.content)
        assertEquals(82.5f, word.total_score)
        val syll = word.sylls.single()
        assertEquals(78.5f, syll.syll_score)
        assertEquals(listOf("k", "ae", "t"), syll.phones.map { it.content })
    }

    @Test
    fun rejectedReadingIsFlaggedAndUnreadableXmlGivesNull() {
        // Only `is_rejected` on `read_chapter` changes, so the rest of the tree still parses.
        val rejected = XmlResultParser().parse(evaluation.replace("is_rejected=\"false\"", "is_rejected=\"true\""))!!
        assertTrue(rejected.is_rejected!!)
        // Truncated XML gives null, not an exception.
        assertNull(XmlResultParser().parse("<xml_result><read_sentence"))
    }

    @Test
    fun countdownShowsSecondsLeftAndGoesOnAfterAPauseFromWhereItStopped() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        var finished = 0
        // The timer runs 5 s in all and ticks once a second; `onFinish` counts how many times it
        // finishes.
        val timer = object : MyCountDownTimer(textView, 5_000L, 1_000L) {
            override fun onFinish() {
                finished++
            }
        }
        timer.start()
        // `idleFor` moves the looper's clock 2.1 s and runs every tick that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertEquals("3s", textView.text.toString())

        timer.pause()
        // While paused, even 10 s on the clock never reaches the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, finished)

        timer.resume()
        // Resumed with about 3 s left, 4 s more is enough to finish exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, finished)
    }

    @Test
    fun countdownStopsForGoodWhenDestroyed() {
        var finished = false
        // A null `TextView` is allowed when no text needs to be shown.
        val timer = object : MyCountDownTimer(null, 1_000L, 1_000L) {
            override fun onFinish() {
                finished = true
            }
        }
        timer.start()
        timer.onDestroy()
        // `resume` after `onDestroy` does not restart the timer, so 2 s later `onFinish` still has
        // not run.
        timer.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(finished.not())
    }
}
