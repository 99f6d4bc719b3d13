package com.welvalor.memorizewords.activity

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 8: pronunciation scoring of a unit's words. The speech evaluation engine is a stand-in that
 * never scores: a recording ends with its playback offered and no score shown.
 */
@RunWith(RobolectricTestRunner::class)
class PronunciationScoringJobTest : WordsPracticeJobTest() {

    private val unitWords = """[{"infoId":"110101","english":"hello","chinese":"你好","unitId":"1101"},
        {"infoId":"110102","english":"hi","chinese":"嗨；喂","unitId":"1101"}]"""

    private fun press(view: View, down: Boolean) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, if (down) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The screen's own view [id], not a list row's of the same id. */
    private fun View.own(id: Int): View? = when {
        this is androidx.recyclerview.widget.RecyclerView -> null
        this.id == id -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).own(id) }
        else -> null
    }

    private fun openScreen(): SpeechIsePureActivity {
        shadowOf(app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val list = com.blankj.utilcode.util.GsonUtils.fromJson<List<com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo>>(
            unitWords, com.blankj.utilcode.util.GsonUtils.getListType(com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo::class.java))
        return open { SpeechIsePureActivity.start(it, "110101", true, false, true, "", 0, list = com.blankj.utilcode.util.GsonUtils.toJson(list)) }
    }

    @Test
    fun aRecordingEndsWithPlaybackAndNoScore() {
        val screen = openScreen()
        val record = await { screen.findViewById<View>(R.id.siv_sound_record)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("hello", (screen.window.decorView.own(R.id.tv_word) as TextView).text.toString())

        press(record, true)
        Thread.sleep(1100)   // a hold of over a second
        press(record, false)
        await { screen.findViewById<View>(R.id.siv_play_record).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.INVISIBLE, screen.window.decorView.own(R.id.tv_score)!!.visibility)
    }

    @Test
    fun aHoldUnderOneSecondAsksForAnotherTry() {
        val screen = openScreen()
        val record = await { screen.findViewById<View>(R.id.siv_sound_record)?.takeIf { it.visibility == View.VISIBLE } }
        press(record, true)
        press(record, false)
        assertEquals("测评时间少于1秒，请重新测评", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.siv_play_record).visibility)
    }
}
