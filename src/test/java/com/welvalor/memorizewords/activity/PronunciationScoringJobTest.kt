package com.welvalor.memorizewords.activity

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.rowShowing
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 8: pronunciation scoring of the words to review (首页 -> 复习 -> 练习 -> 朗读测评). The speech evaluation
 * engine is a stand-in that never scores: a recording ends with its playback offered and no score shown.
 */
@RunWith(RobolectricTestRunner::class)
class PronunciationScoringJobTest {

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

    /** The speech screen opened on the first of the words learnt today; its record button once shown. */
    private fun speech(phone: String): Pair<SpeechIsePureActivity, View> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)   // the user allows the microphone
        val main = launchSignedIn(phone)
        account(phone).learned += listOf("110101", "110102")   // learnt earlier today
        main.tab("首页")
        main.findViewById<View>(com.welvalor.qxb.R.id.siv_review).tapWhereShown()
        val review = main.follow<ReviewActivity>()
        review.window.decorView.rowShowing("hello")
        review.findViewById<View>(R.id.siv_zx).performClick()
        await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.siv4) != null } }.findViewById<View>(R.id.siv4).performClick()   // the practice popup, among the dialogs shown (a loading one may come after it)
        val screen = review.follow<SpeechIsePureActivity>()
        val record = await { screen.findViewById<View>(R.id.siv_sound_record)?.takeIf { it.visibility == View.VISIBLE } }
        return screen to record
    }

    @Test
    fun aRecordingEndsWithPlaybackAndNoScore() {
        val (screen, record) = speech("13926001201")
        assertEquals("hello", (screen.window.decorView.own(R.id.tv_word) as TextView).text.toString())

        press(record, true)
        Thread.sleep(1100)   // a hold of over a second
        press(record, false)
        await { screen.findViewById<View>(R.id.siv_play_record).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.INVISIBLE, screen.window.decorView.own(R.id.tv_score)!!.visibility)
    }

    @Test
    fun aHoldUnderOneSecondAsksForAnotherTry() {
        val (screen, record) = speech("13926001202")
        press(record, true)
        press(record, false)
        assertEquals("测评时间少于1秒，请重新测评", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.siv_play_record).visibility)
    }
}
