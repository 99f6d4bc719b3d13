package com.welvalor.qxb.layouts

import android.view.View
import android.widget.EditText
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tab's function dialogs: their tiles are laid out and open their screens. */
@RunWith(RobolectricTestRunner::class)
class LayoutsHomeDialogsTest {

    /** Taps the home tab's entry [entry] and returns the dialog it shows. */
    private fun MainActivity.homeDialog(entry: String): View {
        supportFragmentManager.fragments.first { it is HomeFragment }.requireView().click(entry)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun auxiliaryDialogShowsItsTilesAndTheCustomBooksListANewBook() {
        val main = launchSignedIn("13920000021")
        val dialog = main.homeDialog("辅助功能")
        for (name in listOf("默写", "听学", "听写", "词汇量检测", "自定义词书")) dialog.row(name)
        dialog.click("自定义词书")
        val books = main.follow<CustomWordsBookActivity_CJMode>()
        books.findViewById<View>(R.id.iv_plus).performClick()
        val add = ShadowDialog.getLatestDialog() as NewWordsBookDialog
        add.findViewById<EditText>(R.id.set_input)!!.setText("我的词书")
        add.findViewById<View>(R.id.iv_confirm)!!.performClick()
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
        for (letter in listOf("a", "m", "z")) letters.row(letter)
    }
}
