/*
 * Checks the home tab's dialogs. homeDialog taps a HomeFragment entry and returns the decor view
 * of the latest dialog; the first two tests find tiles in it by text and follow them into their
 * screens, adding a book through NewWordsBookDialog and listing letters. The third test inflates
 * each listed dialog layout in a bare AppCompatActivity, fills empty texts and gives every leaf
 * view a minimum size, measures it at width 320, and reports the layouts where any two leaf boxes
 * overlap.
 */
package com.welvalor.qxb.layouts

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** The home tab's function dialogs: their tiles are laid out and open their screens; the words part's dialogs place their views apart. */
@RunWith(RobolectricTestRunner::class)
class LayoutsHomeDialogsTest {

    /** Taps the home tab's entry [entry] and returns the dialog it shows. */
    private fun MainActivity.homeDialog(entry: String): View {
        // The entry is clicked by its text inside the first HomeFragment's view.
        supportFragmentManager.fragments.first { it is HomeFragment }.requireView().click(entry)
        // The dialog is the latest one Robolectric saw shown, and it must have a window.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun auxiliaryDialogShowsItsTilesAndTheCustomBooksListANewBook() {
        val main = launchSignedIn("13920000021")
        val dialog = main.homeDialog("辅助功能")
        // Each tile is looked up as a row before one is tapped.
        for (name in listOf("默写", "听学", "听写", "词汇量检测", "自定义词书")) dialog.row(name)
        dialog.click("自定义词书")
        val books = main.follow<CustomWordsBookActivity_CJMode>()
        books.findViewById<View>(R.id.iv_plus).tapWhereShown()
        // The last NewWordsBookDialog still showing is awaited, as it appears after the tap.
        val add = await { ShadowDialog.getShownDialogs().filterIsInstance<NewWordsBookDialog>().lastOrNull { it.isShowing } }
        add.findViewById<EditText>(R.id.set_input)!!.setText("我的词书")
        add.findViewById<View>(R.id.iv_confirm)!!.performClick()
        // The new book's name must then be found as a row in the list.
        books.window.decorView.row("我的词书")
    }

    @Test
    fun naturalSpellingFromTheWelfareDialogListsTheLetters() {
        val main = launchSignedIn("13920000022")
        val dialog = main.homeDialog("提升福利")
        dialog.row("自然拼读")
        dialog.click("自然拼读")
        val spelling = main.follow<NaturalSpellReadActivity>()
        val letters = spelling.window.decorView
        // Letters from the start, middle and end of the alphabet.
        for (letter in listOf("a", "m", "z")) letters.row(letter)
    }

    @Test
    fun theWordsDialogsPlaceTheirViewsApart() {
        // A bare AppCompatActivity is enough, since only its resources and inflater are used.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialogs = listOf("home_auxiliary", "home_welfare", "home_more_functions", "update2", "welcome2", "vip_success",
            "vip_fail", "mode_switch", "shortcuts2", "home_switch_edit_plan_help", "home_synchronized_material_help",
            "home_search_help", "home_review_module_help", "custom_words_book_detail_edit_book", "check_phone_address")
        val piled = dialogs.filter { name ->
            val id = activity.resources.getIdentifier("dialog_$name", "layout", activity.packageName)
            // Inflated against a FrameLayout without attaching, so the root gets layout params but
            // no parent.
            val root = activity.layoutInflater.inflate(id, FrameLayout(activity), false)
            // each view as the code fills it: a text in each text view, some room for each picture, list and space
            fun leaves(v: View): List<View> = if (v is ViewGroup && v !is RecyclerView) (0 until v.childCount).flatMap { leaves(v.getChildAt(it)) } else listOf(v)
            val views = leaves(root).onEach { v ->
                v.minimumWidth = 8; v.minimumHeight = 8
                if (v is TextView && v.text.isEmpty()) v.text = "字"
            }
            // Width exactly 320; height unspecified, so the content sets it.
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            // Boxes are in root coordinates, summing offsets up the parent chain: a view at left
            // 10 in a parent at left 20 gets left 30.
            fun box(v: View): Rect = if (v === root) Rect(0, 0, v.width, v.height)
                else box(v.parent as View).let { p -> Rect(p.left + v.left, p.top + v.top, p.left + v.right, p.top + v.bottom) }
            val boxes = views.map(::box)
            // Each pair is tested once; Rect.intersects is strict, so boxes that only share an
            // edge, such as x 0–10 and 10–20, do not count.
            boxes.indices.any { i -> (0 until i).any { Rect.intersects(boxes[i], boxes[it]) } }
        }
        // Comparing with an empty list puts the offending layout names in the failure message.
        assertEquals(emptyList<String>(), piled)
    }
}
